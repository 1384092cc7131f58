/*
 * When an ad shown by the grid list activity is closed, asks that activity to load the next one
 * through loadInterstitialAd.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class GridAdListener extends AdListener {
    final MainActivityGridList3D activity;

    GridAdListener(MainActivityGridList3D activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
