// Stand-in for the Google Mobile Ads SDK's formats.NativeAd: the base type of the native ads the
// app would be given. No ad service here, so no instance is ever made.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    /** An image of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
