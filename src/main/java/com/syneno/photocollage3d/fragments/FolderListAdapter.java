/*
 * Binds one row per album to the folder list. Each row shows the folder name with its image count,
 * plus a square, center-cropped thumbnail of the folder's cover. The three collections come from
 * showFolders and are read by position or by name, so names, uris and the count keys must stay
 * aligned.
 */
package com.syneno.photocollage3d.fragments;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.R;

import java.util.Hashtable;
import java.util.List;

class FolderListAdapter extends BaseAdapter {
	List<String> names;
	List<Uri> uris;
	/**
	 * Image count per folder name, keyed by the same strings as names; a name missing here would
	 * print as "(null)".
	 */
	Hashtable<String, Integer> counts;
	final GalaryFolderListFragment owner;

	public FolderListAdapter(GalaryFolderListFragment galaryFolderListFragment,
			List<String> names, List<Uri> uris, Hashtable<String, Integer> h) {
		super();
		this.owner = galaryFolderListFragment;
		this.names = names;
		this.uris = uris;
		counts = h;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	/**
	 * Returns the position rather than a folder; FolderItemClickListener reads folderCovers by
	 * index instead.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		FolderViewHolder holder;
		// Rows are recycled: a row is inflated only when no old view is passed, and its holder is
		// stored as the tag so later binds skip findViewById.
		if (convertView == null) {
			v = LayoutInflater.from(owner.context).inflate(
					R.layout.galary_list_items, null);
			holder = new FolderViewHolder(this);
			holder.thumbnail = (ImageView) v
					.findViewById(R.id.imageViewThumbnail);
			holder.nameLabel = (TextView) v
					.findViewById(R.id.textViewFolderName);
			v.setTag(holder);
			convertView = v;
		} else {
			holder = (FolderViewHolder) convertView.getTag();
			v = convertView;
		}
		holder.nameLabel.setText(names.get(position) + "("
				+ String.valueOf(counts.get(names.get(position))) + ")");
		// Glide resizes to the selected-image height in pixels in both directions, so a 90px
		// dimension gives a 90x90 center crop; a failed load shows no_image.
		int size = (int) owner.getResources().getDimension(
				R.dimen.ted_picker_selected_image_height);
		Glide.with(owner.context.getApplicationContext())
				.load(uris.get(position).toString()).override(size, size).centerCrop().crossFade()
				.error(R.drawable.no_image).into(holder.thumbnail);
		return v;
	}
}
