/*
 * Click handler for the 6-grid editor that calls disableAllClipArts, but only while no ad popup is
 * showing.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class Grid6OpenClickListener implements View.OnClickListener {
    private final EditorActivity_6GridMag activity;

    Grid6OpenClickListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShown) {
            activity.disableAllClipArts();
        }
    }
}
