/*
 * When an ad closes, tells the EditorActivity_1GridPip editor to call requestInterstitialAd and
 * then openShareActivity, in that order.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PipAdListener extends AdListener {
    final EditorActivity_1GridPip pipActivity;

    PipAdListener(EditorActivity_1GridPip pipActivity) {
        this.pipActivity = pipActivity;
    }

    @Override
    public void onAdClosed() {
        this.pipActivity.requestInterstitialAd();
        this.pipActivity.openShareActivity();
    }
}
