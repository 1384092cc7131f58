/*
 * Scans the external image store on a background thread and hands the resulting list to the folder
 * fragment on the UI thread. doInBackground walks a MediaStore cursor and returns a list even when
 * the scan fails. onPostExecute forwards that list through showFolders, and the fragment groups it
 * only when it holds at least one entry.
 */
package com.syneno.instapicframe;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Off the UI thread, lists every image path in external media, newest first, leaving out excluded
 * paths. The result is passed to the fragment's groupByFolder.
 */
class FolderLoadTask extends AsyncTask<Void, Void, List<Uri>> {
    final GalaryFolderListFragment fragment;

    FolderLoadTask(GalaryFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<Uri> doInBackground(Void... params) {
        Cursor cursor = null;
        List<Uri> folderImagePaths = new ArrayList<Uri>();
        try {
            String[] projectionPhotos = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION};
            cursor = fragment.context.getApplicationContext().getContentResolver()
                    .query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projectionPhotos,
                            null,
                            null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");

            // A null cursor from query throws here and is caught below, so the task returns an
            // empty list.
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // The raw file path is parsed without a scheme, so toString gives the same path
                // back for isGifFile and for later grouping.
                Uri uri = Uri.parse(filePath);
                // Paths that isGifFile accepts are dropped, and every other path is added in
                // cursor order.
                if (fragment.isGifFile(uri.toString())) {

                }
                else folderImagePaths.add(uri);
            }

        } catch (Exception e) {
            // A failure partway through ends the loop but keeps the paths collected so far.
            e.printStackTrace();
        } finally {
            // The cursor is closed whether the scan finished or threw.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return folderImagePaths;
    }
    @Override
    protected void onPostExecute(List<Uri> folderImagePaths) {
        super.onPostExecute(folderImagePaths);
        showFolders(folderImagePaths);
    }
    protected void showFolders(List<Uri> folderpaths) {
        // A null or empty list leaves the fragment's folder list untouched instead of grouping
        // nothing.
        if (folderpaths != null && folderpaths.size() > 0) {
            fragment.groupByFolder(folderpaths);
        }
    }

}
