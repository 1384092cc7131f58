/*
 * Media-scan completion callback for the one-grid save task; it keeps a reference to the task but
 * does nothing when a scan finishes.
 */
package com.syneno.photocollage3d.collage_3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid1ScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final Grid1SaveImageTask task;

    Grid1ScanListener(Grid1SaveImageTask grid1SaveImageTask) {
        this.task = grid1SaveImageTask;
    }

    public void onScanCompleted(String str, Uri uri) {
    }
}
