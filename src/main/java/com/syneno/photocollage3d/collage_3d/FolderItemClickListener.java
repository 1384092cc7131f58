/*
 * Opens the images of one folder when a row of the folder list is tapped: the URI at the tapped
 * position and its folder name go into a new GalleryFragment3D, which replaces the content of
 * R.id.fragHolder.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.FragmentTransaction;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.syneno.photocollage3d.R;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final GalaryFolderListFragment3D fragment;

    FolderItemClickListener(GalaryFolderListFragment3D fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GalleryFragment3D galleryFragment = new GalleryFragment3D(fragment.activity, (Uri) fragment.folderUris.get(position), fragment.actionBar, fragment.getFolderName((Uri) fragment.folderUris.get(position)));
        FragmentTransaction transaction = fragment.activity.getFragmentManager().beginTransaction();
        // Adding the transaction to the back stack lets the Back key bring the folder list back
        // instead of leaving the screen.
        transaction.replace(R.id.fragHolder, galleryFragment).addToBackStack("");
        transaction.commit();
    }
}
