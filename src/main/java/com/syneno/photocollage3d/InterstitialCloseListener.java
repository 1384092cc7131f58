/*
 * Ad listener for EditorActivity_5GridPip that, once the interstitial ad closes, calls
 * loadInterstitialAd and then openPhotoshare on the activity.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {

    final EditorActivity_5GridPip activity;

    InterstitialCloseListener(EditorActivity_5GridPip editor){
        activity = editor;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.openPhotoshare();
    }
}
