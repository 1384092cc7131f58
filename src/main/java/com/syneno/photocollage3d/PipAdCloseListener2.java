/*
 * When the interstitial ad closes, requests the next one through loadInterstitialAd and then calls
 * openPhotoShare.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PipAdCloseListener2 extends AdListener {
final EditorActivity_4GridPip activity;

PipAdCloseListener2(EditorActivity_4GridPip editorActivity_4GridPip) {
	activity = editorActivity_4GridPip;
}

@Override
public void onAdClosed() {
	activity.loadInterstitialAd();
	activity.openPhotoShare();
}
}
