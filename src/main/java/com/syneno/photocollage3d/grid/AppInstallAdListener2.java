/*
 * Handles a loaded native app-install ad by putting its icon into the activity's popup image and
 * then revealing the popup button. The button stays hidden and disabled until this callback runs.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final EditorActivity_1GridMag activity;
    AppInstallAdListener2 (EditorActivity_1GridMag grigmag1)
    {
    this.activity = grigmag1;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        // The flag and the stored ad are set on the activity so that its other code can tell an
        // app-install ad is ready.
        this.activity.isAppInstallAd =true;
        NativeAd.Image image = nativeAppInstallAd.getIcon();
        // The icon's drawable is cast to BitmapDrawable to get the Bitmap that popUpImage shows.
        BitmapDrawable bd = (BitmapDrawable) image.getDrawable();
        Bitmap bitmap = bd.getBitmap();
        this.activity.popUpImage.setImageBitmap(bitmap);
        this.activity.appInstallAd = nativeAppInstallAd;
        // Visibility, enabled state and the scale animation are switched on together, so the
        // button appears only once an ad exists.
        this.activity.popupButton.setVisibility(View.VISIBLE);
        this.activity.popupButton.setEnabled(true);
        this.activity.popupButton.startAnimation(this.activity.scaleAnimation);
    }
}
