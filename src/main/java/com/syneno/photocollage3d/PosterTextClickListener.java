/*
 * On tap, opens the text edit dialog prefilled with the current text of the poster's text view.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterTextClickListener implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;

	PosterTextClickListener(EditorActivity_1GridPoster poster){
		this.poster	=	poster;
	}
	@Override
	public void onClick(View v) {
		 poster.showEditTextDialog(poster.textView.getEditableText().toString());
	}
}
