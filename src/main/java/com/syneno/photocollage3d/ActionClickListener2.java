/*
 * Click handler for the 4-grid PIP editor that calls its disableAllClipArts, but does nothing
 * while the activity's adShowing flag is set.
 */
package com.syneno.photocollage3d;

import android.view.View;

class ActionClickListener2 implements View.OnClickListener {
final EditorActivity_4GridPip activity;

ActionClickListener2(EditorActivity_4GridPip editorActivity_4GridPip) {
	activity = editorActivity_4GridPip;
}

@Override
public void onClick(View v) {
	if (!activity.adShowing) {
		activity.disableAllClipArts();
	}
}
}
