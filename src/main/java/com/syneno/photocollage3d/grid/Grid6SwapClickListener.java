package com.syneno.photocollage3d.grid;

import android.view.View;

/**
 * Switches the 6-grid layout to the index given by the clicked view's id, then moves the cached
 * mask bitmaps down into the older slots.
 */
class Grid6SwapClickListener implements View.OnClickListener {
    private final EditorActivity_6GridMag activity;

    Grid6SwapClickListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the ad popup is shown.
        if (!activity.popupShown) {
            try {
                // The view id is also the layout index passed to the load task. Clicking the
                // current layout again starts no reload.
                if (EditorActivity_6GridMag.selectedPosition != v.getId()) {
                    EditorActivity_6GridMag.selectedPosition = v.getId();
                    new Grid6BitmapLoadTask(activity).execute(v.getId());
                    // execute returns before decoding finishes, so the moves below read the fields
                    // as they stood beforehand. Each older slot is recycled if it is still live,
                    // then takes the newer field's bitmap.
                    if (activity.cachedBitmap14 != null && !activity.cachedBitmap14.isRecycled()) {
                        activity.cachedBitmap14.recycle();
                        activity.cachedBitmap14 = null;
                    }
                    activity.cachedBitmap14 = activity.cachedBitmap7;
                    if (activity.cachedBitmap15 != null && !activity.cachedBitmap15.isRecycled()) {
                        activity.cachedBitmap15.recycle();
                        activity.cachedBitmap15 = null;
                    }
                    activity.cachedBitmap15 = activity.cachedBitmap8;
                    if (activity.cachedBitmap16 != null && !activity.cachedBitmap16.isRecycled()) {
                        activity.cachedBitmap16.recycle();
                        activity.cachedBitmap16 = null;
                    }
                    activity.cachedBitmap16 = activity.cachedBitmap9;
                    if (activity.cachedBitmap17 != null && !activity.cachedBitmap17.isRecycled()) {
                        activity.cachedBitmap17.recycle();
                        activity.cachedBitmap17 = null;
                    }
                    activity.cachedBitmap17 = activity.cachedBitmap10;
                    if (activity.cachedBitmap18 != null && !activity.cachedBitmap18.isRecycled()) {
                        activity.cachedBitmap18.recycle();
                        activity.cachedBitmap18 = null;
                    }
                    activity.cachedBitmap18 = activity.cachedBitmap11;
                    if (activity.cachedBitmap19 != null && !activity.cachedBitmap19.isRecycled()) {
                        activity.cachedBitmap19.recycle();
                        activity.cachedBitmap19 = null;
                    }
                    activity.cachedBitmap19 = activity.cachedBitmap12;
                    if (activity.cachedBitmap20 != null && !activity.cachedBitmap20.isRecycled()) {
                        activity.cachedBitmap20.recycle();
                        activity.cachedBitmap20 = null;
                    }
                    activity.cachedBitmap20 = activity.cachedBitmap13;
                }
            } catch (Exception e) {
                // The dialog cannot be cancelled, so it is dismissed here to avoid leaving it up
                // after a failure.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
