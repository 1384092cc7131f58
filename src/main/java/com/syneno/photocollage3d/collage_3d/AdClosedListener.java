/*
 * Requests a fresh interstitial from the 3-grid editor each time the shown one is closed.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final EditorActivity_3Grid3D editor;

    AdClosedListener(EditorActivity_3Grid3D editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onAdClosed() {
        this.editor.requestInterstitialAd();
    }
}
