package com.syneno.photocollage3d.collage_3d;

import android.view.View;

/**
 * Handles item selection in the layout grid.
 * When clicked, it loads bitmap resources in the background using an AsyncTask,
 * and recycles existing mask bitmaps before replacing them.
 */
class Grid4ItemClickListener implements View.OnClickListener {
    // Reference to the parent activity for context access
    final EditorActivity_4Grid3D editor;

    /**
     * Constructor to initialize the reference to the parent activity.
     */
    Grid4ItemClickListener(EditorActivity_4Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Called when an item in the layout grid is clicked.
     * - Only allows interaction if the popup is not currently showing.
     * - Loads the new bitmap resources in the background.
     * - Recycles old bitmaps to free memory.
     * - Updates cached bitmap references.
     */
    @Override
    public void onClick(View view) {
        // Grid clicks are ignored while the ad popup is showing.
        if (!this.editor.popupShowing) {
            // The clicked view's id is used directly as the index into the mask and photo arrays,
            // so grid item views must carry ids that are valid positions.
            // Recycle and replace cached bitmap 11
            if (this.editor.bitmapCache11 != null && this.editor.bitmapCache11 != this.editor.bitmapCache6
                    && !this.editor.bitmapCache11.isRecycled()) {
                // This block runs before the task starts; bitmapCache11 to bitmapCache14 take
                // the bitmaps on screen, bitmapCache6 to bitmapCache9.
                this.editor.bitmapCache11.recycle();
                this.editor.bitmapCache11 = null;
            }
            // The isRecycled check skips a bitmap that was already recycled, so recycle is never
            // called twice on it from here.
            this.editor.bitmapCache11 = this.editor.bitmapCache6;

            // Recycle and replace cached bitmap 12
            if (this.editor.bitmapCache12 != null && this.editor.bitmapCache12 != this.editor.bitmapCache7
                    && !this.editor.bitmapCache12.isRecycled()) {
                this.editor.bitmapCache12.recycle();
                this.editor.bitmapCache12 = null;
            }
            this.editor.bitmapCache12 = this.editor.bitmapCache7;

            // Recycle and replace cached bitmap 13
            if (this.editor.bitmapCache13 != null && this.editor.bitmapCache13 != this.editor.bitmapCache8
                    && !this.editor.bitmapCache13.isRecycled()) {
                this.editor.bitmapCache13.recycle();
                this.editor.bitmapCache13 = null;
            }
            this.editor.bitmapCache13 = this.editor.bitmapCache8;

            // Recycle and replace cached bitmap 14
            if (this.editor.bitmapCache14 != null && this.editor.bitmapCache14 != this.editor.bitmapCache9
                    && !this.editor.bitmapCache14.isRecycled()) {
                this.editor.bitmapCache14.recycle();
                this.editor.bitmapCache14 = null;
            }
            this.editor.bitmapCache14 = this.editor.bitmapCache9;
            try {
                // Start a background task to decode the new bitmaps for the selected grid
                (new Grid4BitmapLoadTask(this.editor))
                        .execute(new Integer[]{view.getId()});
            } catch (Exception e) {
                // Dismiss the progress dialog in case of error
                if (this.editor.progressDialog != null && this.editor.progressDialog.isShowing()) {
                    // Only the dialog is cleaned up here; the cache updates below still run after
                    // an error.
                    this.editor.progressDialog.dismiss();
                }

                // Suggest garbage collection
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
