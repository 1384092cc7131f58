/*
 * Fills the 3-grid poster editor's ad popup when a native app-install ad loads: it shows the ad
 * icon as the popup image, stores the ad on the activity, then makes the popup button layout
 * visible, enables it and starts popupAnimation on it.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener2 implements
	NativeAppInstallAd.OnAppInstallAdLoadedListener {
final EditorActivity_3GridPoster poster;

AppInstallAdListener2(EditorActivity_3GridPoster editorActivity_3GridPoster) {
	poster = editorActivity_3GridPoster;
}

@Override
public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

	// Marks the popup as holding an app-install ad; ContentAdListener2 sets this flag back to
	// false for content ads.
	poster.useAppInstallAd = true;
	BitmapDrawable drawable = (BitmapDrawable) ad.getIcon()
			.getDrawable();
	Bitmap iconBitmap = drawable.getBitmap();
	poster.popupImage.setImageBitmap(iconBitmap);
	poster.appInstallAd = ad;
	poster.popupButtonLayout.setVisibility(View.VISIBLE);
	poster.popupButtonLayout.setEnabled(true);
	poster.popupButtonLayout.startAnimation(poster.popupAnimation);
}
}
