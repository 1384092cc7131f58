package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

/**
 * AsyncTask to load mask and frame bitmaps in the background
 * and apply them to the current EditorActivity_3Grid3D.
 */
class Grid3DBitmapLoadTask extends AsyncTask {
    // Reference to the hosting activity
    final EditorActivity_3Grid3D editor;

    /**
     * Constructor that stores the reference to the parent activity.
     */
    Grid3DBitmapLoadTask(EditorActivity_3Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Loads the selected bitmaps (mask1, mask2, mask3, frame) in the background.
     */
    protected Void loadBitmaps(Integer ... positions) {
        // Extract the index of the mask to be loaded
        int position = positions[0];

        // Decode bitmaps for each layer with respective drawables
        this.editor.cachedBitmap7 = BitmapFactory.decodeResource(
                this.editor.resources,
                this.editor.mask1Drawables[position],
                this.editor.decodeOptions1
        );

        // position indexes all four resource arrays alike, so it must be in range for each; an
        // out-of-range value throws ArrayIndexOutOfBoundsException on the worker thread.
        this.editor.cachedBitmap8 = BitmapFactory.decodeResource(
                this.editor.resources,
                this.editor.mask2Drawables[position],
                this.editor.decodeOptions1
        );

        this.editor.cachedBitmap9 = BitmapFactory.decodeResource(
                this.editor.resources,
                this.editor.mask3Drawables[position],
                this.editor.decodeOptions1
        );

        // The frame layer is decoded with decodeOptions2, while the three masks share
        // decodeOptions1.
        this.editor.cachedBitmap10 = BitmapFactory.decodeResource(
                this.editor.resources,
                this.editor.frameDrawables[position],
                this.editor.decodeOptions2
        );

        // Nothing is returned; the decoded bitmaps reach showBitmaps only through the editor's
        // cachedBitmap7 to cachedBitmap10 fields.
        return null;
    }

    /**
     * Called after the background task finishes.
     * Applies the loaded bitmaps to the activity.
     */
    protected void showBitmaps(Void result) {
        // This calls AsyncTask's base onPostExecute, not this class's override, so it does not
        // loop back into showBitmaps.
        super.onPostExecute(result);

        // Wrap each cached bitmap in a BitmapDrawable and hand them to the activity
        this.editor.setMaskDrawables(
                new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap7),
                new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap8),
                new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap9),
                new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap10)
        );

        // Dismiss the loading progress dialog
        this.editor.progressDialog.dismiss();
    }

    /**
     * Overridden to allow Android to call `loadBitmaps` internally.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // The task is used as a raw AsyncTask, so execute must be given an Integer[]; any other
        // array type fails this cast with ClassCastException.
        return this.loadBitmaps((Integer[]) params);
    }

    /**
     * Overridden to allow Android to call `showBitmaps` as callback.
     */
    @Override
    protected void onPostExecute(Object result) {
        // The result is always null, and the cast to Void accepts null.
        this.showBitmaps((Void) result);
    }

    /**
     * Called before the background task starts.
     * Shows a progress dialog while the bitmaps are being loaded.
     */
    @Override
    protected void onPreExecute() {
        // The editor's dialog is made non-cancelable, so it stays up until showBitmaps dismisses
        // it.
        this.editor.progressDialog.setCancelable(false);
        this.editor.progressDialog.setMessage("Loading...");
        this.editor.progressDialog.show();
    }
}
