/*
 * Handles a loaded native content ad in the grid editor. It first sets showAppInstallAd to false,
 * then picks a bitmap from the ad's logo. If the logo is absent, empty or not readable, it falls
 * back to the bundled ic_action_ads drawable. The bitmap goes into popUpImage and the ad is kept
 * in contentAd. Finally popupButton is shown, enabled and given popupAnimation.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class EditorNativeAdLoadListener implements NativeContentAd.OnContentAdLoadedListener {
    final EditorActivity_1GridPip editorPip;

    EditorNativeAdLoadListener(EditorActivity_1GridPip editorPip) {
        this.editorPip = editorPip;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        editorPip.showAppInstallAd = false;
        Bitmap b = null;
        // A logo drawable that is not a BitmapDrawable throws ClassCastException here. The catch
        // below then decodes the fallback icon, so b is set on every path that reaches the image
        // view.
        try {
            if (!(nativeContentAd.getLogo() == null || nativeContentAd.getLogo().getDrawable() == null)) {
                b = ((BitmapDrawable) nativeContentAd.getLogo().getDrawable()).getBitmap();
            }
            if (b == null) {
                b = BitmapFactory.decodeResource(editorPip.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            if (b == null) {
                b = BitmapFactory.decodeResource(editorPip.getResources(), R.drawable.ic_action_ads);
            }
        }
        editorPip.popUpImage.setImageBitmap(b);
        editorPip.contentAd = nativeContentAd;
        editorPip.popupButton.setVisibility(View.VISIBLE);
        editorPip.popupButton.setEnabled(true);
        editorPip.popupButton.startAnimation(editorPip.popupAnimation);
    }
}
