/*
 * Ad listener for EditorActivity_4GridMag whose load-failure callback ignores the error code and
 * does nothing.
 */
package com.syneno.photocollage3d.grid;

import com.google.android.gms.ads.AdListener;

class Grid4AdFailedListener extends AdListener {
    final EditorActivity_4GridMag activity;

    Grid4AdFailedListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
