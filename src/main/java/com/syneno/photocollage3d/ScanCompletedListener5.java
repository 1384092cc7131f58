package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Listener notified when the media scan of a saved file completes
 * */
class ScanCompletedListener5 implements
        MediaScannerConnection.OnScanCompletedListener {
    final SaveImageTask4 task;

    ScanCompletedListener5(SaveImageTask4 task) {
        this.task=task;
    }

    /**
     * Does nothing on completion. The task reference is held but not used.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
