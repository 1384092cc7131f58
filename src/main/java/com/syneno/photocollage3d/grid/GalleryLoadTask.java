/*
 * Background scan of all external images, newest first, that keeps only those in the same
 * directory as the fragment's folderUri and drops GIFs. The result becomes a new GalleryAdapter
 * for the fragment's grid.
 */
package com.syneno.photocollage3d.grid;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

class GalleryLoadTask extends AsyncTask<Void, Void, List<Uri>>
{

    final GalleryFragmentMag fragment;
    GalleryLoadTask(GalleryFragmentMag gridFragment)
    {
    this.fragment = gridFragment;
    }

    @Override
	protected List<Uri> doInBackground(Void... arg0)
	{
	List<Uri> list = new ArrayList<>();
	Cursor cursor = null;
	try
	{
	final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION };
	final String orderBy = MediaStore.Images.Media.DATE_ADDED+" DESC";
	cursor = this.fragment.getActivity().getApplicationContext().getContentResolver().query(
	MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
	null, null, orderBy);
	while (cursor.moveToNext())
	{
	Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
	// keep only images that sit in the same folder as folderUri
	String str = this.fragment.folderUri.toString().substring(0,this.fragment.folderUri.toString().lastIndexOf("/"));
	// For example, the folderUri "/sdcard/DCIM/Camera/a.jpg" and the image
	// "/sdcard/DCIM/Camera/b.jpg" both give "/sdcard/DCIM/Camera" and match, while images in
	// subfolders do not.
	String str1 = uri.toString().subSequence(0, uri.toString().lastIndexOf("/"))+"";
	if (str1.contentEquals(str) && !this.fragment.isGif(uri.toString())) {
	list.add(uri);
	}
	}
	}
	catch (Exception e)
	{
	// A folderUri without "/" makes substring throw on the first row, so the list comes back
	// empty.
	e.printStackTrace();
	}
	finally
	{
	if ((cursor != null) && (!cursor.isClosed())) {
	cursor.close();
	}
	}
	return list;
	}

    @Override
	protected void onPostExecute(List<Uri> result)
	{
	super.onPostExecute(result);
	// getActivity() is checked because the fragment may be detached by the time the scan finishes,
	// and the adapter needs a Context.
	if ((result != null) && (result.size() > 0) && (this.fragment.getActivity() != null)) {
	GalleryFragmentMag.galleryAdapter = new GalleryAdapter(this.fragment,this.fragment.getActivity(), result);
	this.fragment.gridView.setAdapter(GalleryFragmentMag.galleryAdapter);
	}
	}

}
