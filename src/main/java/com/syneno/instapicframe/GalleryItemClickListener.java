package com.syneno.instapicframe;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Handles a tap on a gallery thumbnail: supported images go to the picker, and others show a
 * toast.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment fragment;

    GalleryItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads from the static GalleryFragment.imageAdapter, so a load must have set it before taps
        // arrive.
        Uri tempUri = GalleryFragment.imageAdapter.getItem(position);

        if (fragment.canDecodeImage(tempUri.toString())) {

            // a positive index means an existing slot is being replaced
            if (fragment.activity.frameCount > 0) {
                fragment.activity.replaceThumbnail(tempUri, fragment.activity.frameCount);
            } else {
                fragment.activity.addImage(tempUri);
            }

        } else {
            Toast.makeText(fragment.getActivity(), "Image format not supported.Please select other image", Toast.LENGTH_SHORT).show();
        }
    }
}
