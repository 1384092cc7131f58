/*
 * Background task that reloads the two-grid editor's artwork for a chosen position. onPreExecute
 * shows the activity's shared progress dialog. The background step decodes two masks from maskIds1
 * and maskIds2 with decodeOptionsFirst, and one image from imageIds with decodeOptionsSecond, into
 * clipBitmap1 to clipBitmap3. onPostExecute wraps all three in drawables for setMaskDrawables and
 * only then dismisses the dialog.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class Grid2BitmapLoadTask extends AsyncTask<Integer, Void, Void> {
    final EditorActivity_2Grid3D activity;

    Grid2BitmapLoadTask(EditorActivity_2Grid3D editorActivity_2Grid3D) {
        this.activity = editorActivity_2Grid3D;
    }

    @Override
    protected Void doInBackground(Integer... positions) {
        return loadBitmaps(positions);
    }

    protected Void loadBitmaps(Integer... positions) {
        // Only the first argument is used. Grid2ThumbClickListener passes the clicked view's id,
        // which must be a valid index into all three resource arrays.
        int position = positions[0];
        this.activity.clipBitmap1 = BitmapFactory.decodeResource(this.activity.resources, this.activity.maskIds1[position], this.activity.decodeOptionsFirst);
        this.activity.clipBitmap2 = BitmapFactory.decodeResource(this.activity.resources, this.activity.maskIds2[position], this.activity.decodeOptionsFirst);
        this.activity.clipBitmap3 = BitmapFactory.decodeResource(this.activity.resources, this.activity.imageIds[position], this.activity.decodeOptionsSecond);
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.setMaskDrawables(new BitmapDrawable(this.activity.resources, this.activity.clipBitmap1), new BitmapDrawable(this.activity.resources, this.activity.clipBitmap2), new BitmapDrawable(this.activity.resources, this.activity.clipBitmap3));
        this.activity.progressDialog.dismiss();
    }

    protected void onPreExecute() {
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Loading...");
        this.activity.progressDialog.show();
    }
}
