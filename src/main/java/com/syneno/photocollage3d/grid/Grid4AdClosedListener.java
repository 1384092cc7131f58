/*
 * When the interstitial ad is closed, requests the next interstitial first and then starts sharing
 * the uri captured at construction.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

class Grid4AdClosedListener extends AdListener {
    final EditorActivity_4GridMag activity;
    final Uri uri;

    Grid4AdClosedListener(EditorActivity_4GridMag activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.startShare(uri);
    }
}
