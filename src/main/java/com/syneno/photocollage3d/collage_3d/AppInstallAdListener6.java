/*
 * When a native app-install ad loads, it sets appInstallMode, shows the ad icon in popUpImage and
 * keeps the ad on the activity. It then shows, enables and animates popupButton with the shared
 * scaleAnimation.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener6 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
	final EditorActivity_6Grid3D activity;

	AppInstallAdListener6(EditorActivity_6Grid3D editorActivity_6Grid3D) {
		activity = editorActivity_6Grid3D;
	}

	@Override
	public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
		activity.appInstallMode = true;
		// Expects getIcon() to be non-null with a BitmapDrawable behind it.
		Bitmap bitmap = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();
		activity.popUpImage.setImageBitmap(bitmap);
		activity.appInstallAd = ad;
		activity.popupButton.setVisibility(0);
		activity.popupButton.setEnabled(true);
		activity.popupButton.startAnimation(activity.scaleAnimation);
	}
}
