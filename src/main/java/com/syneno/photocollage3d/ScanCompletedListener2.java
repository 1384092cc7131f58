/*
 * Completion callback for the media scan in SavePipImageTask; it keeps a reference to that task,
 * and its handler body is empty.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener2 implements MediaScannerConnection.OnScanCompletedListener {
    final SavePipImageTask host;

    ScanCompletedListener2(SavePipImageTask savePipImageTask) {
        host = savePipImageTask;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
