/*
 * Saves the collage on a background thread as a PNG under a Collage 3D folder in external storage,
 * asks the media scanner to index it, and on the main thread shares the file through the
 * activity's showAdThenShare if it exists. A non-cancelable progress dialog spans the whole save.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask2 extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    File outputFile;
    final EditorActivity_6Grid3D activity;

    public SaveImageTask2(EditorActivity_6Grid3D activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    protected String saveImage(String[] params) {
        // A random UUID name gives each save its own file, so repeated saves do not overwrite each
        // other.
        String fileName = UUID.randomUUID().toString() + ".png";

        activity.saveCollage(activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);
        // The path must match the one given to saveCollage; outputFile is set here in the
        // background and read later by onImageSaved.
        this.outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);

        // Scanning makes the new PNG visible to gallery apps; the completion callback does
        // nothing.
        MediaScannerConnection.scanFile(activity.context, new String[]{this.outputFile.toString()}, null, new MediaScanListener2(this));

        return null;
    }

    protected void onImageSaved(String result) {

        progressDialog.dismiss();

        System.gc();

        // File existence is the only success test: if saveCollage wrote nothing, the dialog closes
        // and no share happens.
        if (this.outputFile.exists() == true) {
            Uri fileUri = Uri.fromFile(this.outputFile);
            if (fileUri != null) {
                activity.showAdThenShare(fileUri);
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        return saveImage(params);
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
