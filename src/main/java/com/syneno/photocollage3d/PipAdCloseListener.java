/*
 * When the interstitial closes, it asks the activity to load the next interstitial and then calls
 * startShare.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PipAdCloseListener extends AdListener {
    final EditorActivity_2GridPip pipActivity;

    PipAdCloseListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onAdClosed() {
        pipActivity.loadInterstitialAd();
        pipActivity.startShare();
    }
}
