/*
 * Handles a loaded native content ad much as the app-install listener does, but it shows the ad's
 * logo as the popup image and sets isAppInstallAd false. The ad is stored in nativeContentAd
 * before the popup button is shown, enabled and animated.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdLoadedListener5 implements NativeContentAd.OnContentAdLoadedListener {
    final EditorActivity_5GridPoster activity;

    ContentAdLoadedListener5(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativecontentad)
    {
        activity.isAppInstallAd = false;
        Bitmap bitmap = null;
        // The logo is used only when it and its drawable exist. Otherwise, or if reading it throws
        // (for example, when the drawable is not a BitmapDrawable), the bundled ic_action_ads
        // image is decoded instead.
        try
        {
            if(nativecontentad.getLogo() != null && nativecontentad.getLogo().getDrawable() != null)
                bitmap = ((BitmapDrawable)nativecontentad.getLogo().getDrawable()).getBitmap();
            if(bitmap == null)
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
        }
        catch(Exception exception)
        {
            if(bitmap == null)
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_ads);
        }
        activity.popUpImage.setImageBitmap(bitmap);
        activity.nativeContentAd = nativecontentad;
        activity.popupButton.setVisibility(View.VISIBLE);
        activity.popupButton.setEnabled(true);
        activity.popupButton.startAnimation(activity.scaleAnimation);
    }
}
