/*
 * Scan-completion callback that Grid3SaveTask passes to MediaScannerConnection; it keeps the task
 * but ignores the scanned path and uri.
 */
package com.syneno.photocollage3d.grid;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid3SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final Grid3SaveTask task;

    Grid3SaveScanListener(Grid3SaveTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
