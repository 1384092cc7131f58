package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for ad loading failures; failures are ignored.
 */
class Grid3DAdListener extends AdListener {
    // Reference to the parent activity
    final EditorActivity_3Grid3D editor;

    /**
     * Constructor that sets the activity reference.
     */
    Grid3DAdListener(EditorActivity_3Grid3D activity) {
        // A failed load changes nothing in the editor, so the popup button keeps whatever state it
        // had before.
        this.editor = activity;
    }

    /**
     * Called when the ad fails to load. Nothing is done here.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
