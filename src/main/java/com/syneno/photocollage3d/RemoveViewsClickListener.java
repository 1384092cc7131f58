/*
 * Closes the ad popup: empties the ad container, hides the popup layout, clears popupShown,
 * reports the cleared flag to adClipArt, then requests a new native ad.
 */
package com.syneno.photocollage3d;

import android.view.View;

class RemoveViewsClickListener implements View.OnClickListener {
    final EditorActivity_2GridPip pipActivity;

    RemoveViewsClickListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onClick(View v) {
        pipActivity.adContainer.removeAllViews();
        pipActivity.layoutContainer.setVisibility(View.GONE);
        pipActivity.popupShown = false;
        pipActivity.adClipArt.checkadVisibility(pipActivity.popupShown);
        pipActivity.loadNativeAd();
    }
}
