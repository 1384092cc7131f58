/*
 * Handles a loaded app-install native ad for EditorActivity_3GridPip. It flags the activity as
 * holding an app-install ad and shows the ad's icon in popUpImage. It stores the ad in
 * appInstallAd, then reveals, enables and animates popupButton.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final EditorActivity_3GridPip activity;

    AppInstallAdLoadedListener2(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        // The flag records which of the two ad fields this load filled; ContentAdLoadedListener2
        // sets it back to false.
        activity.useAppInstallAd = true;

        Bitmap appIcon = ((BitmapDrawable) nativeAppInstallAd.getIcon().getDrawable()).getBitmap();

        activity.popUpImage.setImageBitmap(appIcon);

        activity.appInstallAd = nativeAppInstallAd;

        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
