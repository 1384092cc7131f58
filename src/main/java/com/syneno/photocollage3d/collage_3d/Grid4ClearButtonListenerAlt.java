package com.syneno.photocollage3d.collage_3d;

import android.view.View;

// Alternative listener for a clear button in the ad popup view
class Grid4ClearButtonListenerAlt implements View.OnClickListener {

	// Reference to the main editor activity
	final EditorActivity_4Grid3D editor;

	// Constructor to set the activity reference
	Grid4ClearButtonListenerAlt(EditorActivity_4Grid3D activity) {
		this.editor = activity;
	}

	// Triggered when the clear/close ad button is clicked
	@Override
	public void onClick(View view) {
		// This runs the same steps in the same order as Grid4ClearButtonListener: the container is
		// emptied before it is hidden, and the flag is reset before ads reload.
		this.editor.popupAdContainer.removeAllViews();  // Remove all views from the ad container
		this.editor.layoutContainer.setVisibility(View.GONE);  // Hide the layout container
		this.editor.popupShowing = false;  // Mark the popup as closed
		this.editor.clipArtOverlay.checkadVisibility(this.editor.popupShowing);  // Pass the popup flag on to the clip art overlay

		this.editor.loadNativeAds();  // Load native ads after popup is closed
	}
}
