/*
 * Resets the poster editor's popup ad with the same steps as PosterClearClickListener; clearing
 * popupVisible here re-enables the template and gradient click handlers that check it.
 */
package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to reset the popup ad and reload native ads
 * */
class PosterResetClickListener implements View.OnClickListener {

    EditorActivity_4GridPoster activity;

    PosterResetClickListener(EditorActivity_4GridPoster activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.adPlaceholder.removeAllViews();
        activity.containerLayout.setVisibility(View.GONE);
        activity.popupVisible = false;
        activity.adClipArt.checkadVisibility(activity.popupVisible);


        activity.loadNativeAds();

    }

}
