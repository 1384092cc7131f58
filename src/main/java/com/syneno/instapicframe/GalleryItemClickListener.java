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
        // Reads from the static GalleryFragment.adapter, so a load must have set it before taps
        // arrive.
        Uri tempUri = GalleryFragment.adapter.getItem(position);

        if (fragment.isSupportedImage(tempUri.toString())) {

            // a positive index means an existing slot is being replaced
            if (fragment.imagePicker.replaceIndex > 0) {
                fragment.imagePicker.replaceImage(tempUri, fragment.imagePicker.replaceIndex);
            } else {
                fragment.imagePicker.addImage(tempUri);
            }

        } else {
            Toast.makeText(fragment.getActivity(), "Image format not supported.Please select other image", Toast.LENGTH_SHORT).show();
        }
    }
}
