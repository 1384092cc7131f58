package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for handling ad-related events in EditorActivity_4Grid3D.
 */
class Grid4AdListener extends AdListener {
    // Reference to the parent activity
    final EditorActivity_4Grid3D editor;

    /**
     * Constructor that initializes the reference to the parent activity.
     */
    Grid4AdListener(EditorActivity_4Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Called when an ad is closed by the user.
     * Loads a new interstitial ad after closing.
     */
    @Override
    public void onAdClosed() {
        // A new interstitial is requested on every close, because a shown interstitial cannot be
        // shown again.
        this.editor.loadInterstitialAd();
    }
}
