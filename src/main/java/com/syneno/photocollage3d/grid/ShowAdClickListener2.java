/*
 * Click handler for the two-image editor that calls disableAllClipArts, but only while no ad popup
 * is shown. While the popup is open, the click is ignored.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class ShowAdClickListener2 implements View.OnClickListener {
    final EditorActivity_2GridMag activity;

    ShowAdClickListener2(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPopupShown) {
            activity.disableAllClipArts();
        }
    }
}
