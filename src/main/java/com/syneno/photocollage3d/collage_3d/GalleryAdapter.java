/*
 * Shows one folder's images as grid thumbnails, loading each with Glide into a ThumbnailViewHolder
 * kept in the recycled view's tag. The holder remembers the URI it last loaded, so a recycled view
 * that already shows the same image is not loaded again.
 */
package com.syneno.photocollage3d.collage_3d;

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
    final GalleryFragment3D fragment;
    Context context;

    public GalleryAdapter(GalleryFragment3D fragment, Context context, List<Uri> list) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // default view creation is not used.
        super(context, 0, list);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        ThumbnailViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.gallery_fragment_thumbnail, null);
            holder = new ThumbnailViewHolder(fragment,view);
            view.setTag(holder);
        } else {
            holder = (ThumbnailViewHolder) view.getTag();

        }
        Uri imageUri = getItem(position);

        // Only reload the thumbnail when the recycled view shows a different image
        if ((holder.uri == null) || (holder.uri.equals(imageUri) != true)) {
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads; place_holder_gallery covers the wait and no_image a failure.
            Glide.with(context).load(imageUri.toString()).thumbnail(0.1f).centerCrop().crossFade().placeholder(R.drawable.place_holder_gallery).error(R.drawable.no_image).into(holder.thumbnailImage);
            holder.uri = imageUri;
        }

        return view;
    }
}
