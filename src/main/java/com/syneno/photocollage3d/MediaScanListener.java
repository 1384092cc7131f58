/*
 * Completion callback passed to MediaScannerConnection.scanFile by SaveImageTask5; it keeps a
 * reference to that task and ignores the scanned path and uri.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final SaveImageTask5 task;

    MediaScanListener(SaveImageTask5 saveImageTask5) {
        task = saveImageTask5;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }

}
