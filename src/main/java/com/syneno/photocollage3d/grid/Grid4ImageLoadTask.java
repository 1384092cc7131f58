/*
 * Reloads the five mask bitmaps of EditorActivity_4GridMag for the grid position passed to
 * execute, which Grid4ItemClickListener supplies as the clicked view's id. The shared
 * progressDialog is shown first. Decoding then runs on a worker thread and overwrites
 * scratchBitmap6 to scratchBitmap10. onPostExecute wraps those bitmaps for setMaskDrawables and
 * then dismisses the dialog.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class Grid4ImageLoadTask extends AsyncTask<Integer, Void, Void> {
    final EditorActivity_4GridMag activity;

    Grid4ImageLoadTask(EditorActivity_4GridMag activity) {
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
        int position = params[0];

        // Overwriting these fields does not free the old bitmaps; before starting this task, the
        // click listener copies scratchBitmap6 to scratchBitmap9 into scratchBitmap11 to
        // scratchBitmap14 so a later switch can recycle them.
        activity.scratchBitmap6 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[position], activity.sampleOptions);
        activity.scratchBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[position], activity.sampleOptions);
        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[position], activity.sampleOptions);
        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[position], activity.sampleOptions);
        // pipIds uses decodeOptions while the four masks use sampleOptions, and the position must
        // index all five arrays.
        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[position], activity.decodeOptions);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        activity.setMaskDrawables(
                new BitmapDrawable(activity.resources, activity.scratchBitmap6),
                new BitmapDrawable(activity.resources, activity.scratchBitmap7),
                new BitmapDrawable(activity.resources, activity.scratchBitmap8),
                new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                new BitmapDrawable(activity.resources, activity.scratchBitmap10)
        );

        activity.progressDialog.dismiss();
    }
}
