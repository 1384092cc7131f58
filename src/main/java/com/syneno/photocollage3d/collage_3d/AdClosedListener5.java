/*
 * Ad listener that calls requestInterstitial on EditorActivity_5Grid3D each time an ad is closed,
 * so every close starts a new request.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class AdClosedListener5 extends AdListener {
	final EditorActivity_5Grid3D activity;

	AdClosedListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	@Override
	public void onAdClosed() {
		activity.requestInterstitial();
	}
}
