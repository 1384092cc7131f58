/*
 * Calls disableAllClipArts on the editor for a click on this view, but ignores the click while
 * popupShown is true.
 */
package com.syneno.photocollage3d;

import android.view.View;
import android.view.View.OnClickListener;

class ClickActionListener implements OnClickListener {
	final EditorActivity_2GridPoster poster;

	ClickActionListener(EditorActivity_2GridPoster poster) {
		this.poster = poster;
	}

	@Override
	public void onClick(View v) {
		if (poster.popupShown == false) {
			poster.disableAllClipArts();
		}
	}
}
