/*
 * When the interstitial is closed, loads the next interstitial before calling openShareActivity
 * with the uri captured at construction.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

class Grid5AdClosedListener extends AdListener {
    final EditorActivity_5GridMag activity;
    final Uri uri;

    Grid5AdClosedListener(EditorActivity_5GridMag activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.openShareActivity(uri);
    }
}
