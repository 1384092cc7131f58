/*
 * Click handler that dismisses the two-image editor's ad popup. It clears adPlaceholder, hides
 * popupContainer, sets isPopupShown to false, passes that flag to adOverlay, and asks for new
 * native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class RemoveViewsClickListener3 implements View.OnClickListener {
    final EditorActivity_2GridMag activity;

    RemoveViewsClickListener3(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.adPlaceholder.removeAllViews();
        activity.popupContainer.setVisibility(View.GONE);
        activity.isPopupShown = false;
        activity.adOverlay.checkadVisibility(activity.isPopupShown);
        activity.loadNativeAds();
    }
}
