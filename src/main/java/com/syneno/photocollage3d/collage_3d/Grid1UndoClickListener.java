package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid1UndoClickListener implements View.OnClickListener {

    final EditorActivity_1Grid3D activity;

    Grid1UndoClickListener(EditorActivity_1Grid3D editorActivity_1Grid3D) {
        this.activity = editorActivity_1Grid3D;
    }

    /**
     * Closes the ad overlay, unlocks clip art editing and requests a fresh native ad.
     */
    public void onClick(View view) {
        this.activity.popupAdPlaceholder.removeAllViews();
        // 8 is View.GONE, so the container takes no layout space.
        this.activity.layoutContainer.setVisibility(8);
        this.activity.inputLocked = false;
        this.activity.clipArt.setLocked(this.activity.inputLocked);
        this.activity.loadNativeAds();
    }
}
