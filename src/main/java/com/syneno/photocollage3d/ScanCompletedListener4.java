/*
 * Media-scanner completion callback for SaveImageTask3; it ignores the scanned path and URI and
 * does nothing with the stored task.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener4 implements MediaScannerConnection.OnScanCompletedListener {
final SaveImageTask3 task;

ScanCompletedListener4(SaveImageTask3 saveImageTask) {
	task = saveImageTask;
}

@Override
public void onScanCompleted(String path, Uri uri) {
}
}
