/*
 * Replaces the editor's square background with the clicked choice. The bitmap on screen is first
 * parked in tempBitmap. The chosen case then decodes a new bitmap into borderBitmap and shows it
 * in squareImage. After the switch the parked bitmap is recycled, unless it is still the one
 * displayed. The whole click is ignored while popupShown is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Background picker. View id 0 opens the image picker. Ids 1–15 decode gradiantbigN for id
 * N into borderBitmap and show it in squareImage.
 */
class GradientClickListener2 implements OnClickListener {
   
    /**
     * The editor whose borderBitmap, tempBitmap and squareImage this listener reads and replaces.
     */
    final com.syneno.photocollage3d.EditorActivity_2GridPoster poster;
    
    GradientClickListener2(com.syneno.photocollage3d.EditorActivity_2GridPoster poster)
    {
    	this.poster = poster;
    }
    
    @Override
    public void onClick(View v) {
          // While popupShown is true nothing is decoded, shown or recycled.
          if(poster.popupShown==false){
               
            	  // Parks the current bitmap so it can be freed once a replacement is on screen.
            	  // It is overwritten on every accepted click.
            	  poster.tempBitmap=poster.borderBitmap;
                 // Each case depends on the picker views carrying ids 0–15. Example: with gradient
                 // A on screen, a click on id 3 decodes gradiantbig3 into borderBitmap and
                 // displays it, and the check below then recycles A.
                 switch (v.getId()) {
                 case 0:
                     // The picker returns later, so borderBitmap is unchanged here and the
                     // recycle step below frees nothing.
                     poster.openImagePicker();
                     break;
                     
                 case 1:
                     // decodeResource returns a new Bitmap on each call. Clicking id 1 twice
                     // therefore gives two distinct objects, and the check below recycles the
                     // first copy.
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig1);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 2:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig2);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 3:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig3);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 4:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig4);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 5:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig5);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 6:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig6);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 7:
                     poster.borderBitmap= BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig7);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 8:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig8);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 9:
                     poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig9);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 10:
                	 // Cases 10–15 follow the same three steps as 1–9: decode, assign to
                	 // borderBitmap, display. Adding a gradient means adding a case here and a
                	 // picker view with the matching id.
                	 poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig10);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 11:
                	 poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig11);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 12:
                	 poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig12);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 13:
                	 poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig13);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                     
                     break;
                 case 14:
                	 poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig14);
                     poster.squareImage.setImageBitmap(poster.borderBitmap);
                    
                     break;
                 case 15:
                	 poster.borderBitmap = BitmapFactory.decodeResource(poster.getResources(),R.drawable.gradiantbig15);
                	 poster.squareImage.setImageBitmap(poster.borderBitmap);
                     break;
                  
                 }
               
                   // The identity check matters when borderBitmap was not replaced, as with id 0
                   // or an id outside 0–15. tempBitmap is then the bitmap
                   // still on screen and must not be recycled.
                   if(poster.tempBitmap!=null && poster.tempBitmap!=poster.borderBitmap && poster.tempBitmap.isRecycled()==false){
                          // Recycled only after squareImage has been given the new bitmap, so the
                          // view never draws a freed one.
                          poster.tempBitmap.recycle();
                          // Cleared so the field holds no reference to a recycled bitmap until the
                          // next click parks one again.
                          poster.tempBitmap = null;
                   }
          }
    }
}
