/*
 * Receives the media scanner's completion callback for a saved image and ignores both the path and
 * the content URI.
 */
package com.syneno.photocollage3d;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener2 implements MediaScannerConnection.OnScanCompletedListener{
	
	final com.syneno.photocollage3d.SavePipImageTask host;
	
	ScanCompletedListener2(com.syneno.photocollage3d.SavePipImageTask task)
	{
		this.host=task;
	}
	 
	@Override
	public void onScanCompleted(String path, Uri uri) {
        
    }
}
