/*
 * Interstitial ad listener for the PiP editor whose only override, for a failed load, does
 * nothing.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

/**
 * Listener to handle Interstitial ad callback
 * */
class PipAdListener2 extends AdListener {
	EditorActivity_4GridPip activity;
	
	PipAdListener2(EditorActivity_4GridPip activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

}
