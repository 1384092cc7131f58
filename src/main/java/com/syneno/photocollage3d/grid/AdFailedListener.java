/*
 * An ad listener tied to the three-grid editor whose only override, the load-failure callback,
 * leaves the editor untouched.
 */
package com.syneno.photocollage3d.grid;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    final EditorActivity_3GridMag editor;
    AdFailedListener(EditorActivity_3GridMag editActivity) {
        editor = editActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Load failures are ignored
    }
}
