/*
 * On a tap of the clip-art toggle, calls disableAllClipArts on the poster editor unless the popup
 * ad is currently shown.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterToggleClickListener2 implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;

	PosterToggleClickListener2(EditorActivity_1GridPoster poster){
		this.poster	=	poster;
	}

	@Override
	public void onClick(View clipArtToggle) {
		if (!poster.popupShown) {
			poster.disableAllClipArts();
		}

	}
}
