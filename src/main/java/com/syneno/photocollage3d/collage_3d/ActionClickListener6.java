/*
 * Click handler that calls commitClipArts on EditorActivity_1Grid3D only while popupShown is
 * false, so clicks while the popup is up do nothing.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class ActionClickListener6 implements View.OnClickListener {
	final EditorActivity_1Grid3D activity;

	ActionClickListener6(EditorActivity_1Grid3D editorActivity_1Grid3D) {
		activity = editorActivity_1Grid3D;
	}

	@Override
	public void onClick(View view) {
		if (!activity.popupShown) {
			activity.commitClipArts();
		}
	}
}
