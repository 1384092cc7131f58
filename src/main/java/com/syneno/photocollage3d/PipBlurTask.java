/*
 * Crops a bitmap to a square and blurs it off the UI thread for EditorActivity_3GridPip, then
 * shows the blurred result in squareImage. Only bitmaps[0] is used. The square crop goes to
 * cachedBitmap2, and StackBlur's blur of it, made with the value 35, goes to cachedBitmap1. A
 * non-cancelable Loading dialog stays up from onPreExecute until onPostExecute.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class PipBlurTask extends AsyncTask<Bitmap, String, String> {

    final EditorActivity_3GridPip activity;
    private ProgressDialog progressDialog;

    public PipBlurTask(EditorActivity_3GridPip pip) {
        this.activity = pip;
        progressDialog = new ProgressDialog(pip);
    }

    protected String blurImage(Bitmap... bitmaps) {
        activity.cachedBitmap2 = EditorActivity_3GridPip.cropToSquare(bitmaps[0]);
        StackBlur blur = new StackBlur();
        activity.cachedBitmap1 = blur.blur(activity.cachedBitmap2, 35);
        return null;
    }

    protected void onBlurFinished(String result) {
        progressDialog.dismiss();
        activity.squareImage.setImageBitmap(activity.cachedBitmap1);
    }

    @Override
    protected String doInBackground(Bitmap... bitmaps) {
        return blurImage(bitmaps);
    }

    @Override
    protected void onPostExecute(String result) {
        onBlurFinished(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
