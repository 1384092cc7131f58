/*
 * Background task that runs the first bitmap through centerCropSquare and StackBlur off the UI
 * thread, then shows the result in EditorActivity_4GridPoster's squareImageView behind a
 * non-cancelable loading dialog.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class BitmapLoadTask2 extends AsyncTask<Bitmap, String, String> {

    ProgressDialog progressDialog;
    final EditorActivity_4GridPoster poster;

    public BitmapLoadTask2(EditorActivity_4GridPoster context){
        super();
        this.poster = context;
        progressDialog = new ProgressDialog(poster);
    }

    @Override
    protected String doInBackground(Bitmap... images) {

        // Only images[0] is used; the output of centerCropSquare is kept in spareBitmap2 and then
        // blurred into spareBitmap1, which onPostExecute displays.
        poster.spareBitmap2 = EditorActivity_4GridPoster.centerCropSquare(images[0]);
        StackBlur instance = new StackBlur();
        poster.spareBitmap1 = instance.blur(poster.spareBitmap2, 35);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();

        poster.squareImageView.setImageBitmap(poster.spareBitmap1);

    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();


    }

}
