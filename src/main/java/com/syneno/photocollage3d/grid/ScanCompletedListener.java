/*
 * Receives the media scanner's completion callback for a saved collage; its body is empty, so
 * nothing follows the scan.
 */
package com.syneno.photocollage3d.grid;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageTask saveTask;

    ScanCompletedListener(SaveImageTask saveTask){
        this.saveTask=saveTask;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
