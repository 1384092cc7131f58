/*
 * Closes the poster editor's popup ad: the ad placeholder is emptied and its container hidden, and
 * popupVisible is cleared so that template, gradient and toggle clicks work again. The clip art is
 * told the popup is gone, and native ads are loaded anew.
 */
package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to close the popup ad and reload native ads
 * */
class PosterClearClickListener implements View.OnClickListener {

    EditorActivity_4GridPoster activity;

    PosterClearClickListener(EditorActivity_4GridPoster activity) {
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
