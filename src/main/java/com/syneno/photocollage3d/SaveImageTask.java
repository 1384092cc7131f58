/*
 * Saves the poster in EditorActivity_2GridPoster as a PNG under a random name, then hands it on
 * for sharing. doInBackground builds a path of the form "Collage 3D/" plus a random UUID and
 * ".png" under the external storage directory, calls saveLayoutAsPng on mainFrame and asks the
 * media scanner to index the file. onPostExecute, on the UI thread, dismisses the non-cancelable
 * dialog. If the file exists, it stores the file's Uri in shareUri and calls
 * showInterstitialOrShare.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask extends AsyncTask<String, String, String> {

    final EditorActivity_2GridPoster poster;
    private File savedFile;
    private ProgressDialog progressDialog;

    public SaveImageTask(EditorActivity_2GridPoster editorActivity2GridPoster) {
        this.poster = editorActivity2GridPoster;
        progressDialog = new ProgressDialog(editorActivity2GridPoster);
    }

    protected String saveImage(String... strings) {

        UUID uuid = UUID.randomUUID();

        String file_name = uuid.toString() + ".png";

        // The image is saved
        poster.saveLayoutAsPng(poster.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D" + "/" + file_name);

        // The File is built from the same path string, so onImageSaved checks exactly the file
        // that saveLayoutAsPng was given.
        savedFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D" + "/" + file_name);

        // The media scanner is raised so that the image is also present in the gallery app.
        MediaScannerConnection.scanFile(poster.context, new String[]{savedFile.toString()}, null, new ScanCompletedListener3(SaveImageTask.this));

        return null;
    }

    protected void onImageSaved(String result) {
        progressDialog.dismiss();
        System.gc();
        if (savedFile.exists()) {
            poster.shareUri = Uri.fromFile(savedFile);
            if (poster.shareUri != null) {
                poster.showInterstitialOrShare();
            }
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return saveImage(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        onImageSaved(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();
    }
}
