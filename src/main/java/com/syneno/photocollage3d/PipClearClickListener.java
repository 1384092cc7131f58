/*
 * Closes the PiP editor's popup ad on click: it empties the ad placeholder, hides its container,
 * clears adShowing, passes that false flag to the clip art's visibility check, and then requests
 * native ads again.
 */
package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to Clear the popup ad on Click event
 * */
class PipClearClickListener implements View.OnClickListener {
	EditorActivity_4GridPip activity;
	
	PipClearClickListener(EditorActivity_4GridPip activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupAdPlaceholder.removeAllViews();
		activity.layoutContainer.setVisibility(View.GONE);
		activity.adShowing = false;
		activity.adClipArt.checkadVisibility(activity.adShowing);

		activity.loadNativeAds();
	}

}
