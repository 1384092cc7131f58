// Stand-in for the Facebook Audience Network SDK's NativeAd: no ad service here; it never loads.
// loadAd answers onError(this, AdError.NO_FILL) on the main thread, and with no ad every getter
// gives null.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;
    private View registeredView;
    private View.OnTouchListener touchListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main thread, to the listener set by then, as a real no-fill does. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    /** With no ad there is no image to fetch: the ImageView is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    /** Drops the listener, so an answer still pending reaches no one. */
    public void destroy() {
        adListener = null;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    /** An image of a native ad (icon or cover). */
    public abstract static class Image {
        public abstract int getWidth();

        public abstract int getHeight();
    }
}
