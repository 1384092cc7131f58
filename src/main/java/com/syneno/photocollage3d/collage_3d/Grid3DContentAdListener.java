package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

/**
 * Fills the popup button from a loaded native content ad, using the ad's logo or the bundled ads
 * icon when no logo bitmap can be taken.
 */
class Grid3DContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    // Outer activity reference
    final EditorActivity_3Grid3D editor;

    Grid3DContentAdListener(EditorActivity_3Grid3D activity) {
        // Initialize activity reference
        this.editor = activity;
    }

    /**
     * useAppInstallAd is set to false here, which marks contentAd rather than an app install ad as
     * the ad behind the popup.
     */
    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        // Mark as content ad loaded (instead of app install)
        this.editor.useAppInstallAd = false;

        // Starts null so the catch block can tell whether a logo was already taken before the
        // failure.
        Bitmap logo = null;

        try {
            // Try to get logo from content ad
            if (ad.getLogo() != null && ad.getLogo().getDrawable() != null) {
                // The cast expects a BitmapDrawable; any other drawable type throws
                // ClassCastException and the catch falls back to the bundled icon.
                logo = ((BitmapDrawable)ad.getLogo().getDrawable()).getBitmap();
            } else {
                logo = null;
            }

            // If logo is null, use default ad icon
            if (logo == null) {
                logo = BitmapFactory.decodeResource(this.editor.getResources(), R.drawable.ic_action_ads);
            }
        } catch (Exception e) {
            // Use default icon on error
            if (logo == null) {
                // A logo taken before the exception is kept; the bundled icon is decoded only when
                // none was.
                logo = BitmapFactory.decodeResource(this.editor.getResources(), R.drawable.ic_action_ads);
            }
        }

        // Set the ad icon and show the popup button
        this.editor.popUpImageView.setImageBitmap(logo);
        this.editor.contentAd = ad;
        this.editor.popupButton.setVisibility(View.VISIBLE);
        this.editor.popupButton.setEnabled(true);
        this.editor.popupButton.startAnimation(this.editor.scaleAnimation);
    }
}
