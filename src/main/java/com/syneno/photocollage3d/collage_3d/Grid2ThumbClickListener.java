/*
 * Thumbnail click handler for the two-grid editor that runs only while inputLocked is false. It
 * first makes the current clipBitmap1 to clipBitmap3 the kept bitmaps in clipBitmap4 to
 * clipBitmap6. It then starts Grid2BitmapLoadTask with the clicked view's id as the position to
 * load.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid2ThumbClickListener implements View.OnClickListener {
    final EditorActivity_2Grid3D activity;

    Grid2ThumbClickListener(EditorActivity_2Grid3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.inputLocked) {
            // Release the previously kept bitmaps and keep the current ones
            if (!(this.activity.clipBitmap4 == null || this.activity.clipBitmap4 == this.activity.clipBitmap1 || this.activity.clipBitmap4.isRecycled())) {
                this.activity.clipBitmap4.recycle();
                this.activity.clipBitmap4 = null;
            }
            this.activity.clipBitmap4 = this.activity.clipBitmap1;
            if (!(this.activity.clipBitmap5 == null || this.activity.clipBitmap5 == this.activity.clipBitmap2 || this.activity.clipBitmap5.isRecycled())) {
                this.activity.clipBitmap5.recycle();
                this.activity.clipBitmap5 = null;
            }
            this.activity.clipBitmap5 = this.activity.clipBitmap2;
            if (!(this.activity.clipBitmap6 == null || this.activity.clipBitmap6 == this.activity.clipBitmap3 || this.activity.clipBitmap6.isRecycled())) {
                this.activity.clipBitmap6.recycle();
                this.activity.clipBitmap6 = null;
            }
            this.activity.clipBitmap6 = this.activity.clipBitmap3;
            // If starting the task throws, the shared progress dialog is dismissed when it is
            // showing, so the screen is not left blocked.
            try {
                new Grid2BitmapLoadTask(this.activity).execute(new Integer[]{Integer.valueOf(v.getId())});
            } catch (Exception e) {
                if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing())) {
                    this.activity.progressDialog.dismiss();
                }
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
