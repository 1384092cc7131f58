/*
 * Animation callback that swaps two views and retitles the editor when an animation ends. It
 * restarts the shared title animation, hides the first view, shows and animates the second, and
 * then sets the title text from the label index given at construction.
 */
package com.syneno.imageremaker;

import android.view.View;
import android.view.animation.Animation;

class ButtonLabelAnimListener implements Animation.AnimationListener {
    final View firstView;
    final int labelIndex;
    final ImageRemake remake;
    final View secondView;

    ButtonLabelAnimListener(ImageRemake remake, View view, View view1, int i) {
        this.remake = remake;
        this.firstView = view;
        this.secondView = view1;
        this.labelIndex = i;
    }

    /**
     * The title animation is restarted here and the text is set afterwards, so the new label is
     * already in place while that animation runs.
     */
    public void onAnimationEnd(Animation animation) {
        remake.titleTextView.startAnimation(remake.titleAnimation);
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.VISIBLE);
        // The incoming view reuses the activity's titleAnimation object, so it moves in step with
        // the title text.
        secondView.startAnimation(remake.titleAnimation);
        // Indexes 1 to 8 each select their own label. Index 9 and any other value, including 0 or
        // a negative number, fall back to "EDITOR".
        switch (labelIndex) {
            case 1:
                remake.titleTextView.setText("EFFECTS");
                return;
            case 2:
                remake.titleTextView.setText("CROP");
                return;
            case 3:
                remake.titleTextView.setText("VINTAGE");
                return;
            case 4:
                remake.titleTextView.setText("FRAMES");
                return;
            case 5:
                remake.titleTextView.setText("OVERLAY");
                return;
            case 6:
                remake.titleTextView.setText("RESET");
                return;
            case 7:
                remake.titleTextView.setText("BORDER");
                return;
            case 8:
                remake.titleTextView.setText("Orientation");
                return;
            case 9:
                remake.titleTextView.setText("EDITOR");
                return;
            default:
                remake.titleTextView.setText("EDITOR");
                return;
        }
    }

    /**
     * The start and repeat callbacks are empty, so all work happens when the animation ends.
     */
    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
