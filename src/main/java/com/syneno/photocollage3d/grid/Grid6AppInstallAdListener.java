/*
 * Handles a loaded native app-install ad for the 6-grid editor. It flags the ad type, shows the
 * ad's icon in the popup image, keeps the ad on the activity, and reveals and animates the popup
 * button.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class Grid6AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    private final EditorActivity_6GridMag activity;

    Grid6AppInstallAdListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        activity.isAppInstallAd = true;
        // Unlike the content-ad path, the icon is taken as-is: a null icon or a non-bitmap
        // drawable throws here.
        Bitmap iconBitmap = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
        activity.popupImageView.setImageBitmap(iconBitmap);
        activity.appInstallAd = appInstallAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
