/*
 * Background task that swaps the one-grid editor's mask and frame when a grid position is picked.
 * onPreExecute shows the activity's shared progress dialog. The background step decodes the
 * maskDrawables and frameDrawables resources at that position into pickedBitmap and scaledBitmap.
 * onPostExecute, back on the UI thread, dismisses the dialog and hands both bitmaps to
 * setMaskAndBackground.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class Grid1BitmapLoadTask extends AsyncTask<Integer, Void, Void> {
    final EditorActivity_1Grid3D activity;

    Grid1BitmapLoadTask(EditorActivity_1Grid3D editorActivity_1Grid3D) {
        this.activity = editorActivity_1Grid3D;
    }

    protected Void loadBitmaps(Integer... positions) {
        // Only the first argument is read, so execute needs at least one position, and that
        // position must be a valid index into both resource arrays.
        int gridPosition = positions[0];
        this.activity.pickedBitmap = BitmapFactory.decodeResource(this.activity.resources, this.activity.maskDrawables[gridPosition], this.activity.decodeOptions);
        this.activity.scaledBitmap = BitmapFactory.decodeResource(this.activity.resources, this.activity.frameDrawables[gridPosition], this.activity.secondDecodeOptions);
        return null;
    }

    protected void onPostExecute(Void voidResult) {
        super.onPostExecute(voidResult);
        this.activity.progressDialog.dismiss();
        this.activity.setMaskAndBackground(new BitmapDrawable(this.activity.resources, this.activity.pickedBitmap), new BitmapDrawable(this.activity.resources, this.activity.scaledBitmap));
    }

    protected void onPreExecute() {
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Loading...");
        this.activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Integer... params) {
        return loadBitmaps(params);
    }
}
