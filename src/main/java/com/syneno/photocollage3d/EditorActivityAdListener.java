/*
 * Listener for Google ads tied to the grid editor activity. Its only override is the failed-load
 * callback, and that callback does nothing.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class EditorActivityAdListener extends AdListener {
    final EditorActivity_1GridPip editorActivity;

    EditorActivityAdListener(EditorActivity_1GridPip editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
