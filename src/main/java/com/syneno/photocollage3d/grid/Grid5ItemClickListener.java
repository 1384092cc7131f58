/*
 * Handles a tap on a grid thumbnail in EditorActivity_5GridMag, where the tapped view's id is the
 * grid position. Nothing happens while a popup is shown or when the id equals the static
 * lastPosition. Otherwise it records the id and moves bitmap7 to bitmap12 into bitmap13 to
 * bitmap18, recycling what those slots held. It then starts Grid5BitmapLoadTask with the id.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid5ItemClickListener implements View.OnClickListener {
    final EditorActivity_5GridMag activity;

    Grid5ItemClickListener(EditorActivity_5GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShown) {
            try {
                // Unlike the four-image listener, the slot rotation sits inside this check, so a
                // repeat tap on the current position recycles nothing.
                if (EditorActivity_5GridMag.lastPosition != v.getId()) {
                    // lastPosition is updated before the task starts, so if starting the task
                    // throws, the next tap on the same view is still treated as the current
                    // position and skipped.
                    EditorActivity_5GridMag.lastPosition = v.getId();
                    // Recycle the previously kept bitmaps and keep the current ones
                    if (activity.bitmap13 != null && activity.bitmap13 != activity.bitmap7 && !activity.bitmap13.isRecycled()) {
                        // This runs before the task starts; a bitmap still on screen is kept.
                        activity.bitmap13.recycle();
                        activity.bitmap13 = null;
                    }
                    // bitmap13 to bitmap18 keep bitmap7 to bitmap12 in the same order, and a later
                    // switch recycles them.
                    activity.bitmap13 = activity.bitmap7;

                    if (activity.bitmap14 != null && activity.bitmap14 != activity.bitmap8 && !activity.bitmap14.isRecycled()) {
                        activity.bitmap14.recycle();
                        activity.bitmap14 = null;
                    }
                    activity.bitmap14 = activity.bitmap8;

                    if (activity.bitmap15 != null && activity.bitmap15 != activity.bitmap9 && !activity.bitmap15.isRecycled()) {
                        activity.bitmap15.recycle();
                        activity.bitmap15 = null;
                    }
                    activity.bitmap15 = activity.bitmap9;

                    if (activity.bitmap16 != null && activity.bitmap16 != activity.bitmap10 && !activity.bitmap16.isRecycled()) {
                        activity.bitmap16.recycle();
                        activity.bitmap16 = null;
                    }
                    activity.bitmap16 = activity.bitmap10;

                    if (activity.bitmap17 != null && activity.bitmap17 != activity.bitmap11 && !activity.bitmap17.isRecycled()) {
                        activity.bitmap17.recycle();
                        activity.bitmap17 = null;
                    }
                    activity.bitmap17 = activity.bitmap11;

                    if (activity.bitmap18 != null && activity.bitmap18 != activity.bitmap12 && !activity.bitmap18.isRecycled()) {
                        activity.bitmap18.recycle();
                        activity.bitmap18 = null;
                    }
                    // The identity tests skip any slot that already points at the bitmap now in
                    // bitmap7 to bitmap12, so a bitmap still in use is never recycled by these
                    // steps.
                    activity.bitmap18 = activity.bitmap12;
                    new Grid5BitmapLoadTask(activity).execute(v.getId());
                }
            } catch (Exception e) {
                // If starting the task throws, a dialog that is still showing is dismissed and a
                // collection is requested before the trace is printed.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                System.gc();
                e.printStackTrace();
            }
        }
    }
}
