/*
 * Saves the mainFrame layout of EditorActivity_5Grid3D as a PNG. onPreExecute shows the task's own
 * progress dialog, and doInBackground writes the file under the Collage 3D folder of external
 * storage and requests a media scan. onPostExecute dismisses the dialog and passes the file's Uri
 * to shareAndShowAd only if the file exists.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask extends AsyncTask<String, Void, String> {
	final EditorActivity_5Grid3D activity;
	File outputFile;
	ProgressDialog progressDialog;

	public SaveImageTask(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
		progressDialog = new ProgressDialog(activity);
	}

	protected void onImageSaved(String result) {
		progressDialog.dismiss();
		System.gc();
		if (outputFile.exists()) {
			Uri uri = Uri.fromFile(outputFile);
			if (uri != null) {
				activity.shareAndShowAd(uri);
			}
		}
	}

	protected String saveImage(String[] params) {
		// A random UUID name keeps each save from overwriting an earlier one, and outputFile is
		// built from the same path string.
		String str = UUID.randomUUID().toString() + ".png";
		activity.saveLayoutAsPng(activity.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + str);
		outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + str);
		MediaScannerConnection.scanFile(activity.appContext, new String[] { outputFile.toString() }, null, new MediaScanListener(this));
		return null;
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
