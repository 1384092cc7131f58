/*
 * Animation callback for flip mode 1. When the animation starts it replaces the activity's
 * orientedBitmap with flipBitmap(orientedBitmap, 1), and when it ends it shows that bitmap in the
 * preview.
 */
package com.syneno.imageremaker;

import android.view.animation.Animation;

class PrimaryEffectAnimListener implements Animation.AnimationListener {
    final ImageRemake remake;

    PrimaryEffectAnimListener(ImageRemake remake) {
        this.remake = remake;
    }

    public void onAnimationEnd(Animation animation) {
        // This runs after the flip was computed at start, so the preview changes only once the
        // animation has finished.
        remake.previewImageView.setImageBitmap(remake.orientedBitmap);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        if (remake.orientedBitmap != null) {
            remake.orientedBitmap = remake.flipBitmap(remake.orientedBitmap, 1);
        }
    }
}
