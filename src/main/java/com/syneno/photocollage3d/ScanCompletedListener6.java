/*
 * Callback for the media scan started by SaveImageTask7; it holds the task but takes no action
 * when the scan completes.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener6 implements MediaScannerConnection.OnScanCompletedListener {
	final SaveImageTask7 task;
	
	ScanCompletedListener6(SaveImageTask7 task){
		this.task			=	task;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		
		
	}
	
}
