/*
 * Handles a loaded native content ad for the 6-grid editor. It clears isAppInstallAd, chooses an
 * icon, keeps the ad on the activity, and shows the popup button with the scale animation. The
 * logo's bitmap is used when present; otherwise ic_action_ads is decoded from resources.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

class Grid6ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
    private final EditorActivity_6GridMag activity;

    Grid6ContentAdLoadedListener(EditorActivity_6GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        activity.isAppInstallAd = false;
        Bitmap iconBitmap = null;
        try {
            // A missing logo or a missing drawable yields null here rather than an exception.
            iconBitmap = contentAd.getLogo() != null && contentAd.getLogo().getDrawable() != null ?
                    ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap() : null;
            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        }
        activity.popupImageView.setImageBitmap(iconBitmap);
        activity.contentAd = contentAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
