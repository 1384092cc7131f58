/*
 * Ad listener for the two-grid editor whose load-failure callback is empty, so a failed ad changes
 * nothing.
 */
package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

class Grid2AdFailListener extends AdListener {

    final EditorActivity_2Grid3D activity;

    Grid2AdFailListener(EditorActivity_2Grid3D editorActivity_2Grid3D) {
        this.activity = editorActivity_2Grid3D;
    }

    public void onAdFailedToLoad(int i) {
    }
}
