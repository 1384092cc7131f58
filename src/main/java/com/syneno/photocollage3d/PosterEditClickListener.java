/*
 * On click, the poster editor calls disableAllClipArt, except while a popup is showing, when the
 * click does nothing.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PosterEditClickListener implements View.OnClickListener {
    final EditorActivity_3GridPoster poster;

    PosterEditClickListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onClick(View v) {
        if (!poster.popupShowing) {
            poster.disableAllClipArt();
        }
    }
}
