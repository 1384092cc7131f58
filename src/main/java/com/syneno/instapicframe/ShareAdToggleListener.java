/*
 * Switches ShareActivity from its animated popup button to the ad display when clicked, unless a
 * visible fragment tagged stickerFragment is showing. It stops and hides the button, shows the ad
 * container and sets the activity's shared busy flag. It then fills the ad placeholder with a
 * freshly inflated native ad view: an app-install ad when activity.flag is true, otherwise a
 * content ad.
 */
package com.syneno.instapicframe;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

class ShareAdToggleListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareAdToggleListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only react while the sticker fragment is not showing
        if (activity.getFragmentManager().findFragmentByTag("stickerFragment") == null || !activity.getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) {
            // cancel followed by reset puts the scale animation back to its start, and
            // clearAnimation then detaches it from the button so it stops drawing before the
            // button is hidden.
            activity.scaleAnimation.cancel();
            activity.scaleAnimation.reset();
            activity.popupButton.clearAnimation();
            activity.popupButton.setVisibility(View.GONE);
            activity.popupButton.setEnabled(false);
            activity.layoutContainer.setVisibility(View.VISIBLE);
            // busy is set before checkadVisibility so clipArt receives true;
            // ShareCloseClickListener reads the same flag and skips disableAllClipArts while it is
            // true.
            activity.busy = true;
            activity.clipArt.checkadVisibility(activity.busy);
            if (activity.layoutContainer.getVisibility() == View.VISIBLE) {
                if (activity.flag) {
                    // Inflating with a null parent returns the layout's detached root view, which
                    // the cast requires to be a NativeAppInstallAdView.
                    NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) activity.getLayoutInflater()
                            .inflate(LayoutIds.ad_app_install_popup, null);
                    activity.populateAppInstallAd(activity.appInstallAd, appInstallAdView);
                    // Clearing first leaves exactly one ad view in the placeholder after each
                    // click instead of stacking a new one on top.
                    activity.adPlaceholder.removeAllViews();
                    activity.adPlaceholder.addView(appInstallAdView);
                } else {
                    NativeContentAdView contentAdView = (NativeContentAdView) activity.getLayoutInflater()
                            .inflate(LayoutIds.native_content_ads, null);
                    activity.populateContentAd(activity.contentAd, contentAdView);
                    activity.adPlaceholder.removeAllViews();
                    activity.adPlaceholder.addView(contentAdView);
                }
            }
        }
    }
}
