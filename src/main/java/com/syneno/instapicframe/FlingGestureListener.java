/*
 * Turns horizontal flings into page changes on one of two ViewFlippers owned by MainActivity.
 * onFling picks the flipper by comparing the gesture's starting raw Y with screen positions cached
 * in activity.touchStart and activity.touchEnd, and records the choice in activity.pageState. It
 * then animates showNext or showPrevious and asks the activity to refresh an indicator. All state
 * lives in the activity's fields; the listener only reads and writes them.
 */
package com.syneno.instapicframe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    FlingGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Works in three steps: reject flings that moved too far vertically, pick a flipper from where
     * the gesture began, then choose a direction from horizontal distance and speed. Example:
     * start x=400, end x=250 and velocityX=-900 give 150 > 80 and 900 > 200, so the chosen flipper
     * shows its next child.
     */
    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        // Any exception thrown below is swallowed, and the fling ends without a page change.
        try {
            // Ignore mostly vertical flings
            if (!(Math.abs(startEvent.getY() - endEvent.getY()) > 250.0F)) {
                int[] location = new int[2];
                // A zero in touchEnd[1] means the positions have not been measured yet. They are
                // taken on the first qualifying fling and reused afterwards, or measured again
                // each time if the shape flipper really sits at screen y 0.
                if (activity.touchEnd[1] == 0) {
                    activity.frameFlipper.getLocationOnScreen(activity.touchStart);
                    activity.shapeFlipper.getLocationOnScreen(activity.touchEnd);
                }
                ViewFlipper flip = null;
                activity.shapeFlipper.getLocationOnScreen(location);
                if (startEvent.getRawY() >= activity.touchStart[1] && startEvent.getRawY() <= activity.framePagesContainer.getBottom()) {
                    flip = activity.frameFlipper;
                    activity.pageState = 1;
                }
                // This test runs after the frame test, so when the start Y lies in both ranges,
                // the shape flipper and pageState 2 win.
                if (startEvent.getRawY() >= activity.touchEnd[1] && startEvent.getRawY() <= activity.shapePagesContainer.getBottom()) {
                    flip = activity.shapeFlipper;
                    activity.pageState = 2;
                }
                if (flip != null) {
                    if (startEvent.getX() - endEvent.getX() > 80.0F && Math.abs(velocityX) > 200.0F) {
                        // Captured before showNext, so updateFrameIndicator receives the child that was
                        // shown before the flip.
                        activity.framePosition = flip.getDisplayedChild();
                        flip.setInAnimation(activity.slideInFromRight());
                        flip.setOutAnimation(activity.slideOutToLeft());
                        flip.showNext();
                        // A left fling always reports through updateFrameIndicator, whichever
                        // flipper moved; pageState says which one.
                        activity.updateFrameIndicator(activity.framePosition, activity.pageState);
                    } else if (endEvent.getX() - startEvent.getX() > 80.0F && Math.abs(velocityX) > 200.0F) {
                        // Captured before showPrevious, so updateShapeIndicator receives the child that
                        // was shown before the flip.
                        activity.shapePosition = flip.getDisplayedChild();
                        flip.setInAnimation(activity.slideInFromLeft());
                        flip.setOutAnimation(activity.slideOutToRight());
                        flip.showPrevious();
                        activity.updateShapeIndicator(activity.shapePosition, activity.pageState);
                    }
                }
            }
        } catch (Exception exception) {
        }
        // Returning false reports the fling as not consumed, even after a page change.
        return false;
    }
}
