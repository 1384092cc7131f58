// Stand-in for the Facebook Audience Network SDK's AdError: why an ad did not load. Here the only
// answer is NO_FILL, as no ad service is reached.
package com.facebook.ads;

public class AdError {

    /** The ad service had no ad to give. */
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
