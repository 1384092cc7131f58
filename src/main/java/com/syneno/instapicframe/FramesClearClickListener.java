/*
 * On click, empties previewFrame and hides bottomLayout. It clears busy so that image taps in
 * FramesImageClickListener are accepted again, then asks FramesActivity to load another native ad.
 */
package com.syneno.instapicframe;

import android.view.View;

class FramesClearClickListener implements View.OnClickListener {
    final FramesActivity activity;
    FramesClearClickListener(final FramesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        activity.previewFrame.removeAllViews();
        activity.bottomLayout.setVisibility(View.GONE);
        activity.busy = false;
        activity.loadNativeAd();
    }
}
