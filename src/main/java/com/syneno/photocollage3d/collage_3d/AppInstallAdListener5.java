/*
 * When a native app-install ad loads, it sets isAppInstallAd, shows the ad icon in popUpImage and
 * keeps the ad on the activity. It then shows, enables and animates popupButton with the shared
 * scaleAnimation.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener5 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
	final EditorActivity_5Grid3D activity;

	AppInstallAdListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	@Override
	public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
		activity.isAppInstallAd = true;
		// Expects getIcon() to be non-null with a BitmapDrawable behind it.
		Bitmap bitmap = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();
		activity.popUpImage.setImageBitmap(bitmap);
		activity.appInstallAd = ad;
		activity.popupButton.setVisibility(0);
		activity.popupButton.setEnabled(true);
		activity.popupButton.startAnimation(activity.scaleAnimation);
	}
}
