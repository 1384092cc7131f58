/*
 * Click handler that calls disableAllClipArts on the held EditorActivity_1GridMag, but does
 * nothing while that activity's popupShown flag is true.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid1ClickListener implements View.OnClickListener {
    final EditorActivity_1GridMag activity;

    Grid1ClickListener(EditorActivity_1GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShown) {
            activity.disableAllClipArts();
        }
    }
}
