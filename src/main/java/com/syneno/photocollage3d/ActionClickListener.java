/*
 * Click handler that calls the activity's disableAllClipArts, and does nothing while the
 * activity's popupShown flag is set.
 */
package com.syneno.photocollage3d;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final EditorActivity_2GridPip pipActivity;

    ActionClickListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!pipActivity.popupShown) {
            pipActivity.disableAllClipArts();
        }
    }
}
