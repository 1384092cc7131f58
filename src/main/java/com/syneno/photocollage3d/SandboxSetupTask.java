/*
 * Loads the four photos of the four-grid PiP editor and wires them into the screen. The background
 * step decodes imagePath1 to imagePath4, each scaled to the screen width, into cachedBitmap3 to
 * cachedBitmap6. Back on the UI thread, the task closes the activity with a toast if any decode
 * failed. Otherwise it builds four SandboxViews, decodes the mask and thumb bitmaps for the
 * current gridPosition, installs them, recycles the masks from a previous run, fills the galleries
 * and starts BitmapLoadTask for the blurred background. A non-cancelable progress dialog covers
 * the whole run.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.syneno.photocollage3d.util.ToastHelper;

/**
 * Background Async Task used to create the sandboxes and apply the masks in the background
 * */
class SandboxSetupTask extends AsyncTask<String, Void, String> {

    EditorActivity_4GridPip activity;
    ProgressDialog dialog;

    public SandboxSetupTask(EditorActivity_4GridPip activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        // Non-cancelable, so it stays up until showSandboxes dismisses it, whichever way that
        // method ends.
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
    }

    @Override
    protected String doInBackground(String... paths) {
        prepareSandboxes(paths);
        return null;

    }

    protected void prepareSandboxes(String... paths) {

        // Each decode builds its own ImageResizer and targets activity.screenWidth; showSandboxes
        // treats a null result as an image that is not supported.
        activity.cachedBitmap3 = new ImageResizer(activity.context).decodeScaledBitmap(
                activity.imagePath1, activity.screenWidth);
        activity.cachedBitmap4 = new ImageResizer(activity.context).decodeScaledBitmap(
                activity.imagePath2, activity.screenWidth);
        activity.cachedBitmap5 = new ImageResizer(activity.context).decodeScaledBitmap(
                activity.imagePath3, activity.screenWidth);
        activity.cachedBitmap6 = new ImageResizer(activity.context).decodeScaledBitmap(
                activity.imagePath4, activity.screenWidth);
    }

    protected void showSandboxes(String path) {
        // Dismissed first, so the dialog is gone before the activity finishes or BitmapLoadTask
        // shows its own dialog.
        dialog.dismiss();
        // All four photos are required; a single null is enough to show the image_not_supported
        // message and close the editor.
        if (activity.cachedBitmap3 == null || activity.cachedBitmap4 == null
                || activity.cachedBitmap5 == null || activity.cachedBitmap6 == null) {
            Toast.makeText(activity.context,
                    activity.getResources().getString(R.string.image_not_supported),
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {

            // SandboxView is an inner class of the activity, hence the qualified new; each view
            // wraps one decoded photo, in the same order as the image paths.
            activity.pipView1 = activity.new SandboxView(activity.context, activity.cachedBitmap3);
            activity.pipView2 = activity.new SandboxView(activity.context, activity.cachedBitmap4);
            activity.pipView3 = activity.new SandboxView(activity.context, activity.cachedBitmap5);
            activity.pipView4 = activity.new SandboxView(activity.context, activity.cachedBitmap6);

            // generateViewId exists from API 17 on; older devices get the fixed ids 1 to 4. Each
            // id is also stored in the matching maskLayout field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity.maskLayout1Id = View.generateViewId();
                activity.pipView1.setId(activity.maskLayout1Id);
                activity.maskLayout2Id = View.generateViewId();
                activity.pipView2.setId(activity.maskLayout2Id);
                activity.maskLayout3Id = View.generateViewId();
                activity.pipView3.setId(activity.maskLayout3Id);
                activity.maskLayout4Id = View.generateViewId();
                activity.pipView4.setId(activity.maskLayout4Id);
            } else {

                activity.pipView1.setId(1);
                activity.maskLayout1Id = 1;
                activity.pipView2.setId(2);
                activity.maskLayout2Id = 2;
                activity.pipView3.setId(3);
                activity.maskLayout3Id = 3;
                activity.pipView4.setId(4);
                activity.maskLayout4Id = 4;
            }


            // gridPosition indexes five parallel resource arrays, so it must be a valid index in
            // each; four masks and one thumb are decoded for the chosen layout.
            activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.pipMaskIds1[activity.gridPosition]);
            activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.pipMaskIds2[activity.gridPosition]);
            activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.pipMaskIds3[activity.gridPosition]);
            activity.cachedBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.pipMaskIds4[activity.gridPosition]);
            activity.cachedBitmap11 = BitmapFactory.decodeResource(activity.resources, activity.pipThumbIds[activity.gridPosition]);

            // The new drawables are handed to the activity before any old mask bitmap is recycled
            // below.
            activity.setMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap7),
                    new BitmapDrawable(activity.resources, activity.cachedBitmap8),
                    new BitmapDrawable(activity.resources, activity.cachedBitmap9),
                    new BitmapDrawable(activity.resources, activity.cachedBitmap10),
                    new BitmapDrawable(activity.resources, activity.cachedBitmap11));

            // cachedBitmap12 to cachedBitmap16 keep the previous run's masks and thumb: each old
            // bitmap is recycled unless it is null or already recycled, then replaced by the one
            // just decoded. On a first run all five are null and nothing is recycled; on a later
            // run the bitmaps decoded then are freed now.
            if (activity.cachedBitmap12 != null && !activity.cachedBitmap12.isRecycled()) {
                activity.cachedBitmap12.recycle();
                activity.cachedBitmap12 = null;
            }
            activity.cachedBitmap12 = activity.cachedBitmap7;
            if (activity.cachedBitmap13 != null && !activity.cachedBitmap13.isRecycled()) {
                activity.cachedBitmap13.recycle();
                activity.cachedBitmap13 = null;
            }
            activity.cachedBitmap13 = activity.cachedBitmap8;
            if (activity.cachedBitmap14 != null && !activity.cachedBitmap14.isRecycled()) {
                activity.cachedBitmap14.recycle();
                activity.cachedBitmap14 = null;
            }
            activity.cachedBitmap14 = activity.cachedBitmap9;
            if (activity.cachedBitmap15 != null && !activity.cachedBitmap15.isRecycled()) {
                activity.cachedBitmap15.recycle();
                activity.cachedBitmap15 = null;
            }
            activity.cachedBitmap15 = activity.cachedBitmap10;
            if (activity.cachedBitmap16 != null && !activity.cachedBitmap16.isRecycled()) {
                activity.cachedBitmap16.recycle();
                activity.cachedBitmap16 = null;
            }
            activity.cachedBitmap16 = activity.cachedBitmap11;

            // The galleries are filled only after the masks are in place.
            activity.populatePipGallery();
            activity.populateBackgroundGallery();
            if (activity.cachedBitmap3 != null) {
                // cachedBitmap3, the first photo, becomes the source for the cropped, blurred
                // background.
                BitmapLoadTask task = new BitmapLoadTask(activity);
                task.execute(activity.cachedBitmap3);
            }
            new ToastHelper().showDesignToast(activity);
        }

    }

    @Override
    protected void onPostExecute(String path) {
        // Runs on the UI thread once prepareSandboxes has returned.
        showSandboxes(path);
    }

}
