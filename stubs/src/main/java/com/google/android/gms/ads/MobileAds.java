// Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad service here, so there is
// nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** Does nothing: no ad service is reached, the app id is not used. */
    public static void initialize(Context context, String applicationId) {
    }
}
