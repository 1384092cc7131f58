/*
 * A click handler that closes the ad popup by clearing its placeholder and hiding its container,
 * resets the shown flag, tells the clip-art overlay, and asks the editor to load new native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class ClearAdClickListener implements View.OnClickListener
{
    final EditorActivity_3GridMag editor;
    ClearAdClickListener(EditorActivity_3GridMag editActivity) {
        editor=editActivity;
    }
    @Override
    public void onClick(View v) {
        editor.popupPlaceholder.removeAllViews();
        editor.containerLayout.setVisibility(View.GONE);
        editor.isPopupShown=false;
        editor.clipArtOverlay.checkadVisibility(editor.isPopupShown);
        editor.loadNativeAds();

    }
}
