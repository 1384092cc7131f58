/*
 * Runs the same close-popup sequence as Grid4RemoveViewsClickListener: clear the placeholder, hide
 * layoutContainer, reset popupShowing, notify clipArt, then load new native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid4RemoveViewsClickListenerAlt implements View.OnClickListener {
    final EditorActivity_4GridMag activity;

    Grid4RemoveViewsClickListenerAlt(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupAdPlaceholder.removeAllViews();
        activity.layoutContainer.setVisibility(View.GONE);
        activity.popupShowing = false;
        // Passes the flag just cleared, so checkadVisibility always receives false.
        activity.clipArt.checkadVisibility(activity.popupShowing);
        activity.loadNativeAds();
    }
}
