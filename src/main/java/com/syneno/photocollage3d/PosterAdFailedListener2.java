/*
 * Ad listener for the poster editor whose load-failure callback is empty, so a failed load leaves
 * the editor unchanged.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PosterAdFailedListener2 extends AdListener {
	final EditorActivity_1GridPoster poster;
	
	PosterAdFailedListener2(EditorActivity_1GridPoster poster){
		this.poster = poster;
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
	}
	
}
