/*
 * Shows a loaded native content ad through the editor's popup. It marks the ad as a content ad and
 * sets popupImage to the ad's logo, or to the bundled ic_action_ads image when there is no logo.
 * It then keeps the ad on the editor and makes popupButton visible, enabled and animated.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {

	final com.syneno.photocollage3d.EditorActivity_2GridPoster poster;
	
	ContentAdLoadedListener(com.syneno.photocollage3d.EditorActivity_2GridPoster poster)
	{
		this.poster = poster;
	}
	
	@Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        poster.isAppInstallAd = false;
        Bitmap bmp = null;
        try{
        	// A logo drawable that is not a BitmapDrawable throws ClassCastException, and the
        	// catch below recovers with the same fallback image.
        	if(contentAd.getLogo()!=null && contentAd.getLogo().getDrawable()!=null)
        		bmp = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
            // fall back to the default ad icon when the ad has no logo
            if(bmp==null)
            	bmp = BitmapFactory.decodeResource(poster.getResources(), R.drawable.ic_action_ads);
        }
        catch(Exception e){
        	if(bmp==null)
            	bmp = BitmapFactory.decodeResource(poster.getResources(), R.drawable.ic_action_ads);
        }
        poster.popupImage.setImageBitmap(bmp);

        poster.contentAd = contentAd;
        
        poster.popupButton.setVisibility(View.VISIBLE);
        poster.popupButton.setEnabled(true);
        poster.popupButton.startAnimation(poster.popupAnimation);
        
    }
}
