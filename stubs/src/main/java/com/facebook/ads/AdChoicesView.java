// Stand-in for the Facebook Audience Network SDK's AdChoicesView: an empty FrameLayout where the
// ad's "AdChoices" badge would be. No ad service here, so it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    private final NativeAd nativeAd;

    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
