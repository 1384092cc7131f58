/*
 * Facebook native ad listener for FirstActivity; only onAdLoaded does anything. It acts only when
 * the loaded ad is the activity's current nativeAd. It hides the banner container, detaches the ad
 * from earlier views and inflates ad_unit_new into the emptied ad container. It fills that layout
 * through SecondActivity.populateNativeAd, puts an AdChoices view first and attaches a touch
 * listener to the ad.
 */
package com.syneno.photocollage3d;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FirstActivityAdListener implements AdListener {
    final FirstActivity firstActivity;

    FirstActivityAdListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        if (firstActivity.nativeAd != null && firstActivity.nativeAd == ad) {
            firstActivity.bannerContainer.setVisibility(View.INVISIBLE);

            firstActivity.nativeAd.unregisterView();

            firstActivity.adContainer.removeAllViews();
            // With a non-null root, inflate attaches the layout to adContainer and returns
            // adContainer itself. So footerLayout is the container, which must be a LinearLayout
            // for this cast to succeed.
            firstActivity.footerLayout = (LinearLayout) firstActivity.layoutInflater.inflate(R.layout.ad_unit_new, firstActivity.adContainer);

            SecondActivity.populateNativeAd(firstActivity.nativeAd, firstActivity.footerLayout, firstActivity.context);

            // The AdChoicesView is built on the first load and kept on the activity. Later loads
            // reuse it, always inserting it at index 0 of the footer.
            if (firstActivity.adChoicesView == null) {
                firstActivity.adChoicesView = new AdChoicesView(firstActivity.context, firstActivity.nativeAd);
                firstActivity.footerLayout.addView(firstActivity.adChoicesView, 0);
            } else {
                firstActivity.footerLayout.addView(firstActivity.adChoicesView, 0);
            }

            firstActivity.nativeAd.setOnTouchListener(new FirstActivityAdTouchListener(this));
        }
    }

    public void onAdClicked(Ad ad) {
    }
}
