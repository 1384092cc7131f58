/*
 * Applies one of ten two-mask poster templates when a template thumbnail is clicked. Each accepted
 * click first calls hideTextViews. It then decodes the template's three bitmaps into
 * stickerBitmap, textBitmap and backgroundBitmap and passes them to applyMasks as drawables; two
 * templates then add a default caption. After the switch, the bitmaps of the previous template are
 * recycled, and overlayBitmap, shadowBitmap and highlightBitmap take over the new ones. Clicks are
 * ignored while popupShown is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Poster template picker. The clicked view's id N (0–9) picks a template. It loads
 * postermask2grid_(N+1)_1 as mask 1, postermask2grid_(N+1)_2 as mask 2 and
 * poster2grid_(N+1)_1 as the frame. For example, id 3 loads postermask2grid_4_1,
 * postermask2grid_4_2 and poster2grid_4_1.
 */
class GridPosterClickListener implements OnClickListener {
   
    /**
     * The editor whose template, caption and bitmap fields this listener rewrites.
     */
    final EditorActivity_2GridPoster poster;
    
    GridPosterClickListener(EditorActivity_2GridPoster poster)
    {
    	this.poster = poster;
    }
    
    @Override
    public void onClick(View v) {
          // While popupShown is true nothing is decoded, applied or recycled.
          if(poster.popupShown==false){
                   // The try covers only decoding, applyMasks and the caption calls. The recycle
                   // rotation after it runs whether the switch completed or threw.
                   try{
                   // Every case must set all three bitmap fields before applyMasks, because the
                   // rotation below adopts whatever those fields hold.
                   switch (v.getId()) {
                   case 0:
                       // Called first in every case, ahead of decoding and ahead of any
                       // addTextView, so it never acts on the caption this click adds.
                       poster.hideTextViews();
                       // positionInGrid records the chosen index, which equals the view id.
                       poster.positionInGrid =0;
                       // Mask 1 goes to stickerBitmap, mask 2 to textBitmap and the frame to
                       // backgroundBitmap.
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_1_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_1_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_1_1);
                       
                       // Each BitmapDrawable wraps its bitmap without copying it, passed in the
                       // order mask 1, mask 2, frame. That is why these bitmaps are freed only
                       // after a later click replaces them.
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       break;
                   case 1:
                       poster.hideTextViews();
                       poster.positionInGrid =1;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_2_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_2_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_2_1);
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       // Ids 1 and 2 are the only cases that add a caption. Each adds it after
                       // applyMasks, with size 15, black and the default typeface.
                       poster.addTextView("God made match",15, Color.BLACK, Typeface.DEFAULT);
                       break;
                   case 2:
                	   poster.hideTextViews();
                       poster.positionInGrid =2;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_3_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_3_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_3_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       poster.addTextView("Live.Laugh.Love",15, Color.BLACK, Typeface.DEFAULT);
                       break;
                   case 3:
                	   // Ids 3–9 follow the id 0 pattern and add no caption.
                	   poster.hideTextViews();
                       poster.positionInGrid =3;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_4_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_4_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_4_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   case 4:
                	   poster.hideTextViews();
                       poster.positionInGrid =4;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_5_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_5_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_5_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   case 5:
                	   poster.hideTextViews();
                       poster.positionInGrid =5;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_6_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_6_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_6_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   case 6:
                	   poster.hideTextViews();
                       poster.positionInGrid =6;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_7_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_7_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_7_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   case 7:
                	   poster.hideTextViews();
                       poster.positionInGrid =7;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_8_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_8_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_8_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   case 8:
                	   poster.hideTextViews();
                       poster.positionInGrid =8;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_9_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_9_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_9_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   // Last template. Any other id matches no case and leaves the three bitmap
                   // fields as the previous click set them.
                   case 9:
                	   poster.hideTextViews();
                       poster.positionInGrid =9;
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_10_1);
                       poster.textBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_10_2);
                       poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_10_1);
                       
                       poster.applyMasks(new BitmapDrawable(poster.resources,poster.stickerBitmap),new BitmapDrawable(poster.resources,poster.textBitmap),new BitmapDrawable(poster.resources,poster.backgroundBitmap));
                       
                       break;
                   }
               
                  }
                   catch(Exception e){
                          // Runs when an Exception escapes the try. System.gc only requests a
                          // collection, and the failure is logged but not shown to the user.
                          // Errors such as OutOfMemoryError are not Exceptions, so this catch does
                          // not handle them.
                          System.gc();
                            e.printStackTrace();
                   }
             
                   // overlay/shadow/highlightBitmap hold the bitmaps of the last applied template.
                   // They are recycled only after the new set has gone to applyMasks, so no view
                   // is left drawing a freed bitmap. The isRecycled check skips one already freed.
                   if(poster.overlayBitmap!=null && poster.overlayBitmap.isRecycled()==false){
                          // Worked case: after id 0 and then id 4, this frees the
                          // postermask2grid_1_1 bitmap, which applyMasks has already replaced with
                          // postermask2grid_5_1. On the very first click overlayBitmap is null and
                          // nothing is freed.
                          poster.overlayBitmap.recycle();
                          poster.overlayBitmap = null;
                   }
                   // overlayBitmap now owns the new mask 1, so the next accepted click is the one
                   // that recycles it.
                   poster.overlayBitmap = poster.stickerBitmap;
                  

                   // Mask 2 goes through the same free-then-adopt step through shadowBitmap.
                   if(poster.shadowBitmap!=null && poster.shadowBitmap.isRecycled()==false){
                          poster.shadowBitmap.recycle();
                          poster.shadowBitmap = null;
                   }
                   // shadowBitmap now owns the new mask 2 until the next template click.
                   poster.shadowBitmap = poster.textBitmap;
                  

                   if(poster.highlightBitmap!=null && poster.highlightBitmap.isRecycled()==false){
                          poster.highlightBitmap.recycle();
                          poster.highlightBitmap = null;
                   }
                   // Same rotation for the frame.
                   poster.highlightBitmap = poster.backgroundBitmap;
          }
    }
}
