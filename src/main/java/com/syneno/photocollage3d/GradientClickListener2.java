package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Background picker. View id 0 applies the blurred background. Ids 1–15 decode gradiantbigN for id
 * N into bgBitmap and show it in mBgImage.
 */
class GradientClickListener2 implements OnClickListener {
   
    final com.syneno.photocollage3d.EditorActivity_2GridPoster poster;
    
    GradientClickListener2(com.syneno.photocollage3d.EditorActivity_2GridPoster poster)
    {
    	this.poster = poster;
    }
    
    @Override
    public void onClick(View v) {
          // Clicks are ignored while an ad is visible.
          if(poster.mAdVisible==false){
               
            	  // Remember the outgoing bitmap before the switch, so it can be recycled once its
            	  // replacement is shown.
            	  poster.previousbgBitmap=poster.bgBitmap;
                 switch (v.getId()) {
                 case 0:
                     // bgBitmap changes here only if applyBlurredBackground changes it. The
                     // recycle step below handles either case.
                     poster.applyBlurredBackground();
                     break;
                     
                 case 1:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig1);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 2:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig2);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 3:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig3);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 4:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig4);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 5:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig5);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 6:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig6);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 7:
                     poster.bgBitmap= BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig7);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 8:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig8);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 9:
                     poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig9);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 10:
                	 poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig10);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 11:
                	 poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig11);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 12:
                	 poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig12);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 13:
                	 poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig13);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     
                     break;
                 case 14:
                	 poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig14);
                     poster.mBgImage.setImageBitmap(poster.bgBitmap);
                    
                     break;
                 case 15:
                	 poster.bgBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig15);
                	 poster.mBgImage.setImageBitmap(poster.bgBitmap);
                     break;
                  
                 }
               
                   // The identity check matters when bgBitmap was not replaced, as with id 0
                   // without a change or an id outside 0–15. previousbgBitmap is then the bitmap
                   // still on screen and must not be recycled.
                   if(poster.previousbgBitmap!=null && poster.previousbgBitmap!=poster.bgBitmap && poster.previousbgBitmap.isRecycled()==false){
                          // Recycled only after mBgImage has been given the new bitmap, so the
                          // view never draws a freed one.
                          poster.previousbgBitmap.recycle();
                          poster.previousbgBitmap = null;
                   }
          }
    }
}
