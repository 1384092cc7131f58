package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.ImageResizer;
import com.syneno.photocollage3d.util.ToastHelper;

/**
 * AsyncTask used to load image bitmaps and apply mask layers in the background
 * before applying them to the UI in the main thread.
 */
class Grid3DLoadTask extends AsyncTask {
    /**
     * The hosting activity; inputs and decoded bitmaps pass through its fields rather than through
     * task parameters or the return value.
     */
    final EditorActivity_3Grid3D editor;

    /**
     * Constructor for the task that takes in the hosting activity.
     */
    public Grid3DLoadTask(EditorActivity_3Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Loads and decodes all required bitmaps based on selected image and mask index.
     */
    protected String loadImages(String... params) {
        // Any exception skips the rest of this block and is only logged; fields not yet reached
        // keep the values they held before.
        try {
            // Load and scale bitmaps from file paths
            this.editor.cachedBitmap3 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath1, this.editor.screenWidth);
            this.editor.cachedBitmap4 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath2, this.editor.screenWidth);
            this.editor.cachedBitmap5 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath3, this.editor.screenWidth);

            // Views and masks are set up only when all three photos decoded; otherwise the mask
            // fields are left as they were for applyImages to check.
            if (this.editor.cachedBitmap3 != null && this.editor.cachedBitmap4 != null && this.editor.cachedBitmap5 != null) {

                // Set content views with loaded bitmaps
                this.editor.contentView1 = this.editor.new SandboxView(this.editor.context, this.editor.cachedBitmap3);
                // SandboxView is an inner class of the editor, so each instance is created through
                // the editor.
                this.editor.contentView2 = this.editor.new SandboxView(this.editor.context, this.editor.cachedBitmap4);
                this.editor.contentView3 = this.editor.new SandboxView(this.editor.context, this.editor.cachedBitmap5);

                // Assign IDs to views (or default IDs for lower Android versions)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // View.generateViewId exists only from API 17 (JELLY_BEAN_MR1), so older
                    // devices get fixed ids instead.
                    this.editor.mask1ViewId = View.generateViewId();
                    // The pairing is straight: contentView1 goes into mask layer 1 and gets
                    // mask1ViewId, and so on; the hit test picks the layer's mask by this id.
                    this.editor.contentView1.setId(this.editor.mask1ViewId); // Generate unique ID dynamically

                    this.editor.mask2ViewId = View.generateViewId();
                    this.editor.contentView2.setId(this.editor.mask2ViewId);

                    this.editor.mask3ViewId = View.generateViewId();
                    this.editor.contentView3.setId(this.editor.mask3ViewId);
                } else {
                    // Fixed ids keep the same straight pairing: contentView1 is id 1 as
                    // mask1ViewId, and contentView3 is id 3 as mask3ViewId.
                    this.editor.contentView1.setId(1);
                    this.editor.mask1ViewId = 1;

                    this.editor.contentView2.setId(2);
                    this.editor.mask2ViewId = 2;

                    this.editor.contentView3.setId(3);
                    this.editor.mask3ViewId = 3;
                }

                // Decode all mask bitmaps based on selected image position
                this.editor.cachedBitmap7 = BitmapFactory.decodeResource(
                        this.editor.resources,
                        this.editor.mask1Drawables[this.editor.imagePosition],
                        this.editor.decodeOptions1);

                this.editor.cachedBitmap8 = BitmapFactory.decodeResource(
                        this.editor.resources,
                        this.editor.mask2Drawables[this.editor.imagePosition],
                        this.editor.decodeOptions1);

                this.editor.cachedBitmap9 = BitmapFactory.decodeResource(
                        this.editor.resources,
                        this.editor.mask3Drawables[this.editor.imagePosition],
                        this.editor.decodeOptions1);

                // The frame uses decodeOptions2 and the masks decodeOptions1; imagePosition must
                // index all four arrays, and an out-of-range value throws and is caught below.
                this.editor.cachedBitmap10 = BitmapFactory.decodeResource(
                        this.editor.resources,
                        this.editor.frameDrawables[this.editor.imagePosition],
                        this.editor.decodeOptions2);
            }

        } catch (Exception e) {
            // The error is only logged; the task still returns null and applyImages still runs on
            // the main thread.
            Log.i("Activity 3", String.valueOf(e.getMessage()));
        }

        // Always null; the results reach the main thread through the editor's fields.
        return null;
    }

    /**
     * Applies decoded bitmaps onto the UI components in the main thread.
     */
    protected void applyImages(String result) {
        // The dialog is dismissed first so it closes on both the success path and the path that
        // calls finish().
        this.editor.progressDialog.dismiss();
        // This runs before the null check, so the gallery is populated even when the activity is
        // about to finish.
        this.editor.populateGallery();

        // Success is judged from the three mask fields and the frame field alone.
        if (this.editor.cachedBitmap7 != null &&
                this.editor.cachedBitmap8 != null &&
                this.editor.cachedBitmap9 != null &&
                this.editor.cachedBitmap10 != null) {

            // Apply mask and frame bitmaps as drawables to views
            this.editor.setMaskDrawables(
                    new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap7),
                    new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap8),
                    new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap9),
                    new BitmapDrawable(this.editor.resources, this.editor.cachedBitmap10));

            new ToastHelper().showDesignToast(this.editor);

            // Recycle the previous cached bitmap and keep the new one
            if (this.editor.cachedBitmap11 != null && !this.editor.cachedBitmap11.isRecycled()) {
                // The old bitmap is recycled only after setMaskDrawables has received the new
                // drawables; the isRecycled check skips a bitmap that was already recycled.
                this.editor.cachedBitmap11.recycle();
                this.editor.cachedBitmap11 = null;
            }
            // cachedBitmap11 to cachedBitmap14 track the bitmaps just applied so the next load can
            // recycle them; each now refers to the same bitmap as its partner among cachedBitmap7
            // to cachedBitmap10.
            this.editor.cachedBitmap11 = this.editor.cachedBitmap7;

            // Recycle the previous cached bitmap and keep the new one
            if (this.editor.cachedBitmap12 != null && !this.editor.cachedBitmap12.isRecycled()) {
                this.editor.cachedBitmap12.recycle();
                this.editor.cachedBitmap12 = null;
            }
            this.editor.cachedBitmap12 = this.editor.cachedBitmap8;

            // Recycle the previous cached bitmap and keep the new one
            if (this.editor.cachedBitmap13 != null && !this.editor.cachedBitmap13.isRecycled()) {
                this.editor.cachedBitmap13.recycle();
                this.editor.cachedBitmap13 = null;
            }
            this.editor.cachedBitmap13 = this.editor.cachedBitmap9;

            // Recycle the previous cached bitmap and keep the new one
            if (this.editor.cachedBitmap14 != null && !this.editor.cachedBitmap14.isRecycled()) {
                this.editor.cachedBitmap14.recycle();
                this.editor.cachedBitmap14 = null;
            }
            this.editor.cachedBitmap14 = this.editor.cachedBitmap10;

        } else {
            // Show error toast if masks/frames could not be loaded
            Toast.makeText(this.editor.context,
                    this.editor.getResources().getString(R.string.image_not_supported),
                    Toast.LENGTH_SHORT)
                    .show();
            // On failure the error toast is shown and the activity closes.
            this.editor.finish();
        }
    }

    /**
     * Executes the bitmap loading in the background thread.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // The task is raw, so execute must be given a String[]; any other array, including the
        // empty Object[] of a no-argument call, fails this cast.
        return this.loadImages((String[]) params);
    }

    /**
     * Calls applyImages() in the main thread after background processing.
     */
    @Override
    protected void onPostExecute(Object result) {
        // The result is always null.
        this.applyImages((String) result);
    }

    /**
     * Shows a progress dialog before starting background loading.
     */
    @Override
    protected void onPreExecute() {
        // Non-cancelable, so the dialog stays until applyImages dismisses it.
        this.editor.progressDialog.setCancelable(false);
        this.editor.progressDialog.setMessage("Loading...");
        this.editor.progressDialog.show();
    }
}
