/*
 * Receives the media scanner's completion callback for a file saved by SaveImageTask2;
 * onScanCompleted does nothing, so the scan result is ignored.
 */
package com.syneno.photocollage3d.collage_3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageTask2 task;

    MediaScanListener2(SaveImageTask2 task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
