/*
 * Renders the picture-in-picture layout mainFrameLayout to a PNG with a random UUID name in a
 * Collage 3D folder on external storage and asks the media scanner to index it. Once the file
 * exists, it stores the file's Uri and calls showInterstitialOrShare.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SavePipImageTask extends AsyncTask<String, Void, String> {
    final EditorActivity_2GridPip pipActivity;
    File outputFile;
    ProgressDialog progressDialog;

    public SavePipImageTask(EditorActivity_2GridPip activity) {
        pipActivity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Creating your image...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        String fileName = UUID.randomUUID().toString() + ".png";
        // UUID.randomUUID gives a 36-character name, so repeated saves create separate files
        // rather than replacing one.
        pipActivity.saveLayoutToPng(pipActivity.mainFrameLayout, Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);
        outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);
        // The scan result is not awaited; onPostExecute checks the file itself.
        MediaScannerConnection.scanFile(pipActivity.activityContext, new String[]{outputFile.toString()}, null,
                new ScanCompletedListener2(this)
        );
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();
        System.gc();
        // A missing file ends the task silently once the dialog has closed.
        if (outputFile.exists()) {
            pipActivity.imageUri = Uri.fromFile(outputFile);
            if (pipActivity.imageUri != null) {
                pipActivity.showInterstitialOrShare();
            }
        }
    }
}
