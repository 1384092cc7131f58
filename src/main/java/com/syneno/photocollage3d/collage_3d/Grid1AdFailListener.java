/*
 * Ad listener for the one-grid editor whose load-failure callback is empty, so a failed ad changes
 * nothing.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class Grid1AdFailListener extends AdListener {

    final EditorActivity_1Grid3D activity;

    Grid1AdFailListener(EditorActivity_1Grid3D editorActivity_1Grid3D) {
        this.activity = editorActivity_1Grid3D;
    }

    public void onAdFailedToLoad(int i) {
    }
}
