/*
 * Once a native app-install ad loads, keeps it on the 3-grid editor and flags it for use. It then
 * shows the ad's icon bitmap in the popup image and reveals, enables and animates the popup
 * button.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final EditorActivity_3Grid3D editor;

    AppInstallAdLoadedListener(EditorActivity_3Grid3D editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        this.editor.useAppInstallAd = true;
        this.editor.popUpImageView.setImageBitmap(((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap());
        this.editor.appInstallAd = ad;
        // 0 is View.VISIBLE.
        this.editor.popupButton.setVisibility(0);
        this.editor.popupButton.setEnabled(true);
        this.editor.popupButton.startAnimation(this.editor.scaleAnimation);
    }
}
