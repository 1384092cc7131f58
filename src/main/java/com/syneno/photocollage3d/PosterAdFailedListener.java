/*
 * Receives ad load failures for the poster editor; the error code is accepted and no editor state
 * changes.
 */
package com.syneno.photocollage3d;

import com.google.android.gms.ads.AdListener;

class PosterAdFailedListener extends AdListener {
    final EditorActivity_3GridPoster poster;

    PosterAdFailedListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
