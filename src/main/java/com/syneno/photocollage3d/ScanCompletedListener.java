/*
 * Completion callback that SaveCollageTask passes to MediaScannerConnection.scanFile; its body is
 * empty, so scan results are not used.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveCollageTask owner;

    ScanCompletedListener(SaveCollageTask saveCollageTask) {
        owner = saveCollageTask;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
