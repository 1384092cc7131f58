/*
 * Calls disableAllClipArts on the activity when clicked; while popupShown is true the click does
 * nothing.
 */
package com.syneno.photocollage3d;

import android.view.View;

class PipApplyClickListener implements View.OnClickListener {

    final EditorActivity_3GridPip activity;

    PipApplyClickListener(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupShown) {
            activity.disableAllClipArts();
        }
    }
}
