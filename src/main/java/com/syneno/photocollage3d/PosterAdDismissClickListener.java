/*
 * Dismisses the poster editor's ad popup and empties its container. popupShowing is reset, the ad
 * helper is told of the change, and native ads are loaded again.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterAdDismissClickListener implements View.OnClickListener {
    final EditorActivity_3GridPoster poster;

    PosterAdDismissClickListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onClick(View v) {
        poster.popupAdContainer.removeAllViews();
        poster.popupContainer.setVisibility(View.GONE);
        poster.popupShowing = false;
        // The flag is passed after it is set to false, so the helper always receives false from
        // this handler.
        poster.adHelper.checkadVisibility(poster.popupShowing);
        poster.loadNativeAds();
    }
}
