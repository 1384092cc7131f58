/*
 * Receives the media scanner's callback once a saved image has been scanned, and takes no action
 * on it.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageTask6 task;

    MediaScanCompletedListener(SaveImageTask6 task)
    {
        super();
        this.task = task;
    }

    @Override
    public void onScanCompleted(String s, Uri uri)
    {
    }
}
