/*
 * A movable clip-art sticker view. It inflates its own layout of picture, border and three handle
 * buttons, and passes touches to listeners that move, resize, rotate and delete it by changing its
 * layout params and rotation. Those listeners share its package fields (start point, center, saved
 * size and margins, parent) between a gesture's down and move events, so each move relies on an
 * earlier down.
 */
package com.syneno.photocollage3d.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.syneno.photocollage3d.R;

public class ClipArt extends android.widget.FrameLayout {
	  FrameLayout parentLayout, rootView;
	  LayoutParams lParams;
	  Context context;
	  public LayoutInflater inflater;

	  
	  /**
	   * Static, so one setLocked call locks or unlocks every instance at once, and the listeners
	   * then ignore gestures.
	   */
	  static boolean locked = false;
	  
	  
	  /**
	   * Per-instance block on move, resize, rotate and delete; unlike the lock, touches still show
	   * the controls.
	   */
	  boolean freezed = false;

	  int width, height;
	  int startX;
	  int startY;
	  // margins of the view when a resize gesture starts
	  int startMarginLeft, startMarginTop;
	  ImageView bdrlyout, img;
	  ImageButton del, rotate, sacle;
	  
	  int cenX,cenY;
	  float startAngle;
	  
	  
	  float scale=1;
	  int imageId=0;
	  
	  
	  

	  
	  public void setColor(int color){
	      img.getDrawable().setColorFilter(null);

	    	  
	    	  int red  = Color.red(color);
	    	  int green= Color.green(color);
	    	  int blue = Color.blue(color);
	    	  
	    	  
	    	  // Every output channel is 0.33 × (R+G+B) plus the chosen channel's value, clamped to
	    	  // 0–255: color (200,0,0) on pixel (90,120,150) gives about (255,119,119).
	    	  float darker[]= { 0.33f,0.33f,0.33f,0.0f,red,
	    			  			0.33f,0.33f,0.33f,0.0f,green,
	    			  			0.33f,0.33f,0.33f,0.0f,blue,
	    			  			0.000f,0.000f,0.000f,1.0f,0.0f,
	    	  };
			ColorMatrixColorFilter CMF;
	    	// this is color change for this clipart view 
	    	
	    	 CMF= new ColorMatrixColorFilter(darker);
	      
	      img.getDrawable().setColorFilter(CMF);
		    // The tag keeps the applied color; the bitmap constructor starts it at 0.
		    img.setTag(color);
          rootView.performLongClick();

	      
	  }  
	  
	  
	  public float getOpacity(){
	      return img.getAlpha();
	  }
	  
	  public void hideControls(){
		bdrlyout.setVisibility(View.INVISIBLE);
		del.setVisibility(View.INVISIBLE);
		rotate.setVisibility(View.INVISIBLE);
		sacle.setVisibility(View.INVISIBLE);
	}
	  
	  public void setFreeze(boolean freeze){
		  this.freezed=freeze;
	  }
	  
	  public void setLocked(boolean _locked){
		  locked=_locked;
	  }
	
	  public void showControls(){
			bdrlyout.setVisibility(View.VISIBLE);
			del.setVisibility(View.VISIBLE);
			rotate.setVisibility(View.VISIBLE);
			sacle.setVisibility(View.VISIBLE);
	}
	  
	  
	  
		public ImageView getImageView(){
			return img;
		}
	  
	  
	  
	  /**
	   * Each call gives the image the root id plus a running count, then raises the count.
	   */
	  public void setImageId(){
		  img.setId(rootView.getId()+imageId);
		  imageId++;
	  }
	  
	  /**
	   * Needs the view attached and the parent laid out; margins are random in [0, parent size −
	   * 400), and turn negative when the parent is under 400 px.
	   */
	  public void setLocation(){
	      parentLayout=(FrameLayout) this.getParent();
	      LayoutParams lParams=(LayoutParams) rootView.getLayoutParams();
	      
	      
	      int random=0;

		  
		  random=(int)(Math.random()*(double)(parentLayout.getHeight()-400));
		  lParams.topMargin=random;
		  
		  random=(int)(Math.random()*(double)(parentLayout.getWidth()-400));
		  lParams.leftMargin= random;
		  
		  rootView.setLayoutParams(lParams);
	  }
	  
	    
	    public ClipArt(Context con){
	        super(con);
	        this.context=con;
	    }
	    public ClipArt(Context con, Bitmap bitmap,int width,int height ){
	        super(con);
	        this.context=con;
	        rootView=this;
	        
	        startX=0;
	        startY=0;
	        cenX=0;
	        cenY=0;
	        
			inflater = (LayoutInflater) context 
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Attaches the clipart layout to this view, so the findViewById calls below see its
			// children.
			inflater.inflate(com.syneno.photocollage3d.R.layout.clipart, this, true);
			
			
			del= (ImageButton) findViewById(R.id.del);
	        rotate= (ImageButton) findViewById(R.id.rotate);
	        sacle= (ImageButton) findViewById(R.id.sacle);
	        bdrlyout= (ImageView) (ImageView)findViewById(R.id.image);
	        
	        // Sizes under 1080 by 1920 give a 250 px square, others 350; e.g. 720×1280 gives 250,
	        // 1440×1280 gives 350.
	        if(width<1080 && height <1920){
	        	lParams  = new LayoutParams(250, 250);
	        }else{
	        	lParams  = new LayoutParams(350, 350);
	        }
	        rootView.setLayoutParams(lParams);
	        
	        
	        img = (ImageView) (ImageView) findViewById(R.id.clipart);
	        img.setImageBitmap(bitmap);
	        img.setTag(0);
	        
	        rootView.setOnTouchListener(new ClipArtMoveListener(this));
	        sacle.setOnTouchListener(new ClipArtResizeListener(this));
	        rotate.setOnTouchListener(new ClipArtRotateListener(this));
	        del.setOnClickListener(new ClipArtDeleteListener(this));
	        
	       
	    }
}
