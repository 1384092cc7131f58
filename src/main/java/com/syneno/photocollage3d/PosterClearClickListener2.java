/*
 * Closes the poster editor's popup on click by emptying popupAdContainer, hiding the layout
 * container, clearing isPopupShown, and then requesting new native ads.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterClearClickListener2 implements View.OnClickListener {

    final EditorActivity_5GridPoster pipActivity;

    PosterClearClickListener2(EditorActivity_5GridPoster activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onClick(View v) {
        pipActivity.popupAdContainer.removeAllViews();
        pipActivity.layoutContainer
                .setVisibility(View.GONE);
        // The flag is cleared first, so adHelper's visibility check receives false.
        pipActivity.isPopupShown = false;
        pipActivity.adHelper.checkadVisibility(pipActivity.isPopupShown);
        pipActivity.loadNativeAds();

    }
}
