/*
 * Saves the poster's mainFrame as a PNG in a Collage 3D folder on external storage, off the UI
 * thread, and asks the media scanner to index it. On the UI thread it then hands the file's URI to
 * showInterstitialOrShare. A non-cancelable progress dialog covers the save.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

class SaveImageTask3 extends AsyncTask<String, String, String> {
File outputFile;
final EditorActivity_3GridPoster poster;
ProgressDialog progress;

public SaveImageTask3(EditorActivity_3GridPoster editorActivity_3GridPoster) {
	poster = editorActivity_3GridPoster;
	progress = new ProgressDialog(poster);
}

protected String saveImage(String... params) {
	// A random UUID name keeps each save from overwriting an earlier one.
	String fname = UUID.randomUUID().toString() + ".png";
	poster.saveLayoutAsPng(poster.mainFrame, Environment.getExternalStorageDirectory()
			+ "/Collage 3D/" + fname);
	outputFile = new File(Environment.getExternalStorageDirectory()
			+ "/Collage 3D/" + fname);
	// The callback ScanCompletedListener4 does nothing, so no step waits for the scan to finish.
	MediaScannerConnection.scanFile(poster.context,
			new String[] { outputFile.toString() },
			null,
			new ScanCompletedListener4(this));

	return null;
}

protected void onImageSaved(String result) {
	progress.dismiss();
	System.gc();
	// The share step runs only if the PNG exists; outputFile is set in the background step, which
	// finishes before this callback runs.
	if (outputFile.exists()) {
		poster.imageUri = Uri.fromFile(outputFile);
		if (poster.imageUri != null) {
			poster.showInterstitialOrShare();
		}
	}
}

@Override
protected String doInBackground(String... params) {
	String result = saveImage(params);
	return result;
}

@Override
protected void onPostExecute(String result) {
	String saveResult = result;
	onImageSaved(saveResult);
}

@Override
protected void onPreExecute() {
	progress.setCancelable(false);
	progress.setMessage("Saving your image...");
	progress.show();
}
}
