/*
 * Handles a tap on a grid thumbnail in EditorActivity_4GridMag, using the tapped view's id as the
 * grid position. While no popup is showing, it first moves the current masks scratchBitmap6 to
 * scratchBitmap9 into scratchBitmap11 to scratchBitmap14, freeing whatever those slots held. It
 * then starts Grid4ImageLoadTask only if the id differs from the static lastGridPosition.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid4ItemClickListener implements View.OnClickListener {
    final EditorActivity_4GridMag activity;

    Grid4ItemClickListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShowing) {
            // Recycle the previously kept bitmaps and keep the current ones
            if (activity.scratchBitmap11 != null && activity.scratchBitmap11 != activity.scratchBitmap6
                    && !activity.scratchBitmap11.isRecycled()) {
                // This runs before the task starts, and also on a repeat click.
                activity.scratchBitmap11.recycle();
                activity.scratchBitmap11 = null;
            }
            // The identity test against scratchBitmap6 matters because after one click the slot
            // already points at the live mask, and recycling it then would free the bitmap still
            // being drawn.
            activity.scratchBitmap11 = activity.scratchBitmap6;

            if (activity.scratchBitmap12 != null && activity.scratchBitmap12 != activity.scratchBitmap7
                    && !activity.scratchBitmap12.isRecycled()) {
                activity.scratchBitmap12.recycle();
                activity.scratchBitmap12 = null;
            }
            activity.scratchBitmap12 = activity.scratchBitmap7;

            if (activity.scratchBitmap13 != null && activity.scratchBitmap13 != activity.scratchBitmap8
                    && !activity.scratchBitmap13.isRecycled()) {
                activity.scratchBitmap13.recycle();
                activity.scratchBitmap13 = null;
            }
            activity.scratchBitmap13 = activity.scratchBitmap8;

            if (activity.scratchBitmap14 != null && activity.scratchBitmap14 != activity.scratchBitmap9
                    && !activity.scratchBitmap14.isRecycled()) {
                activity.scratchBitmap14.recycle();
                activity.scratchBitmap14 = null;
            }
            activity.scratchBitmap14 = activity.scratchBitmap9;
            try {
                // Example: with lastGridPosition 3, tapping view 3 loads nothing, while tapping
                // view 5 stores 5 and decodes the masks at index 5; the field is static, so every
                // instance of the activity shares it.
                if (EditorActivity_4GridMag.lastGridPosition != v.getId()) {
                    EditorActivity_4GridMag.lastGridPosition = v.getId();
                    new Grid4ImageLoadTask(activity).execute(v.getId());
                }
            } catch (Exception e) {
                // If starting the task throws, a dialog still showing is dismissed so the screen
                // is not left blocked.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                System.gc();
                e.printStackTrace();
            }
        }
    }
}
