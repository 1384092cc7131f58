/*
 * When a native content ad loads, it clears isAppInstallAd and shows the ad logo in popUpImage, or
 * a bundled ad icon if there is none. It then stores the ad as contentAd and shows, enables and
 * animates popupButton.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

class ContentAdListener5 implements NativeContentAd.OnContentAdLoadedListener {
	final EditorActivity_5Grid3D activity;

	ContentAdListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	@Override
	public void onContentAdLoaded(NativeContentAd ad) {
		activity.isAppInstallAd = false;
		Bitmap bitmap = null;
		try {
			// Both null checks must pass before the cast, otherwise bitmap stays null and the
			// fallback applies.
			if ((ad.getLogo() != null) && (ad.getLogo().getDrawable() != null)) {
				bitmap = ((BitmapDrawable) ad.getLogo().getDrawable()).getBitmap();
			}
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
			}
		} catch (Exception e) {
			// Any exception, such as a logo drawable that is not a BitmapDrawable, still ends with
			// the bundled icon if no bitmap was set.
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
			}
		}
		activity.popUpImage.setImageBitmap(bitmap);
		activity.contentAd = ad;
		activity.popupButton.setVisibility(0);
		activity.popupButton.setEnabled(true);
		activity.popupButton.startAnimation(activity.scaleAnimation);
	}
}
