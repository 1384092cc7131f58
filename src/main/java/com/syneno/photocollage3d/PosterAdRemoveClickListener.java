/*
 * Dismisses the popup ad with the same steps as the hide button: clear the placeholder, hide the
 * container, reset popupShown, inform the clip-art helper, reload native ads.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterAdRemoveClickListener implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;

	PosterAdRemoveClickListener(EditorActivity_1GridPoster poster){
		this.poster	=	poster;
	}
	@Override
	public void onClick(View removeButton) {
		poster.popupAdPlaceholder.removeAllViews();
		poster.layoutContainer.setVisibility(View.GONE);
		poster.popupShown = false;
		poster.clipArtHelper.checkadVisibility(poster.popupShown);
		poster.loadNativeAds();
	}
}
