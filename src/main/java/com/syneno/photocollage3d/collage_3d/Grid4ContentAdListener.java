package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.photocollage3d.R;

/**
 * Listener for Google NativeContentAd.
 * Responsible for displaying ad content (like icon) inside the app UI.
 */
class Grid4ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    // Reference to the parent activity
    final EditorActivity_4Grid3D editor;

    /**
     * Constructor to initialize parent activity reference.
     */
    Grid4ContentAdListener(EditorActivity_4Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Called when an ad is successfully loaded.
     * Applies ad icon to the UI, sets the content ad reference,
     * and animates the popup button.
     */
    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        // Flag this ad as a ContentAd (not an AppInstall)
        this.editor.isAppInstallAd = false;

        // Starts null so the catch block can tell whether a logo was already taken before the
        // failure.
        Bitmap logo = null;

        try {
            // Try to fetch the logo image from the ad
            if (ad.getLogo() != null && ad.getLogo().getDrawable() != null) {
                // The cast expects a BitmapDrawable; any other drawable type throws
                // ClassCastException, and the catch then falls back to the bundled icon.
                logo = ((BitmapDrawable) ad.getLogo().getDrawable()).getBitmap();
            } else {
                logo = null;
            }

            // If no valid icon found, use fallback icon
            if (logo == null) {
                logo = BitmapFactory.decodeResource(this.editor.getResources(), R.drawable.ic_action_ads);
            }

        } catch (Exception e) {
            // In case of any exception, fallback to default ad icon
            if (logo == null) {
                // A logo taken before the exception is kept; the bundled ic_action_ads icon is
                // decoded only when none was taken.
                logo = BitmapFactory.decodeResource(this.editor.getResources(), R.drawable.ic_action_ads);
            }
        }

        // Apply the ad icon to the image view
        this.editor.popUpImage.setImageBitmap(logo);

        // Store the content ad reference
        this.editor.contentAd = ad;

        // Make popup button visible and enable it
        this.editor.popupButton.setVisibility(View.VISIBLE);
        this.editor.popupButton.setEnabled(true);

        // Start the popup button animation
        this.editor.popupButton.startAnimation(this.editor.popupAnimation);
    }
}
