package com.syneno.photocollage3d;

import android.view.View;

/**
 * Click listener to get notified on toggle of clipart.
 * */
class PipToggleClickListener implements View.OnClickListener {
    EditorActivity_1GridPip activity;

    PipToggleClickListener(EditorActivity_1GridPip activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Ignored while the popup is showing, so clip arts cannot be toggled behind the ad.
        if (!activity.popupShowing) {
            activity.disableAllClipArts();
        }
    }

}
