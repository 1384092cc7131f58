package com.syneno.photocollage3d.collage_3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * AsyncTask to save the layout into a PNG file asynchronously.
 * It saves the frame layout as an image, adds it to media store,
 * and opens a share screen after saving.
 */
class Grid4SaveTask extends AsyncTask {
    // Reference to the activity.
    final EditorActivity_4Grid3D editor;

    // Reference to the saved output file.
    File outputFile;

    // Loading dialog while saving.
    ProgressDialog progressDialog;

    /**
     * Constructor that links the task to the main activity.
     */
    public Grid4SaveTask(EditorActivity_4Grid3D activity) {
        this.editor = activity;
        // The task owns its own dialog, separate from the editor's progressDialog, and creates it
        // when the task is constructed.
        this.progressDialog = new ProgressDialog(this.editor);
    }

    /**
     * Saves the layout into a PNG file and scans it so it's visible in gallery.
     */
    protected String saveImage(String ... params) {
        // Generate random file name with .png extension.
        String fileName = UUID.randomUUID().toString() + ".png";

        // Save the main frame layout as a PNG file in external storage.
        this.editor.saveLayoutToPng(this.editor.mainFrame, Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);

        // Set file path so we can access it later.
        this.outputFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + fileName);

        // Use MediaScannerConnection to add file into system gallery.
        MediaScannerConnection.scanFile(this.editor.context, new String[]{this.outputFile.toString()}, (String[])null, new Grid4SaveScanListener(this));

        // outputFile uses the same UUID-based name as the saved path, so onImageSaved checks the
        // file just written. Always returns null.
        return null;
    }

    /**
     * Runs on the main thread after image is saved.
     * Closes dialog and opens share activity.
     */
    protected void onImageSaved(String result) {
        this.progressDialog.dismiss(); // Dismiss the loading dialog.

        System.gc(); // Suggest garbage collection.

        // If file exists, generate its URI and show sharing screen.
        if (this.outputFile.exists()) {
            // If saveLayoutToPng produced no file, no share screen opens and only the dialog is
            // closed.
            Uri uri = Uri.fromFile(this.outputFile);
            if (uri != null) {
                // The share screen opens without waiting for the media scan, whose callback does
                // nothing.
                this.editor.showAdThenShare(uri);
            }
        }
    }

    /**
     * Executes the image saving task in background.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // execute must be given a String[]; any other array type fails this cast on the raw task.
        return this.saveImage((String[]) params);
    }

    /**
     * Runs after background saving is done.
     * Returns to main thread and continues with post-save logic.
     */
    @Override
    protected void onPostExecute(Object result) {
        this.onImageSaved((String)result);
    }

    /**
     * Runs before background task starts.
     * Shows a progress dialog while saving.
     */
    @Override
    protected void onPreExecute() {
        // Non-cancelable, so the dialog stays until onImageSaved dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Saving your image...");
        this.progressDialog.show();
    }
}
