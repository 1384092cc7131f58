/*
 * When the interstitial ad closes, loads the next interstitial and then opens the share screen of
 * the poster editor.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PosterAdClosedListener2 extends AdListener {
	final EditorActivity_1GridPoster poster;
	
	PosterAdClosedListener2(EditorActivity_1GridPoster poster){
		this.poster = poster;
	}
	@Override
	public void onAdClosed() {
		poster.loadInterstitialAd();
		poster.openShareActivity();
	}
	
}
