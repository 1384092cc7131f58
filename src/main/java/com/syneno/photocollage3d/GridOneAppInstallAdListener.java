/*
 * Handles a loaded native app-install ad for the one-grid editor by marking the activity's current
 * ad as app-install, putting the ad icon on the popup image and storing the ad. It then reveals,
 * enables and animates the popup button.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Shows the icon of a loaded NativeAppInstallAd on the popup button and animates the button in.
 */
class GridOneAppInstallAdListener implements
        NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final EditorActivity_1GridPip pipActivity;

    GridOneAppInstallAdListener(
            EditorActivity_1GridPip activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        // The flag is raised before the icon is read, so it is already set even if reading the
        // icon throws.
        pipActivity.showAppInstallAd = true;
        Bitmap tempBitmap = ((BitmapDrawable) ad.getIcon()
                .getDrawable()).getBitmap();

        pipActivity.popUpImage.setImageBitmap(tempBitmap);
        pipActivity.appInstallAd = ad;

        // The button is made visible and enabled together, so the shown button can also be tapped;
        // popupAnimation must already exist on the activity.
        pipActivity.popupButton.setVisibility(View.VISIBLE);
        pipActivity.popupButton.setEnabled(true);
        pipActivity.popupButton.startAnimation(pipActivity.popupAnimation);
    }

}
