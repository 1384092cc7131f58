/*
 * Shows a loaded app-install native ad in ShareActivity. It sets flag to true, puts the ad's icon
 * into popUpImage and stores the ad in appInstallAd. It then reveals and enables popupButton and
 * animates it with scaleAnimation.
 */
package com.syneno.instapicframe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class ShareAppInstallAdListener  implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final ShareActivity activity;

    ShareAppInstallAdListener(final ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        activity.flag = true;
        // This assumes the icon's drawable is a BitmapDrawable and uses its Bitmap as it is.
        Bitmap icon = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
        activity.popUpImage.setImageBitmap(icon);
        activity.appInstallAd = appInstallAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
