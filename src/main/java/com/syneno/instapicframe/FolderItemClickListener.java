/*
 * Opens the image grid for a tapped folder. It builds a GalleryFragment whose arguments carry the
 * folder name and that folder's sample image uri. It then swaps the new fragment into the
 * fragHolder container and adds the swap to the back stack, so Back returns to the folder list.
 */
package com.syneno.instapicframe;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final GalaryFolderListFragment fragment;

    FolderItemClickListener(GalaryFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        GalleryFragment frag = new GalleryFragment();
        Bundle b = new Bundle();
        // position indexes imageUris directly, so that list must follow the adapter's row order.
        b.putString("foldername", fragment.getFolderName((Uri) fragment.imageUris.get(position)));
        b.putParcelable("uri", (Parcelable) fragment.imageUris.get(position));
        frag.setArguments(b);
        // replace removes whatever fragment sat in fragHolder, and addToBackStack lets Back
        // restore it.
        fragment.getActivity().getFragmentManager().beginTransaction().replace(ViewIds.fragHolder, frag).addToBackStack("").commit();
    }
}
