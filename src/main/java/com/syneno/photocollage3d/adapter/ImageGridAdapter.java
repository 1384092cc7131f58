/*
 * Feeds a grid one tile per drawable resource id from the given array. Recycled item views carry a
 * ViewHolder in their tag, and Glide loads each drawable into the tile.
 */
package com.syneno.photocollage3d.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.R;

public class ImageGridAdapter extends BaseAdapter {
	private int[] imageIds;
	private Context context;

	public ImageGridAdapter(int[] imageIds, Context context) {
		this.imageIds = imageIds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means there is no recycled tile, so one is inflated and its ImageView is
		// cached in the tag; otherwise the cached holder is reused.
		if (view == null) {
			holder = new ViewHolder(this);
			view = LayoutInflater.from(this.context).inflate(R.layout.gird_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.imgTile);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Glide.with(this.context).load(Integer.valueOf(this.imageIds[position])).into(holder.imageView);
		return view;
	}
}
