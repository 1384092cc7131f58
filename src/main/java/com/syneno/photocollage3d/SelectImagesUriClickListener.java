/*
 * Click handler that captures one image Uri when constructed. Each click asks SelectImagesActivity
 * to remove that Uri.
 */
package com.syneno.photocollage3d;

import android.net.Uri;
import android.view.View;

class SelectImagesUriClickListener implements View.OnClickListener {
    final SelectImagesActivity activity;
    final Uri uri;

    SelectImagesUriClickListener(SelectImagesActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public void onClick(View v) {
        activity.removeImage(this.uri);
    }
}
