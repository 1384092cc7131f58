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
 * AsyncTask for loading and decoding image resources in the background.
 * It decodes the selected images and mask overlays, and then sets them
 * into the collage layout once the operation is done.
 */
class Grid4LoadTask extends AsyncTask {
    // Reference to the main activity object
    final EditorActivity_4Grid3D editor;

    /**
     * Constructor to initialize reference to the activity.
     */
    public Grid4LoadTask(EditorActivity_4Grid3D activity) {
        this.editor = activity;
    }

    /**
     * Loads and decodes images and masks in the background thread.
     */
    protected String loadImages(String ... params) {
        // Any exception skips the rest of this block and is only logged; fields not yet reached
        // keep the values they held before.
        try {
            // Decode and scale bitmap images using ImageResizer
            this.editor.bitmapCache1 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath1, this.editor.screenWidth);

            this.editor.bitmapCache2 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath2, this.editor.screenWidth);

            this.editor.bitmapCache3 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath3, this.editor.screenWidth);

            this.editor.bitmapCache4 = (new ImageResizer(this.editor.context))
                    .decodeScaledBitmap(this.editor.imagePath4, this.editor.screenWidth);

            // Decode the selected mask resources from drawable resources
            this.editor.bitmapCache6 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds1[this.editor.gridPosition], this.editor.photoDecodeOptions);
            this.editor.bitmapCache7 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds2[this.editor.gridPosition], this.editor.photoDecodeOptions);
            this.editor.bitmapCache8 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds3[this.editor.gridPosition], this.editor.photoDecodeOptions);
            this.editor.bitmapCache9 = BitmapFactory.decodeResource(this.editor.resources, this.editor.maskResIds4[this.editor.gridPosition], this.editor.photoDecodeOptions);
            // The photo layer uses photoDecodeOptionsAlt, while the masks use photoDecodeOptions.
            this.editor.bitmapCache10 = BitmapFactory.decodeResource(this.editor.resources, this.editor.photoResIds[this.editor.gridPosition], this.editor.photoDecodeOptionsAlt);

        } catch (Exception e) {
            // Log any errors that occurred during image loading
            Log.i("Activity 4", String.valueOf(e.getMessage()));
        }

        // Always null; the results reach applyImages through the editor's fields.
        return null;
    }

    /**
     * Applies the loaded images and masks to the views in main thread.
     */
    protected void applyImages(String result) {
        // Dismiss progress dialog once loading is complete
        this.editor.progressDialog.dismiss();

        // Ensure all images were decoded successfully
        if (this.editor.bitmapCache1 != null && this.editor.bitmapCache2 != null &&
                this.editor.bitmapCache3 != null && this.editor.bitmapCache4 != null) {

            // Set the decoded images into custom views
            this.editor.gridContent1 = this.editor.new SandboxView(this.editor.context, this.editor.bitmapCache1);
            // Here success is judged from the four photos only; the mask fields are not checked
            // before they are wrapped.
            this.editor.gridContent2 = this.editor.new SandboxView(this.editor.context, this.editor.bitmapCache2);
            this.editor.gridContent3 = this.editor.new SandboxView(this.editor.context, this.editor.bitmapCache3);
            this.editor.gridContent4 = this.editor.new SandboxView(this.editor.context, this.editor.bitmapCache4);

            // Assign unique IDs to the views (different method based on Android version)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Dynamically generate unique IDs for each view
                this.editor.mask1ViewId = View.generateViewId();
                // View.generateViewId needs API 17; the pairing is straight, with gridContent1 to
                // mask1ViewId through gridContent4 to mask4ViewId.
                this.editor.gridContent1.setId(this.editor.mask1ViewId);
                this.editor.mask2ViewId = View.generateViewId();
                this.editor.gridContent2.setId(this.editor.mask2ViewId);
                this.editor.mask3ViewId = View.generateViewId();
                this.editor.gridContent3.setId(this.editor.mask3ViewId);
                this.editor.mask4ViewId = View.generateViewId();
                this.editor.gridContent4.setId(this.editor.mask4ViewId);
            } else {
                // Assign static IDs for older Android versions
                this.editor.gridContent1.setId(1);
                // Fixed ids 1 to 4 on older devices keep the same straight pairing, for example
                // gridContent3 is id 3 as mask3ViewId.
                this.editor.mask1ViewId = 1;
                this.editor.gridContent2.setId(2);
                this.editor.mask2ViewId = 2;
                this.editor.gridContent3.setId(3);
                this.editor.mask3ViewId = 3;
                this.editor.gridContent4.setId(4);
                this.editor.mask4ViewId = 4;
            }

            // Apply the previously loaded mask bitmaps as drawable overlays
            this.editor.applyMasks(
                    new BitmapDrawable(this.editor.resources, this.editor.bitmapCache6),
                    new BitmapDrawable(this.editor.resources, this.editor.bitmapCache7),
                    new BitmapDrawable(this.editor.resources, this.editor.bitmapCache8),
                    new BitmapDrawable(this.editor.resources, this.editor.bitmapCache9),
                    new BitmapDrawable(this.editor.resources, this.editor.bitmapCache10)
            );

            new ToastHelper().showDesignToast(this.editor);

            // Recycle previous bitmaps to free memory and prepare to store new ones
            if (this.editor.bitmapCache11 != null && !this.editor.bitmapCache11.isRecycled()) {
                // Old bitmaps are recycled only after applyMasks has received the new drawables;
                // the isRecycled check skips a bitmap that was already recycled.
                this.editor.bitmapCache11.recycle();
                this.editor.bitmapCache11 = null;
            }
            // bitmapCache11 to bitmapCache14 track the masks just applied so the next load can
            // recycle them; the photo layer in bitmapCache10 has no such slot.
            this.editor.bitmapCache11 = this.editor.bitmapCache6;

            if (this.editor.bitmapCache12 != null && !this.editor.bitmapCache12.isRecycled()) {
                this.editor.bitmapCache12.recycle();
                this.editor.bitmapCache12 = null;
            }
            this.editor.bitmapCache12 = this.editor.bitmapCache7;

            if (this.editor.bitmapCache13 != null && !this.editor.bitmapCache13.isRecycled()) {
                this.editor.bitmapCache13.recycle();
                this.editor.bitmapCache13 = null;
            }
            this.editor.bitmapCache13 = this.editor.bitmapCache8;

            if (this.editor.bitmapCache14 != null && !this.editor.bitmapCache14.isRecycled()) {
                this.editor.bitmapCache14.recycle();
                this.editor.bitmapCache14 = null;
            }
            this.editor.bitmapCache14 = this.editor.bitmapCache9;

            // Populate gallery
            this.editor.populateGallery();

        } else {
            // If bitmap loading failed, show error and close activity
            Toast.makeText(this.editor.context, this.editor.getResources().getString(R.string.image_not_supported), 0).show();
            // The toast duration 0 is Toast.LENGTH_SHORT; on failure the activity closes, and
            // populateGallery is reached only on the success path.
            this.editor.finish();
        }
    }
    /**
     * This runs in the background thread and loads the images.
     * Calls the custom `loadImages()` method.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // The task is raw, so execute must be given a String[]; any other array type fails this
        // cast.
        return this.loadImages((String[]) params); // Convert the parameters and call loadImages
    }

    /**
     * Executes after background image loading is complete (runs on UI thread).
     * Calls `applyImages()` to display decoded bitmaps on screen.
     */
    @Override
    protected void onPostExecute(Object result) {
        // The result is always null.
        this.applyImages((String) result);
    }

    /**
     * Executed before background loading begins.
     * Shows a loading progress dialog to the user.
     */
    @Override
    protected void onPreExecute() {
        // The dialog is dismissed at the start of applyImages on both the success and failure
        // paths.
        this.editor.progressDialog.setCancelable(false); // Prevent user from dismissing dialog
        this.editor.progressDialog.setMessage("Loading..."); // Set loading message
        this.editor.progressDialog.show(); // Show dialog while loading images
    }
}
