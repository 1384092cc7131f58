/*
 * Reacts to a loaded native app-install ad. It shows the ad's icon in the activity's popup image
 * and keeps the ad on the activity, then reveals, enables and animates the popup button.
 * isAppInstallAd is set true to record that this kind of ad was the one loaded.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener4 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_5GridPoster activity;

    AppInstallAdLoadedListener4(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeappinstallad)
    {
        activity.isAppInstallAd = true;
        Bitmap bitmap = ((BitmapDrawable)nativeappinstallad.getIcon().getDrawable()).getBitmap();
        activity.popUpImage.setImageBitmap(bitmap);
        activity.nativeAppInstallAd = nativeappinstallad;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
