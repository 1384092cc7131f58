package com.syneno.photocollage3d.collage_3d;

import android.view.View;

/**
 * Clears the ad placeholder and loads new native ads when clicked.
 */
class Grid3DClearButtonListener implements View.OnClickListener {
    // Reference to the parent activity
    final EditorActivity_3Grid3D editor;

    /**
     * Constructor that sets the activity reference.
     */
    Grid3DClearButtonListener(EditorActivity_3Grid3D activity) {
        // onClick resets both the editor's popupShown and the clip art's copy of it before
        // requesting new ads, so the two flags stay in step.
        this.editor = activity;
    }

    /**
     * Hides the popup, clears the ad placeholder, and loads new native ads.
     */
    @Override
    public void onClick(View view) {
        // Remove all views from ad placeholder
        this.editor.adPlaceholder.removeAllViews();
        // Hide the ad container
        this.editor.layoutContainer.setVisibility(View.GONE);
        // Mark popup as closed
        this.editor.popupShown = false;
        // Pass the popup flag on to the clip art view
        this.editor.placeholderClipArt.checkadVisibility(this.editor.popupShown);
        // Load a new native ad
        this.editor.loadNativeAds();
    }
}
