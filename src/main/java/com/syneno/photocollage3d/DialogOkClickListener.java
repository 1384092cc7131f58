/*
 * When OK is clicked, closes the dialog and copies the text typed into its EditText onto the
 * poster activity's overlay text view.
 */
package com.syneno.photocollage3d;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Click Listener to handle event on OK button on Dialog
 * */
class DialogOkClickListener implements View.OnClickListener {

	final EditorActivity_4GridPoster poster;
	final Dialog dialog;
	final EditText text;

	DialogOkClickListener(EditorActivity_4GridPoster poster, Dialog dialog,
			EditText text) {
		this.poster = poster;
		this.dialog = dialog;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first does not affect the read below, because the EditText reference is held
		// directly.
		dialog.dismiss();
		poster.overlayText.setText(text.getText().toString());
	}

}
