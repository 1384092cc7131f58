/*
 * Receives MediaScannerConnection's scan-completed callback, with the scanned path and Uri, on
 * behalf of the ShareActivity passed in.
 */
package com.syneno.instapicframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ShareMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final ShareActivity activity;

    ShareMediaScanListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
