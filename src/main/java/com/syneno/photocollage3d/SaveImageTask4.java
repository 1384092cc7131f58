/*
 * Renders the PiP editor's main layout to a PNG in a Collage 3D folder on external storage on a
 * background thread, then asks the media scanner to index the file. Afterwards, on the UI thread,
 * it stores a file Uri on the activity and calls showAdOrShare. A non-cancelable progress dialog
 * is shown for the whole run.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * Background Async Task used to save Image to sdcard
 */
class SaveImageTask4 extends AsyncTask<String, Void, String> {

    ProgressDialog dialog;
    EditorActivity_4GridPip activity;
    File outputFile;

    public SaveImageTask4(EditorActivity_4GridPip activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        dialog.setCancelable(false);
        dialog.setMessage("Creating your image...");
        dialog.show();
    }

    @Override
    protected String doInBackground(String... urls) {
        saveImage(urls);
        return null;

    }

    protected void saveImage(String... params) {
        // A random UUID name gives each save a new file, so earlier images are not overwritten.
        String checkFileName = UUID.randomUUID().toString() + ".png";

        activity.saveLayoutAsPng(activity.mainFrameLayout,
                Environment.getExternalStorageDirectory() + "/Collage 3D/"
                        + checkFileName);

        // Built from the same path string that was passed to saveLayoutAsPng, so showSavedImage
        // checks the file that was just written.
        outputFile = new File(Environment.getExternalStorageDirectory()
                + "/Collage 3D/" + checkFileName);

        // The scan runs asynchronously, and its listener does nothing, so the task does not wait
        // for it.
        MediaScannerConnection.scanFile(activity.context,
                new String[]{outputFile.toString()}, null,
                new ScanCompletedListener5(SaveImageTask4.this));

    }

    protected void showSavedImage(String result) {
        dialog.dismiss();
        System.gc();

        // If saving produced no file, the method ends after closing the dialog and nothing is
        // shared.
        if (outputFile.exists()) {
            activity.shareUri = Uri.fromFile(outputFile);

            if (activity.shareUri != null) {
                activity.showAdOrShare();
            }

        }

    }

    @Override
    protected void onPostExecute(String result) {

        showSavedImage(result);
    }
}
