// Stand-in for the Google Mobile Ads SDK's AdRequest: a request that no ad service will ever fill.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code a load answers with: the ad service had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        /** The device id only matters to a real ad service; it is not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
