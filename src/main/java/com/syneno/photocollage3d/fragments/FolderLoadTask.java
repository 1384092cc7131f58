/*
 * Scans the device's external image store off the main thread for file paths, newest first, and
 * hands the non-GIF ones to the folder fragment, which groups them into albums. The fragment's
 * context must already be set when the task starts, since doInBackground reads it.
 */
package com.syneno.photocollage3d.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.List;

class FolderLoadTask extends AsyncTask<Void, Void, List<Uri>> {
	final GalaryFolderListFragment owner;
	FolderLoadTask(GalaryFolderListFragment galaryFolderListFragment) {
		owner = galaryFolderListFragment;
	}

	@Override
	protected List<Uri> doInBackground(Void... params) {
		String[] projection = { Media.DATA, Media.ORIENTATION };
		Cursor imagecursor = null;
		List<Uri> ImageList = new ArrayList<Uri>();
		try {
			imagecursor = owner.context.getApplicationContext().getContentResolver()
					.query(Media.EXTERNAL_CONTENT_URI, projection, null, null,
							Media.DATE_ADDED + " DESC");
			// Any failure, a null cursor included, is caught below, and the paths gathered so far
			// are still returned.
			while (imagecursor.moveToNext()) {
				String data = imagecursor.getString(imagecursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
				// The DATA column holds a file path; it is wrapped as a Uri only to be passed on.
				Uri selectedImage = Uri.parse(data);

				if (!owner.isGifFile(selectedImage.toString()))
					ImageList.add(selectedImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != imagecursor && !imagecursor.isClosed()) {
				imagecursor.close();
			}
		}
		return ImageList;
	}

	@Override
	protected void onPostExecute(List<Uri> result) {
		super.onPostExecute(result);

		// An empty result leaves the list without an adapter, so no rows appear.
		if (null != result && result.size() > 0) {
			owner.showFolders(result);
		}
	}
}
