/*
 * Click handler for restoring the original image. It keeps a reference to the current bitmap,
 * dismisses the dialog, calls gpuImage.b(), reloads originalImagePath with mode 2, and then
 * recycles the old bitmap.
 */
package com.syneno.imageremaker;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class RestoreOriginalClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ImageRemake remake;

    RestoreOriginalClickListener(ImageRemake remake, Dialog dialog) {
        this.remake = remake;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The bitmap is captured before loadImage, so the old image can still be recycled after
        // the activity's field is replaced.
        Bitmap b = remake.currentBitmap;
        if (remake.originalImagePath != null) {
            dialog.dismiss();
            remake.gpuImage.b();
            remake.loadImage(remake.originalImagePath, 2);
            Toast.makeText(remake
                    .getApplicationContext(), "Your original image is back !!!", 500).show();
            // The old bitmap is recycled only if it exists and has not been recycled already.
            if (b != null && !b.isRecycled()) {
                b.recycle();
                System.gc();
            }
        } else {
            Toast.makeText(remake
                    .getApplicationContext(), "Invalid image path.", Toast.LENGTH_SHORT).show();
        }
    }
}
