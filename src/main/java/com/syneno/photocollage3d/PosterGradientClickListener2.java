/*
 * Handles taps on the poster background choices, where the tapped view's id picks the action: id 0
 * opens the image picker, and ids 1 to 15 load the matching gradiantbig drawable into shareBitmap
 * and show it in the square image view. Taps are ignored while the popup ad is shown. The bitmap
 * shown before the tap is held in thumbnailBitmap and recycled afterwards once it is no longer the
 * one on screen.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class PosterGradientClickListener2 implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;

	PosterGradientClickListener2(EditorActivity_1GridPoster poster){
		this.poster	=	poster;
	}

	@Override
	public void onClick(View backgroundView) {

		// popupShown blocks background changes while the popup ad covers the editor.
		if (!poster.popupShown) {
			// Keeps a handle to the bitmap currently shown so it can be released after the switch
			// replaces it.
			poster.thumbnailBitmap	=	poster.shareBitmap;
			// Only ids 0 to 15 are handled; any other id leaves shareBitmap as it was.
			switch (backgroundView.getId()) {
			// Picking a photo does not replace shareBitmap here, so thumbnailBitmap still equals
			// shareBitmap and nothing is recycled below.
			case 0:{
				poster.openImagePicker();
				break;
			}
			// Example: tapping the view with id 3 decodes gradiantbig3 at full resource size and
			// displays it, and the bitmap saved in thumbnailBitmap is then recycled.
			case 1:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig1);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 2:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig2);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 3:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig3);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 4:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig4);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 5:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig5);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 6:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig6);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 7:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig7);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 8:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig8);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			case 9:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig9);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}

			case 10:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig10);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}

			case 11:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig11);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}

			case 12:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig12);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}

			case 13:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig13);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}

			case 14:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig14);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}

			case 15:{
				poster.shareBitmap	=	BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig15);
				poster.squareImageView.setImageBitmap(poster.shareBitmap);
				break;
			}
			}


			// The identity check keeps the bitmap still on screen from being recycled, which is
			// the case after id 0 or an unhandled id left shareBitmap unchanged.
			if (poster.thumbnailBitmap!=null && poster.thumbnailBitmap!=poster.shareBitmap && !poster.thumbnailBitmap.isRecycled() ) {
				poster.thumbnailBitmap.recycle();
				poster.thumbnailBitmap	=	null;
			}


		}

	}
}
