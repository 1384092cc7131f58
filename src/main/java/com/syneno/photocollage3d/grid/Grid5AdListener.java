/*
 * Ad listener for the 5-grid editor. Its only override, onAdFailedToLoad, is empty, so failed ad
 * loads change nothing.
 */
package com.syneno.photocollage3d.grid;

import com.google.android.gms.ads.AdListener;

class Grid5AdListener extends AdListener {
    private final EditorActivity_5GridMag activity;

    Grid5AdListener(EditorActivity_5GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
