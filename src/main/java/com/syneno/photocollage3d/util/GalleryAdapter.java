/*
 * Fills the image grid with thumbnails of a list of image uris, reusing recycled rows through a
 * holder kept in each row's tag.
 */
package com.syneno.photocollage3d.util;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<Uri> {
    final GalleryFragment2 fragment;

	Context context;
    public GalleryAdapter(GalleryFragment2 fragment,Context context, List list) {
        super(context, 0, list);
        this.fragment = fragment;
        this.context=context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryThumbnailHolder holder;


        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(com.syneno.photocollage3d.R.layout.gallery_fragment_thumbnail, null);

            holder = new GalleryThumbnailHolder(fragment,convertView);
            convertView.setTag(holder);
        } else {
            holder = (GalleryThumbnailHolder) convertView.getTag();
        }

        Uri uri = getItem(position);

        // The holder remembers the uri it shows, so rebinding a row to the same uri skips a new
        // Glide load.
        if (holder.uri==null || !holder.uri.equals(uri)) {
		// A tenth-size thumbnail shows first, then the center-cropped full image; the placeholder
		// covers loading and the no-image drawable covers failure.
		Glide.with(context).load(uri.toString()).thumbnail(0.1f).centerCrop()
					.crossFade().placeholder(com.syneno.photocollage3d.R.drawable.place_holder_gallery).error(
						com.syneno.photocollage3d.R.drawable.no_image).into(holder.thumbnail);
            holder.uri = uri;
        }

        return convertView;
    }
}
