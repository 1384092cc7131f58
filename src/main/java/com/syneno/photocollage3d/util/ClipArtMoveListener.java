/*
 * Drags a clip art by its body. A down event brings it to the front, fires its click and records
 * the finger's offset from the top and left margins; each move sets the margins to the finger
 * position minus that offset. Every touch shows the controls unless clip art is locked, and every
 * touch is consumed.
 */
package com.syneno.photocollage3d.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class ClipArtMoveListener implements View.OnTouchListener {
    final ClipArt clipArt;
    final GestureDetector gestureDetector;

    ClipArtMoveListener(ClipArt clipArt) {
        this.clipArt = clipArt;
        gestureDetector = new GestureDetector(clipArt.context, new DoubleTapDisabledListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if(!ClipArt.locked){
        	clipArt.showControls();
        	if(!clipArt.freezed){
        	int dx, dy;
	        	switch (e.getAction())
	        	{
	        	case MotionEvent.ACTION_DOWN:
	        		v.invalidate();
    	            gestureDetector.onTouchEvent(e);
	        		clipArt.rootView.bringToFront();
	        		clipArt.rootView.performClick();
	        		  // Storing the offset rather than the raw point keeps the view under the
	        		  // finger instead of jumping its corner there.
	        		  clipArt.startX = (int) (e.getRawX() - clipArt.lParams.leftMargin);
				      clipArt.startY = (int) (e.getRawY() - clipArt.lParams.topMargin);

	        		break;

	        	case MotionEvent.ACTION_MOVE:
	        		int x = (int) e.getRawX();
	        		int y = (int) e.getRawY();

	        		clipArt.parentLayout =(FrameLayout) clipArt.getParent();
	        		dx = x - clipArt.startX;
	        		dy = y - clipArt.startY;
        			int gap1 =clipArt.rootView.getHeight()/3;
        			int gap2 =clipArt.rootView.getWidth()/3;
        			int gap3 =2*clipArt.rootView.getWidth()/3;
        			int gap4 =2*clipArt.rootView.getHeight()/3;
        			// Each axis moves only inside its range, keeping at least a third of the view
        			// on screen: with width 300 in a 1080 parent, the left margin must lie in
        			// (−200, 980).
        			if(dx  > -gap3  && dx < clipArt.parentLayout.getWidth()-gap2){
        				clipArt.lParams.leftMargin  =  x  - clipArt.startX;
        			}
        			if(dy > -gap4  && dy < clipArt.parentLayout.getHeight()-gap1){
        				clipArt.lParams.topMargin = y - clipArt.startY ;
        			}
	        		clipArt.lParams.rightMargin = -9999999;
	        		clipArt.lParams.bottomMargin = -9999999;
	        		clipArt.rootView.setLayoutParams(clipArt.lParams);
	        		break;
	        	default:
	        		break;
	        	}
        	}
            
        	}
        
        	return true;
        }
    

}
