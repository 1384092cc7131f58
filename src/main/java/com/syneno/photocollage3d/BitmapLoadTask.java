/*
 * Crops a bitmap to a square and blurs the crop on a background thread while a non-cancelable
 * progress dialog is shown, then puts the blurred result into the activity's square image view.
 * The results go into the activity's cachedBitmap2 and cachedBitmap1 fields, and SandboxSetupTask
 * starts this task with the first decoded photo.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Async Task that crops the given Bitmap and shows a blurred copy as background
 */
class BitmapLoadTask extends AsyncTask<Bitmap, Void, String> {

    EditorActivity_4GridPip activity;
    ProgressDialog dialog;

    public BitmapLoadTask(EditorActivity_4GridPip activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {

        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
    }

    @Override
    protected String doInBackground(Bitmap... urls) {
        processBitmap(urls);
        return null;

    }

    protected void processBitmap(Bitmap... urls) {

        // Only the first vararg is used; cachedBitmap2 keeps the square crop, and the blur below
        // reads from it.
        activity.cachedBitmap2 = EditorActivity_4GridPip.cropToSquare(urls[0]);

        StackBlur stackBlur = new StackBlur();
        activity.cachedBitmap1 = stackBlur.blur(activity.cachedBitmap2, 35);

    }

    @Override
    protected void onPostExecute(String path) {
        showResult(path);
    }

    protected void showResult(String path) {

        dialog.dismiss();
        // Runs on the UI thread after processBitmap has returned, so cachedBitmap1 already holds
        // the blurred crop.
        activity.squareImageView.setImageBitmap(activity.cachedBitmap1);
    }
}
