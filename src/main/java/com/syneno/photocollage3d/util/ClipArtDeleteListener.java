/*
 * Removes a clip art from its parent when its delete button is clicked, unless clip art is locked
 * or this one is frozen; the parent's click fires first.
 */
package com.syneno.photocollage3d.util;

import android.view.View;
import android.widget.FrameLayout;

class ClipArtDeleteListener implements View.OnClickListener {

    final ClipArt clipArt;


    ClipArtDeleteListener(ClipArt clipArt) {
        this.clipArt = clipArt;

    }

    @Override
    public void onClick(View v) {
    	if(!ClipArt.locked){
	    	if(!clipArt.freezed){
	        clipArt.parentLayout=(FrameLayout) clipArt.getParent();
	        clipArt.parentLayout.performClick();
	        clipArt.parentLayout.removeView(clipArt.rootView);
	    	}
    	}

    }
}
