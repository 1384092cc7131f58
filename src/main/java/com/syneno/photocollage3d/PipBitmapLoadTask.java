/*
 * Background task that center-crops a bitmap to a square into gridBitmap, blurs that square with
 * StackBlur at radius 35 into backgroundBitmap, and shows the blurred result in the square image
 * view, with a non-cancelable progress dialog in the meantime.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class PipBitmapLoadTask extends AsyncTask<Bitmap, Void, String> {
    final EditorActivity_2GridPip pipActivity;
    ProgressDialog progressDialog;

    public PipBitmapLoadTask(EditorActivity_2GridPip activity) {
        pipActivity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        // Only the first argument is used; calling execute without a bitmap makes params[0] throw.
        pipActivity.gridBitmap = EditorActivity_2GridPip.centerCropSquare(params[0]);
        StackBlur stackBlur = new StackBlur();
        pipActivity.backgroundBitmap = stackBlur.blur(pipActivity.gridBitmap, 35);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();
        pipActivity.squareImageView.setImageBitmap(pipActivity.backgroundBitmap);
    }
}
