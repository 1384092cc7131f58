/*
 * When the poster editor's interstitial ad is closed, requests the next interstitial and then
 * opens photo sharing, in that order.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

/**
 * Listener to handle Interstitial Ad close event
 * */
class PosterAdListener extends AdListener {
    EditorActivity_4GridPoster activity;

    PosterAdListener(EditorActivity_4GridPoster activity) {
        this.activity=activity;
    }

    @Override
    public void onAdClosed() {
        activity.requestInterstitialAd();
        activity.launchPhotoShare();
    }

}
