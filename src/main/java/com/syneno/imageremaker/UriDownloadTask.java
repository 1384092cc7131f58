/*
 * Background task that loads an image from a Uri into the activity. The worker thread calls
 * loadBitmapFromUri, scales the result with scaleBitmap to targetSize, and stores it in
 * activity.currentBitmap. On the UI thread the progress dialog is closed and the bitmap is shown
 * and handed to gpuImage.a. A null result shows a toast and finishes the activity.
 */
package com.syneno.imageremaker;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class UriDownloadTask extends AsyncTask {
    final ImageRemake activity;
    /**
     * Holds the unscaled bitmap only between loading and handleResult, which resets it to null.
     */
    Bitmap downloadedBitmap = null;
    Uri imageUri = null;
    ProgressDialog progressDialog;
    /**
     * A mode of 1 also reveals the editor layout and calls onImageLoaded. Other values only
     * refresh the preview and gpuImage.
     */
    int mode = 0;

    public UriDownloadTask(ImageRemake remake, Uri uri, int mode) {
        activity = remake;
        imageUri = uri;
        this.mode = mode;
    }

    protected Bitmap downloadImage(Void... params) {
        this.downloadedBitmap = this.activity.loadBitmapFromUri(this.imageUri);
        if (this.downloadedBitmap != null) {
            // currentBitmap is replaced only on success, and the scaled bitmap is returned so that
            // handleResult can test it for null.
            this.activity.currentBitmap = this.activity.scaleBitmap(this.downloadedBitmap, this.activity.targetSize);
            return this.activity.currentBitmap;
        }
        // If loading fails, this returns null rather than any earlier image.
        return null;
    }

    protected void handleResult(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The dialog is dismissed before either branch, so it is closed before the activity
        // finishes on failure.
        this.progressDialog.dismiss();
        if (bitmap != null) {
            this.activity.previewImageView.setImageBitmap(this.activity.currentBitmap);
            this.activity.gpuImage.a(this.activity.currentBitmap);
            if (mode == 1) {
                this.activity.editorLayout.setVisibility(View.VISIBLE);
                this.activity.onImageLoaded();
            }
        } else {
            Toast.makeText(this.activity
                    .getApplicationContext(), "Problem while downloading image.Please try again.", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        // This drops the task's reference to the unscaled bitmap once the result has been handled.
        this.downloadedBitmap = null;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The parameters are cast to Void[] and are not read by downloadImage.
        return downloadImage((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResult((Bitmap) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setTitle("Downloading file");
        this.progressDialog.setMessage("please wait.");
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }
}
