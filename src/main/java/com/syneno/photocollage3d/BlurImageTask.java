/*
 * Builds the blurred square background on a worker thread. The first input bitmap is
 * center-cropped to a square kept in bitmap2, a blurred copy of it goes into bitmap1, and once
 * done bitmap1 is shown in squareImage. A non-cancelable progress dialog covers the work from
 * onPreExecute until onPostExecute dismisses it.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class BlurImageTask extends AsyncTask<Bitmap, Void, String> {

    public BlurImageTask(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    protected String processImage(Bitmap bitmaps[])
    {
        // Only the first bitmap passed to execute is read; any others are ignored.
        activity.bitmap2 = EditorActivity_5GridPoster.centerCropSquare(bitmaps[0]);
        StackBlur stackblur = new StackBlur();
        // StackBlur works on a copy, so bitmap2 stays unblurred next to bitmap1.
        activity.bitmap1 = stackblur.blur(activity.bitmap2, 35);
        return null;
    }

    protected void showResult(String s)
    {
        progressDialog.dismiss();
        activity.squareImage.setImageBitmap(activity.bitmap1);
    }

    final EditorActivity_5GridPoster activity;
    ProgressDialog progressDialog;

    @Override
    protected String doInBackground(Bitmap... params) {
        return processImage(params);
    }

    @Override
    protected void onPostExecute(String obj) {
        showResult(obj);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
