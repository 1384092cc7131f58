/*
 * Blurs a bitmap off the main thread. onPreExecute shows a progress dialog that cannot be
 * cancelled. doInBackground center-crops the first bitmap into the activity's maskBitmap and
 * writes a radius-35 StackBlur of that crop to pictureBitmap. onPostExecute then dismisses the
 * dialog and shows pictureBitmap in the square image view. The result string is always null.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class EditorActivityBlurTask extends AsyncTask<Bitmap, Void, String> {
    final EditorActivity_1GridPip editorActivity;
    ProgressDialog progressDialog;

    public EditorActivityBlurTask(EditorActivity_1GridPip editorActivity) {
        this.editorActivity = editorActivity;
        this.progressDialog = new ProgressDialog(editorActivity);
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        // The task must be executed with at least one bitmap; with none, params[0] throws
        // ArrayIndexOutOfBoundsException.
        this.editorActivity.maskBitmap = EditorActivity_1GridPip.centerCropSquare(params[0]);
        this.editorActivity.pictureBitmap = new StackBlur().blur(this.editorActivity.maskBitmap, 35);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showBlurResult(result);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
    }

    protected void showBlurResult(String result) {
        this.progressDialog.dismiss();
        this.editorActivity.squareImageView.setImageBitmap(this.editorActivity.pictureBitmap);
    }
}
