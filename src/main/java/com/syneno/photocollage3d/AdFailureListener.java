/*
 * Ad listener whose failure callback has an empty body, so a failed ad load changes no activity
 * state.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class AdFailureListener extends AdListener {
    final EditorActivity_2GridPip pipActivity;

    AdFailureListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
