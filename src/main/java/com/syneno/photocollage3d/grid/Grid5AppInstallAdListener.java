/*
 * On an app-install native ad, sets isAppInstallAd, shows the ad icon in popupImageView, stores
 * the ad in appInstallAd and reveals the popup button with scaleAnimation.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class Grid5AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_5GridMag activity;

    Grid5AppInstallAdListener(EditorActivity_5GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        activity.isAppInstallAd = true;
        // The icon drawable is cast to BitmapDrawable directly, so any other type throws here,
        // after isAppInstallAd is already set and before the button appears.
        Bitmap bitmap = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();
        activity.popupImageView.setImageBitmap(bitmap);
        activity.appInstallAd = ad;

        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
