package com.syneno.photocollage3d.collage_3d;

import com.google.android.gms.ads.AdListener;

// Listener for ad loading failures in EditorActivity_4Grid3D; failures are ignored
class Grid4FailedAdListener extends AdListener {

    // Reference to the parent activity
    final EditorActivity_4Grid3D editor;

    // Constructor that assigns the activity reference
    Grid4FailedAdListener(EditorActivity_4Grid3D activity) {
        // Failures are ignored, so the popup button keeps the state it had before the failed load.
        this.editor = activity; // Save reference to outer activity
    }

    // This method is called when an ad fails to load
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
