/*
 * On click, clears previewFrame, hides bottomLayout and resets busy so image taps work again. It
 * then has FramesActivity request a fresh native ad.
 */
package com.syneno.instapicframe;

import android.view.View;

class FramesDismissClickListener implements View.OnClickListener {
    final FramesActivity activity;
    FramesDismissClickListener(final FramesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.previewFrame.removeAllViews();
        activity.bottomLayout.setVisibility(View.GONE);
        activity.busy = false;
        activity.loadNativeAd();
    }
}
