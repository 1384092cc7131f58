/*
 * Confirms the poster text dialog by closing it and copying the text typed into its field into the
 * editor's autofit text view. The dialog and field are fixed when the listener is built.
 */
package com.syneno.photocollage3d;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PosterTextDialogListener implements View.OnClickListener {
    final EditorActivity_3GridPoster poster;
    final Dialog dialog;
    final EditText textField;

    PosterTextDialogListener(EditorActivity_3GridPoster editorActivity_3GridPoster, Dialog dialog, EditText editText) {
        poster = editorActivity_3GridPoster;
        this.dialog = dialog;
        textField = editText;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        poster.autofitText.setText(textField.getText().toString());
    }
}
