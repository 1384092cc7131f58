/*
 * On a grid click, checks that the image decodes and is not a GIF, then sends its path back under
 * "NewImagePath" with RESULT_OK and finishes the picker; otherwise shows a short toast.
 */
package com.syneno.photocollage3d.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment2 fragment;
    GalleryItemClickListener(GalleryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter's list, which keeps the media query's newest-first order.
        Uri uri = fragment.adapter.getItem(i);

		if (fragment.isImageValid(uri.toString()) && !fragment.isGif(uri.toString())) {
			Intent mIntent = new Intent();
			mIntent.putExtra("NewImagePath", uri.toString());
			fragment.activity.setResult(Activity.RESULT_OK, mIntent);
			fragment.activity.finish();

		} else {
			Toast.makeText(fragment.getActivity(),
					"Image format not supported.Please select other image",
					Toast.LENGTH_SHORT).show();
		}
    
        

    }
}
