/*
 * Receives the media scanner's completion callback for a SaveImageTask2 save; the scanned path and
 * URI are accepted and no action is taken.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageTask2 task;

    ScanListener(SaveImageTask2 saveImageTask2) {
        task = saveImageTask2;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
