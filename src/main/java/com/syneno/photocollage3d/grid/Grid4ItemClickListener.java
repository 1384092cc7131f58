package com.syneno.photocollage3d.grid;

import android.view.View;

/**
 * Switches the grid to the clicked view's id, which serves as the index into the mask arrays.
 */
class Grid4ItemClickListener implements View.OnClickListener {
    final EditorActivity_4GridMag activity;

    Grid4ItemClickListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShowing) {
            try {
                // lastGridPosition is static, so clicking the current grid again loads nothing,
                // even in a new activity instance.
                if (EditorActivity_4GridMag.lastGridPosition != v.getId()) {
                    EditorActivity_4GridMag.lastGridPosition = v.getId();
                    new Grid4ImageLoadTask(activity).execute(v.getId());
                }
            } catch (Exception e) {
                // execute shows the dialog synchronously, so a failure here can leave it open.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                System.gc();
                e.printStackTrace();
            }

            // Recycle the previously kept bitmaps and keep the current ones
            if (activity.oldMaskBitmap1 != null && !activity.oldMaskBitmap1.isRecycled()) {
                // This runs right after execute returns, while the new masks still load in the
                // background, and also on a repeat click.
                activity.oldMaskBitmap1.recycle();
                activity.oldMaskBitmap1 = null;
            }
            activity.oldMaskBitmap1 = activity.maskBitmap1;

            if (activity.oldMaskBitmap2 != null && !activity.oldMaskBitmap2.isRecycled()) {
                activity.oldMaskBitmap2.recycle();
                activity.oldMaskBitmap2 = null;
            }
            activity.oldMaskBitmap2 = activity.maskBitmap2;

            if (activity.oldMaskBitmap3 != null && !activity.oldMaskBitmap3.isRecycled()) {
                activity.oldMaskBitmap3.recycle();
                activity.oldMaskBitmap3 = null;
            }
            activity.oldMaskBitmap3 = activity.maskBitmap3;

            if (activity.oldMaskBitmap4 != null && !activity.oldMaskBitmap4.isRecycled()) {
                activity.oldMaskBitmap4.recycle();
                activity.oldMaskBitmap4 = null;
            }
            activity.oldMaskBitmap4 = activity.maskBitmap4;
        }
    }
}
