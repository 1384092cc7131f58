/*
 * Ad listener for ShareActivity that takes no action when an ad fails to load, whatever the error
 * code.
 */
package com.syneno.instapicframe;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final ShareActivity activity;

    ShareAdListener(final ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
