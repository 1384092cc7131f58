/*
 * Saves the collage in mainFrame as a PNG under "Collage 3D" in external storage and hands it on
 * for sharing. Each save gets a random UUID file name, and the file is passed to the media
 * scanner. onPostExecute offers the file to onShareRequested only if it exists.
 */
package com.syneno.photocollage3d.grid;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class Grid3SaveTask extends AsyncTask<String, String, String> {
    final EditorActivity_3GridMag activity;
    /**
     * A dialog owned by this task, separate from the activity's progressDialog used by the load
     * tasks.
     */
    ProgressDialog progressDialog;
    File savedFile;

    public Grid3SaveTask(EditorActivity_3GridMag activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... aurl) {
        String imageName = UUID.randomUUID().toString() + ".png";
        activity.saveLayoutAsPng(activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + imageName);
        // Rebuilt from the same path string passed to saveLayoutAsPng, so the exists check in
        // onPostExecute tests the file just written.
        savedFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + imageName);
        MediaScannerConnection.scanFile(activity.context,
                new String[]{savedFile.toString()}, null,
                new Grid3SaveScanListener(this));
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        progressDialog.dismiss();
        System.gc();

        if (savedFile.exists()) {
            Uri uri = Uri.fromFile(savedFile);
            if (uri != null) {
                activity.onShareRequested(uri);
            }
        }
    }
}
