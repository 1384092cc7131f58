/*
 * When the ad this listener is attached to is closed, the poster editor first requests the next
 * interstitial and then opens the share screen.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PosterAdClosedListener extends AdListener {
    final EditorActivity_3GridPoster poster;

    PosterAdClosedListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onAdClosed() {
        poster.loadInterstitialAd();
        poster.openShareActivity();
    }
}
