package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to handle click of Text Submit button on TextDialog
 * */
class TextSubmitClickListener2 implements View.OnClickListener {
	EditorActivity_4GridPoster activity;
	
	TextSubmitClickListener2(EditorActivity_4GridPoster activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		// Passes the overlay field's current text to showTextDialog. The text is read at click
		// time, not when the listener is built.
		activity.showTextDialog(activity.overlayText.getEditableText().toString());
	}

}
