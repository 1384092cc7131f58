/*
 * Closes the popup on click by emptying the content frame, hiding the layout container, clearing
 * popupShown, and then requesting new native ads.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PipResetClickListener3 implements View.OnClickListener {

    final EditorActivity_5GridPip pipActivity;

    PipResetClickListener3(EditorActivity_5GridPip activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onClick(View v) {
        pipActivity.contentFrame.removeAllViews();
        pipActivity.layoutContainer
                .setVisibility(View.GONE);
        // The flag is cleared first, so checkadVisibility receives false.
        pipActivity.popupShown = false;
        pipActivity.adClipArt.checkadVisibility(pipActivity.popupShown);
        pipActivity.loadNativeAds();

    }
}
