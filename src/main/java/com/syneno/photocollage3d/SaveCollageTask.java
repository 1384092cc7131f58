/*
 * Saves the collage shown by EditorActivity_1GridPoster as a PNG with a random UUID name in a
 * Collage 3D folder on external storage and asks the media scanner to index it. Once the file is
 * confirmed to exist, it stores the file's Uri and calls showAdThenShare.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveCollageTask extends AsyncTask<String, Void, String> {
    final EditorActivity_1GridPoster poster;
    File outputFile;
    ProgressDialog progressDialog;

    public SaveCollageTask(EditorActivity_1GridPoster activity) {
        poster = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        String fileName = UUID.randomUUID().toString() + ".png";
        poster.saveLayoutAsPng(poster.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);
        // The same path string is rebuilt to get a File; outputFile is written here on the
        // background thread and read in onPostExecute.
        outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);
        MediaScannerConnection.scanFile(poster.context, new String[]{outputFile.toString()}, null,
                new ScanCompletedListener(this)
        );
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();
        System.gc();
        // If the save left no file, the dialog closes and nothing else happens.
        if (outputFile.exists()) {
            poster.imageUri = Uri.fromFile(outputFile);
            if (poster.imageUri != null) {
                poster.showAdThenShare();
            }
        }
    }
}
