/*
 * On a content native ad, clears useInstallAd, shows the ad's logo in popUpImage, keeps the ad in
 * contentAd and reveals the animated popup button.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

class Grid4ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final EditorActivity_4GridMag activity;

    Grid4ContentAdListener(EditorActivity_4GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        Bitmap bitmap = null;
        activity.useInstallAd = false;

        try {
            // The logo bitmap is used only when the logo and its drawable are non-null. A missing
            // logo, or an exception such as a non-bitmap drawable failing the cast, falls back to
            // the bundled ic_action_ads resource.
            bitmap = ad.getLogo() != null && ad.getLogo().getDrawable() != null ? ((BitmapDrawable) ad.getLogo().getDrawable()).getBitmap() : null;

            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        }

        activity.popUpImage.setImageBitmap(bitmap);
        activity.contentAd = ad;

        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
