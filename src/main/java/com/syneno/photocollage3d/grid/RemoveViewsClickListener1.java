/*
 * Click handler that closes the single-image editor's ad popup. It empties adPlaceholder, hides
 * containerLayout, resets popupShown, passes that flag to clipArt, and then requests fresh native
 * ads.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;

class RemoveViewsClickListener1 implements View.OnClickListener {
    final EditorActivity_1GridMag activity;

    RemoveViewsClickListener1(EditorActivity_1GridMag activity) {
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
