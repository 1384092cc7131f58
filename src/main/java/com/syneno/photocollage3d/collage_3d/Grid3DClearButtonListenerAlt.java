package com.syneno.photocollage3d.collage_3d;

import android.view.View;

/**
 * Alternate listener for the ad popup's close/clear button.
 * Hides the ad container and attempts to load a new native ad.
 */
class Grid3DClearButtonListenerAlt implements View.OnClickListener {
    // Reference to the parent activity
    final EditorActivity_3Grid3D editor;

    /**
     * Constructor that stores the parent activity reference.
     */
    Grid3DClearButtonListenerAlt(EditorActivity_3Grid3D activity) {
        // onClick runs the same steps in the same order as Grid3DClearButtonListener, so both
        // listeners leave the editor in the same closed-popup state.
        this.editor = activity;
    }

    /**
     * Called when the alternate clear button is clicked.
     * Cleans up the UI and tries to load the next native ad.
     */
    @Override
    public void onClick(View view) {
        // Remove all views from the placeholder
        this.editor.adPlaceholder.removeAllViews();
        // Hide the layout container
        this.editor.layoutContainer.setVisibility(View.GONE);
        // Set popup visibility flag to false
        this.editor.popupShown = false;
        // Pass the popup flag on to the clip art view
        this.editor.placeholderClipArt.checkadVisibility(this.editor.popupShown);
        // Try to load native ad again
        this.editor.loadNativeAds();
    }
}
