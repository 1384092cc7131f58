/*
 * Opens the tapped album: a tap on a folder row builds a GalleryFragment from that folder's cover
 * path and name, then swaps it into the activity's fragHolder container.
 */
package com.syneno.photocollage3d.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.syneno.photocollage3d.R;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
	final GalaryFolderListFragment owner;
	FolderItemClickListener(GalaryFolderListFragment galaryFolderListFragment) {
		owner =galaryFolderListFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GalleryFragment frag;
		// The position indexes folderCovers, which showFolders fills in the same order as the
		// adapter's rows.
		frag = new GalleryFragment(owner.activity,
				owner.folderCovers.get(position), owner.getFolderName(owner.folderCovers
						.get(position)));
		// Adding the swap to the back stack lets Back return to the folder list.
		owner.activity.getFragmentManager().beginTransaction()
				.replace(R.id.fragHolder, frag).addToBackStack("").commit();
	}
	
}
