/*
 * Handles a loaded native app-install ad by storing it in the editor activity and showing its icon
 * in popUpImageView, then showing, enabling and animating popupButton with the activity's
 * scaleAnimation.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_1Grid3D activity;

    AppInstallAdListener(EditorActivity_1Grid3D activity) {
        this.activity = activity;

    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        activity.isInstallAd = true;
        // The icon drawable is cast straight to BitmapDrawable, so an icon of any other drawable
        // type throws here, after isInstallAd is already true.
        Bitmap iconBitmap = ((BitmapDrawable) nativeAppInstallAd.getIcon().getDrawable()).getBitmap();
        activity.popUpImageView.setImageBitmap(iconBitmap);
        activity.installAd = nativeAppInstallAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
