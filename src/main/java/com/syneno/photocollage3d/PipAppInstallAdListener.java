/*
 * Fills the 4-grid PIP editor's ad popup when a native app-install ad loads: it shows the ad icon,
 * stores the ad, then makes popupButton visible, enables it and starts scaleAnimation on it.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class PipAppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
final EditorActivity_4GridPip activity;

PipAppInstallAdListener(EditorActivity_4GridPip editorActivity_4GridPip) {
	activity = editorActivity_4GridPip;
}

@Override
public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
	// Marks the popup as holding an app-install ad rather than another ad type.
	activity.useAppInstallAd = true;
	BitmapDrawable drawable = (BitmapDrawable) ad.getIcon()
			.getDrawable();
	Bitmap iconBitmap = drawable.getBitmap();
	activity.popUpImageView.setImageBitmap(iconBitmap);
	activity.appInstallAd = ad;
	activity.popupButton.setVisibility(View.VISIBLE);
	activity.popupButton.setEnabled(true);
	activity.popupButton.startAnimation(activity.scaleAnimation);
}
}
