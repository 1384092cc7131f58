/*
 * Ad listener for the 6-grid editor. Its single override leaves onAdFailedToLoad empty, so failed
 * loads have no effect.
 */
package com.syneno.photocollage3d.grid;

import com.google.android.gms.ads.AdListener;

class Grid6AdListener extends AdListener {
    private final EditorActivity_6GridMag activity;

    Grid6AdListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
