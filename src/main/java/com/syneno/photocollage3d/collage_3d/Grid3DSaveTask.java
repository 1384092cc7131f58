package com.syneno.photocollage3d.collage_3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * AsyncTask to save the current layout as a PNG image in background.
 */
class Grid3DSaveTask extends AsyncTask {
    // Reference to the hosting activity
    final EditorActivity_3Grid3D editor;

    // Reference to the saved image file
    File outputFile;

    // Progress dialog shown during saving
    ProgressDialog progressDialog;

    /**
     * Constructor that initializes the reference to the hosting activity
     * and the progress dialog.
     */
    public Grid3DSaveTask(EditorActivity_3Grid3D activity) {
        this.editor = activity;
        // The task owns its own dialog, separate from the editor's progressDialog, and creates it
        // when the task is constructed.
        this.progressDialog = new ProgressDialog(this.editor);
    }

    /**
     * Saves the layout to a file in background and scans it for MediaStore.
     */
    protected String saveImage(String... params) {
        // Generate a unique filename
        String fileName = UUID.randomUUID().toString() + ".png";

        // Save the layout as a PNG file in the specified directory
        this.editor.saveLayoutToFile(
                this.editor.mainFrameLayout,
                Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);

        // Prepare the file object
        this.outputFile = new File(
                Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);

        // Scan the saved file into the media store
        MediaScannerConnection.scanFile(
                this.editor.context,
                new String[]{this.outputFile.toString()},
                (String[]) null,
                new Grid3DSaveScanListener(this));

        // outputFile is built from the same UUID-based name as the saved path, so onImageSaved
        // checks the file just written; the random name keeps saves from reusing a file. The
        // return value is always null.
        return null;
    }

    /**
     * Callback method after image is saved and scanned.
     * Hands the saved image's URI to the activity.
     */
    protected void onImageSaved(String result) {
        this.progressDialog.dismiss();
        System.gc(); // Suggest garbage collection

        // If saveLayoutToFile produced no file, nothing is shared and only the dialog is closed.
        if (this.outputFile.exists()) {
            // Convert file to URI
            Uri uri = Uri.fromFile(this.outputFile);

            if (uri != null) {
                // The URI is handed over without waiting for the media scan, whose callback does
                // nothing.
                this.editor.showAdThenShare(uri);
            }
        }
    }

    /**
     * Executes the saving in background thread.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // execute must be given a String[]; any other array type fails this cast on the raw task.
        return this.saveImage((String[]) params);
    }

    /**
     * Executes after background saving is finished.
     */
    @Override
    protected void onPostExecute(Object result) {
        this.onImageSaved((String) result);
    }

    /**
     * Executes before background saving starts.
     * Displays a progress dialog.
     */
    @Override
    protected void onPreExecute() {
        // Non-cancelable, so the dialog stays until onImageSaved dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Saving your image...");
        this.progressDialog.show();
    }
}
