/*
 * Handles a loaded native content ad for the one-grid editor. It shows the ad's logo in the popup
 * image, or a bundled ad icon when no logo is usable. It then stores the ad on the activity and
 * makes the popup button visible (0 is View.VISIBLE), enables it and starts its scale animation.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener;
import com.syneno.photocollage3d.R;

class Grid1ContentAdListener implements OnContentAdLoadedListener {

    final EditorActivity_1Grid3D activity;

    Grid1ContentAdListener(EditorActivity_1Grid3D editorActivity_1Grid3D) {
        this.activity = editorActivity_1Grid3D;
    }

    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // Marks the current popup ad as a content ad rather than an install ad.
        this.activity.isInstallAd = false;
        Bitmap bitmap = null;
        try {
            if (!(nativeContentAd.getLogo() == null || nativeContentAd.getLogo().getDrawable() == null)) {
                bitmap = ((BitmapDrawable) nativeContentAd.getLogo().getDrawable()).getBitmap();
            }
            // Fall back to the default ad icon when the ad has no logo
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception unused) {
            // If reading the logo throws, for example with a ClassCastException when its drawable
            // is not a BitmapDrawable, the same bundled icon is decoded, so a bad logo still
            // leaves an icon to show.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ic_action_ads);
            }
        }
        this.activity.popUpImageView.setImageBitmap(bitmap);
        this.activity.contentAd = nativeContentAd;
        this.activity.popupButton.setVisibility(0);
        this.activity.popupButton.setEnabled(true);
        this.activity.popupButton.startAnimation(this.activity.scaleAnimation);
    }
}
