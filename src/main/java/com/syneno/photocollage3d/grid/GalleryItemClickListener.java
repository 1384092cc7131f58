/*
 * Adds a tapped gallery image to the editor through the activity's addImage, unless isValidImage
 * rejects its path, in which case a short toast is shown.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final GalleryFragmentMag fragment;

	GalleryItemClickListener(GalleryFragmentMag gridFragment)
	{
	this.fragment = gridFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id)
	{
	// The Uri is read from the static adapter that GalleryLoadTask installs, so the position
	// indexes the same list that the grid shows.
	Uri uri = GalleryFragmentMag.galleryAdapter.getItem(position);
	if(this.fragment.isValidImage(uri.toString()))
	{
	this.fragment.activity.addImage(uri);
	}
	else
	{
	// A duration of 0 is Toast.LENGTH_SHORT.
	Toast.makeText(this.fragment.getActivity(), "Image format not supported.Please select other image", 0).show();
	}
	}
}
