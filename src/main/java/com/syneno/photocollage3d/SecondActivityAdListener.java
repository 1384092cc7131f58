/*
 * Facebook native ad listener for SecondActivity that acts only in onAdLoaded, and only when the
 * loaded ad is the activity's own nativeAd. It hides the banner container, unregisters the ad from
 * earlier views and inflates ad_unit_new into the cleared ad container. It fills the layout with
 * the static populateNativeAd, places an AdChoices view first and sets a touch listener on the ad.
 */
package com.syneno.photocollage3d;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class SecondActivityAdListener implements AdListener {
    final SecondActivity secondActivity;

    SecondActivityAdListener(SecondActivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        if (secondActivity.nativeAd != null && secondActivity.nativeAd == ad) {
            secondActivity.bannerContainer.setVisibility(View.INVISIBLE);

            secondActivity.nativeAd.unregisterView();

            secondActivity.adContainer.removeAllViews();
            // inflate with a root attaches the layout and returns that root. footerLayout
            // therefore ends up as adContainer, so the container must be a LinearLayout.
            secondActivity.footerLayout = (LinearLayout) secondActivity.layoutInflater.inflate(R.layout.ad_unit_new, secondActivity.adContainer);

            SecondActivity.populateNativeAd(secondActivity.nativeAd, secondActivity.footerLayout, secondActivity.context);

            // The AdChoicesView is created once per activity and reused on every later load, each
            // time inserted at index 0.
            if (secondActivity.adChoicesView == null) {
                secondActivity.adChoicesView = new AdChoicesView(secondActivity.context, secondActivity.nativeAd);
                secondActivity.footerLayout.addView(secondActivity.adChoicesView, 0);
            } else {
                secondActivity.footerLayout.addView(secondActivity.adChoicesView, 0);
            }

            secondActivity.nativeAd.setOnTouchListener(new SecondActivityAdTouchListener(this));
        }
    }

    public void onAdClicked(Ad ad) {
    }
}
