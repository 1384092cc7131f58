/*
 * Shows a loaded native content ad in FramesActivity. The ad's logo becomes the preview icon, or
 * the bundled ic_action_ads drawable is used when no logo bitmap can be read. The listener then
 * stores the ad in nativeContentAd and reveals, enables and animates adContainer with
 * slideAnimation.
 */
package com.syneno.instapicframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class FramesContentAdListener  implements NativeContentAd.OnContentAdLoadedListener {
    final FramesActivity activity;

    FramesContentAdListener(final FramesActivity activity){
        this.activity = activity;
    }


    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        // Show the content ad.

        Bitmap icon = null;
        // Content ads set isEditing to false, while the app-install listener sets it to true.
        activity.isEditing = false;
        try {
            // The logo bitmap is used only when both the logo and its drawable are present;
            // otherwise icon stays null and the fallback below applies.
            if(contentAd.getLogo() != null
                    && contentAd.getLogo().getDrawable() != null)
                icon = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
            // fall back to the default ad icon when the ad has no logo
            if (icon == null) {
                icon = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            // Any exception while reading the logo, such as a drawable that is not a
            // BitmapDrawable, also ends with the default icon.
            if (icon == null) {
                icon = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_action_ads);
            }
        }
        activity.previewImage2.setImageBitmap(icon);
        activity.nativeContentAd = contentAd;
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adContainer.setEnabled(true);
        activity.adContainer.startAnimation(activity.slideAnimation);
    }
}
