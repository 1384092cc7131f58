/*
 * Handles a loaded native content ad for the five-grid editor. It picks the ad logo as the popup
 * image, or the bundled ic_action_ads icon when there is no usable logo, stores the ad, and
 * reveals and scales in the popup button layout.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Shows the logo of a loaded NativeContentAd (or a default ad icon when there is none) on the
 * popup button and animates the button in.
 */
class PipContentAdListener implements
        NativeContentAd.OnContentAdLoadedListener {

    final EditorActivity_5GridPip pipActivity;

    PipContentAdListener(EditorActivity_5GridPip activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        // False marks contentAd, not appInstallAd, as the ad filled last.
        pipActivity.isAppInstallAd = false;
        Bitmap tempBitmap = null;
        try {
            // Both the logo and its drawable are checked, since either can be missing and the
            // fallback icon covers that case.
            if (ad.getLogo() != null && ad.getLogo().getDrawable() != null) {
                tempBitmap = ((BitmapDrawable) ad.getLogo().getDrawable()).getBitmap();
            }

            // A null here means there was no logo, so the default ad icon is decoded instead.
            if (tempBitmap == null) {
                tempBitmap = BitmapFactory.decodeResource(
                        pipActivity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception ex) {
            // If the logo lookup or the BitmapDrawable cast throws before a bitmap is set, the
            // default icon is still used.
            if (tempBitmap == null) {
                tempBitmap = BitmapFactory.decodeResource(
                        pipActivity.getResources(), R.drawable.ic_action_ads);
            }
        }
        pipActivity.popUpImage.setImageBitmap(tempBitmap);
        pipActivity.contentAd = ad;

        pipActivity.popupButtonLayout.setVisibility(View.VISIBLE);
        pipActivity.popupButtonLayout.setEnabled(true);
        pipActivity.popupButtonLayout.startAnimation(pipActivity.scaleAnimation);

    }

}
