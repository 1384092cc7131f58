/*
 * Click listener tied to a single image URI, fixed when it is created; each click hands that URI
 * to the activity's removeImage.
 */
package com.syneno.photocollage3d.collage_3d;

import android.net.Uri;
import android.view.View;

class SelectImageTapListener implements View.OnClickListener {
    final SelectImagesActivity3D fragment;
    final Uri uri;


    SelectImageTapListener(SelectImagesActivity3D fragment, Uri uri) {
        this.uri = uri;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.removeImage(uri);

    }
}
