// Stand-in for the Facebook Audience Network SDK's AdListener. Here a load always ends in
// onError(ad, AdError.NO_FILL); onAdLoaded and onAdClicked are never called.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
