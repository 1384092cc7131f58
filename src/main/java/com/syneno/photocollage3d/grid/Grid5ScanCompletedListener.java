/*
 * Media-scan callback created by the save task. It keeps a reference to that task, but does
 * nothing when the scan finishes.
 */
package com.syneno.photocollage3d.grid;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid5ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    private final Grid5SaveImageTask saveTask;

    Grid5ScanCompletedListener(Grid5SaveImageTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
