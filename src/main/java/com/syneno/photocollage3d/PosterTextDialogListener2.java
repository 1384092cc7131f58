/*
 * Confirm handler for the text edit dialog: it closes the dialog and copies the entered text into
 * the poster's text view. The dialog and its input field are supplied by whoever builds the
 * dialog.
 */
package com.syneno.photocollage3d;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PosterTextDialogListener2 implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;
	final Dialog dialog;
	final EditText input;
	PosterTextDialogListener2(EditorActivity_1GridPoster poster, Dialog dialog, EditText input){
		this.poster	=	poster;
		this.dialog =	dialog;
		this.input	=	input;
	}


	@Override
	public void onClick(View v) {
		dialog.dismiss();
		poster.textView.setText(input.getText().toString());
	}
}
