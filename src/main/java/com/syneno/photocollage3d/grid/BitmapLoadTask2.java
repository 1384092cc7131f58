/*
 * Background task for the two-image editor. For a chosen grid index it decodes two mask resources
 * and one pip resource into maskBitmap1, maskBitmap2 and pipBitmap1. It then passes them as
 * drawables to applyMaskDrawables on the UI thread. A non-cancelable progress dialog covers the
 * load and is dismissed only after the masks are applied.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class BitmapLoadTask2 extends AsyncTask<Integer, Void, Void> {
    final EditorActivity_2GridMag activity;

    BitmapLoadTask2(EditorActivity_2GridMag activity) {
        this.activity = activity;
    }

    /**
     * Load the Mask Bitmap.
     *
     */
    protected Void loadBitmaps(Integer... resId) {
        // Only params[0] is used. It must be a valid index into maskIds1, maskIds2 and pipIds,
        // because all three arrays are read with it.
        int grid = resId[0];
        // Both masks share downsampleOptions, while the pip image uses decodeOptions, so their
        // scaling can differ.
        activity.maskBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[grid], activity.downsampleOptions);
        activity.maskBitmap2 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[grid], activity.downsampleOptions);
        activity.pipBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[grid], activity.decodeOptions);
        return null;
    }

    /**
     * Apply Mask on Image.
     *
     */
    protected void onBitmapsLoaded(Void result) {
        super.onPostExecute(result);
        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.maskBitmap1), new BitmapDrawable(activity.resources, activity.maskBitmap2), new BitmapDrawable(activity.resources, activity.pipBitmap1));
        activity.progressDialog.dismiss();
    }

    @Override
    protected Void doInBackground(Integer... params) {
        return loadBitmaps(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onBitmapsLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }
}
