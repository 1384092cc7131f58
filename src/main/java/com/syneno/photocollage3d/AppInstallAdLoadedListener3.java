/*
 * Handles a loaded native app-install ad for EditorActivity_4GridPoster: shows the ad's icon in
 * popUpImage, keeps the ad in installAd, and reveals, enables and animates popupButton.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener3 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final EditorActivity_4GridPoster poster;

    AppInstallAdLoadedListener3(EditorActivity_4GridPoster context) {
        this.poster = context;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

        // Marks the install-ad variant as the current one; ContentAdLoadedListener4 sets the same
        // flag to false.
        poster.useInstallAd = true;
        Bitmap bitmap;
        bitmap = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();

        poster.popUpImage.setImageBitmap(bitmap);
        poster.installAd = ad;

        poster.popupButton.setVisibility(View.VISIBLE);
        poster.popupButton.setEnabled(true);
        poster.popupButton.startAnimation(poster.scaleAnimation);
    }
}
