/*
 * Adapter that fills the gallery grid with center-cropped Glide thumbnails of the image Uris
 * passed in. It reuses each recycled cell's holder.
 */
package com.syneno.photocollage3d.grid;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.R;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<Uri>
{
	final GalleryFragmentMag fragment;
	Context context;
	public GalleryAdapter(GalleryFragmentMag galleryFragmentMag, Context context,List objects)
	{
	// A layout id of 0 is passed because getView inflates its own cells and never uses the
	// ArrayAdapter default view.
	super(context, 0, objects);
	this.context = context;
	this.fragment = galleryFragmentMag;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	GalleryViewHolder viewHolder = null;
	if(convertView == null)
	{
	convertView = LayoutInflater.from(getContext()).inflate(R.layout.gallery_fragment_thumbnail, null);
	viewHolder = new GalleryViewHolder(this.fragment, convertView);
	convertView.setTag(viewHolder);
	}
	else
	{
	viewHolder = (GalleryViewHolder) convertView.getTag();
	}
	Uri uri = getItem(position);
	// only reload the thumbnail when the recycled view shows another image
	if(viewHolder.uri == null || !viewHolder.uri.equals(uri))
	{

	// thumbnail(0.1F) first shows a copy at a tenth of the resolution while the full image loads,
	// and the placeholder is shown until then.
	Glide.with(this.context).load(uri.toString()).thumbnail(0.1F).centerCrop().crossFade().placeholder(R.drawable.place_holder_gallery).
            error(R.drawable.no_image).into(viewHolder.thumbnail);
	viewHolder.uri = uri;
	}
	return convertView;
	}

}
