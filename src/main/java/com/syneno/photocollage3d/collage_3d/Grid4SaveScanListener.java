package com.syneno.photocollage3d.collage_3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Listener for media scanner completion event.
 * Does nothing when the scan completes.
 */
class Grid4SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    // Reference to the associated save task
    final Grid4SaveTask task;

    /**
     * Constructor that stores a reference to the task.
     */
    Grid4SaveScanListener(Grid4SaveTask saveTask) {
        // Scan completion is ignored; the save flow carries on in onImageSaved without waiting for
        // it.
        this.task = saveTask;
    }

    /**
     * Called when the media scanner completes the scan; nothing is done here.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
