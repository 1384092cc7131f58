/*
 * Holds a grid cell's views and the path the cell currently shows; GalleryAdapter compares that
 * path to skip reloading an unchanged thumbnail.
 */
package com.syneno.photocollage3d.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syneno.photocollage3d.R;

class GalleryViewHolder {
	/**
	 * Null until the cell's first bind.
	 */
	Uri uri;
	FrameLayout root;
	ImageView thumbnail;
	final GalleryFragment fragment;
	public GalleryViewHolder(GalleryFragment galleryFragment, View view) {
		this.fragment = galleryFragment;
		root = (FrameLayout) view.findViewById(R.id.root);
		thumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
	}

}
