/*
 * Saves the collage frame as a PNG and then shares it. On a worker thread, mainFrame is written
 * under a random UUID name in the "Collage 3D" folder of external storage, and the file is handed
 * to the media scanner. Back on the UI thread, the saved file, if it exists, becomes shareUri and
 * shareWithAd is called.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask6 extends AsyncTask<String, Void, String> {
    File file;
    final EditorActivity_5GridPoster activity;

    public SaveImageTask6(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    protected String saveBitmap(String args[])
    {
        String s = UUID.randomUUID().toString();
        String s1 = s + ".png";
        // The write and the File object build the path the same way, so both refer to the same
        // file.
        activity.saveFrameAsPng(activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + s1);
        file = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + s1);
        String paths[] = new String[1];
        paths[0] = file.toString();
        MediaScannerConnection.scanFile(activity.context, paths, null, new MediaScanCompletedListener(this));
        return null;
    }

    protected void onSaved(String s)
    {
        progressDialog.dismiss();
        System.gc();
        // file is set in doInBackground, so this check follows a save attempt; if nothing was
        // written, no share starts and no message is shown.
        if(file.exists())
        {
            activity.shareUri = Uri.fromFile(file);
            if(activity.shareUri != null)
                activity.shareWithAd();
        }
    }

    ProgressDialog progressDialog;

    @Override
    protected String doInBackground(String... params) {
        return saveBitmap(params);
    }

    @Override
    protected void onPostExecute(String obj) {
        onSaved(obj);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();
    }

}
