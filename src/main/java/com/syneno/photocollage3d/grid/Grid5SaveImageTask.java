/*
 * Saves the 5-grid collage as a PNG under external storage, then hands the file to the activity's
 * share flow. The task's own progress dialog, made in the constructor, covers the save.
 * doInBackground renders mainFrame through saveLayoutToFile, records the target in savedFile and
 * requests a media scan. onPostExecute shares only if the file now exists.
 */
package com.syneno.photocollage3d.grid;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class Grid5SaveImageTask extends AsyncTask<String, String, String> {
    File savedFile;
    private final EditorActivity_5GridMag activity;
    ProgressDialog progressDialog;


    public Grid5SaveImageTask(EditorActivity_5GridMag activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }


    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();

    }

    protected String doInBackground(String... args) {
        // The name is generated once and reused for both the write and savedFile, so the two paths
        // always match; each save gets a new random name under "Collage 3D".
        String filename = UUID.randomUUID().toString() + ".png";
        activity.saveLayoutToFile(activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + filename);
        savedFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + filename);
        MediaScannerConnection.scanFile(activity.appContext,
                new String[]{savedFile.toString()}, null, new Grid5ScanCompletedListener(this));
        return null;
    }

    @Override
    protected void onPostExecute(String file_url) {
        progressDialog.dismiss();
        System.gc();
        // If the write produced no file, sharing is skipped and the user gets no message.
        if (savedFile.exists()) {
            Uri uri = Uri.fromFile(savedFile);
            if (uri != null) {
                activity.showAdThenShare(uri);
            }
        }
    }
}
