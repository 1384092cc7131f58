/*
 * Thumbnail click handler for the three-grid editor that runs only while popupShown is false. It
 * makes the four current bitmaps, cachedBitmap7 to cachedBitmap10, the kept ones in cachedBitmap11
 * to cachedBitmap14, pairing them in order. It then starts Grid3DBitmapLoadTask with the clicked
 * view's id as the position.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid3ThumbClickListener implements View.OnClickListener {
    final EditorActivity_3Grid3D activity;

    Grid3ThumbClickListener(EditorActivity_3Grid3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.popupShown) {
            // Release the previously kept bitmaps and keep the current ones
            if (!(this.activity.cachedBitmap11 == null || this.activity.cachedBitmap11 == this.activity.cachedBitmap7 || this.activity.cachedBitmap11.isRecycled())) {
                this.activity.cachedBitmap11.recycle();
                this.activity.cachedBitmap11 = null;
            }
            this.activity.cachedBitmap11 = this.activity.cachedBitmap7;
            if (!(this.activity.cachedBitmap12 == null || this.activity.cachedBitmap12 == this.activity.cachedBitmap8 || this.activity.cachedBitmap12.isRecycled())) {
                this.activity.cachedBitmap12.recycle();
                this.activity.cachedBitmap12 = null;
            }
            this.activity.cachedBitmap12 = this.activity.cachedBitmap8;
            if (!(this.activity.cachedBitmap13 == null || this.activity.cachedBitmap13 == this.activity.cachedBitmap9 || this.activity.cachedBitmap13.isRecycled())) {
                this.activity.cachedBitmap13.recycle();
                this.activity.cachedBitmap13 = null;
            }
            this.activity.cachedBitmap13 = this.activity.cachedBitmap9;
            if (!(this.activity.cachedBitmap14 == null || this.activity.cachedBitmap14 == this.activity.cachedBitmap10 || this.activity.cachedBitmap14.isRecycled())) {
                this.activity.cachedBitmap14.recycle();
                this.activity.cachedBitmap14 = null;
            }
            this.activity.cachedBitmap14 = this.activity.cachedBitmap10;
            // If execute throws, the activity's progress dialog is closed when showing, a garbage
            // collection is requested and the stack trace is printed. The kept bitmaps stay
            // reassigned as above.
            try {
                new Grid3DBitmapLoadTask(this.activity).execute(new Integer[]{Integer.valueOf(v.getId())});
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
