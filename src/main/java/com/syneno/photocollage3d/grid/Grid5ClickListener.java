/*
 * Click handler that calls disableAllClipArts on the held EditorActivity_5GridMag, but only while
 * its popupShown flag is false.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid5ClickListener implements View.OnClickListener {
    final EditorActivity_5GridMag activity;

    Grid5ClickListener(EditorActivity_5GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShown) {
            activity.disableAllClipArts();
        }
    }
}
