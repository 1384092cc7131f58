/*
 * Background task for the single-image editor. For a given grid index it decodes the entries of
 * maskDrawables and pipDrawables into firstBitmap and secondBitmap. It then hands them as
 * drawables to applyMask on the UI thread. A non-cancelable progress dialog is shown first and is
 * dismissed before the mask is applied.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class BitmapLoadTask1 extends AsyncTask<Integer, Void, Void> {
    final EditorActivity_1GridMag activity;

    BitmapLoadTask1(EditorActivity_1GridMag activity) {
        this.activity = activity;
    }

    /**
     * Load Bitmaps.
     *
     */
    protected Void loadBitmaps(Integer... resId) {
        // Only the first argument is read. execute must receive at least one index, and that index
        // must be valid for both maskDrawables and pipDrawables.
        int grid = resId[0];
        // The two decodes use different option sets, decodeOptions and decodeOptionsAlt, so the
        // two bitmaps may be decoded at different scales.
        activity.firstBitmap = BitmapFactory.decodeResource(activity.resources, activity.maskDrawables[grid], activity.decodeOptions);
        activity.secondBitmap = BitmapFactory.decodeResource(activity.resources, activity.pipDrawables[grid], activity.decodeOptionsAlt);
        return null;
    }

    /**
     * Apply Grid Mask on Image.
     *
     */
    protected void onBitmapsLoaded(Void result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        activity.applyMask(new BitmapDrawable(activity.resources, activity.firstBitmap), new BitmapDrawable(activity.resources, activity.secondBitmap));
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
