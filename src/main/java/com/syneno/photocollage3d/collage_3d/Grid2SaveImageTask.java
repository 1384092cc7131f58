/*
 * Saves the two-grid collage as a PNG and then shares it. While this task's own progress dialog is
 * showing, the background step renders mainFrame through saveLayoutToPng into a file in the
 * Collage 3D folder under the external storage root. It then asks the media scanner to index that
 * file. onPostExecute dismisses the dialog and, only if the file exists, passes its file URI to
 * shareWithAd.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class Grid2SaveImageTask extends AsyncTask<String, Void, String> {
    final EditorActivity_2Grid3D activity;
    File outputFile;
    ProgressDialog progressDialog;

    public Grid2SaveImageTask(EditorActivity_2Grid3D editorActivity_2Grid3D) {
        this.activity = editorActivity_2Grid3D;
        this.progressDialog = new ProgressDialog(editorActivity_2Grid3D);
    }

    protected String saveImage(String... params) {
        // A random UUID name keeps each save from overwriting an earlier one. The same string
        // builds both the path given to saveLayoutToPng and outputFile, so the existence check
        // looks at the file just written.
        String imageUUID = UUID.randomUUID().toString();
        this.activity.saveLayoutToPng(this.activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + (imageUUID + ".png"));
        this.outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + (imageUUID + ".png"));
        MediaScannerConnection.scanFile(this.activity.context, new String[]{this.outputFile.toString()}, null, new Grid2ScanListener(this));
        return null;
    }

    protected void onPostExecute(String result) {
        this.progressDialog.dismiss();
        System.gc();
        if (this.outputFile.exists()) {
            Uri outputUri = Uri.fromFile(this.outputFile);
            if (outputUri != null) {
                this.activity.shareWithAd(outputUri);
            }
        }
    }

    protected void onPreExecute() {
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Saving your image...");
        this.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return saveImage(params);
    }
}
