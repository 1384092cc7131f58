package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Async task that applies a background blur effect with progress indication.
 */
class PipLoadBitmapTask extends AsyncTask<Bitmap, Void, String> {

    // Progress dialog to show user feedback during loading
    ProgressDialog progressDialog;
    // Reference to the parent PIP activity instance
    EditorActivity_5GridPip pipActivity;

    /**
     * Constructs a new loading task for the specified PIP activity.
     *
     * @param a The parent activity that will receive the blurred result
     *          and display the progress dialog.
     */
    public PipLoadBitmapTask(EditorActivity_5GridPip a) {
        pipActivity = a;
        // Each task owns one dialog tied to the activity. It is shown in onPreExecute and
        // dismissed in onPostExecute.
        progressDialog = new ProgressDialog(pipActivity);
    }

    /**
     * Executes the blur effect on the first bitmap in the arguments array. Creates a square
     * cropped version of the source image and blurs it with StackBlur at radius 35.
     */
    @Override
    protected String doInBackground(Bitmap... params) {
        // Crop the input bitmap to a square aspect ratio
        pipActivity.scratchBitmap2 = EditorActivity_5GridPip.cropToSquare(params[0]);

        // params[0] was read above, so execute() must be given at least one bitmap; any extra ones
        // are ignored. The square crop stays in scratchBitmap2.
        StackBlur sb = new StackBlur();
        // Apply blur with radius 35 for strong blurring effect
        pipActivity.scratchBitmap1 = sb.blur(pipActivity.scratchBitmap2, 35);

        // Output goes through scratchBitmap1, not the return value, which is always null.
        return null;
    }

    /**
     * Updates the UI when blur processing completes. Dismisses the progress dialog and
     * displays the blurred image in the activity's ImageView.
     */
    @Override
    protected void onPostExecute(String result) {
        // Dismiss the processing dialog
        progressDialog.dismiss();
        // Display the blurred result to the user
        pipActivity.squareImageView.setImageBitmap(pipActivity.scratchBitmap1);
    }

    /**
     * Shows a non-cancelable progress dialog while blur processing is in progress.
     */
    @Override
    protected void onPreExecute() {
        // Prevent dialog from being dismissed during processing
        progressDialog.setCancelable(false);
        // Inform user that processing is happening
        progressDialog.setMessage("Loading...");
        // Show the progress dialog
        progressDialog.show();
    }
}
