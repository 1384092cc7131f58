/*
 * Handles a loaded native content ad like the app-install handler does, but clears the editor's
 * app-install flag and shows the ad's logo, falling back to a bundled ads icon when no logo bitmap
 * is available. The ad is stored on the editor and the popup button is shown, enabled and
 * animated.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final EditorActivity_3GridMag editor;
    ContentAdListener(EditorActivity_3GridMag editActivity) {
        editor=editActivity;
    }
    @Override
    public void onContentAdLoaded(final NativeContentAd contentAd) {
        editor.isAppInstallAd=false;
        Bitmap bm=null;
        try {
            if (contentAd.getLogo() != null && contentAd.getLogo().getDrawable() != null)
                bm = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
            else
                bm = null;
            // Covers both a missing logo and a logo whose drawable gives no bitmap, so the bundled
            // icon is used instead of null.
            if (bm == null)
                bm = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_action_ads);
        }catch (Exception e){
            if(bm==null)
                bm = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_action_ads);
        }
        editor.popUpImage.setImageBitmap(bm);
        editor.contentAd =contentAd;
        editor.popupButton.setVisibility(View.VISIBLE);
        editor.popupButton.setEnabled(true);
        editor.popupButton.startAnimation(editor.scaleAnimation);
    }
}
