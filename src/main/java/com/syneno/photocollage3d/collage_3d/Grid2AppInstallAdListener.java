/*
 * Handles a loaded native app-install ad for the two-grid editor. It sets showAppInstallAd, puts
 * the ad's icon in the popup image and stores the ad. It then makes the popup button visible (0 is
 * View.VISIBLE), enables it and animates it.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener;

class Grid2AppInstallAdListener implements OnAppInstallAdLoadedListener {

    final EditorActivity_2Grid3D activity;

    Grid2AppInstallAdListener(EditorActivity_2Grid3D editorActivity_2Grid3D) {
        this.activity = editorActivity_2Grid3D;
    }

    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        this.activity.showAppInstallAd = true;
        // The ad's icon must be present and backed by a BitmapDrawable for this cast and getBitmap
        // call to succeed.
        this.activity.popUpImage.setImageBitmap(((BitmapDrawable) nativeAppInstallAd.getIcon().getDrawable()).getBitmap());
        this.activity.appInstallAd = nativeAppInstallAd;
        this.activity.popupButton.setVisibility(0);
        this.activity.popupButton.setEnabled(true);
        this.activity.popupButton.startAnimation(this.activity.scaleAnimation);
    }
}
