/*
 * Handles a loaded content native ad for EditorActivity_3GridPip in the same way as the
 * app-install listener. It clears useAppInstallAd and shows the ad's logo, or the bundled
 * ic_action_ads image, in popUpImage. It stores the ad in contentAd, then reveals, enables and
 * animates popupButton.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdLoadedListener2 implements NativeContentAd.OnContentAdLoadedListener {

    final EditorActivity_3GridPip activity;

    ContentAdLoadedListener2(EditorActivity_3GridPip activity3GridPip) {
        this.activity = activity3GridPip;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        activity.useAppInstallAd = false;

        Bitmap logo = null;
        // The logo falls back to ic_action_ads when getLogo() or its drawable is null. The catch
        // gives the same fallback if anything in the block throws, such as the cast when the
        // drawable is not a BitmapDrawable.
        try {
            if (nativeContentAd.getLogo() != null) {
                if (nativeContentAd.getLogo().getDrawable() != null) {
                    logo = ((BitmapDrawable) nativeContentAd.getLogo().getDrawable()).getBitmap();
                }
            }
            if (logo == null) {
                logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            if (logo == null) {
                logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        }

        activity.popUpImage.setImageBitmap(logo);

        activity.contentAd = nativeContentAd;

        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
