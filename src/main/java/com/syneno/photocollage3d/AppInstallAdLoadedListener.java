/*
 * Shows a loaded native app-install ad through the editor's popup. It flags the ad as app-install,
 * sets popupImage from the ad icon, keeps the ad on the editor, and then makes popupButton
 * visible, enabled and animated.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

	final EditorActivity_2GridPoster poster;
	
	AppInstallAdLoadedListener(EditorActivity_2GridPoster poster)
	{
		this.poster = poster;
	}
	@Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        poster.isAppInstallAd = true;
        
        NativeAd.Image icon = appInstallAd.getIcon();
        // The icon is used with no null check, and its drawable is cast straight to
        // BitmapDrawable.
        Bitmap bmp = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        poster.popupImage.setImageBitmap(bmp);
        
        poster.appInstallAd = appInstallAd;
        
        poster.popupButton.setVisibility(View.VISIBLE);
        poster.popupButton.setEnabled(true);
        poster.popupButton.startAnimation(poster.popupAnimation);
    }
}
