/*
 * Reloads the 5-grid editor's mask and overlay bitmaps for one layout index off the UI thread,
 * then hands them to the activity. onPreExecute shows the activity's shared progress dialog.
 * doInBackground decodes into the activity's bitmap7 to bitmap12 fields. onPostExecute wraps those
 * fields as drawables for applyMaskDrawables and then dismisses the dialog. The same index is read
 * from all six id arrays, so it must be in range for each of them.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class Grid5BitmapLoadTask extends AsyncTask<Integer, Void, Void> {
    private final EditorActivity_5GridMag activity;

    Grid5BitmapLoadTask(EditorActivity_5GridMag activity) {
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
        // Only the first argument is read; calling execute with no arguments throws here.
        int index = params[0];
        activity.bitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[index], activity.sampleOptions);
        activity.bitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[index], activity.sampleOptions);
        activity.bitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[index], activity.sampleOptions);
        activity.bitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[index], activity.sampleOptions);
        activity.bitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskIds5[index], activity.sampleOptions);
        // The overlay from pipIds is decoded with fullOptions, while the five masks above use
        // sampleOptions.
        activity.bitmap12 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[index], activity.fullOptions);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.applyMaskDrawables(
                new BitmapDrawable(activity.resources, activity.bitmap7),
                new BitmapDrawable(activity.resources, activity.bitmap8),
                new BitmapDrawable(activity.resources, activity.bitmap9),
                new BitmapDrawable(activity.resources, activity.bitmap10),
                new BitmapDrawable(activity.resources, activity.bitmap11),
                new BitmapDrawable(activity.resources, activity.bitmap12)
        );
        // The dialog is dismissed only after the drawables are applied, so it stays up while
        // applyMaskDrawables runs.
        activity.progressDialog.dismiss();
    }
}
