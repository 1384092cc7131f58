/*
 * Reset click handler that does the same close sequence as the clear handler. It clears the ad
 * placeholder, sets layoutContainer to GONE (8) and lowers popupShowing. It reports the flag to
 * clipArtHelper and reloads native ads.
 */
package com.syneno.photocollage3d;

import android.view.View;

class EditorActivityResetClickListener implements View.OnClickListener {
    final EditorActivity_1GridPip editorActivity;

    EditorActivityResetClickListener(EditorActivity_1GridPip editorActivity) {
        this.editorActivity = editorActivity;
    }

    public void onClick(View view) {
        this.editorActivity.popupAdPlaceholder.removeAllViews();
        this.editorActivity.layoutContainer.setVisibility(8);
        this.editorActivity.popupShowing = false;
        this.editorActivity.clipArtHelper.checkadVisibility(this.editorActivity.popupShowing);
        this.editorActivity.loadNativeAds();
    }
}
