/*
 * Once the media scanner finishes a file, optionally deletes the content entry it reported,
 * through the application context's ContentResolver with no selection, so only that uri is
 * targeted.
 */
package com.syneno.instapicframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

class DeleteUriOnScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final boolean deleteAfterScan;
    final FramesActivity activity;

    DeleteUriOnScanListener(FramesActivity activity, boolean deleteAfterScan) {
        this.activity = activity;
        this.deleteAfterScan = deleteAfterScan;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A null uri, which the scanner reports when a scan fails, skips the delete.
        if (deleteAfterScan && uri != null) {
            activity.getApplicationContext().getContentResolver().delete(uri, null, null);
        }
    }
}
