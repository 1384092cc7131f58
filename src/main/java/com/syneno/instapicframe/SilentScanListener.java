/*
 * Empty completion callback for MediaScannerConnection: the scanned path and its content uri are
 * received and ignored.
 */
package com.syneno.instapicframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SilentScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final FramesActivity activity;

    SilentScanListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
