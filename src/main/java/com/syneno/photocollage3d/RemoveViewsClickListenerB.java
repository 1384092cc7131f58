/*
 * Closes the ad popup in the same way as RemoveViewsClickListener: it clears the ad views, hides
 * the layout, resets popupShown, passes false to adClipArt and loads a fresh native ad.
 */
package com.syneno.photocollage3d;

import android.view.View;

class RemoveViewsClickListenerB implements View.OnClickListener {
    final EditorActivity_2GridPip pipActivity;

    RemoveViewsClickListenerB(EditorActivity_2GridPip activity) {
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
