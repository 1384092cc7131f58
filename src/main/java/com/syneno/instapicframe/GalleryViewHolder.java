/*
 * Holds one grid cell's root and thumbnail views, found once when the cell is inflated. It also
 * holds currentUri, the image last loaded into the cell, which GalleryAdapter checks to avoid
 * reloading the same uri.
 */
package com.syneno.instapicframe;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class GalleryViewHolder {
    ImageView thumbnail;
    FrameLayout root;
    Uri currentUri;

    final GalleryFragment fragment;

    public GalleryViewHolder(GalleryFragment fragment, View view) {
        this.fragment = fragment;
        root = (FrameLayout) view.findViewById(ViewIds.root);
        thumbnail = (ImageView) view.findViewById(ViewIds.thumbnail_image);
    }
}
