/*
 * Caches the root frame and thumbnail view of one gallery cell, plus uri, the image last loaded
 * into it, which stays null until GalleryAdapter first binds the cell.
 */
package com.syneno.photocollage3d.collage_3d;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syneno.photocollage3d.R;

class ThumbnailViewHolder {
    FrameLayout root;
    ImageView thumbnailImage;
    Uri uri;
    final GalleryFragment3D fragment;

    public ThumbnailViewHolder(GalleryFragment3D fragment, View view) {
        this.fragment = fragment;
        root = ((FrameLayout) view.findViewById(R.id.root));
        thumbnailImage = ((ImageView) view.findViewById(R.id.thumbnail_image));
    }
}
