/*
 * Handles a loaded native app-install ad for the five-grid editor by showing the ad icon on the
 * popup image and keeping the ad. It then reveals, enables and scales in the popup button layout.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Shows the icon of a loaded NativeAppInstallAd on the popup button and animates the button in.
 */
class PipAppInstallAdListener2 implements
        NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final EditorActivity_5GridPip pipActivity;

    PipAppInstallAdListener2(
            EditorActivity_5GridPip activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        // This listener sets the flag true and the content-ad listener sets it false, so it tells
        // which of appInstallAd and contentAd was filled last.
        pipActivity.isAppInstallAd = true;
        Bitmap tempBitmap = ((BitmapDrawable) ad.getIcon()
                .getDrawable()).getBitmap();

        pipActivity.popUpImage.setImageBitmap(tempBitmap);
        pipActivity.appInstallAd = ad;

        // The layout is made visible and enabled together, so it can be tapped once shown.
        pipActivity.popupButtonLayout.setVisibility(View.VISIBLE);
        pipActivity.popupButtonLayout.setEnabled(true);
        pipActivity.popupButtonLayout.startAnimation(pipActivity.scaleAnimation);
    }

}
