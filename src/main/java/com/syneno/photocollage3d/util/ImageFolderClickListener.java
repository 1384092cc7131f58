/*
 * Opens the grid for the clicked folder: builds a gallery fragment from that folder's listed
 * image, its name and the shared action bar, then swaps it into the fragment holder on the back
 * stack, so Back returns to the folder list.
 */
package com.syneno.photocollage3d.util;

import android.view.View;
import android.widget.AdapterView;

class ImageFolderClickListener implements AdapterView.OnItemClickListener {
    final ImageFolderFragment folderFragment;


    ImageFolderClickListener(ImageFolderFragment folderFragment) {
        this.folderFragment = folderFragment;

    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
	    GalleryFragment2 uri = new GalleryFragment2(folderFragment.activity, folderFragment.folderUris.get(position),
	    			folderFragment.actionBar,folderFragment.getFolderName(folderFragment.folderUris.get(position)));
	    
	    folderFragment.getFragmentManager().beginTransaction()
		.replace(com.syneno.photocollage3d.R.id.fragmentHolder, uri).addToBackStack("").commit();
    }
}
