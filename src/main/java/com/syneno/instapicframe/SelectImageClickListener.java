/*
 * A click listener bound to one image Uri: each click passes that same Uri to
 * SelectImagesActivity.removeImage.
 */
package com.syneno.instapicframe;

import android.net.Uri;
import android.view.View;

class SelectImageClickListener implements View.OnClickListener {

    final SelectImagesActivity activity;
    /**
     * Fixed when constructed, so the listener always reports the Uri it was created with.
     */
    final Uri uri;

    SelectImageClickListener(SelectImagesActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        activity.removeImage(uri);
    }
}
