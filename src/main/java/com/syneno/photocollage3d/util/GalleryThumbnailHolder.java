/*
 * Keeps one grid row's views, found once when the row is inflated, and the uri last loaded into
 * it, so the adapter can reuse the row and skip repeat loads.
 */
package com.syneno.photocollage3d.util;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class GalleryThumbnailHolder {
    final GalleryFragment2 fragment;
    public GalleryThumbnailHolder(GalleryFragment2 fragment,View v) {
        super();
        this.fragment = fragment;
        root = (FrameLayout) v.findViewById(com.syneno.photocollage3d.R.id.root);
        thumbnail = (ImageView) v.findViewById(com.syneno.photocollage3d.R.id.thumbnail_image);
    }

    Uri uri;
    FrameLayout root;
    ImageView thumbnail;
}
