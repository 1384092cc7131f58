/*
 * Click handler that closes the one-grid editor's ad popup. It clears the ad placeholder, hides
 * the popup container (8 is View.GONE), resets popupShown and reports it to
 * clipArt.checkadVisibility, then requests a new native ad.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid1ResetClickListener implements View.OnClickListener {

    final EditorActivity_1Grid3D activity;

    Grid1ResetClickListener(EditorActivity_1Grid3D editorActivity_1Grid3D) {
        this.activity = editorActivity_1Grid3D;
    }

    public void onClick(View view) {
        this.activity.adPlaceholder.removeAllViews();
        this.activity.popupContainer.setVisibility(8);
        this.activity.popupShown = false;
        this.activity.clipArt.checkadVisibility(this.activity.popupShown);
        this.activity.loadNativeAd();
    }
}
