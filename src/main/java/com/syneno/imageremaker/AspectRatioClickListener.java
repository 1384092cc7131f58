/*
 * Click handler for the crop ratio buttons. It turns the activity's filter mode off, then uses the
 * button's view id to choose free-form cropping or a fixed width-to-height ratio on the activity's
 * crop view. Ids 0 to 12 are handled, and any other id changes only the filter mode.
 */
package com.syneno.imageremaker;

import android.view.View;
import android.widget.Button;

class AspectRatioClickListener implements View.OnClickListener {
    final Button button;
    final ImageRemake remake;

    AspectRatioClickListener(ImageRemake remake, Button button) {
        this.remake = remake;
        this.button = button;
    }

    public void onClick(View view) {
        remake.filterMode = false;
        // The id comes from the stored button, not from the clicked view, so each listener must be
        // built with the same button it is attached to.
        switch (button.getId()) {
            // Id 0 turns the ratio lock off and passes no ratio, so the crop box is left free in
            // shape.
            case 0:
                remake.cropImageView.setFixedAspectRatio(false);
                return;
            case 1:
                // Each fixed case turns the lock on first and then passes the width and height
                // parts. For example, id 1 gives 1:1, a square box.
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(1, 1);
                return;
            case 2:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(2, 1);
                return;
            case 3:
                remake.cropImageView.setFixedAspectRatio(true);
                // Id 3 gives 1:2, a box twice as tall as it is wide. Swapping the pair, as in
                // cases 2 and 3 or 4 and 5, switches between landscape and portrait.
                remake.cropImageView.setAspectRatio(1, 2);
                return;
            case 4:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(3, 2);
                return;
            case 5:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(2, 3);
                return;
            case 6:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(4, 3);
                return;
            case 7:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(4, 6);
                return;
            case 8:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(4, 5);
                return;
            case 9:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(5, 6);
                return;
            case 10:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(5, 7);
                return;
            case 11:
                remake.cropImageView.setFixedAspectRatio(true);
                remake.cropImageView.setAspectRatio(8, 10);
                return;
            case 12:
                remake.cropImageView.setFixedAspectRatio(true);
                // Id 12 gives 16:9, a box about 1.78 times as wide as it is tall.
                remake.cropImageView.setAspectRatio(16, 9);
                return;
            // Ids outside 0 to 12 return without touching the crop view, so its current lock and
            // ratio stay in place.
            default:
                return;
        }
    }
}
