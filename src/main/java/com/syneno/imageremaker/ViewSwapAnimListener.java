/*
 * Animation callback that hands one view over to another. At start it makes the first view
 * visible. At end it hides the first view and slides in the second with the activity's
 * panelInAnimation.
 */
package com.syneno.imageremaker;

import android.view.View;
import android.view.animation.Animation;

class ViewSwapAnimListener implements Animation.AnimationListener {
    final View firstView;
    final ImageRemake remake;
    final View secondView;

    ViewSwapAnimListener(ImageRemake remake, View view, View view1) {
        this.remake = remake;
        this.firstView = view;
        this.secondView = view1;
    }

    public void onAnimationEnd(Animation animation) {
        firstView.setVisibility(View.GONE);
        // The entrance animation starts before the view is made visible, so it plays from its
        // first frame as soon as the view appears.
        secondView.startAnimation(remake.panelInAnimation);
        secondView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // The outgoing view is made visible at start so its exit animation can be seen even if it
        // was hidden.
        firstView.setVisibility(View.VISIBLE);
    }
}
