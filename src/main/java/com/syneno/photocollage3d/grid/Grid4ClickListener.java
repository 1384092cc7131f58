/*
 * Click handler that calls disableAllClipArts on the held EditorActivity_4GridMag only while its
 * popupShowing flag is false.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid4ClickListener implements View.OnClickListener {
    final EditorActivity_4GridMag activity;

    Grid4ClickListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShowing) {
            activity.disableAllClipArts();
        }
    }
}
