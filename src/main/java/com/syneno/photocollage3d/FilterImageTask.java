/*
 * Builds a blurred square background for the 3-grid poster editor off the UI thread. The
 * background step crops the given bitmap to a square into cachedBitmap2 and blurs that into
 * cachedBitmap1 with radius 35. The UI-thread step then dismisses the non-cancelable progress
 * dialog and shows cachedBitmap1 in squareImageView.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class FilterImageTask extends AsyncTask<Bitmap, String, String> {
final EditorActivity_3GridPoster poster;
ProgressDialog progress;

public FilterImageTask(EditorActivity_3GridPoster editorActivity_3GridPoster) {
	poster = editorActivity_3GridPoster;
	progress = new ProgressDialog(poster);
}

/**
 * Only the first bitmap argument is used, and the return value is always null.
 */
protected String filterBitmap(Bitmap... bitmaps) {
	poster.cachedBitmap2 = EditorActivity_3GridPoster.centerCropSquare(bitmaps[0]);
	StackBlur fb = new StackBlur();
	poster.cachedBitmap1 = fb.blur(poster.cachedBitmap2, 35);
	return null;
}

protected void showFilteredResult(String result) {
	progress.dismiss();
	poster.squareImageView.setImageBitmap(poster.cachedBitmap1);
}

@Override
protected String doInBackground(Bitmap... params) {
	String result = filterBitmap(params);
	return result;
}

@Override
protected void onPostExecute(String result) {
	String filteredResult = result;
	showFilteredResult(filteredResult);
}

@Override
protected void onPreExecute() {
	progress.setCancelable(false);
	progress.setMessage("Loading...");
	progress.show();
}
}
