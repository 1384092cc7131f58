/*
 * Click handler that turns filter mode off, rotates the activity's orientedBitmap by -90 degrees
 * (a quarter turn counter-clockwise), and shows the result in the preview.
 */
package com.syneno.imageremaker;

import android.view.View;

class RotateLeftClickListener implements View.OnClickListener {
    final ImageRemake remake;

    RotateLeftClickListener(ImageRemake remake) {
        this.remake = remake;
    }

    public void onClick(View view) {
        remake.filterMode = false;
        remake.orientedBitmap = remake.rotateBitmap(remake.orientedBitmap, -90.0f);
        remake.previewImageView.setImageBitmap(remake.orientedBitmap);
    }
}
