/*
 * Caches a folder row's label and thumbnail views so FolderListAdapter fills recycled rows without
 * new lookups.
 */
package com.syneno.photocollage3d.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
	TextView nameLabel;
	ImageView thumbnail;
	final FolderListAdapter adapter;
	FolderViewHolder(FolderListAdapter folderListAdapter) {
		this.adapter = folderListAdapter;
	}
}
