/*
 * Loads the six mask bitmaps and the overlay for a chosen 6-grid layout index off the UI thread
 * and applies them to the editor. The swap click listener moves the current cachedBitmap7 to
 * cachedBitmap13 into older slots before starting this task, so these fields can be overwritten
 * here. onPreExecute shows the activity's shared progress dialog and doInBackground decodes into
 * the seven fields. onPostExecute passes seven drawables to applyMaskDrawables and then dismisses
 * the dialog.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class Grid6BitmapLoadTask extends AsyncTask<Integer, Void, Void> {
    private final EditorActivity_6GridMag activity;

    Grid6BitmapLoadTask(EditorActivity_6GridMag activity) {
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
        // The index is the clicked view's id, passed by the swap listener. It must fit maskIds1 to
        // maskIds6 and pipIds.
        int index = params[0];
        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[index], activity.downsampleOptions);
        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[index], activity.downsampleOptions);
        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[index], activity.downsampleOptions);
        activity.cachedBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[index], activity.downsampleOptions);
        activity.cachedBitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskIds5[index], activity.downsampleOptions);
        activity.cachedBitmap12 = BitmapFactory.decodeResource(activity.resources, activity.maskIds6[index], activity.downsampleOptions);
        // The overlay uses decodeOptions, while all six masks share downsampleOptions.
        activity.cachedBitmap13 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[index], activity.decodeOptions);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Drawables are passed in decode order: masks one to six, then the overlay last.
        activity.applyMaskDrawables(
                new BitmapDrawable(activity.resources, activity.cachedBitmap7),
                new BitmapDrawable(activity.resources, activity.cachedBitmap8),
                new BitmapDrawable(activity.resources, activity.cachedBitmap9),
                new BitmapDrawable(activity.resources, activity.cachedBitmap10),
                new BitmapDrawable(activity.resources, activity.cachedBitmap11),
                new BitmapDrawable(activity.resources, activity.cachedBitmap12),
                new BitmapDrawable(activity.resources, activity.cachedBitmap13)
        );
        activity.progressDialog.dismiss();
    }
}
