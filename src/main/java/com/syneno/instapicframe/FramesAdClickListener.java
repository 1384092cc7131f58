/*
 * On click, stops and hides activity.adContainer, shows bottomLayout and sets busy. It then fills
 * previewFrame with a single native ad view: the app-install layout when isEditing is true,
 * otherwise the content-ad layout.
 */
package com.syneno.instapicframe;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

class FramesAdClickListener implements View.OnClickListener {
    final FramesActivity activity;

    FramesAdClickListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The slide animation is cancelled and reset before clearAnimation, so it has stopped
        // before the container is hidden and disabled.
        activity.slideAnimation.cancel();
        activity.slideAnimation.reset();
        activity.adContainer.clearAnimation();
        activity.adContainer.setVisibility(View.GONE);
        activity.adContainer.setEnabled(false);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.busy = true;
        if (activity.bottomLayout.getVisibility() == View.VISIBLE)
            if (activity.isEditing) {
                NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
                activity.populateAppInstallAd(activity.nativeInstallAd, appInstallAdView);
                // removeAllViews runs first so that previewFrame ends up holding only the newly
                // populated ad view; the other branch does the same.
                activity.previewFrame.removeAllViews();
                activity.previewFrame.addView(appInstallAdView);
            } else {
                NativeContentAdView contentADView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.native_content_ads, null);
                activity.populateContentAd(activity.nativeContentAd, contentADView);
                activity.previewFrame.removeAllViews();
                activity.previewFrame.addView(contentADView);
            }
    }
}
