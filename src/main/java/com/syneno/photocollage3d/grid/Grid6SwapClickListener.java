/*
 * Layout picker for the 6-grid editor, driven by view ids: a click's id is both the new selection
 * and the index passed to Grid6BitmapLoadTask. The selection lives in the static selectedPosition,
 * so it is shared across activity instances and persists between clicks. Clicks are ignored while
 * the ad popup shows, and also when the same id is clicked again. cachedBitmap14 to cachedBitmap20
 * keep the previous layout's bitmaps until the next switch. That switch recycles them unless they
 * are still the objects on screen.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

/**
 * Moves the cached mask bitmaps down into the older slots, then switches the 6-grid layout to the
 * index given by the clicked view's id.
 */
class Grid6SwapClickListener implements View.OnClickListener {
    private final EditorActivity_6GridMag activity;

    Grid6SwapClickListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShown) {
            try {
                // For example, with selectedPosition at 2, clicking the view with id 2 does
                // nothing, while clicking id 4 stores 4 and loads index 4.
                if (EditorActivity_6GridMag.selectedPosition != v.getId()) {
                    EditorActivity_6GridMag.selectedPosition = v.getId();
                    // The moves run before the task starts, so they read the bitmaps on screen.
                    // Each older slot is recycled if it is still live and not on screen, then
                    // takes the newer field's bitmap.
                    if (activity.cachedBitmap14 != null && activity.cachedBitmap14 != activity.cachedBitmap7 && !activity.cachedBitmap14.isRecycled()) {
                        activity.cachedBitmap14.recycle();
                        activity.cachedBitmap14 = null;
                    }
                    activity.cachedBitmap14 = activity.cachedBitmap7;
                    if (activity.cachedBitmap15 != null && activity.cachedBitmap15 != activity.cachedBitmap8 && !activity.cachedBitmap15.isRecycled()) {
                        activity.cachedBitmap15.recycle();
                        activity.cachedBitmap15 = null;
                    }
                    activity.cachedBitmap15 = activity.cachedBitmap8;
                    if (activity.cachedBitmap16 != null && activity.cachedBitmap16 != activity.cachedBitmap9 && !activity.cachedBitmap16.isRecycled()) {
                        activity.cachedBitmap16.recycle();
                        activity.cachedBitmap16 = null;
                    }
                    activity.cachedBitmap16 = activity.cachedBitmap9;
                    if (activity.cachedBitmap17 != null && activity.cachedBitmap17 != activity.cachedBitmap10 && !activity.cachedBitmap17.isRecycled()) {
                        activity.cachedBitmap17.recycle();
                        activity.cachedBitmap17 = null;
                    }
                    activity.cachedBitmap17 = activity.cachedBitmap10;
                    if (activity.cachedBitmap18 != null && activity.cachedBitmap18 != activity.cachedBitmap11 && !activity.cachedBitmap18.isRecycled()) {
                        activity.cachedBitmap18.recycle();
                        activity.cachedBitmap18 = null;
                    }
                    activity.cachedBitmap18 = activity.cachedBitmap11;
                    if (activity.cachedBitmap19 != null && activity.cachedBitmap19 != activity.cachedBitmap12 && !activity.cachedBitmap19.isRecycled()) {
                        activity.cachedBitmap19.recycle();
                        activity.cachedBitmap19 = null;
                    }
                    activity.cachedBitmap19 = activity.cachedBitmap12;
                    if (activity.cachedBitmap20 != null && activity.cachedBitmap20 != activity.cachedBitmap13 && !activity.cachedBitmap20.isRecycled()) {
                        activity.cachedBitmap20.recycle();
                        activity.cachedBitmap20 = null;
                    }
                    activity.cachedBitmap20 = activity.cachedBitmap13;
                    // The view id is passed as the layout index, and the task shows the activity's
                    // progress dialog itself.
                    new Grid6BitmapLoadTask(activity).execute(v.getId());
                }
            } catch (Exception e) {
                // selectedPosition has already been updated when an exception lands here, so a
                // repeated click on the same view will not retry the load.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
