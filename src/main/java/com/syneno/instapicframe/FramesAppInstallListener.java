/*
 * Shows a loaded app-install native ad in FramesActivity. It sets isEditing, puts the ad's icon
 * into previewImage2 and stores the ad in nativeInstallAd. It then reveals, enables and animates
 * adContainer with slideAnimation.
 */
package com.syneno.instapicframe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class FramesAppInstallListener  implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final FramesActivity activity;

    FramesAppInstallListener(final FramesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        // App-install ads set isEditing to true, while FramesContentAdListener sets it to false.
        activity.isEditing = true;
        // This assumes the icon's drawable is a BitmapDrawable and uses its Bitmap directly.
        Bitmap icon = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
        activity.previewImage2.setImageBitmap(icon);
        activity.nativeInstallAd = appInstallAd;
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adContainer.setEnabled(true);
        activity.adContainer.startAnimation(activity.slideAnimation);
    }

}
