/*
 * Builds one folder's image list off the UI thread and installs it as the grid adapter when done.
 * doInBackground runs the same MediaStore query as the folder scan and filters its rows.
 * onPostExecute hands the list to showGallery, which publishes it through the static
 * GalleryFragment.imageAdapter that the item click listener reads.
 */
package com.syneno.instapicframe;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Off the UI thread, collects the images whose parent directory equals the selected folder's,
 * newest first. Images that isGifFile flags are skipped.
 */
class GalleryLoadTask extends AsyncTask<Void, Void, List<Uri>> {
    final GalleryFragment fragment;

    GalleryLoadTask(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<Uri> doInBackground(Void... params) {
        Cursor cursor = null;
        List<Uri> imagesList = new ArrayList<Uri>();
        try {

            String[] projectionPhotos = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION};

            cursor = fragment.getActivity().getApplicationContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    , projectionPhotos
                    , null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            // A null cursor throws here and is caught below, leaving the list empty.
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                Uri uri = Uri.parse(path);
                // keep only images that live in the selected folder
                String s = fragment.uri.toString().substring(0, fragment.uri.toString().lastIndexOf("/"));
                // The whole parent path must match, so an image in "/sdcard/DCIM/Camera/x" is left
                // out; a path with no slash makes substring throw, which ends the scan.
                if (((String) uri.toString().subSequence(0, uri.toString().lastIndexOf("/")))
                        .contentEquals(s)) {
                    if (fragment.isGifFile(uri.toString())) {

                    } else
                        imagesList.add(uri);
                }
            }

        } catch (Exception e) {
            // A failure keeps whatever matched before it.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                // The cursor is closed whether the scan finished or threw.
                cursor.close();
            }
        }
        return imagesList;
    }

    @Override
    protected void onPostExecute(List<Uri> imagesList) {
        super.onPostExecute(imagesList);
        showGallery(imagesList);
    }

    protected void showGallery(List<Uri> galleryPaths) {
        // Nothing is shown for an empty result or once getActivity returns null, and any earlier
        // adapter stays in place.
        if (galleryPaths != null && galleryPaths.size() > 0 && fragment.getActivity() != null) {
            // The adapter is stored in a static field, so it outlives this fragment instance, and
            // it is what GalleryItemClickListener indexes by position.
            GalleryFragment.imageAdapter = new GalleryAdapter(fragment, fragment.getActivity(), galleryPaths);
            fragment.gridView.setAdapter(GalleryFragment.imageAdapter);
        }
    }

}
