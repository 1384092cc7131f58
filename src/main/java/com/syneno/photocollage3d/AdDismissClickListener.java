package com.syneno.photocollage3d;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

/**
 * Removes the ad. Clearing popupShown lets the editor click handlers that check it respond again.
 */
class AdDismissClickListener implements OnClickListener
{
	final EditorActivity_2GridPoster poster;
	
	AdDismissClickListener(EditorActivity_2GridPoster poster)
	{
		this.poster = poster;
	}
	
	@Override
	  public void onClick(View v) {
	    // Code to be executed when an ad dismiss button is clicked.
	    poster.adPlaceholder.removeAllViews();
	    poster.popupLayout.setVisibility(LinearLayout.GONE);
	    // Cleared before the listener call, because the listener is passed this value.
	    poster.popupShown = false;
	    poster.clipArtHelper.checkadVisibility(poster.popupShown);
	    poster.loadNativeAds();
	  }
}
