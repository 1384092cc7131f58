/*
 * On click, empties adPlaceholder, hides layoutContainer and clears busy. It passes that false
 * value to clipArt.checkadVisibility, then asks ShareActivity to load ads again.
 */
package com.syneno.instapicframe;

import android.view.View;

class ShareClearAdButtonListener implements View.OnClickListener {
    final ShareActivity activity;
    ShareClearAdButtonListener(final ShareActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.adPlaceholder.removeAllViews();
        activity.layoutContainer.setVisibility(View.GONE);
        activity.busy = false;
        activity.clipArt.checkadVisibility(activity.busy);
        activity.loadAds();
    }
}
