/*
 * Callback for the color-picker dialog. On OK it saves the chosen color in the activity, rebuilds
 * the bordered bitmap from the current image using the activity's border width, and shows that
 * bitmap in the preview. Cancel does nothing.
 */
package com.syneno.imageremaker;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ImageRemake remake;

    ColorPickListener(ImageRemake remake) {
        this.remake = remake;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The color is saved before the null check, so a later border operation uses it even when
        // no image is loaded yet.
        remake.selectedColor = color;
        try {
            if (remake.currentBitmap != null) {
                remake.borderedBitmap = remake.addBorder(remake.currentBitmap, remake.borderWidth, remake.selectedColor);
                remake.previewImageView.setImageBitmap(remake.borderedBitmap);
            }
        } catch (Exception e) {
            Toast.makeText(remake
                    .getApplicationContext(), "Image not Supported", Toast.LENGTH_SHORT).show();
        }
    }
}
