/*
 * Resets the PiP editor's popup ad with the same steps as PipClearClickListener: empty the
 * placeholder, hide its container, set adShowing to false, tell adClipArt, then call
 * loadNativeAds.
 */
package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to Reset the popup ad on Click event
 * */
class PipResetClickListener2 implements View.OnClickListener {

	EditorActivity_4GridPip activity;

	PipResetClickListener2(EditorActivity_4GridPip activity) {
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
