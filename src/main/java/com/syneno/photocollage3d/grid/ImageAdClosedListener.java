/*
 * When the interstitial closes, first requests the next interstitial for the three-grid editor,
 * then starts sharing for the image URI captured at construction.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

class ImageAdClosedListener extends AdListener {
    final EditorActivity_3GridMag editor;
    final Uri imageUri;
    ImageAdClosedListener(EditorActivity_3GridMag editActivity, Uri uri) {
        editor=editActivity;
        imageUri=uri;
    }
    @Override
    public void onAdClosed() {
        editor.loadInterstitialAd();
        editor.launchShare(imageUri);
    }
}
