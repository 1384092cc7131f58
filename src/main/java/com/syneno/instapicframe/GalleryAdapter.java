/*
 * Supplies the thumbnail grid for one folder's images. It inflates its own cell layout and caches
 * a GalleryViewHolder in each cell's tag. Each cell loads its uri with Glide, first as a 10
 * percent preview, centre-cropped, with a placeholder while loading and no_image on failure.
 */
package com.syneno.instapicframe;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<Uri> {
    Context context;
    final GalleryFragment fragment;

    public GalleryAdapter(GalleryFragment fragment, Context mContext, List objects) {
        // Resource id 0 is never inflated by the superclass because getView is overridden.
        super(mContext, 0, objects);
        this.fragment = fragment;
        context = mContext;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.gallery_fragment_thumbnail, null);
            holder = new GalleryViewHolder(fragment, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }

        Uri uri = getItem(position);
        // A recycled cell already showing the same uri is not reloaded; a first or different uri
        // starts a new load and is stored in currentUri.
        if (holder.currentUri == null || !holder.currentUri.equals(uri)) {
            Glide
                    .with(context)
                    .load(uri.toString())
                    .thumbnail(0.1f).centerCrop().crossFade()
                    .placeholder(R.drawable.place_holder_gallery)
                    .error(R.drawable.no_image).into(holder.thumbnail);

            holder.currentUri = uri;
        }

        return convertView;
    }
}
