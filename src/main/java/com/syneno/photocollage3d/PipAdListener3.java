package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener whose only override, onAdFailedToLoad, ignores the failure.
 */
class PipAdListener3 extends AdListener {

    final EditorActivity_5GridPip pipActivity;

    PipAdListener3(EditorActivity_5GridPip activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Nothing to do when the ad fails to load
    }

}
