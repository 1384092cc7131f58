package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Callback listener for MediaScannerConnection scan completion events.
 */
class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds the task that started the scan. onScanCompleted is empty, so neither a success nor a
     * null uri from a failed scan changes anything.
     */
    final PipSaveImageTask saveTask;

    /**
     * Constructor for MediaScanListener2.
     *
     * @param saveTask The PipSaveImageTask instance that started the media scan.
     */
    MediaScanListener2(PipSaveImageTask saveTask) {
        this.saveTask = saveTask;
    }

    /**
     * Called when the media scan operation has completed.
     *
     * @param path The path of the scanned file.
     * @param uri  The Uri of the scanned file, or null if the scan failed.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Nothing to do after the scan
    }
}
