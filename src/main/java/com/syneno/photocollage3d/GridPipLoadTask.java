/*
 * Loads three photos for EditorActivity_3GridPip off the UI thread and then builds the editor
 * around them. onPreExecute shows a blocking progress dialog. doInBackground decodes each image
 * path, scaled to the screen width, into fields on the activity. onPostExecute, back on the UI
 * thread, wraps those bitmaps in SandboxViews, applies the mask and frame artwork selected by
 * gridPosition, and fills the galleries. All state lives on the activity, so the image paths,
 * screen width, resources and gridPosition must be set before the task runs.
 */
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

class GridPipLoadTask extends AsyncTask<String, String, String> {
    final EditorActivity_3GridPip pip;
    ProgressDialog progressDialog;

    public GridPipLoadTask(EditorActivity_3GridPip pip) {
        this.pip = pip;
        progressDialog = new ProgressDialog(pip);
    }

    /**
     * Runs on the worker thread through doInBackground and writes the decoded bitmaps straight
     * into the activity's fields. params is not read and the return value is null, so the result
     * passed on carries nothing. A decode that yields null is caught by the check in
     * onMasksLoaded.
     */
    protected String loadMasks(String... params) {
        pip.cachedBitmap3 = new ImageResizer(pip.context).decodeScaledBitmap(pip.imagePath1, pip.screenWidth);
        pip.cachedBitmap4 = new ImageResizer(pip.context).decodeScaledBitmap(pip.imagePath2, pip.screenWidth);
        pip.cachedBitmap5 = new ImageResizer(pip.context).decodeScaledBitmap(pip.imagePath3, pip.screenWidth);
        return null;
    }

    protected void onMasksLoaded(String result) {
        progressDialog.dismiss();
        // All three photos must be present to build the three cells; if any is null, control falls
        // through to the toast and finish at the end.
        if (pip.cachedBitmap3 != null && pip.cachedBitmap4 != null && pip.cachedBitmap5 != null) {
            pip.contentView1 = pip.new SandboxView(pip.context, pip.cachedBitmap3);
            pip.contentView2 = pip.new SandboxView(pip.context, pip.cachedBitmap4);
            pip.contentView3 = pip.new SandboxView(pip.context, pip.cachedBitmap5);
            // View.generateViewId exists from API level 17. Below that level the cells take the
            // fixed ids 1, 2 and 3. Each id is also stored in the matching maskFrame field.
            if (Build.VERSION.SDK_INT >= 17) {
                pip.maskFrame1Id = View.generateViewId();
                pip.contentView1.setId(pip.maskFrame1Id);
                pip.maskFrame2Id = View.generateViewId();
                pip.contentView2.setId(pip.maskFrame2Id);
                pip.maskFrame3Id = View.generateViewId();
                pip.contentView3.setId(pip.maskFrame3Id);
            } else {
                pip.contentView1.setId(1);
                pip.maskFrame1Id = 1;
                pip.contentView2.setId(2);
                pip.maskFrame2Id = 2;
                pip.contentView3.setId(3);
                pip.maskFrame3Id = 3;
            }
            // gridPosition indexes four parallel arrays of resource ids, three masks and one
            // frame, so it must be within the length of each; gridPosition 2, for example, picks
            // the third entry of every array.
            pip.cachedBitmap6 = BitmapFactory.decodeResource(pip.resources, pip.pipMaskIds1[pip.gridPosition]);
            pip.cachedBitmap7 = BitmapFactory.decodeResource(pip.resources, pip.pipMaskIds2[pip.gridPosition]);
            pip.cachedBitmap8 = BitmapFactory.decodeResource(pip.resources, pip.pipMaskIds3[pip.gridPosition]);
            pip.cachedBitmap9 = BitmapFactory.decodeResource(pip.resources, pip.pipFrameIds[pip.gridPosition]);
            pip.applyMaskDrawables(new BitmapDrawable(pip.resources, pip.cachedBitmap6), new BitmapDrawable(pip.resources, pip.cachedBitmap7), new BitmapDrawable(pip.resources, pip.cachedBitmap8), new BitmapDrawable(pip.resources, pip.cachedBitmap9));
            // Slots 10 to 13 hold the mask and frame bitmaps in use. Before each slot takes the
            // bitmap just decoded, its previous bitmap, if present and not yet recycled, is
            // recycled.
            if (!(pip.cachedBitmap10 == null || pip.cachedBitmap10.isRecycled())) {
                pip.cachedBitmap10.recycle();
                pip.cachedBitmap10 = null;
            }
            pip.cachedBitmap10 = pip.cachedBitmap6;
            if (!(pip.cachedBitmap11 == null || pip.cachedBitmap11.isRecycled())) {
                pip.cachedBitmap11.recycle();
                pip.cachedBitmap11 = null;
            }
            pip.cachedBitmap11 = pip.cachedBitmap7;
            if (!(pip.cachedBitmap12 == null || pip.cachedBitmap12.isRecycled())) {
                pip.cachedBitmap12.recycle();
                pip.cachedBitmap12 = null;
            }
            pip.cachedBitmap12 = pip.cachedBitmap8;
            if (!(pip.cachedBitmap13 == null || pip.cachedBitmap13.isRecycled())) {
                pip.cachedBitmap13.recycle();
                pip.cachedBitmap13 = null;
            }
            pip.cachedBitmap13 = pip.cachedBitmap9;
            pip.populatePipGallery();
            pip.populateBackgroundGallery();
            if (pip.cachedBitmap3 != null) {
                // The first photo goes to PipBlurTask, a separate AsyncTask started only after the
                // cells and galleries are set up.
                new PipBlurTask(pip).execute(new Bitmap[]{pip.cachedBitmap3});
            }
            new ToastHelper().showDesignToast(pip);
            return;
        }
        // Reached when any photo failed to decode: a toast is shown and the activity closes.
        Toast.makeText(pip.context, pip.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
        pip.finish();
    }

    @Override
    protected void onPreExecute() {
        // Not cancelable, so the dialog stays up while the worker thread is writing into the
        // activity.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return loadMasks(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onMasksLoaded(result);
    }
}
