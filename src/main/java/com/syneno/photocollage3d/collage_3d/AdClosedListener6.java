/*
 * Ad listener that calls loadInterstitialAd on EditorActivity_6Grid3D each time an ad is closed,
 * so every close starts a new load.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class AdClosedListener6 extends AdListener {
	final EditorActivity_6Grid3D activity;

	AdClosedListener6(EditorActivity_6Grid3D editorActivity_6Grid3D) {
		activity = editorActivity_6Grid3D;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
