/*
 * Background task that loads an image from a file path into the activity. onPreExecute shows a
 * cancellable progress dialog. The worker thread reads the orientation, calls readImageSize with
 * the activity's targetSize, and decodes the bitmap into activity.currentBitmap. Back on the UI
 * thread, a bitmap is shown and handed to gpuImage.a, while null makes the activity finish.
 */
package com.syneno.imageremaker;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class PathDecodeTask extends AsyncTask {
    final ImageRemake activity;
    String imagePath = null;
    ProgressDialog progressDialog;
    /**
     * A mode of 1 also reveals the editor layout and calls onImageLoaded. Any other value, such as
     * 2, only refreshes the preview and gpuImage.
     */
    int mode = 0;


    public PathDecodeTask(ImageRemake remake, String path, int mode) {
        activity = remake;
        imagePath = path;
        this.mode = mode;
    }

    /**
     * Runs on the worker thread and writes activity fields directly. The orientation is read first
     * because decodeBitmap takes it as an argument.
     */
    protected Bitmap decodeImage(Void... params) {
        Bitmap b=null;
        try {
            activity.imageOrientation = activity.getImageOrientation(imagePath);
            activity.readImageSize(imagePath, activity.targetSize);
            activity.currentBitmap = activity.decodeBitmap(imagePath, activity.imageOrientation);
            b = activity.currentBitmap;
        } catch (NullPointerException ex) {
        } catch (Exception | OutOfMemoryError ex) {
        }
        return b;
    }

    /**
     * Runs on the UI thread. The dialog is dismissed after either path, including after finish has
     * been called on failure.
     */
    protected void handleResult(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            activity.previewImageView.setImageBitmap(activity.currentBitmap);
            activity.gpuImage.a(activity.currentBitmap);
            if (mode == 1) {
                activity.editorLayout.setVisibility(View.VISIBLE);
                activity.onImageLoaded();
            }
        } else {
            Toast.makeText(activity
                    .getApplicationContext(), "Image path not found.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The parameters are cast to Void[] and are not read by decodeImage.
        return decodeImage((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResult((Bitmap) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setTitle("Decoding image. ");
        this.progressDialog.setMessage("please wait.");
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }
}
