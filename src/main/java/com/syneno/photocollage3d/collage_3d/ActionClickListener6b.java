/*
 * Click handler that calls commitClipArts on EditorActivity_6Grid3D only while popupVisible is
 * false, so clicks while the popup is up do nothing.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class ActionClickListener6b implements View.OnClickListener {
	final EditorActivity_6Grid3D activity;

	ActionClickListener6b(EditorActivity_6Grid3D editorActivity_6Grid3D) {
		activity = editorActivity_6Grid3D;
	}

	@Override
	public void onClick(View view) {
		if (!activity.popupVisible) {
			activity.commitClipArts();
		}
	}
}
