package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to get notification on toggle of clipart
 * */
class PosterToggleClickListener implements View.OnClickListener {
	EditorActivity_4GridPoster activity;

	PosterToggleClickListener(EditorActivity_4GridPoster activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Ignored while the popup ad is visible, so clip arts stay as they are behind it.
		if (!activity.popupVisible) {
			activity.disableAllClipArts();

		}
	}

}
