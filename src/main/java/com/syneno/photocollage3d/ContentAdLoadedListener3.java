/*
 * Handles a loaded native content ad by showing its logo in the activity's popup image view, or a
 * bundled ads icon when no logo bitmap can be read. It then stores the ad on the activity, clears
 * useAppInstallAd, and reveals, enables and animates the popup button.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener;

/**
 * Listener to handle Content ad Loading Callback
 * */
class ContentAdLoadedListener3 implements OnContentAdLoadedListener {
	EditorActivity_4GridPip activity;
	
	ContentAdLoadedListener3(EditorActivity_4GridPip activity) {
		this.activity = activity;
	}
	
	@Override
	public void onContentAdLoaded(NativeContentAd ad) {

		activity.useAppInstallAd = false;
		Bitmap bitmap = null;

		// The cast to BitmapDrawable throws if the logo is another kind of drawable; the catch
		// then decodes the same bundled icon, so a failed logo read still ends with a fallback
		// image.
		try {
			if (ad.getLogo() != null
					&& ad.getLogo().getDrawable() != null) {
				bitmap = ((BitmapDrawable) ad.getLogo()
						.getDrawable()).getBitmap();

			}

			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(
						activity.getResources(),
						R.drawable.ic_action_ads);
			}

		} catch (Exception e) {

			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(
						activity.getResources(),
						R.drawable.ic_action_ads);
			}
		}
		activity.popUpImageView.setImageBitmap(bitmap);
		// This image and button will act as trigger button for popup ad.
		activity.contentAd = ad;
		
		// The button is shown and enabled only after contentAd has been stored above.
		activity.popupButton.setVisibility(View.VISIBLE);
		activity.popupButton.setEnabled(true);
		activity.popupButton.startAnimation(activity.scaleAnimation);

	}

}
