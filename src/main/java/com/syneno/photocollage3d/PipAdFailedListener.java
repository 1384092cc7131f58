/*
 * Receives ad load failures for EditorActivity_3GridPip; onAdFailedToLoad ignores the error code
 * and leaves the activity unchanged.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PipAdFailedListener extends AdListener {

    final EditorActivity_3GridPip activity;

    PipAdFailedListener(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
