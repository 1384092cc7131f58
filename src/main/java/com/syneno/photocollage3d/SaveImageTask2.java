/*
 * Saves the main frame of EditorActivity_3GridPip as a PNG on external storage in the background
 * and then offers the result. onPreExecute shows a blocking dialog. doInBackground writes the file
 * and asks the media scanner to index it. onPostExecute dismisses the dialog and, if the file
 * exists, stores its URI on the activity and calls showAdOrShare.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask2 extends AsyncTask<String, String, String> {
    final EditorActivity_3GridPip pip;
    ProgressDialog dialog;
    File file;

    public SaveImageTask2(EditorActivity_3GridPip pip) {
        this.pip = pip;
        dialog = new ProgressDialog(pip);
    }

    protected String saveImage(String... params) {
        // A random UUID name gives each save its own file in the Collage 3D folder rather than
        // overwriting the previous one.
        String name = UUID.randomUUID().toString() + ".png";
        pip.saveLayoutAsPng(pip.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + name);
        file = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + name);
        // The scan runs asynchronously and its callback is not waited for; the next step only
        // checks that the file exists.
        MediaScannerConnection.scanFile(pip.context, new String[]{file.toString()}, null, new ScanListener(this));
        return null;
    }

    protected void onImageSaved(String result) {
        dialog.dismiss();
        System.gc();
        // If saving produced no file, the dialog closes and nothing else happens.
        if (file.exists()) {
            pip.imageUri = Uri.fromFile(file);
            if (pip.imageUri != null) {
                pip.showAdOrShare();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        dialog.setCancelable(false);
        dialog.setMessage("Creating your image...");
        dialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onImageSaved(result);
    }
}
