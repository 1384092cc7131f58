package com.syneno.instapicframe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * Turns horizontal flings over either flipper into next or previous page flips.
 */
class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    FlingGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        try {
            // Ignore mostly vertical flings
            if (!(Math.abs(startEvent.getY() - endEvent.getY()) > 250.0F)) {
                int[] location = new int[2];
                // Screen positions are read once, on the first fling after the second flipper
                // reports a nonzero top. Before layout both positions are still 0.
                if (activity.secondLocation[1] == 0) {
                    activity.firstFlipper.getLocationOnScreen(activity.firstLocation);
                    activity.secondFlipper.getLocationOnScreen(activity.secondLocation);
                }
                ViewFlipper flip = null;
                activity.secondFlipper.getLocationOnScreen(location);
                if (startEvent.getRawY() >= activity.firstLocation[1] && startEvent.getRawY() <= activity.firstBottomView.getBottom()) {
                    flip = activity.firstFlipper;
                    activity.flipperIndex = 1;
                }
                // Checked after the first flipper, so where the two ranges overlap the second
                // flipper wins.
                if (startEvent.getRawY() >= activity.secondLocation[1] && startEvent.getRawY() <= activity.secondBottomView.getBottom()) {
                    flip = activity.secondFlipper;
                    activity.flipperIndex = 2;
                }
                if (flip != null) {
                    // A right-to-left move of over 80 px at over 200 px/s flips forward. For
                    // example, x 300 to 200 at velocity -500 gives 100 px and flips.
                    if (startEvent.getX() - endEvent.getX() > 80.0F && Math.abs(velocityX) > 200.0F) {
                        // Captured before showNext, so onFlipNext receives the child that was
                        // shown before the flip.
                        activity.nextDisplayedChild = flip.getDisplayedChild();
                        flip.setInAnimation(activity.nextInAnimation());
                        flip.setOutAnimation(activity.nextOutAnimation());
                        flip.showNext();
                        activity.onFlipNext(activity.nextDisplayedChild, activity.flipperIndex);
                    } else if (endEvent.getX() - startEvent.getX() > 80.0F && Math.abs(velocityX) > 200.0F) {
                        // Captured before showPrevious, so onFlipPrevious receives the child that
                        // was shown before the flip.
                        activity.previousDisplayedChild = flip.getDisplayedChild();
                        flip.setInAnimation(activity.previousInAnimation());
                        flip.setOutAnimation(activity.previousOutAnimation());
                        flip.showPrevious();
                        activity.onFlipPrevious(activity.previousDisplayedChild, activity.flipperIndex);
                    }
                }
            }
        } catch (Exception exception) {
        }
        // Always false, so the fling is never reported as consumed. Any exception above is dropped
        // silently.
        return false;
    }
}
