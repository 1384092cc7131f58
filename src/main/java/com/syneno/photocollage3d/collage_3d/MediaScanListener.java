package com.syneno.photocollage3d.collage_3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Completion callback for the media scan of a saved image. It holds the task reference but takes
 * no action.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final SaveImageTask task;

	MediaScanListener(SaveImageTask saveImageTask) {
		task = saveImageTask;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		// Nothing to do once the scan has finished
	}
}
