/*
 * Click handler that empties the ad container and hides the popup. It then clears popupShown,
 * passes that flag to adClipArt and asks the activity to load fresh native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid5CloseAdClickListener implements View.OnClickListener {
    private final EditorActivity_5GridMag activity;

    Grid5CloseAdClickListener(EditorActivity_5GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adContainer.removeAllViews();
        activity.popupContainer.setVisibility(View.GONE);
        // popupShown is cleared before checkadVisibility, so that call always receives false.
        activity.popupShown = false;
        activity.adClipArt.checkadVisibility(activity.popupShown);
        activity.loadNativeAds();
    }
}
