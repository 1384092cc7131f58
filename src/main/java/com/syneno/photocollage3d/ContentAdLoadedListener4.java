/*
 * Handles a loaded native content ad for EditorActivity_4GridPoster: picks an image for
 * popUpImage, keeps the ad in contentAd, and reveals, enables and animates popupButton, mirroring
 * the app-install listener but with useInstallAd cleared.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdLoadedListener4 implements NativeContentAd.OnContentAdLoadedListener {

    final EditorActivity_4GridPoster poster;
    ContentAdLoadedListener4(EditorActivity_4GridPoster context) {
        this.poster = context;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {

        poster.useInstallAd = false;
        Bitmap bitmap = null;
        // Any exception while reading the logo, such as its drawable not being a BitmapDrawable so
        // the cast fails, lands in the catch, which still supplies the default icon.
        try{
            if( ad.getLogo() != null && ad.getLogo().getDrawable() != null) {
                bitmap =  ((BitmapDrawable) ad.getLogo().getDrawable()).getBitmap();
            }
            // Fall back to the default ads icon when the ad has no logo
            if(bitmap == null) {
                bitmap = BitmapFactory.decodeResource(poster.getResources(), R.drawable.ic_action_ads);
            }


        }catch (Exception ee){
            if(bitmap == null) {
                bitmap = BitmapFactory.decodeResource(poster.getResources(), R.drawable.ic_action_ads);
            }

        }

        poster.popUpImage.setImageBitmap(bitmap);
        poster.contentAd = ad;

        poster.popupButton.setVisibility(View.VISIBLE);
        poster.popupButton.setEnabled(true);
        poster.popupButton.startAnimation(poster.scaleAnimation);
    }


}
