/*
 * Ad listener for the single-image editor. Its load-failure callback is empty, so a failed ad load
 * changes nothing.
 */
package com.syneno.photocollage3d.grid;

import com.google.android.gms.ads.AdListener;

class AdFailedListener1 extends AdListener {
    final EditorActivity_1GridMag activity;

    AdFailedListener1(EditorActivity_1GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
