package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

/**
 * AsyncTask to load and decode all bitmap assets for a selected layout grid
 * in EditorActivity_4Grid3D. The loaded bitmaps are applied via a callback
 * on the main thread. Displays a progress dialog during loading.
 */
class Grid4BitmapLoadTask extends AsyncTask {
    // Reference to the parent activity
    final EditorActivity_4Grid3D editor;

    /**
     * Constructor to initialize reference to the main activity.
     */
    Grid4BitmapLoadTask(EditorActivity_4Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Decodes bitmap resources based on the passed layout ID in background thread.
     */
    protected Void loadBitmaps(Integer ... positions) {
        // position is the clicked view's id passed by Grid4ItemClickListener, and it must index
        // all five arrays; an out-of-range value throws ArrayIndexOutOfBoundsException on the
        // worker thread.
        int position = positions[0]; // Get layout ID from parameter

        // Decode individual bitmaps from drawable resources
        this.editor.bitmapCache6 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds1[position], this.editor.photoDecodeOptions);
        this.editor.bitmapCache7 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds2[position], this.editor.photoDecodeOptions);
        this.editor.bitmapCache8 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds3[position], this.editor.photoDecodeOptions);
        this.editor.bitmapCache9 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds4[position], this.editor.photoDecodeOptions);
        // The photo layer uses photoDecodeOptionsAlt, while the four masks share
        // photoDecodeOptions.
        this.editor.bitmapCache10 = BitmapFactory.decodeResource(this.editor.resources, this.editor.photoResIds[position], this.editor.photoDecodeOptionsAlt);

        // Nothing is returned; the decoded bitmaps reach showBitmaps only through bitmapCache6 to
        // bitmapCache10.
        return null;
    }

    /**
     * Applies the loaded bitmaps to the layout in the main thread.
     */
    protected void showBitmaps(Void result) {
        // This calls AsyncTask's base onPostExecute, not this class's override, so it does not
        // loop back into showBitmaps.
        super.onPostExecute(result);

        // Hand the loaded bitmaps to the activity as drawables
        this.editor.applyMasks(
                new BitmapDrawable(this.editor.resources, this.editor.bitmapCache6),
                new BitmapDrawable(this.editor.resources, this.editor.bitmapCache7),
                new BitmapDrawable(this.editor.resources, this.editor.bitmapCache8),
                new BitmapDrawable(this.editor.resources, this.editor.bitmapCache9),
                new BitmapDrawable(this.editor.resources, this.editor.bitmapCache10)
        );

        // Dismiss the progress dialog
        this.editor.progressDialog.dismiss();
    }

    /**
     * Executes the background loading task.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // The task is raw, so execute must be given an Integer[]; any other array type fails this
        // cast.
        return this.loadBitmaps((Integer[]) params);
    }

    /**
     * Callback after background task completes.
     */
    @Override
    protected void onPostExecute(Object result) {
        // The result is always null, and the cast to Void accepts null.
        this.showBitmaps((Void) result);
    }

    /**
     * Shows progress dialog before starting load.
     */
    @Override
    protected void onPreExecute() {
        // Non-cancelable, so the dialog stays until showBitmaps dismisses it.
        this.editor.progressDialog.setCancelable(false);
        this.editor.progressDialog.setMessage("Loading...");
        this.editor.progressDialog.show();
    }
}
