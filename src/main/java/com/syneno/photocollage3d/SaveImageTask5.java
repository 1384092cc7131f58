/*
 * Saves poster.mainFrame as a PNG under the Collage 3D folder of external storage off the UI
 * thread, asks the media scanner to index it, and on success stores its Uri in photoUri and calls
 * showAdOrSharePhoto.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask5 extends AsyncTask<String, Integer, String>{

    ProgressDialog progressDialog;
    File outputFile;
    final EditorActivity_4GridPoster poster;

    public SaveImageTask5(EditorActivity_4GridPoster context){
        super();
        this.poster = context;
        progressDialog = new ProgressDialog(poster);
    }


    @Override
    protected String doInBackground(String... params){

        // A random UUID name gives every save a new file rather than overwriting an earlier one.
        String fileName1 = UUID.randomUUID().toString() + ".png";
        poster.saveLayoutAsPng(poster.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName1);
        outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName1);
        MediaScannerConnection.scanFile(poster.context, new String[]{outputFile.toString()}, null, new MediaScanListener(SaveImageTask5.this));



        return null;
    }

    @Override
    protected void onPostExecute(String params){
        progressDialog.dismiss();
        System.gc();
        // File existence is the only success check; if nothing was written, the dialog closes and
        // no share step follows.
        if(outputFile.exists()) {
            poster.photoUri = Uri.fromFile(outputFile);

            if(poster.photoUri != null) {
                poster.showAdOrSharePhoto();
            }
        }


    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();

    }

}
