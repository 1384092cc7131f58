package com.syneno.photocollage3d.collage_3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Custom listener for handling Google's NativeAppInstallAd loading.
 * Applies ad content to UI components.
 */
class Grid4AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    // Reference to the parent activity
    final EditorActivity_4Grid3D editor;

    /**
     * Constructor that initializes the reference to the parent activity.
     */
    Grid4AppInstallAdListener(EditorActivity_4Grid3D activity) {
        // isAppInstallAd is set to true here and to false in Grid4ContentAdListener, marking which
        // of appInstallAd or contentAd belongs to the current popup.
        this.editor = activity;
    }

    /**
     * Called when an ad is successfully loaded.
     * Sets the ad icon, makes ad button visible, and animates it.
     */
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        // Indicate this ad is an App Install Ad
        this.editor.isAppInstallAd = true;

        // Extract the ad icon as a Bitmap
        Bitmap icon = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();

        // Apply the ad bitmap to the popup image view
        this.editor.popUpImage.setImageBitmap(icon);

        // Store the ad reference
        this.editor.appInstallAd = ad;

        // Show the popup button and enable it
        this.editor.popupButton.setVisibility(View.VISIBLE);
        // The order of making visible, enabling and animating matches Grid4ContentAdListener, so
        // both ad types present the button the same way.
        this.editor.popupButton.setEnabled(true);

        // Animate the popup button
        this.editor.popupButton.startAnimation(this.editor.popupAnimation);
    }
}
