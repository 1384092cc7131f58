/*
 * On click, closes the two-image editor's ad popup. It removes the placeholder views, hides
 * popupContainer, resets isPopupShown, reports the flag to adOverlay, and starts loading new
 * native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class RemoveViewsClickListener4 implements View.OnClickListener {
    final EditorActivity_2GridMag activity;

    RemoveViewsClickListener4(EditorActivity_2GridMag activity) {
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
