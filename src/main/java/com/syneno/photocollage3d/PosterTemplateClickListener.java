/*
 * Applies one of ten poster templates chosen by the tapped view's id, 0 to 9. It records the id as
 * gridPosition, hides the existing text views, and decodes the template's mask and overlay
 * drawables into stickerBitmap and textBitmap. It passes them to setMaskAndBackground and, for
 * some templates, adds a default caption. Taps are ignored while the popup ad is shown. After the
 * switch, the previous pair held in collageBitmap and pipBitmap is recycled and replaced by the
 * newly decoded pair, so the editor keeps references to the bitmaps now in use.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PosterTemplateClickListener implements View.OnClickListener {
	final EditorActivity_1GridPoster poster;

	PosterTemplateClickListener(EditorActivity_1GridPoster poster){
		this.poster	=	poster;
	}

	@Override
	public void onClick(View view) {

		// popupShown blocks template changes while the popup ad covers the editor.
		if (!poster.popupShown) {
			try {
				// Any exception thrown while decoding or applying a template is caught below, and
				// execution continues to the recycling step.
				switch (view.getId()) {
				case 0:{
					poster.gridPosition	=	0;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_1);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_1);
					// Every case follows the same pattern: postermask1grid_N becomes the first
					// drawable and poster1grid_N the second, where N is the view id plus one, so
					// id 0 uses the _1 pair.
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					break;
				}
				case 1:{
					poster.gridPosition	=	1;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_2);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_2);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					// Templates 1, 2, 3, 4, 6 and 7 add a caption of size 15 in black with the
					// default typeface; templates 0, 5, 8 and 9 add none.
					poster.addTextView("It's just life Just live it",15, Color.BLACK, Typeface.DEFAULT);
					break;
				}
				case 2:{
					poster.gridPosition	=	2;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_3);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_3);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					poster.addTextView("Live a colorful life",15, Color.BLACK, Typeface.DEFAULT);
					break;
				}
				case 3:{
					poster.gridPosition	=	3;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_4);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_4);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					poster.addTextView("Love me and the world is mine",15, Color.BLACK, Typeface.DEFAULT);
					break;
				}
				case 4:{
					poster.gridPosition	=	4;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_5);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_5);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					poster.addTextView("Life is a big messy graph",15, Color.BLACK, Typeface.DEFAULT);
					break;
				}
				case 5:{
					poster.gridPosition	=	5;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_6);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_6);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					break;
				}
				case 6:{
					poster.gridPosition	=	6;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_7);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_7);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					poster.addTextView("Just the color red makes me smile",15, Color.BLACK, Typeface.DEFAULT);
					break;
				}
				case 7:{
					poster.gridPosition	=	7;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_8);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_8);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					poster.addTextView("Life is a mixed blessing",15, Color.BLACK, Typeface.DEFAULT);
					break;
				}
				case 8:{
					poster.gridPosition	=	8;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_9);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_9);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					break;
				}
				case 9:{
					poster.gridPosition	=	9;
					poster.hideTextViews();
					poster.stickerBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.postermask1grid_10);
					poster.textBitmap	=	BitmapFactory.decodeResource(poster.resources,R.drawable.poster1grid_10);
					poster.setMaskAndBackground(new BitmapDrawable(poster.resources,poster.stickerBitmap), new BitmapDrawable(poster.resources,poster.textBitmap));
					break;
				}
				}

			}catch (Exception e) {
				// The exception is only logged after a garbage-collection request; the editor
				// keeps whatever state the failing case had reached.
				System.gc();
				e.printStackTrace();
			}

			// collageBitmap holds the mask from the previous tap, and recycling it before
			// reassigning frees that bitmap's pixel memory.
			if (poster.collageBitmap!=null && !poster.collageBitmap.isRecycled()) {
				poster.collageBitmap.recycle();
				poster.collageBitmap	=	null;
			}

			// The new mask is kept here so the next tap can release it.
			poster.collageBitmap	=	poster.stickerBitmap;

			if (poster.pipBitmap!=null && !poster.pipBitmap.isRecycled()) {
				poster.pipBitmap.recycle();
				poster.pipBitmap	=	null;
			}

			// Same handover for the overlay bitmap.
			poster.pipBitmap	=	poster.textBitmap;
		}

	}
}
