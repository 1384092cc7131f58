/*
 * Takes a loaded native content ad, marks the editor as not using an app-install ad, and shows the
 * ad's logo in the popup image. When the logo or its drawable is missing, the bitmap is null, or
 * reading it throws, the bundled ic_action_ads drawable is shown instead. The ad is then stored
 * and the popup button enabled and animated.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class PosterContentAdListener implements NativeContentAd.OnContentAdLoadedListener{
	final EditorActivity_1GridPoster poster;
	
	PosterContentAdListener(EditorActivity_1GridPoster poster){
		this.poster = poster;
	}
	
	@Override
	public void onContentAdLoaded(NativeContentAd contentAd) {
		poster.useAppInstallAd	=	false;
		  Bitmap bitmap	=	null;
		  try {
			  

			  /*If logo drawable is not null then try to get bitmap*/
			  if (contentAd.getLogo()!=null && contentAd.getLogo().getDrawable()!=null) {
				  	  		  bitmap		=	  ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
			  }else {
				  			  bitmap	=	  null;
			  }
		  if (bitmap==null) {
				  bitmap	=BitmapFactory.decodeResource(poster.getResources(), R.drawable.ic_action_ads);
			  }
		  }catch (Exception e) {
			  if (bitmap==null) {
				  bitmap	=BitmapFactory.decodeResource(poster.getResources(), R.drawable.ic_action_ads);
			  }
		  }
		  
		  poster.popUpImage.setImageBitmap(bitmap);

		  poster.contentAd	=	contentAd;
		  poster.popupButtonView.setVisibility(View.VISIBLE);
		  poster.popupButtonView.setEnabled(true);
		  poster.popupButtonView.startAnimation(poster.scaleAnimation);
	}
	
}
