/*
 * Click handler that calls refreshClipArts on EditorActivity_5Grid3D only while popupVisible is
 * false, so clicks are ignored while the popup is up.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class ActionClickListener5 implements View.OnClickListener {
	final EditorActivity_5Grid3D activity;

	ActionClickListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		this.activity = editorActivity_5Grid3D;
	}

	@Override
	public void onClick(View view) {
		if (!this.activity.popupVisible) {
			this.activity.refreshClipArts();
		}
	}
}
