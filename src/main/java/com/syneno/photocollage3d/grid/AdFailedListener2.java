/*
 * Ad listener for the two-image editor. Its failure callback has no body, so failed ad loads are
 * ignored.
 */
package com.syneno.photocollage3d.grid;

import com.google.android.gms.ads.AdListener;

class AdFailedListener2 extends AdListener {
    final EditorActivity_2GridMag activity;

    AdFailedListener2(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
