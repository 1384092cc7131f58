/*
 * On click, closes the text dialog and copies the EditText's text into the activity's textView,
 * the same view ApplyTextClickListener reads when opening the dialog.
 */
package com.syneno.photocollage3d;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class TextDialogOkListener implements View.OnClickListener {
    final EditorActivity_5GridPoster activity;

    TextDialogOkListener(EditorActivity_5GridPoster activity, Dialog dialog, EditText editText)
    {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
    }

    final Dialog dialog;

    final EditText editText;

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        activity.textView.setText(editText.getText().toString());
    }
}
