/*
 * Adds a tapped gallery image to the editor activity, or shows a toast when the fragment's
 * isValidImage rejects its path.
 */
package com.syneno.photocollage3d.collage_3d;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final GalleryFragment3D fragment;

    GalleryItemClickListener(GalleryFragment3D fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The URI comes from the static GalleryFragment3D.adapter that GalleryLoadTask sets, so
        // clicks only work after that task has filled the grid.
        Uri imageUri = GalleryFragment3D.adapter.getItem(position);
        if (fragment.isValidImage(imageUri.toString())) {
            fragment.activity.addImage(imageUri);
        } else {
            Toast.makeText(fragment.getActivity(), "Image format not supported.Please select other image", Toast.LENGTH_SHORT).show();
        }

    }
}
