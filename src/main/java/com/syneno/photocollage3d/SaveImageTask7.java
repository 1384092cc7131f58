/*
 * Saves the pip editor's mainFrame as a PNG in a Collage 3D folder on external storage while a
 * non-cancelable progress dialog is shown, and asks the media scanner to index the file. When the
 * file exists afterwards, stores its file Uri on the activity and calls showInterstitialOrShare.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask7 extends AsyncTask<String, String, String> {
	ProgressDialog progressDialog;
	final EditorActivity_1GridPip activity;
	File outputFile;
	
	public SaveImageTask7(EditorActivity_1GridPip activity) {
		this.activity			=	activity;
		progressDialog = new ProgressDialog(activity);
		
	}

	@Override
	protected String doInBackground(String... arg0) {

		// A random UUID name keeps each save from overwriting an earlier one.
		String fileName	=	UUID.randomUUID().toString()+".png";

		activity.saveLayoutAsPng(activity.mainFrame,Environment.getExternalStorageDirectory()+"/Collage 3D/"+fileName );
		outputFile = new File (Environment.getExternalStorageDirectory()+"/Collage 3D/"+fileName);
		MediaScannerConnection.scanFile(activity.context, new String[] { outputFile.toString() }, null,new ScanCompletedListener6(SaveImageTask7.this));

		return null;
	}

	@Override
	protected void onPostExecute(String unused) {
		progressDialog.dismiss();
		System.gc();
		// The outcome of saveLayoutAsPng is not returned to this task, so the file's presence
		// decides whether to share; without it the task ends after closing the dialog.
		if (outputFile.exists()) {
			activity.imageUri	=	Uri.fromFile(outputFile);
			if (activity.imageUri!=null) {
				activity.showInterstitialOrShare();
			}

		}

	}

	@Override
	protected void onPreExecute() {
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Creating your image...");
		progressDialog.show();
	}
}
