package com.syneno.photocollage3d.collage_3d;

import android.view.View;

// Listener for the clear/close button on ad popup
class Grid4ClearButtonListener implements View.OnClickListener {

	// Activity reference
	final EditorActivity_4Grid3D editor;

	// Constructor
	Grid4ClearButtonListener(EditorActivity_4Grid3D activity) {
		this.editor = activity;
	}

	// Triggered when clear button is clicked
	@Override
	public void onClick(View view) {
		this.editor.popupAdContainer.removeAllViews(); // Remove all views from the ad container
		this.editor.layoutContainer.setVisibility(View.GONE); // Hide layout container holding ad
		this.editor.popupShowing = false; // Set popup visibility flag to false
		// The overlay is given popupShowing after it is reset, so both agree that the popup is
		// closed before new ads are requested.
		this.editor.clipArtOverlay.checkadVisibility(this.editor.popupShowing); // Pass the popup flag on to the clip art overlay

		this.editor.loadNativeAds(); // Load new native ads after popup is closed
	}
}
