/*
 * Closes the ad popup. It empties adContainer, hides layoutContainer, clears popupShown and passes
 * the cleared flag to adClipArt.checkadVisibility. It then requests fresh native ads with
 * loadNativeAds.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PipCloseClickListener implements View.OnClickListener {

    final EditorActivity_3GridPip activity;

    PipCloseClickListener(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onClick(View v) {
        activity.adContainer.removeAllViews();

        activity.layoutContainer.setVisibility(View.GONE);

        activity.popupShown = false;
        activity.adClipArt.checkadVisibility(activity.popupShown);

        activity.loadNativeAds();
    }
}
