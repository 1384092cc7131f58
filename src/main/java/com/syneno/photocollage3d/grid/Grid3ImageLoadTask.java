/*
 * Reloads the four mask bitmaps of EditorActivity_3GridMag for a chosen grid position and applies
 * them. The activity's shared progressDialog is shown on the UI thread before work starts.
 * Decoding runs on a worker thread and writes into the activity's clipBitmap1 to clipBitmap4
 * fields. onPostExecute then wraps those fields in drawables for applyMasks before dismissing the
 * dialog.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class Grid3ImageLoadTask extends AsyncTask<Integer, Void, Void> {
    final EditorActivity_3GridMag activity;

    Grid3ImageLoadTask(EditorActivity_3GridMag activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Integer... params) {
        // params[0] must be a valid index into maskRes1, maskRes2, maskRes3 and pipResIds alike;
        // the first three decode with sampleOptions and the fourth with decodeOptions.
        int position = params[0];

        activity.clipBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.maskRes1[position], activity.sampleOptions);
        activity.clipBitmap2 = BitmapFactory.decodeResource(activity.resources, activity.maskRes2[position], activity.sampleOptions);
        activity.clipBitmap3 = BitmapFactory.decodeResource(activity.resources, activity.maskRes3[position], activity.sampleOptions);
        activity.clipBitmap4 = BitmapFactory.decodeResource(activity.resources, activity.pipResIds[position], activity.decodeOptions);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        activity.applyMasks(
                new BitmapDrawable(activity.resources, activity.clipBitmap1),
                new BitmapDrawable(activity.resources, activity.clipBitmap2),
                new BitmapDrawable(activity.resources, activity.clipBitmap3),
                new BitmapDrawable(activity.resources, activity.clipBitmap4)
        );

        activity.progressDialog.dismiss();
    }
}
