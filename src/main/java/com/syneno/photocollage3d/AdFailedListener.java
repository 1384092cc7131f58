/*
 * Handles native ad load failures by doing nothing with the error code, so no retry, message or
 * popup change follows.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener{
	
	final com.syneno.photocollage3d.EditorActivity_2GridPoster poster;
	
	AdFailedListener(com.syneno.photocollage3d.EditorActivity_2GridPoster poster)
	{
		this.poster  = poster;
	}
	
	@Override
	  public void onAdFailedToLoad(int errorCode) 
	 {
	 }
}
