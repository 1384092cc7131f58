/*
 * When a native app-install ad arrives, shows its icon in the editor's popup image, stores the ad
 * on the editor, marks it as the app-install kind, and reveals, enables and animates the popup
 * button.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final EditorActivity_3GridMag editor;
    AppInstallAdListener(EditorActivity_3GridMag editActivity) {
        editor=editActivity;
    }
    @Override
    public void onAppInstallAdLoaded(final NativeAppInstallAd appInstallAd) {
        editor.isAppInstallAd=true;
        // The cast requires the icon drawable to be a BitmapDrawable; if it is not, the call
        // throws after the flag is set but before anything else changes.
        Bitmap bm=((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
        editor.popUpImage.setImageBitmap(bm);
        editor.appInstallAd =appInstallAd;
        editor.popupButton.setVisibility(View.VISIBLE);
        editor.popupButton.setEnabled(true);
        editor.popupButton.startAnimation(editor.scaleAnimation);
    }
}
