/*
 * When an interstitial ad is closed, this listener asks the two-image editor for a new
 * interstitial and then starts sharing the image at the stored URI.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
    final EditorActivity_2GridMag activity;
    final Uri uri;

    AdClosedListener2(EditorActivity_2GridMag activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onAdClosed() {
        activity.requestInterstitialAd();
        activity.startPhotoshare(uri);
    }
}
