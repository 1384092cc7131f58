/*
 * Click handler that does the same steps as the close listener: it clears pipGalleryContainer and
 * hides popupLayout. It then resets popupShown, updates clipArtLayer's check and reloads native
 * ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid6DismissAdClickListener implements View.OnClickListener {
    private final EditorActivity_6GridMag activity;

    Grid6DismissAdClickListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pipGalleryContainer.removeAllViews();
        activity.popupLayout.setVisibility(View.GONE);
        activity.popupShown = false;
        activity.clipArtLayer.checkadVisibility(activity.popupShown);
        activity.loadNativeAds();
    }
}
