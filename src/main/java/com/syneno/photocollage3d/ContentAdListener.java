/*
 * When a content native ad arrives, it clears the app-install flag, picks a logo bitmap, stores
 * the ad on the activity and reveals the animated popup button.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final EditorActivity_2GridPip pipActivity;

    ContentAdListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        pipActivity.useAppInstallAd = false;
        Bitmap logoBitmap = null;
        try {
            // A missing logo, or a logo without a drawable, leaves the bitmap null, and the next
            // check replaces that null with the bundled ic_action_ads image.
            if (contentAd.getLogo() == null || contentAd.getLogo().getDrawable() == null) {
                logoBitmap = null;
            } else {
                logoBitmap = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
            }
            if (logoBitmap == null) {
                logoBitmap = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            // If reading the logo throws, for example because the drawable is not a
            // BitmapDrawable, the same bundled image is used, so the popup still gets an image.
            if (logoBitmap == null) {
                logoBitmap = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.ic_action_ads);
            }
        }
        pipActivity.popUpImageView.setImageBitmap(logoBitmap);
        pipActivity.contentAd = contentAd;
        pipActivity.popupButton.setVisibility(View.VISIBLE);
        pipActivity.popupButton.setEnabled(true);
        pipActivity.popupButton.startAnimation(pipActivity.scaleAnimation);
    }
}
