/*
 * When an ad shown by the editor activity is closed, asks that activity to load the next one
 * through loadInterstitial.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class Grid3DAdListener2 extends AdListener {
    final EditorActivity_1Grid3D activity;

    Grid3DAdListener2(EditorActivity_1Grid3D activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
