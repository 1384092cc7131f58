/*
 * Switches the EditorActivity_1GridPip editor to one of fifteen templates when a thumbnail is
 * clicked. Both decoded bitmaps go to setMaskAndBackground as drawables. After the switch, the
 * bitmaps of the previous template, held in previousBitmap and tempBitmap, are recycled, and those
 * fields take over the new pair. Clicks are ignored while popupShowing is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;

class PipGridClickListener  implements OnClickListener {

	/**
	 * The editor whose mask, frame and bitmap-ownership fields this listener rewrites.
	 */
	final EditorActivity_1GridPip poster;
	
	PipGridClickListener(EditorActivity_1GridPip poster)
	{
		this.poster = poster;
	}
	@Override
	public void onClick(View v) {
		
			// While popupShowing is true nothing is decoded, applied or recycled.
			if(poster.popupShowing==false){
				// Only decoding and setMaskAndBackground are inside the try. The recycle steps
				// below run even after a caught exception.
				try{
				// The clicked view's id N (0–14) loads pipmask1grid_(N+1) and pip1grid_(N+1).
				// Example: id 4 loads pipmask1grid_5 and pip1grid_5. Any other id leaves both
				// fields as the last click set them.
				switch (v.getId()) {
				case 0:
				
				    // The mask goes to backgroundBitmap and the frame to stickerBitmap, and
				    // setMaskAndBackground takes the mask drawable first.
				    poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_1);
				    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_1);
				    // The BitmapDrawables wrap the decoded bitmaps without copying them, so these
				    // bitmaps stay in use until a later click replaces them.
				    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				case 1:
					
					  poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_2);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_2);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				case 2:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_3);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_3);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
				       break;
				case 3:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_4);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_4);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				case 4:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_5);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_5);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				case 5:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_6);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_6);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 6:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_7);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_7);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				case 7:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_8);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_8);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 8:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_9);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_9);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 9:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_10);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_10);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				// Cases 5–14 repeat the pattern. A new template needs a case here and a thumbnail
				// view whose id is the next index.
				case 10:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_11);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_11);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 11:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_12);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_12);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 12:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_13);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_13);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 13:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_14);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_14);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				case 14:
					 poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pipmask1grid_15);
					    poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.pip1grid_15);
					    poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backgroundBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
					break;
				
				
				}
			
			  }
				catch(Exception e){
						  // Logs an Exception from decoding or setMaskAndBackground; System.gc
						  // only requests a collection. Errors such as OutOfMemoryError are not
						  // caught here.
						  System.gc();
					    e.printStackTrace();
				}
		
			// previousBitmap holds the mask of the prior template. Worked case: clicking id 0 and
			// then id 2 frees the pipmask1grid_1 bitmap here. On the first click previousBitmap is
			// null and nothing is freed.
			if(poster.previousBitmap!=null && poster.previousBitmap.isRecycled()==false){
				poster.previousBitmap.recycle();
				poster.previousBitmap = null;
			}
			// previousBitmap adopts the new mask, so the next accepted click recycles it.
			poster.previousBitmap = poster.backgroundBitmap;
			
	
			// The frame goes through the same free-then-adopt step through tempBitmap.
			if(poster.tempBitmap!=null && poster.tempBitmap.isRecycled()==false){
				poster.tempBitmap.recycle();
				poster.tempBitmap = null;
			}
			// tempBitmap now owns the new frame until the next template click.
			poster.tempBitmap = poster.stickerBitmap;
			  
	}
}
}
