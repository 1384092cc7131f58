/*
 * Lists on a background thread the images in the same directory as the fragment's uri, newest
 * first, excluding those isGif flags, then on the main thread wraps them in a new GalleryAdapter
 * stored in the static GalleryFragment3D.adapter and set on the fragment's grid. Nothing changes
 * when no image matches or the fragment has lost its activity.
 */
package com.syneno.photocollage3d.collage_3d;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

class GalleryLoadTask extends AsyncTask<Void, Void, List<Uri>> {
    final GalleryFragment3D fragment;

    GalleryLoadTask(GalleryFragment3D fragment) {
        this.fragment = fragment;
    }

    protected List<Uri> queryImages(Void[] params) {
        ArrayList imageUris = new ArrayList();
        Cursor cursor = null;
        String[] projection = new String[2];
        projection[0] = "_data";
        projection[1] = "orientation";
        String sortOrder = "date_added DESC";
        try {
            cursor = fragment.getActivity().getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
            while (cursor.moveToNext()) {

                Uri pathUri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data")));
                // Both paths are cut at their last slash: for a folder uri /a/b/x.jpg the folder
                // is /a/b, so /a/b/y.jpg matches while /a/b/c/z.jpg yields /a/b/c and is left out,
                // meaning subfolders are not included.
                String folderPath = fragment.uri.toString().substring(0, fragment.uri.toString().lastIndexOf("/"));
                String imagePathString = pathUri.toString().subSequence(0, pathUri.toString().lastIndexOf("/")).toString();
                if ((imagePathString.contentEquals(folderPath)) && fragment.isGif(pathUri.toString()) == false) {
                    imageUris.add(pathUri);
                }

            }
        } catch (Exception e) {
            // An exception stops the scan; images matched before it are still shown.
            e.printStackTrace();
        } finally {
            if ((cursor != null) && (cursor.isClosed() != true)) {
                cursor.close();
            }
        }

        return imageUris;
    }

    protected void showImages(List<Uri> list) {
        super.onPostExecute(list);
        // getActivity() returns null once the fragment is detached, and the result is then dropped
        // instead of building an adapter without a context.
        if ((list != null) && (list.size() > 0) && (fragment.getActivity() != null)) {
            GalleryFragment3D.adapter = new GalleryAdapter(fragment, fragment.getActivity(), list);
            fragment.gridView.setAdapter(GalleryFragment3D.adapter);
        }

    }

    @Override
    protected List<Uri> doInBackground(Void[] params) {
        return queryImages(params);
    }

    @Override
    protected void onPostExecute(List<Uri> list) {
        showImages(list);
    }
}
