package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Poster template picker. The clicked view's id N (0–9) picks a template. It loads
 * postermask2grid_(N+1)_1 as the background, postermask2grid_(N+1)_2 as the front and
 * poster2grid_(N+1)_1 as the sticker. For example, id 3 loads postermask2grid_4_1,
 * postermask2grid_4_2 and poster2grid_4_1.
 */
class GridPosterClickListener implements OnClickListener {
   
    final EditorActivity_2GridPoster poster;
    
    GridPosterClickListener(EditorActivity_2GridPoster poster)
    {
    	this.poster = poster;
    }
    
    @Override
    public void onClick(View v) {
          // Clicks are ignored while an ad is visible. AdDismissClickListener clears this flag.
          if(poster.mAdVisible==false){
                   try{
                   // Switches on the view id itself, so the template buttons must have ids 0–9.
                   // Any other id loads nothing but still reaches the bitmap rotation below.
                   switch (v.getId()) {
                   case 0:
                       // The previous template is reset before the new bitmaps are decoded and
                       // applied.
                       poster.resetPoster();
                       // mSelectedFilter records the chosen index, which equals the view id.
                       poster.mSelectedFilter =0;
                       // decodeResource returns null for a resource it cannot decode, and that
                       // null is passed on.
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_1_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_1_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_1_1);
                       
                       // The BitmapDrawables are built with poster.resources, so they take its
                       // display density.
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       break;
                   case 1:
                       poster.resetPoster();
                       poster.mSelectedFilter =1;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_2_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_2_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_2_1);
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       // Only templates 1 and 2 add a caption: size 15, black, default typeface,
                       // added after the images are set.
                       poster.addPosterText("God made match",15, Color.BLACK, Typeface.DEFAULT);
                       break;
                   case 2:
                	   poster.resetPoster();
                       poster.mSelectedFilter =2;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_3_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_3_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_3_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       poster.addPosterText("Live.Laugh.Love",15, Color.BLACK, Typeface.DEFAULT);
                       break;
                   case 3:
                	   poster.resetPoster();
                       poster.mSelectedFilter =3;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_4_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_4_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_4_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   case 4:
                	   poster.resetPoster();
                       poster.mSelectedFilter =4;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_5_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_5_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_5_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   case 5:
                	   poster.resetPoster();
                       poster.mSelectedFilter =5;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_6_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_6_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_6_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   case 6:
                	   poster.resetPoster();
                       poster.mSelectedFilter =6;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_7_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_7_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_7_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   case 7:
                	   poster.resetPoster();
                       poster.mSelectedFilter =7;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_8_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_8_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_8_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   case 8:
                	   poster.resetPoster();
                       poster.mSelectedFilter =8;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_9_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_9_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_9_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   case 9:
                	   poster.resetPoster();
                       poster.mSelectedFilter =9;
                       poster.backGroundBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_10_1);
                       poster.frontBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.postermask2grid_10_2);
                       poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources,R.drawable.poster2grid_10_1);
                       
                       poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.backGroundBitmap),new BitmapDrawable(poster.resources,poster.frontBitmap),new BitmapDrawable(poster.resources,poster.stickerBitmap));
                       
                       break;
                   }
               
                  }
                   catch(Exception e){
                          // Reached on a thrown Exception. Fields assigned before the failure keep
                          // their new values, and the rotation below still runs. System.gc() only
                          // requests a collection.
                          System.gc();
                            e.printStackTrace();
                   }
             
                   // The prev* fields hold the bitmaps of the last applied template. They are
                   // recycled only after the new set has gone to setMaskAndBackground, so no view
                   // is left drawing a freed bitmap. The isRecycled check skips one already freed.
                   if(poster.prevbackgroundbitmap!=null && poster.prevbackgroundbitmap.isRecycled()==false){
                          poster.prevbackgroundbitmap.recycle();
                          poster.prevbackgroundbitmap = null;
                   }
                   // Keep the current background so the next selection can free it.
                   poster.prevbackgroundbitmap = poster.backGroundBitmap;
                  

                   if(poster.prevfrontBitmap!=null && poster.prevfrontBitmap.isRecycled()==false){
                          poster.prevfrontBitmap.recycle();
                          poster.prevfrontBitmap = null;
                   }
                   // Same rotation for the front mask.
                   poster.prevfrontBitmap = poster.frontBitmap;
                  

                   if(poster.prevstickerBitmap!=null && poster.prevstickerBitmap.isRecycled()==false){
                          poster.prevstickerBitmap.recycle();
                          poster.prevstickerBitmap = null;
                   }
                   // Same rotation for the sticker.
                   poster.prevstickerBitmap = poster.stickerBitmap;
          }
    }
}
