/*
 * Native app-install ad callback for the two-image editor. It marks the current ad as an install
 * ad, puts the ad's icon bitmap on the popup button, and keeps the ad on the activity. It then
 * makes the button visible, clickable and animated.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener22 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_2GridMag activity;

    AppInstallAdListener22(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    /**
     * Shows the app install ad's icon on the popup button.
     *
     * @param appInstallAd {@link NativeAppInstallAd}.
     */
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        activity.isInstallAd = true;
        // This assumes the icon drawable is a BitmapDrawable. Any other drawable type would throw
        // ClassCastException here, before the button is shown.
        Bitmap adLogo = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
        activity.popUpImageView.setImageBitmap(adLogo);
        activity.appInstallAd = appInstallAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
