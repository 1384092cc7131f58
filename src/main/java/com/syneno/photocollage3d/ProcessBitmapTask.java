/*
 * Crops a bitmap to a centered square and blurs it off the UI thread. A non-cancelable progress
 * dialog shows until squareImage receives the blurred preview. AsyncTask runs onPreExecute,
 * doInBackground and onPostExecute in that order. doInBackground writes mask1Bitmap and
 * previewBitmap on the editor.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class ProcessBitmapTask extends AsyncTask<Bitmap, String, String> {

	final EditorActivity_2GridPoster poster;

	ProgressDialog progressDialog;
	
	public ProcessBitmapTask(EditorActivity_2GridPoster poster) {
		this.poster = poster;
		progressDialog = new ProgressDialog(poster);
	}

	@Override
	protected String doInBackground(Bitmap... arg0) {
		
		// Only the first argument is read, so execute needs at least one bitmap.
		poster.mask1Bitmap = com.syneno.photocollage3d.EditorActivity_2GridPoster.centerSquareCrop(arg0[0]);
		StackBlur stackBlur = new StackBlur();
		poster.previewBitmap = stackBlur.blur(poster.mask1Bitmap, 35);
		
		return null;
	}

	@Override
	protected void onPreExecute() {
		
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
		
	}

	protected void showResult(String result) {
		
		progressDialog.dismiss();
		// onPostExecute runs on the UI thread after doInBackground, so previewBitmap is already set.
		poster.squareImage.setImageBitmap(poster.previewBitmap);
	}
}
