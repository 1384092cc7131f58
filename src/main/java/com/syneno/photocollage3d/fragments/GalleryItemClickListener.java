/*
 * Handles a tap in the album grid: the tapped path is tested for decodability, then either added
 * to the activity's selection or refused with a short toast.
 */
package com.syneno.photocollage3d.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryFragment fragment;
	GalleryItemClickListener(GalleryFragment galleryFragment) {
		this.fragment =galleryFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position maps through the static adapter, the one GalleryLoadTask installed last.
		Uri uri = GalleryFragment.adapter.getItem(position);
		if (fragment.isDecodableImage(uri.toString())) {
			fragment.activity.addImage(uri);
		} else {
			Toast.makeText(fragment.getActivity(),
					"Image format not supported.Please select other image",
					Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
