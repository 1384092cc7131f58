/*
 * Initial loading task for the two-image editor, with its own progress dialog. The background step
 * decodes both chosen images scaled to the screen width. Only when both succeed does it build a
 * SandboxView for each with distinct ids and decode the two masks and the pip resource for
 * imagePosition. The UI step always fills the gallery first. It then either applies the masks,
 * shows a design toast and keeps the new bitmaps in pipBitmap2, gridBitmap1 and gridBitmap2, or,
 * if any of the three resource bitmaps is missing, shows an unsupported-image toast and finishes.
 */
package com.syneno.photocollage3d.grid;

import android.app.ProgressDialog;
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

class ImageLoadTask2 extends AsyncTask<String, Void, String> {
    final EditorActivity_2GridMag activity;

    /**
     * This dialog belongs to the task and is separate from the activity's progressDialog. It is
     * shown in onPreExecute and dismissed as the first step of onPostExecute.
     */
    ProgressDialog dialog;

    public ImageLoadTask2(EditorActivity_2GridMag activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
    }

    /**
     * Load both images, create their SandboxViews and load the grid bitmaps.
     *
     * @param params unused
     * @return always null
     */
    @Override
    protected String doInBackground(String... params) {
        try {
            activity.sourceBitmap1 = new ImageResizer(activity.context).decodeScaledBitmap(activity.firstImagePath, activity.screenWidth);
            activity.sourceBitmap2 = new ImageResizer(activity.context).decodeScaledBitmap(activity.secondImagePath, activity.screenWidth);
            // If either source image fails to decode, no view is built and no mask is decoded
            // here. onPostExecute's null checks on the resource bitmaps then decide the outcome.
            if (activity.sourceBitmap1 != null && activity.sourceBitmap2 != null) {
                activity.maskView1 = new EditorActivity_2GridMag.SandboxView(activity, activity.context, activity.sourceBitmap1);
                activity.maskView2 = new EditorActivity_2GridMag.SandboxView(activity, activity.context, activity.sourceBitmap2);
                // From API 17 each view gets a generated unique id. Older devices use the fixed
                // ids 1 and 2, so the two frames still have different ids.
                if (Build.VERSION.SDK_INT >= 17) {
                    activity.frame1Id = View.generateViewId();
                    activity.maskView1.setId(activity.frame1Id);
                    activity.frame2Id = View.generateViewId();
                    activity.maskView2.setId(activity.frame2Id);
                } else {
                    activity.maskView1.setId(1);
                    activity.frame1Id = 1;
                    activity.maskView2.setId(2);
                    activity.frame2Id = 2;
                }
                activity.maskBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[activity.imagePosition], activity.downsampleOptions);
                activity.maskBitmap2 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[activity.imagePosition], activity.downsampleOptions);
                activity.pipBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[activity.imagePosition], activity.decodeOptions);
            }
        } catch (Exception e) {
            Log.i("Activity 2", String.valueOf(e.getMessage()));
        }
        return null;
    }

    /**
     * Apply the grid masks, or close if the images could not be loaded.
     *
     * @param result unused
     */
    @Override
    protected void onPostExecute(String result) {
        dialog.dismiss();
        activity.populateGallery();
        // Success is judged by the three resource bitmaps rather than by the source images. This
        // works because those bitmaps are only decoded after both sources have loaded.
        if (activity.maskBitmap1 != null && activity.maskBitmap2 != null && activity.pipBitmap1 != null) {
            activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.maskBitmap1), new BitmapDrawable(activity.resources, activity.maskBitmap2), new BitmapDrawable(activity.resources, activity.pipBitmap1));
            new ToastHelper().showDesignToast(activity);
            // The old slot bitmaps are recycled before the new masks and pip bitmap replace them.
            // GridClickListener2 later compares against these same slots before recycling.
            if (activity.pipBitmap2 != null && !activity.pipBitmap2.isRecycled()) {
                activity.pipBitmap2.recycle();
                activity.pipBitmap2 = null;
            }
            activity.pipBitmap2 = activity.maskBitmap1;
            if (activity.gridBitmap1 != null && !activity.gridBitmap1.isRecycled()) {
                activity.gridBitmap1.recycle();
                activity.gridBitmap1 = null;
            }
            activity.gridBitmap1 = activity.maskBitmap2;
            if (activity.gridBitmap2 != null && !activity.gridBitmap2.isRecycled()) {
                activity.gridBitmap2.recycle();
                activity.gridBitmap2 = null;
            }
            activity.gridBitmap2 = activity.pipBitmap1;
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
    }
}
