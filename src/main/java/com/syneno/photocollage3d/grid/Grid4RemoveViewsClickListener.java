/*
 * Closes the ad popup: empties popupAdPlaceholder, hides layoutContainer, clears popupShowing and
 * reports it to clipArt, then requests fresh native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid4RemoveViewsClickListener implements View.OnClickListener {
    final EditorActivity_4GridMag activity;

    Grid4RemoveViewsClickListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupAdPlaceholder.removeAllViews();
        activity.layoutContainer.setVisibility(View.GONE);
        // popupShowing is cleared before checkadVisibility reads it, so clipArt is always passed
        // false.
        activity.popupShowing = false;
        activity.clipArt.checkadVisibility(activity.popupShowing);
        activity.loadNativeAds();
    }
}
