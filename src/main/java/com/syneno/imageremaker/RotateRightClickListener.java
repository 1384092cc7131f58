/*
 * Click handler that rotates the activity's orientedBitmap by 90 degrees and shows it. Nothing
 * happens while that bitmap is null, and filterMode is not changed.
 */
package com.syneno.imageremaker;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener {
    final ImageRemake remake;

    RotateRightClickListener(ImageRemake remake) {
        this.remake = remake;
    }

    public void onClick(View view) {
        if (remake.orientedBitmap != null) {
            remake.orientedBitmap = remake.rotateBitmap(remake.orientedBitmap, 90.0f);
            remake.previewImageView.setImageBitmap(remake.orientedBitmap);
        }
    }
}
