/*
 * Closes the single-image editor's ad popup on click. It removes the placeholder's views, hides
 * the container, clears popupShown, reports the flag to clipArt, and loads new native ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class RemoveViewsClickListener2 implements View.OnClickListener {
    final EditorActivity_1GridMag activity;

    RemoveViewsClickListener2(EditorActivity_1GridMag activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.adPlaceholder.removeAllViews();
        activity.containerLayout.setVisibility(View.GONE);
        activity.popupShown = false;
        activity.clipArt.checkadVisibility(activity.popupShown);
        activity.loadNativeAds();
    }
}
