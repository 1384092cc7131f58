package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for ad close events that loads the next ad and opens the share dialog.
 */
class PosterAdCloseListener extends AdListener {
    final EditorActivity_5GridPoster posterActivity;

    PosterAdCloseListener(EditorActivity_5GridPoster activityPoster) {
        posterActivity = activityPoster;

    }

    /**
     * Called each time the interstitial is dismissed. A replacement ad is requested first, then
     * the share dialog opens.
     */
    @Override
    public void onAdClosed() {
        // Load the next interstitial ad for future use
        posterActivity.loadInterstitialAd();
        // Open the share photo dialog after ad closes
        posterActivity.openSharePhoto();
    }
}
