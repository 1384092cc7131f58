/*
 * Receives the media scanner's completion callback for a file saved by SaveImageTask;
 * onScanCompleted takes no action.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener3 implements MediaScannerConnection.OnScanCompletedListener {

    final SaveImageTask task;

    ScanCompletedListener3(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
