/*
 * Loads one album's images off the main thread. It reads every image path from the external media
 * store, newest first, and keeps those whose parent directory equals the album's. It drops GIFs
 * and installs the result as the grid's shared adapter.
 */
package com.syneno.photocollage3d.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.List;

class GalleryLoadTask extends AsyncTask<Void, Void, List<Uri>> {
	final GalleryFragment owner;
	GalleryLoadTask(GalleryFragment galleryFragment) {
		owner = galleryFragment;
	}
	@Override
	protected List<Uri> doInBackground(Void... params) {
		String[] projection = { Media.DATA, Media.ORIENTATION };
		Cursor imagecursor = null;
		List<Uri> ImageList = new ArrayList<Uri>();
		try {
			// getActivity() runs on the worker thread; if the fragment has left its activity, the
			// exception is caught and the list comes back empty.
			imagecursor = owner.getActivity().getApplicationContext().getContentResolver()
					.query(Media.EXTERNAL_CONTENT_URI, projection, null, null,
							Media.DATE_ADDED + " DESC");
			while (imagecursor.moveToNext()) {
				String data = imagecursor.getString(imagecursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
				Uri selectedImage = Uri.parse(data);

				// dotPos is the last slash, so str is the parent directory:
				// "/sdcard/Pictures/a.jpg" gives "/sdcard/Pictures", and an image in
				// "/sdcard/Pictures/Sub" does not match that album.
				int dotPos = selectedImage.toString().lastIndexOf("/");
				String str = selectedImage.toString().subSequence(0, dotPos)
						.toString();

				// Keep only images that lie in the selected folder
				if (str.contentEquals(owner.folderUri.toString().substring(0,
						owner.folderUri.toString().lastIndexOf("/")))) {
					// GIFs are skipped here, just as in the folder list.
					if (!owner.isGifFile(selectedImage.toString()))
						ImageList.add(selectedImage);
				}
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

		// The adapter is replaced only for a non-empty result while the fragment is attached;
		// otherwise the grid keeps whatever it had.
		if (null != result && result.size() > 0 && null != owner.getActivity()) {
			GalleryFragment.adapter = new GalleryAdapter(owner, owner.getActivity(), result);
			
			owner.gridView.setAdapter(GalleryFragment.adapter);
		}
	}
}
