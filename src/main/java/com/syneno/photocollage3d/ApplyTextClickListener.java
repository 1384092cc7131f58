/*
 * Opens the activity's text edit dialog on click, prefilled with the text currently shown in the
 * activity's textView.
 */
package com.syneno.photocollage3d;

import android.view.View;

class ApplyTextClickListener implements View.OnClickListener {
    final EditorActivity_5GridPoster activity;

    ApplyTextClickListener(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showEditTextDialog(activity.textView.getEditableText().toString());
    }
}
