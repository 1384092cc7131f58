/*
 * Click handler for EditorActivity_5GridPip that calls disableAllClipArts on each click, except
 * while the activity's popupShown flag is true.
 */
package com.syneno.photocollage3d;

import android.view.View;

class ActionClickListener3 implements View.OnClickListener {

    final EditorActivity_5GridPip activity;


    ActionClickListener3(EditorActivity_5GridPip editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.popupShown){
            activity.disableAllClipArts();
        }
    }
}
