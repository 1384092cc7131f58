/*
 * Background scan of external storage that collects the file paths of every image, newest first by
 * date added, skipping GIFs. The result is handed to the fragment's populateFolders on the UI
 * thread.
 */
package com.syneno.photocollage3d.grid;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

class FolderLoadTask extends AsyncTask<Void, Void, List<Uri>> {
	final GalaryFolderListFragmentMag fragment;

    FolderLoadTask(GalaryFolderListFragmentMag galaryFolderListFragmentMag){
    	this.fragment=galaryFolderListFragmentMag;
    }

	@Override
    protected java.util.List<android.net.Uri> doInBackground(Void... params) {
        List<Uri> list = new ArrayList<Uri>();
        Cursor cursor = null;
        try {
            final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION };
            final String orderBy = MediaStore.Images.Media.DATE_ADDED+" DESC";
            cursor = this.fragment.context.getApplicationContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, orderBy);
            while (cursor.moveToNext()) {
                // The DATA column holds a file path, which is parsed into a Uri as it stands.
                Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                if (!this.fragment.isGif(uri.toString())) {
                    list.add(uri);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null cursor, ends the scan, and the images gathered so far
            // are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(java.util.List<android.net.Uri> list) {
        super.onPostExecute(list);
        // An empty result leaves the folder list untouched instead of populating it with nothing.
        if (list != null && list.size()>0) {
       		this.fragment.populateFolders(list);
        }
    }
}
