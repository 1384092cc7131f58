package com.syneno.photocollage3d.collage_3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Completion callback for the media scan started by Grid3DSaveTask; it changes nothing, so the
 * save flow does not depend on the scan finishing.
 */
class Grid3DSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    // Reference to the parent save task
    final Grid3DSaveTask task;

    /**
     * Constructor that sets the parent AsyncTask reference.
     */
    Grid3DSaveScanListener(Grid3DSaveTask saveTask) {
        this.task = saveTask;
    }

    /**
     * Called once media scanning is complete; nothing is done here.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
