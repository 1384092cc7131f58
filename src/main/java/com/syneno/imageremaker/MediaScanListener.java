/*
 * Media-scan completion callback whose onScanCompleted body is empty, so a finished scan triggers
 * no further work in the activity.
 */
package com.syneno.imageremaker;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageRemake remake;

    MediaScanListener(ImageRemake remake) {
        this.remake = remake;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
