/*
 * Ad listener for FramesActivity that takes no action when an ad fails to load, whatever the error
 * code.
 */
package com.syneno.instapicframe;

import com.google.android.gms.ads.AdListener;

class FramesAdListener extends AdListener {
    final FramesActivity activity;

    FramesAdListener(final FramesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
