/*
 * When the ad is closed, the next ad is requested with loadInterstitialAd and then
 * openShareActivity opens the share screen.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PipAdClosedListener extends AdListener {

    final EditorActivity_3GridPip activity;

    PipAdClosedListener(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.openShareActivity();
    }
}
