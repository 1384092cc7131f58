/*
 * Click handler for the three-image editor's grid thumbnails. While no ad popup is open, clicking
 * a thumbnail whose id differs from the static lastGridPosition saves that id. It then copies
 * clipBitmap1 to clipBitmap4 into the clipBitmap5 to clipBitmap8 slots and starts
 * Grid3ImageLoadTask with the id. Any exception dismisses a showing progress dialog, requests
 * garbage collection and prints the stack trace.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class GridClickListener3 implements View.OnClickListener {
    final EditorActivity_3GridMag activity;

    GridClickListener3(EditorActivity_3GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPopupShown) {
            try {
                // Clicking the selected grid again does nothing because its id matches
                // lastGridPosition. The field is static, so this selection is shared by all
                // instances of the activity class.
                if (EditorActivity_3GridMag.lastGridPosition != v.getId()) {
                    EditorActivity_3GridMag.lastGridPosition = v.getId();
                    // A slot's previous bitmap is recycled first unless it is the same object
                    // being copied in. A bitmap already held in both slots is therefore not freed.
                    if (activity.clipBitmap5 != null && activity.clipBitmap5 != activity.clipBitmap1 && !activity.clipBitmap5.isRecycled()) {
                        activity.clipBitmap5.recycle();
                        activity.clipBitmap5 = null;
                    }
                    activity.clipBitmap5 = activity.clipBitmap1;
                    if (activity.clipBitmap6 != null && activity.clipBitmap6 != activity.clipBitmap2 && !activity.clipBitmap6.isRecycled()) {
                        activity.clipBitmap6.recycle();
                        activity.clipBitmap6 = null;
                    }
                    activity.clipBitmap6 = activity.clipBitmap2;
                    if (activity.clipBitmap7 != null && activity.clipBitmap7 != activity.clipBitmap3 && !activity.clipBitmap7.isRecycled()) {
                        activity.clipBitmap7.recycle();
                        activity.clipBitmap7 = null;
                    }
                    activity.clipBitmap7 = activity.clipBitmap3;
                    if (activity.clipBitmap8 != null && activity.clipBitmap8 != activity.clipBitmap4 && !activity.clipBitmap8.isRecycled()) {
                        activity.clipBitmap8.recycle();
                        activity.clipBitmap8 = null;
                    }
                    activity.clipBitmap8 = activity.clipBitmap4;
                    new Grid3ImageLoadTask(activity).execute(v.getId());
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
