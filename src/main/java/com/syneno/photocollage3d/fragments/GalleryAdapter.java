/*
 * Fills one album's photo grid with Glide thumbnails, one cell per image path, reusing recycled
 * cells through GalleryViewHolder.
 */
package com.syneno.photocollage3d.fragments;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.R;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<Uri> {
	
	final GalleryFragment fragment;
	Context context;
	public GalleryAdapter(GalleryFragment galleryFragment, final Context context, final List<Uri> uris) {
		// Resource id 0 is passed because getView inflates its own cell layout.
		super(context, 0, uris);
		this.fragment = galleryFragment;
		this.context = context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		GalleryViewHolder holder;
		if (convertView == null) {
			v = LayoutInflater.from(getContext()).inflate(
					R.layout.gallery_fragment_thumbnail, null);
			holder = new GalleryViewHolder(fragment,v);
			v.setTag(holder);
			convertView = v;
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
			v = convertView;
		}
		
		Uri imageThumb = getItem(position);
		// Reload only when the recycled view shows a different image
		if (holder.uri == null || !holder.uri.equals(imageThumb)) {
			
			// thumbnail(0.1f) first shows a copy at a tenth of full size while the full image
			// loads; the placeholder covers the time before that.
			Glide.with(context).load(imageThumb.toString()).thumbnail(0.1f).centerCrop().crossFade().placeholder(R.drawable.place_holder_gallery)
					.error(R.drawable.no_image).into(holder.thumbnail);
			// Recording the path lets the next bind of this cell skip the load when the image is
			// unchanged.
			holder.uri = imageThumb;
		}
		
		return v;
	}
}
