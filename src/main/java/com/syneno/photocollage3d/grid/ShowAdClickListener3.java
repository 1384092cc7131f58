/*
 * Click handler for the three-image editor that calls disableAllClipArts only while isPopupShown
 * is false. When the ad popup is open, the click has no effect.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class ShowAdClickListener3 implements View.OnClickListener {
    final EditorActivity_3GridMag activity;

    ShowAdClickListener3(EditorActivity_3GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPopupShown) {
            activity.disableAllClipArts();
        }
    }
}
