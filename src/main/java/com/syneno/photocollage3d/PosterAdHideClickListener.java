/*
 * Closes the popup ad: empties its placeholder, hides its container, clears popupShown and passes
 * that flag to the clip-art helper, then requests new native ads.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterAdHideClickListener implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;

	PosterAdHideClickListener(EditorActivity_1GridPoster poster){
		this.poster	=	poster;
	}
	@Override
	public void onClick(View hideButton) {
		poster.popupAdPlaceholder.removeAllViews();
		poster.layoutContainer.setVisibility(View.GONE);
		poster.popupShown = false;
		poster.clipArtHelper.checkadVisibility(poster.popupShown);
		poster.loadNativeAds();
	}
}
