/*
 * When an app-install native ad arrives, it records that ad type, shows the ad's icon in the popup
 * image, keeps the ad on the activity and reveals the popup button with its scale animation.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_2GridPip pipActivity;

    AppInstallAdListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        // Set true here and false by ContentAdListener, so the flag names whichever native ad type
        // loaded last.
        pipActivity.useAppInstallAd = true;
        Bitmap iconBitmap = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
        pipActivity.popUpImageView.setImageBitmap(iconBitmap);
        pipActivity.appInstallAd = appInstallAd;
        pipActivity.popupButton.setVisibility(View.VISIBLE);
        pipActivity.popupButton.setEnabled(true);
        pipActivity.popupButton.startAnimation(pipActivity.scaleAnimation);
    }
}
