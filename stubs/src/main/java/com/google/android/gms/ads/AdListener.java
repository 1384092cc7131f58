// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks the app overrides. Here a load
// always ends in onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL); no ad opens, so onAdClosed is
// never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
