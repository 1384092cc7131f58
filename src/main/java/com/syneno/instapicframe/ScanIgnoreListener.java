/*
 * Accepts the media scanner's completion callback and discards it, for scans whose resulting path
 * and uri are not needed.
 */
package com.syneno.instapicframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanIgnoreListener implements MediaScannerConnection.OnScanCompletedListener {
    final FramesActivity activity;

    ScanIgnoreListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
