/*
 * Saves the editor's mainFrame as a PNG under "Collage 3D" on external storage behind a modal
 * dialog, asks the media scanner to index the file, and then, on the UI thread, passes its file
 * Uri to showAdThenOpen.
 */
package com.syneno.photocollage3d.grid;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask extends AsyncTask<String, Void, String>
{
	final EditorActivity_6GridMag activity;
    File savedFile;
    ProgressDialog progressDialog;

    public SaveImageTask(EditorActivity_6GridMag editorActivity6GridMag) {
    	this.activity=editorActivity6GridMag;
    	progressDialog=new ProgressDialog(this.activity);
    }

	@Override
    protected void onPreExecute() {
        // before executing doInBackground fill the progressdialog with desired properties
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving your image...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... args0) {
        // A random UUID name makes each save a new file instead of overwriting an earlier collage.
        String imageName = UUID.randomUUID().toString()+".png";

        this.activity.saveCollage(this.activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + imageName);
        savedFile=new File(Environment.getExternalStorageDirectory() + "/Collage 3D/"+imageName);
        // Scanning makes the new file visible to other apps through the media store; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(this.activity.context, new String[]{savedFile.toString()}, null, new ScanCompletedListener(this));
        return null;
    }

    @Override
    protected void onPostExecute(String notUsed) {
        progressDialog.dismiss();
        System.gc();
        // The Uri is passed on only if the file exists, so a failed save just closes the dialog.
        if (savedFile.exists()) {
            Uri uri = Uri.fromFile(savedFile);
            if(uri!=null){

                this.activity.showAdThenOpen(uri);
            }
        }
    }

}
