/*
 * Ad listener for the two-grid editor that calls loadInterstitialAd whenever an ad is closed, so
 * another interstitial is requested right away.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class Grid2AdClosedListener extends AdListener {

    final EditorActivity_2Grid3D activity;

    Grid2AdClosedListener(EditorActivity_2Grid3D editorActivity_2Grid3D) {
        this.activity = editorActivity_2Grid3D;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
