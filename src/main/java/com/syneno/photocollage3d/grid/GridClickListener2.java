/*
 * Click handler for the two-image editor's grid thumbnails. When no ad popup is open and the
 * clicked id differs from the static lastImagePosition, it records the id. It then moves the
 * current mask and pip bitmaps into the pipBitmap2, gridBitmap1 and gridBitmap2 slots and starts
 * BitmapLoadTask2 with the id. Errors dismiss any showing progress dialog and request garbage
 * collection.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class GridClickListener2 implements View.OnClickListener {
    final EditorActivity_2GridMag activity;

    GridClickListener2(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPopupShown) {
            try {
                if (EditorActivity_2GridMag.lastImagePosition != v.getId()) {
                    EditorActivity_2GridMag.lastImagePosition = v.getId();
                    // Each slot's old bitmap is recycled only if it is not the same object about
                    // to be stored there. Reassigning a bitmap to the slot that already holds it
                    // therefore does not free it.
                    if (activity.pipBitmap2 != null && activity.pipBitmap2 != activity.maskBitmap1 && !activity.pipBitmap2.isRecycled()) {
                        activity.pipBitmap2.recycle();
                        activity.pipBitmap2 = null;
                    }
                    activity.pipBitmap2 = activity.maskBitmap1;
                    if (activity.gridBitmap1 != null && activity.gridBitmap1 != activity.maskBitmap2 && !activity.gridBitmap1.isRecycled()) {
                        activity.gridBitmap1.recycle();
                        activity.gridBitmap1 = null;
                    }
                    activity.gridBitmap1 = activity.maskBitmap2;
                    if (activity.gridBitmap2 != null && activity.gridBitmap2 != activity.pipBitmap1 && !activity.gridBitmap2.isRecycled()) {
                        activity.gridBitmap2.recycle();
                        activity.gridBitmap2 = null;
                    }
                    activity.gridBitmap2 = activity.pipBitmap1;
                    // The view id doubles as the grid index, so thumbnail ids must be valid
                    // indexes into the mask and pip arrays.
                    new BitmapLoadTask2(activity).execute(v.getId());
                }
            } catch (Exception e) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
