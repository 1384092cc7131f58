/*
 * Shows a loaded native content ad in ShareActivity. The ad's logo becomes the popUpImage icon, or
 * the bundled ic_action_ads drawable is used when no logo bitmap can be read. The listener then
 * stores the ad in contentAd and reveals, enables and scales in popupButton.
 */
package com.syneno.instapicframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ShareContentAdListener  implements NativeContentAd.OnContentAdLoadedListener {
    final ShareActivity activity;

    ShareContentAdListener(final ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        // Show the content ad.

        Bitmap icon = null;
        // Content ads set flag to false, while ShareAppInstallAdListener sets it to true.
        activity.flag = false;
        try {
            // The logo bitmap is used only when both the logo and its drawable exist; otherwise
            // icon stays null and the default below applies.
            if(contentAd.getLogo() != null
                    && contentAd.getLogo().getDrawable() != null)
                icon = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
            // fall back to the default ad icon when the ad has no logo
            if (icon == null) {
                icon = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            // Any exception while reading the logo, such as a non-BitmapDrawable drawable, also
            // falls back to the default icon.
            if (icon == null) {
                icon = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_action_ads);
            }
        }
        activity.popUpImage.setImageBitmap(icon);
        activity.contentAd = contentAd;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
