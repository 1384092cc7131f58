/*
 * Rotates a clip art around its center by the angle the finger sweeps around it, measured in
 * parent coordinates with y flipped so up is positive. The down event saves the start rotation,
 * the center (from the margins plus half the size) and the start vector from center to finger.
 */
package com.syneno.photocollage3d.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class ClipArtRotateListener implements View.OnTouchListener {

    final ClipArt clipArt;


    ClipArtRotateListener(ClipArt clipArt) {
        this.clipArt = clipArt;

    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if(ClipArt.locked){
        	return true; 
        }
        if(!clipArt.freezed){
        	
	        clipArt.lParams = (android.widget.FrameLayout.LayoutParams) clipArt.rootView.getLayoutParams();
	        clipArt.parentLayout = (FrameLayout) clipArt.getParent();
	
	        int[] loc = new int[2];
	        clipArt.parentLayout.getLocationOnScreen(loc);
	
	        int x = (int) e.getRawX()- loc[0];
	        int y = (int) e.getRawY()- loc[1];
	        switch (e.getAction()) {
	
	            case MotionEvent.ACTION_DOWN:
	                clipArt.rootView.invalidate();
	                clipArt.startAngle = (float) clipArt.rootView.getRotation();
	                clipArt.cenX=clipArt.lParams.leftMargin + clipArt.getWidth() / 2;
	                clipArt.cenY=clipArt.lParams.topMargin + clipArt.getHeight() / 2;
	                clipArt.startX  = x-clipArt.cenX;
	                clipArt.startY = clipArt.cenY - y;
	                break;
	
	            case MotionEvent.ACTION_MOVE:
	
	                int cent_x = clipArt.cenX;
	                int cent_y = clipArt.cenY;
	
	                // Start angle minus current angle is the clockwise sweep: starting right of
	                // center (0°) and moving below it (−90°) gives 90; negatives wrap by adding
	                // 360.
	                int angle  = (int) (   Math.toDegrees(Math.atan2(clipArt.startY, clipArt.startX)) - Math.toDegrees(Math.atan2(cent_y - y, x - cent_x)));
	                if (angle < 0)
	                    angle = 360 + angle;
	
	                // Adding the saved rotation and taking modulo 360 keeps the result under 360.
	                clipArt.rootView.setRotation(((angle + clipArt.startAngle) % 360));
	                break;
	
	           default:
	           	break;
	        }
        
        }
        
         return true;
        

    }
}
