/*
 * Media-scan completion callback that holds a FramesActivity; it ignores the scanned path and Uri
 * it receives.
 */
package com.syneno.instapicframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

class FramesMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final FramesActivity activity;
    FramesMediaScanListener(final FramesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
