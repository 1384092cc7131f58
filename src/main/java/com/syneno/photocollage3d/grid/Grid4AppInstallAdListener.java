/*
 * On an app-install native ad, sets useInstallAd, shows the ad icon in popUpImage, keeps the ad in
 * installAd and reveals the popup button with scaleAnimation.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class Grid4AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_4GridMag activity;

    Grid4AppInstallAdListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        activity.useInstallAd = true;
        // The icon drawable is cast to BitmapDrawable directly, so any other drawable type throws
        // here, after useInstallAd is set and before the button appears.
        Bitmap bitmap = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();
        activity.popUpImage.setImageBitmap(bitmap);
        activity.installAd = ad;

        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
