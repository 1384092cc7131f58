/*
 * Closes the poster editor's ad popup and clears its views, then reports the new state to the ad
 * helper and asks for fresh native ads.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterAdCloseClickListener implements View.OnClickListener {
    final EditorActivity_3GridPoster poster;

    PosterAdCloseClickListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onClick(View v) {
        poster.popupAdContainer.removeAllViews();
        poster.popupContainer.setVisibility(View.GONE);
        // Clearing popupShowing lets the poster click handlers that check this flag act again.
        poster.popupShowing = false;
        poster.adHelper.checkadVisibility(poster.popupShowing);
        poster.loadNativeAds();
    }
}
