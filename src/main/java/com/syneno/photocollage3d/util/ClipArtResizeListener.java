/*
 * Resizes a clip art from its scale handle, growing it evenly about its center. The down event
 * saves the finger point, the current size and the margins. Each move turns the drag into the
 * view's own rotated axes, sets the size to the saved size plus twice the drag, and moves the
 * margins back by the drag.
 */
package com.syneno.photocollage3d.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class ClipArtResizeListener implements View.OnTouchListener {

    final ClipArt clipArt;

    ClipArtResizeListener(ClipArt clipArt) {
        this.clipArt = clipArt;
        
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
    	if(ClipArt.locked){
    		return true;
    	}
    	if(clipArt.freezed){
    		// freezed is true here, so frozen views still consume the touch.
    		return clipArt.freezed;
    	}
        int x = (int) e.getRawX() ;
        int y = (int) e.getRawY() ;
        clipArt.lParams  =(android.widget.FrameLayout.LayoutParams) clipArt.rootView.getLayoutParams();
     
        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:
        		clipArt.rootView.invalidate();
                clipArt.startX = x;
                clipArt.startY = y;
                clipArt.width = clipArt.rootView.getWidth();
                clipArt.height = clipArt.rootView.getHeight();
                int[] loc = new int[2];
                clipArt.rootView.getLocationOnScreen(loc);
                clipArt.startMarginLeft = clipArt.lParams.leftMargin;
                clipArt.startMarginTop = clipArt.lParams.topMargin;
                break;

            case MotionEvent.ACTION_MOVE:
            	// this code is for calculating angle 
            	float angle = (float) Math.toDegrees(Math.atan2((y - clipArt.startY), (x - clipArt.startX)) );
            	
                if(angle < 0){
                	angle = 360 + angle;
                }	
                // Subtracting the view's rotation expresses the drag in the view's own frame; e.g.
                // a drag of (30,40) at rotation 90 gives about w 40, h −30.
                angle = angle - clipArt.rootView.getRotation();
                
                int w = x - clipArt.startX;
                int h = y - clipArt.startY;
                
                int xcos = (int)(Math.sqrt(w*w + h*h)*Math.cos(Math.toRadians(angle)));
                int ysin = (int)(Math.sqrt(w*w + h*h)*Math.sin(Math.toRadians(angle)));
                w = xcos;
                h = ysin;
                
                  
                // Twice the drag because the margins shift by the drag too, keeping the center
                // still: 250 wide with w 30 gives 310 and the left margin drops by 30.
                int w1 = clipArt.width + w *2;
                int h1 = clipArt.height + h*2;

                clipArt.parentLayout =(FrameLayout) clipArt.getParent();
                int pw=clipArt.parentLayout.getWidth();
                int ph=clipArt.parentLayout.getHeight();
                // Skipped entirely if either size would exceed the parent; each axis then applies
                // only above 150 px.
                if(w1<=pw && h1<= ph){
                    if (w1>150) { 
                        clipArt.lParams.width=w1;
                        clipArt.lParams.leftMargin = clipArt.startMarginLeft-w;
                    }
                    if (h1>150) {   
                        clipArt.lParams.height=h1;
                        clipArt.lParams.topMargin = clipArt.startMarginTop-h;

                    }
                    clipArt.rootView.setLayoutParams(clipArt.lParams);
                    clipArt.rootView.performLongClick();
                }
                
                
                
                
                break;

            default:
                break;
        }

        return true;
    }
}
