/*
 * Ad listener for EditorActivity_5Grid3D whose only override is an empty load-failure handler, so
 * no retry or message follows a failure.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class AdFailedListener5 extends AdListener {
	final EditorActivity_5Grid3D activity;

	AdFailedListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Load failures are ignored
	}

}
