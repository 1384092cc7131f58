/*
 * Opens the gallery of one folder when a row in the folder list is tapped, replacing whatever
 * fragment sits in fragHolder.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;
import android.widget.AdapterView;

import com.syneno.photocollage3d.R;

class FolderClickListener implements android.widget.AdapterView.OnItemClickListener{
	final GalaryFolderListFragmentMag fragment;
	FolderClickListener (GalaryFolderListFragmentMag fragment){
        this.fragment=fragment;
    }
	@Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // The Uri at this position is a file inside the folder, and extractFolderName derives the
        // shown name from that same Uri.
        GalleryFragmentMag galleryFragment = new GalleryFragmentMag(this.fragment.activity, fragment.imageUris.get(position),
        		this.fragment.extractFolderName(fragment.imageUris.get(position)));
        // addToBackStack lets the back button return from the gallery to the folder list.
        this.fragment.activity.getFragmentManager().beginTransaction().replace(R.id.fragHolder, galleryFragment ).addToBackStack("").commit();
    }
}
