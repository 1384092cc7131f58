/*
 * Media-scan completion callback for the two-grid save task; it keeps a reference to the task but
 * does nothing when a scan finishes.
 */
package com.syneno.photocollage3d.collage_3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid2ScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final Grid2SaveImageTask task;

    Grid2ScanListener(Grid2SaveImageTask grid2SaveImageTask) {
        this.task = grid2SaveImageTask;
    }

    public void onScanCompleted(String str, Uri uri) {
    }
}
