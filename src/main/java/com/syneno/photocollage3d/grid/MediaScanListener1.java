/*
 * Scan-completion callback tied to ImageSaveTask1. Its onScanCompleted body is empty, so a
 * finished scan triggers no further work.
 */
package com.syneno.photocollage3d.grid;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener1 implements MediaScannerConnection.OnScanCompletedListener {
    final ImageSaveTask1 task;

    MediaScanListener1(ImageSaveTask1 task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
