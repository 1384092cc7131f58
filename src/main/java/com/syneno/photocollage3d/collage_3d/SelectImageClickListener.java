/*
 * Click handler bound to one selected image: the URI fixed at construction is passed to the
 * activity's removeImage when the view is clicked.
 */
package com.syneno.photocollage3d.collage_3d;

import android.net.Uri;
import android.view.View;

class SelectImageClickListener implements View.OnClickListener {

    final SelectImagesActivity3D fragment;
    final Uri uri;

    SelectImageClickListener(SelectImagesActivity3D activity, Uri uri) {
        this.uri = uri;
        fragment = activity;
    }

    @Override
    public void onClick(View v) {
        fragment.removeImage(uri);
    }
}
