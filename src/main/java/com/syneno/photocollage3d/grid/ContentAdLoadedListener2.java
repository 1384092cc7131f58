/*
 * Native content-ad callback for the two-image editor. It sets isInstallAd to false, chooses a
 * logo bitmap for popUpImageView, keeps the ad on the activity, and reveals, enables and animates
 * the popup button. The ad's own logo is used when it has a bitmap drawable, and the bundled
 * ic_action_ads image is used otherwise.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

class ContentAdLoadedListener2 implements NativeContentAd.OnContentAdLoadedListener {
    final EditorActivity_2GridMag activity;

    ContentAdLoadedListener2(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    /**
     * Shows the content ad's logo, or a default ad icon, on the popup button.
     *
     * @param contentAd {@link NativeContentAd}.
     */
    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        Bitmap adLogo = null;
        activity.isInstallAd = false;
        // If reading or casting the logo throws, the catch block substitutes the same bundled
        // icon. The button is still set up rather than the callback stopping halfway.
        try {
            if (contentAd.getLogo() != null && contentAd.getLogo().getDrawable() != null) {
                adLogo = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
            }
            if (adLogo == null) {
                adLogo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            if (adLogo == null) {
                adLogo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
            }
        }
        activity.popUpImageView.setImageBitmap(adLogo);
        activity.contentAd = contentAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
