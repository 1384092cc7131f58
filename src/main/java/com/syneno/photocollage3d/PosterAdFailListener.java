/*
 * Interstitial ad listener for the poster editor whose only override, for a failed load, does
 * nothing.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

/**
 * Listener to handle Interstitial Ad Fail call
 * */
class PosterAdFailListener extends AdListener {
    EditorActivity_4GridPoster activity;
    PosterAdFailListener(EditorActivity_4GridPoster activity) {
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
