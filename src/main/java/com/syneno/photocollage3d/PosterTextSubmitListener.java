/*
 * Opens the poster text dialog prefilled with the autofit text view's current text, so editing
 * starts from what is shown.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterTextSubmitListener implements View.OnClickListener {
    final EditorActivity_3GridPoster poster;

    PosterTextSubmitListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onClick(View v) {
        poster.showTextDialog(poster.autofitText.getEditableText().toString());
    }
}
