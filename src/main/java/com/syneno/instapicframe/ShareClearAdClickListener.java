/*
 * On click, removes every view from adPlaceholder, hides layoutContainer and resets busy to false.
 * It reports that value to clipArt.checkadVisibility and then calls ShareActivity.loadAds.
 */
package com.syneno.instapicframe;

import android.view.View;

class ShareClearAdClickListener implements View.OnClickListener {
    final ShareActivity activity;
    ShareClearAdClickListener(final ShareActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        activity.adPlaceholder.removeAllViews();
        activity.layoutContainer.setVisibility(View.GONE);
        activity.busy = false;
        activity.clipArt.checkadVisibility(activity.busy);
        activity.loadAds();
    }
}
