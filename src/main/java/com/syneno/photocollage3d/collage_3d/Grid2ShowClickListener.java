/*
 * Click handler that calls deselectClipArts on the two-grid editor, but only while inputLocked is
 * false; taps are ignored while it is set.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid2ShowClickListener implements View.OnClickListener {
    final EditorActivity_2Grid3D activity;

    Grid2ShowClickListener(EditorActivity_2Grid3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.inputLocked) {
            this.activity.deselectClipArts();
        }
    }
}
