package com.syneno.photocollage3d.grid;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Receives the media scan result for a saved collage and takes no action; the share step does not
 * wait for the scan to finish.
 */
class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    final ImageSaveTask2 task;

    MediaScanListener2(ImageSaveTask2 task) {
        this.task = task;
    }

    /**
     * This callback is called once the scanning of a media file has completed to add
     * the new content to the MediaStore database.
     *
     * @param path path of the new file to be added to the database
     * @param uri  resulting URI of the new content, or null if the content wasn't added
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
