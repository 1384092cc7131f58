/*
 * Fills the 3-grid poster editor's ad popup when a native content ad loads. It uses the ad's logo
 * as the popup image, or the bundled ic_action_ads bitmap when no logo bitmap can be obtained,
 * then stores the ad and reveals, enables and animates the popup button layout.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdListener2 implements
	NativeContentAd.OnContentAdLoadedListener {
final EditorActivity_3GridPoster poster;

ContentAdListener2(EditorActivity_3GridPoster editorActivity_3GridPoster) {
	poster = editorActivity_3GridPoster;
}

@Override
public void onContentAdLoaded(NativeContentAd ad) {

	poster.useAppInstallAd = false;

	Bitmap iconBitmap = null;

	try {
		// A missing logo or logo drawable leaves iconBitmap null, so the fallback below applies; a
		// drawable that is not a BitmapDrawable makes the cast throw and lands in the catch.
		if (ad.getLogo() != null
				&& ad.getLogo().getDrawable() != null)
			iconBitmap = ((BitmapDrawable) ad.getLogo()
					.getDrawable()).getBitmap();
		else
			iconBitmap = null;
		if (iconBitmap == null)
			iconBitmap = BitmapFactory.decodeResource(
					poster.getResources(), R.drawable.ic_action_ads);
	} catch (Exception e) {
		// Any exception, including a failed cast, still ends with the bundled icon, so the popup
		// gets an image either way.
		if (iconBitmap == null)
			iconBitmap = BitmapFactory.decodeResource(
					poster.getResources(), R.drawable.ic_action_ads);
	}

	poster.popupImage.setImageBitmap(iconBitmap);
	poster.contentAd = ad;
	poster.popupButtonLayout.setVisibility(View.VISIBLE);
	poster.popupButtonLayout.setEnabled(true);
	poster.popupButtonLayout.startAnimation(poster.popupAnimation);
}
}
