/*
 * Holder for one gallery cell; it finds the root and thumbnail views once, when the cell is
 * inflated.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syneno.photocollage3d.R;

class GalleryViewHolder {
	final GalleryFragmentMag fragment;

    public GalleryViewHolder(GalleryFragmentMag gridFragment, View view)
    {
    this.fragment = gridFragment;
    root = ((FrameLayout)view.findViewById(R.id.root));
    thumbnail = ((ImageView)view.findViewById(R.id.thumbnail_image));
    }

    FrameLayout root;
    ImageView thumbnail;
    /**
     * The Uri last loaded into thumbnail, null until the first load; GalleryAdapter compares
     * against it to skip reloads.
     */
    Uri uri;
}
