/*
 * Takes a loaded native app-install ad, marks the poster editor as using that ad type, shows the
 * ad's icon in the popup image, stores the ad, and enables and animates the popup button.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class PosterAppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener{
	final EditorActivity_1GridPoster poster;
	
	PosterAppInstallAdListener(EditorActivity_1GridPoster poster){
		this.poster = poster;
	}
	
	@Override
	public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
		poster.useAppInstallAd	=	true;
		 // The icon's drawable must be a BitmapDrawable for this cast to succeed.
		 Bitmap bitmap		=	  ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
		  poster.popUpImage.setImageBitmap(bitmap);
		  
		  poster.appInstallAd	=	appInstallAd;
		  poster.popupButtonView.setVisibility(View.VISIBLE);
		  poster.popupButtonView.setEnabled(true);
		  poster.popupButtonView.startAnimation(poster.scaleAnimation);
	}
	
}
