/*
 * Click handler that calls refreshClipArts on the three-grid editor, but only while popupShown is
 * false; taps do nothing while it is set.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class Grid3ShowClickListener implements View.OnClickListener {
    final EditorActivity_3Grid3D activity;

    Grid3ShowClickListener(EditorActivity_3Grid3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.popupShown) {
            this.activity.refreshClipArts();
        }
    }
}
