/*
 * Dismisses the ad popup on click: empties its placeholder, hides its container, clears the shown
 * flag and passes it to the clip-art overlay, then requests fresh native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class ClearAdAltClickListener implements View.OnClickListener
{
    final EditorActivity_3GridMag editor;
    ClearAdAltClickListener(EditorActivity_3GridMag editActivity) {
        editor=editActivity;
    }

    @Override
    public void onClick(View view)
    {
        editor.popupPlaceholder.removeAllViews();
        editor.containerLayout.setVisibility(View.GONE);
        editor.isPopupShown=false;
        editor.clipArtOverlay.checkadVisibility(editor.isPopupShown);
        editor.loadNativeAds();
    }
}
