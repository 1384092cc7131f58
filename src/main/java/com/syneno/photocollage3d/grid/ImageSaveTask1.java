/*
 * Saves the single-image collage as a PNG with a random UUID name in a Collage 3D folder on
 * external storage, and asks the media scanner to index it. If the file exists afterwards, it
 * passes the file URI to showAdThenOpen. A non-cancelable progress dialog covers the save.
 */
package com.syneno.photocollage3d.grid;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class ImageSaveTask1 extends AsyncTask<String, Void, String> {
    final EditorActivity_1GridMag activity;

    ProgressDialog dialog;
    File savedFile;

    public ImageSaveTask1(EditorActivity_1GridMag activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
    }

    @Override
    protected String doInBackground(String... urls) {
        String name = UUID.randomUUID().toString() + ".png";
        activity.saveLayoutToFile(activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + name);
        // The File is built from the same path string given to saveLayoutToFile. The existence
        // check in onPostExecute therefore looks at the file just written.
        savedFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + name);
        MediaScannerConnection.scanFile(activity.context, new String[]{savedFile.toString()},
                null, new MediaScanListener1(this));
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        dialog.dismiss();
        System.gc();
        if (savedFile.exists()) {
            Uri uri = Uri.fromFile(savedFile);
            if (uri != null) {
                activity.showAdThenOpen(uri);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        dialog.setCancelable(false);
        dialog.setMessage("Saving your image...");
        dialog.show();
    }
}
