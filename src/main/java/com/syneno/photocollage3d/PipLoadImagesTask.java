package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.syneno.photocollage3d.util.ToastHelper;

/**
 * Async task that loads the source images and sets up the PIP (Picture-in-Picture) layout.
 * Provides user feedback with a progress dialog during image processing operations.
 */
class PipLoadImagesTask extends AsyncTask<String, Void, String> {

    // Progress dialog to show user when images are being loaded
    ProgressDialog progressDialog;
    // Reference to the parent PIP activity instance
    EditorActivity_5GridPip pipActivity;

    /**
     * Constructs a new loading task for the specified PIP activity.
     *
     * @param a The parent activity that will receive the loaded images and progress dialog.
     */
    public PipLoadImagesTask(EditorActivity_5GridPip a) {
        pipActivity = a;
        // One dialog per task. It is shown in onPreExecute and dismissed first in onPostExecute,
        // before either the success or the failure branch.
        progressDialog = new ProgressDialog(pipActivity);
    }

    /**
     * Loads the five source images from their paths, scaled by the screen width,
     * using the ImageResizer utility.
     */
    @Override
    protected String doInBackground(String... params) {
        // Load first image scaled to screen width
        pipActivity.scratchBitmap3 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath1, pipActivity.screenWidth);
        // Load second image scaled to screen width
        pipActivity.scratchBitmap4 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath2, pipActivity.screenWidth);
        // Load third image scaled to screen width
        pipActivity.scratchBitmap5 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath3, pipActivity.screenWidth);
        // Load fourth image scaled to screen width
        pipActivity.scratchBitmap6 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath4, pipActivity.screenWidth);
        // Load fifth image scaled to screen width
        pipActivity.scratchBitmap7 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath5, pipActivity.screenWidth);
        // Results go through scratchBitmap3..7. onPostExecute treats any of them being null as a
        // failed load: it shows image_not_supported and finishes the activity without building
        // views.
        return null;
    }

    /**
     * Called after image loading completes. Creates SandboxView instances for each
     * image and applies the mask drawables for the current grid position.
     */
    @Override
    protected void onPostExecute(String result) {
        // Dismiss the loading progress dialog
        progressDialog.dismiss();

        // SandboxView instances are only created when all images were loaded
        if (pipActivity.scratchBitmap3 != null
                && pipActivity.scratchBitmap4 != null
                && pipActivity.scratchBitmap5 != null
                && pipActivity.scratchBitmap6 != null
                && pipActivity.scratchBitmap7 != null) {

            // Create SandboxView views for each image
            pipActivity.maskContent1 = pipActivity.new SandboxView(pipActivity.activityContext,
                    pipActivity.scratchBitmap3);
            // SandboxView is an inner class of the activity, hence the pipActivity.new form. Views
            // 1 to 5 wrap the images from imagePath1 to imagePath5, in that order.
            pipActivity.maskContent2 = pipActivity.new SandboxView(pipActivity.activityContext,
                    pipActivity.scratchBitmap4);
            pipActivity.maskContent3 = pipActivity.new SandboxView(pipActivity.activityContext,
                    pipActivity.scratchBitmap5);
            pipActivity.maskContent4 = pipActivity.new SandboxView(pipActivity.activityContext,
                    pipActivity.scratchBitmap6);
            pipActivity.maskContent5 = pipActivity.new SandboxView(pipActivity.activityContext,
                    pipActivity.scratchBitmap7);

            // Generate unique IDs for each SandboxView for Android 17+ devices
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // generateViewId needs API 17 and gives IDs that do not collide with build-time
                // R.id values. Each ID is also stored in the matching maskViewId field.
                pipActivity.maskViewId1 = View.generateViewId();
                pipActivity.maskContent1.setId(pipActivity.maskViewId1);
                pipActivity.maskViewId2 = View.generateViewId();
                pipActivity.maskContent2.setId(pipActivity.maskViewId2);
                pipActivity.maskViewId3 = View.generateViewId();
                pipActivity.maskContent3.setId(pipActivity.maskViewId3);
                pipActivity.maskViewId4 = View.generateViewId();
                pipActivity.maskContent4.setId(pipActivity.maskViewId4);
                pipActivity.maskViewId5 = View.generateViewId();
                pipActivity.maskContent5.setId(pipActivity.maskViewId5);
            } else {
                // Use fixed IDs for older Android devices
                pipActivity.maskContent1.setId(1);
                // Below API 17 the fixed IDs 1 to 5 are used. Each maskViewId field must equal the
                // ID just set on its view.
                pipActivity.maskViewId1 = 1;
                pipActivity.maskContent2.setId(2);
                pipActivity.maskViewId2 = 2;
                pipActivity.maskContent3.setId(3);
                pipActivity.maskViewId3 = 3;
                pipActivity.maskContent4.setId(4);
                pipActivity.maskViewId4 = 4;
                pipActivity.maskContent5.setId(5);
                pipActivity.maskViewId5 = 5;
            }

            // Load the mask drawables for the current grid position
            pipActivity.scratchBitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                    pipActivity.pipMask1Ids[pipActivity.gridPosition]);
            // The five mask arrays and pipGridIds are all indexed by gridPosition, so each must
            // have at least gridPosition + 1 entries. For gridPosition 2, every array needs an
            // index 2.
            pipActivity.scratchBitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                    pipActivity.pipMask2Ids[pipActivity.gridPosition]);
            pipActivity.scratchBitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                    pipActivity.pipMask3Ids[pipActivity.gridPosition]);
            pipActivity.scratchBitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                    pipActivity.pipMask4Ids[pipActivity.gridPosition]);
            pipActivity.scratchBitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                    pipActivity.pipMask5Ids[pipActivity.gridPosition]);
            pipActivity.scratchBitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                    pipActivity.pipGridIds[pipActivity.gridPosition]);

            // Apply the mask drawables
            pipActivity.applyMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.scratchBitmap8),
                    new BitmapDrawable(pipActivity.resources, pipActivity.scratchBitmap9),
                    new BitmapDrawable(pipActivity.resources, pipActivity.scratchBitmap10),
                    new BitmapDrawable(pipActivity.resources, pipActivity.scratchBitmap11),
                    new BitmapDrawable(pipActivity.resources, pipActivity.scratchBitmap12),
                    new BitmapDrawable(pipActivity.resources, pipActivity.scratchBitmap13));

            // Recycle the previous first mask bitmap and keep the new one
            if (pipActivity.scratchBitmap14 != null && !pipActivity.scratchBitmap14.isRecycled()) {
                // This runs after applyMaskDrawables, so the previous bitmap is freed only once
                // the new drawables are installed. A bitmap that is already recycled is skipped.
                pipActivity.scratchBitmap14.recycle();
                pipActivity.scratchBitmap14 = null;
            }
            // scratchBitmap14..19 keep the bitmaps in use so the next load can recycle them, while
            // scratchBitmap8..13 hold this load's decodes. After this line both fields refer to
            // the same bitmap.
            pipActivity.scratchBitmap14 = pipActivity.scratchBitmap8;

            // Recycle the previous second mask bitmap and keep the new one
            if (pipActivity.scratchBitmap15 != null && !pipActivity.scratchBitmap15.isRecycled()) {
                pipActivity.scratchBitmap15.recycle();
                pipActivity.scratchBitmap15 = null;
            }
            pipActivity.scratchBitmap15 = pipActivity.scratchBitmap9;

            // Recycle the previous third mask bitmap and keep the new one
            if (pipActivity.scratchBitmap16 != null && !pipActivity.scratchBitmap16.isRecycled()) {
                pipActivity.scratchBitmap16.recycle();
                pipActivity.scratchBitmap16 = null;
            }
            pipActivity.scratchBitmap16 = pipActivity.scratchBitmap10;

            // Recycle the previous fourth mask bitmap and keep the new one
            if (pipActivity.scratchBitmap17 != null && !pipActivity.scratchBitmap17.isRecycled()) {
                pipActivity.scratchBitmap17.recycle();
                pipActivity.scratchBitmap17 = null;
            }
            pipActivity.scratchBitmap17 = pipActivity.scratchBitmap11;

            // Recycle the previous fifth mask bitmap and keep the new one
            if (pipActivity.scratchBitmap18 != null && !pipActivity.scratchBitmap18.isRecycled()) {
                pipActivity.scratchBitmap18.recycle();
                pipActivity.scratchBitmap18 = null;
            }
            pipActivity.scratchBitmap18 = pipActivity.scratchBitmap12;

            // Recycle the previous grid bitmap and keep the new one
            if (pipActivity.scratchBitmap19 != null && !pipActivity.scratchBitmap19.isRecycled()) {
                pipActivity.scratchBitmap19.recycle();
                pipActivity.scratchBitmap19 = null;
            }
            // The grid overlay, sixth in the drawable list, follows the same swap.
            pipActivity.scratchBitmap19 = pipActivity.scratchBitmap13;

            // Populate the frame and background gallery views
            pipActivity.populatePipGallery();
            // Both galleries are filled only after the masks are applied, and only on the success
            // branch.
            pipActivity.populateBackgroundGallery();

            // Start blur processing for the first image
            if (pipActivity.scratchBitmap3 != null) {
                // Blur runs on the first image only. Its task shows its own dialog, after this
                // task's dialog has been dismissed above.
                new PipLoadBitmapTask(pipActivity).execute(pipActivity.scratchBitmap3);
            }

            // Let the toast helper run for this activity
            new ToastHelper().showDesignToast(pipActivity);
        } else {
            // Show error message if any of the required images failed to load
            Toast.makeText(pipActivity.activityContext,
                    pipActivity.getResources().getString(R.string.image_not_supported),
                    Toast.LENGTH_SHORT).show();
            // Close the activity if image loading failed
            pipActivity.finish();
        }
    }

    /**
     * Shows a non-cancelable progress dialog while images are being processed.
     */
    @Override
    protected void onPreExecute() {
        // Prevent dialog from being dismissed during processing
        progressDialog.setCancelable(false);
        // Inform user that processing is happening
        progressDialog.setMessage("Loading...");
        // Show the progress dialog
        progressDialog.show();
    }
}
