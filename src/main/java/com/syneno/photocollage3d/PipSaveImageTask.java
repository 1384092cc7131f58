package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * Async task that handles saving the PIP layout to external storage with progress indication.
 * Uses MediaScannerConnection so the saved file is picked up by the media store.
 */
class PipSaveImageTask extends AsyncTask<String, Void, String> {

    // Progress dialog to show user when image is being saved
    ProgressDialog progressDialog;
    // Reference to the parent PIP activity instance
    EditorActivity_5GridPip pipActivity;
    // File reference to the saved image
    File savedFile;

    /**
     * Constructs a new save task for the specified PIP activity.
     *
     * @param a The parent activity that will save the image and receive the progress dialog.
     */
    public PipSaveImageTask(EditorActivity_5GridPip a) {
        pipActivity = a;
        // The dialog is created here so onPreExecute can show it and onPostExecute can dismiss it.
        progressDialog = new ProgressDialog(pipActivity);
    }

    /**
     * Saves the main frame layout to the Collage 3D folder on external storage as a PNG file
     * with a unique filename and asks the media scanner to scan it.
     */
    @Override
    protected String doInBackground(String... params) {
        // Generate unique filename using UUID
        String encodedImage = UUID.randomUUID().toString() + ".png";
        // Save the layout to external storage in the Collage 3D directory
        pipActivity.saveLayoutToFile(pipActivity.mainFrame, Environment.getExternalStorageDirectory()
                + "/Collage 3D/" + encodedImage);

        // Create file reference for the saved image
        savedFile = new File(Environment.getExternalStorageDirectory() + "/Collage 3D/" + encodedImage);

        // Notify the system that a new file has been added to the media store
        MediaScannerConnection.scanFile(pipActivity.activityContext,
                new String[] {
                        savedFile.toString()
                },
                null, new MediaScanListener2(this));
        // The file name is a random UUID, so every save makes a new file under "Collage 3D".
        // scanFile returns without waiting for the scan, and MediaScanListener2 ignores the
        // result, so sharing can start before the scan ends.
        return null;
    }

    /**
     * Updates the UI after image saving completes. Dismisses the progress dialog and
     * prepares the saved image for sharing by creating a URI reference.
     */
    @Override
    protected void onPostExecute(String result) {
        // Dismiss the progress dialog
        progressDialog.dismiss();
        // Request garbage collection to free up memory
        System.gc();

        // Check if the file was successfully saved
        if (savedFile.exists()) {
            // Create a URI reference for sharing the saved image
            pipActivity.shareUri = Uri.fromFile(savedFile);

            // Show share dialog if the URI was successfully created
            if (pipActivity.shareUri != null) {
                pipActivity.showAdThenShare();
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog while the image is being created.
     */
    @Override
    protected void onPreExecute() {
        // Prevent dialog from being dismissed during processing
        progressDialog.setCancelable(false);
        // Inform user that image creation is happening
        progressDialog.setMessage("Creating your image...");
        // Show the progress dialog
        progressDialog.show();
    }
}
