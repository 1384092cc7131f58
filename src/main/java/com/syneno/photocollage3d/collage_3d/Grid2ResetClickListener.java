/*
 * Click handler that closes the two-grid editor's ad popup. It empties popupAdPlaceholder, hides
 * layoutContainer (8 is View.GONE), clears inputLocked, reports that flag to
 * clipArt.checkadVisibility and calls loadNativeAds.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid2ResetClickListener implements View.OnClickListener {
    final EditorActivity_2Grid3D activity;

    Grid2ResetClickListener(EditorActivity_2Grid3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupAdPlaceholder.removeAllViews();
        this.activity.layoutContainer.setVisibility(8);
        this.activity.inputLocked = false;
        this.activity.clipArt.checkadVisibility(this.activity.inputLocked);
        this.activity.loadNativeAds();
    }
}
