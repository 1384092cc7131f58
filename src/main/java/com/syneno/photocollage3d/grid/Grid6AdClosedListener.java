/*
 * Interstitial listener for the 6-grid editor. When the ad is closed, it requests the next
 * interstitial and then opens sharing for the URI given at construction.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

class Grid6AdClosedListener extends AdListener {
    private final EditorActivity_6GridMag activity;

    private final Uri uri;

    Grid6AdClosedListener(EditorActivity_6GridMag activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.openPhotoshare(uri);
    }
}
