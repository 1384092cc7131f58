package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that overrides only onAdFailedToLoad, and does nothing there.
 */
class PosterAdListener2 extends AdListener {

    final EditorActivity_5GridPoster pipActivity;

    PosterAdListener2(EditorActivity_5GridPoster activityPip) {
        pipActivity = activityPip;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Nothing to do when the ad fails to load
    }

}
