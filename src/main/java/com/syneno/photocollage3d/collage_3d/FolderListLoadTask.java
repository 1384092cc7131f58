/*
 * Collects on a background thread the file paths of every external image in MediaStore, newest
 * first by date_added, skipping those the fragment's isGif flags, and on the main thread passes a
 * non-empty result to fragment.buildFolderList. The task returns image paths, not folders;
 * grouping them is left to buildFolderList.
 */
package com.syneno.photocollage3d.collage_3d;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

class FolderListLoadTask extends AsyncTask<Void, Void, List<Uri>> {
    final GalaryFolderListFragment3D fragment;

    FolderListLoadTask(GalaryFolderListFragment3D fragment) {
        this.fragment = fragment;
    }

    protected List<Uri> queryFolders(Void[] params) {
        ArrayList imageUris = new ArrayList();
        String[] projection = new String[2];
        projection[0] = "_data";
        projection[1] = "orientation";
        String sortOrder = "date_added DESC";
        Cursor cursor = null;
        try {
            cursor = fragment.context.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
            while (cursor.moveToNext()) {
                // The _data column holds a file path, which Uri.parse keeps as a URI without a
                // scheme.
                Uri imageUri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data")));
                if (fragment.isGif(imageUri.toString()) != true) {
                    imageUris.add(imageUri);
                }
            }
        } catch (Exception e) {
            // An exception ends the scan, and the paths gathered up to that point are still
            // returned.
            e.printStackTrace();
        } finally {
            if ((cursor != null) && (cursor.isClosed() != true)) {
                cursor.close();
            }

        }


        return imageUris;
    }

    protected void showFolders(List<Uri> list) {
        super.onPostExecute(list);
        // A null or empty list leaves the fragment's list untouched.
        if ((list != null) && (list.size() > 0)) {
            fragment.buildFolderList(list);
        }
    }

    @Override
    protected List<Uri> doInBackground(Void[] params) {
        return queryFolders(params);
    }

    @Override
    protected void onPostExecute(List<Uri> list) {
        showFolders(list);
    }
}
