/*
 * Reloads the interstitial ad as soon as the shown one closes, then calls the poster editor's
 * openShare.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener{
	
	final EditorActivity_2GridPoster poster;
	
	AdClosedListener(EditorActivity_2GridPoster poster)
	{
		this.poster  = poster;
	}
	
	
	 @Override
     public void onAdClosed()
	 {
		poster.loadInterstitialAd(); 
		poster.openShare();
		
	 }
}
