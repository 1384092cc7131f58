/*
 * Loads the two chosen photos and builds the picture-in-picture editor. The background step
 * decodes both image paths through ImageResizer with the screen width as the target size. Only if
 * both results are non-null does the UI step create two SandboxView instances, give them ids,
 * apply the mask set for gridPosition, fill the holders that PipMaskClickListener later rotates,
 * populate both galleries and start PipBitmapLoadTask on the first photo. Otherwise it shows an
 * unsupported-image toast and finishes the activity.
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

class SandboxLoadTask extends AsyncTask<String, Void, String> {
    final EditorActivity_2GridPip pipActivity;
    ProgressDialog progressDialog;

    public SandboxLoadTask(EditorActivity_2GridPip activity) {
        pipActivity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        pipActivity.maskBitmap1 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath1, pipActivity.screenWidth);
        pipActivity.maskBitmap2 = new ImageResizer(pipActivity.activityContext)
                .decodeScaledBitmap(pipActivity.imagePath2, pipActivity.screenWidth);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();

        // Both decodes must succeed; a single null result is enough to abandon the editor.
        if (pipActivity.maskBitmap1 != null && pipActivity.maskBitmap2 != null) {
            pipActivity.pipView1 = pipActivity.new SandboxView(
                    pipActivity.activityContext, pipActivity.maskBitmap1);

            pipActivity.pipView2 = pipActivity.new SandboxView(
                    pipActivity.activityContext, pipActivity.maskBitmap2);

            // View.generateViewId is available from API 17 on, and older devices get the fixed ids
            // 1 and 2; maskFrame1Id and maskFrame2Id record whichever ids were assigned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                pipActivity.maskFrame1Id = View.generateViewId();
                pipActivity.pipView1.setId(pipActivity.maskFrame1Id);

                pipActivity.maskFrame2Id = View.generateViewId();
                pipActivity.pipView2.setId(pipActivity.maskFrame2Id);
            } else {
                pipActivity.pipView1.setId(1);
                pipActivity.maskFrame1Id = 1;

                pipActivity.pipView2.setId(2);
                pipActivity.maskFrame2Id = 2;
            }

            // gridPosition indexes three id arrays, so it must be within the bounds of all three;
            // each array supplies one member of the same mask set.
            pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, pipActivity.pipMask1Ids[pipActivity.gridPosition]);
            pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, pipActivity.pipMask2Ids[pipActivity.gridPosition]);
            pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, pipActivity.pip2GridIds[pipActivity.gridPosition]);

            pipActivity.setMaskDrawables(
                    new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1),
                    new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2),
                    new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));

            // The same release-and-replace rotation as in PipMaskClickListener: any bitmap held
            // from an earlier set is recycled, then each holder takes the bitmap just decoded, so
            // a later gallery tap can free it.
            if (pipActivity.stickerBitmap2 != null && !pipActivity.stickerBitmap2.isRecycled()) {
                pipActivity.stickerBitmap2.recycle();
                pipActivity.stickerBitmap2 = null;
            }
            pipActivity.stickerBitmap2 = pipActivity.clipBitmap1;

            if (pipActivity.frameBitmap1 != null && !pipActivity.frameBitmap1.isRecycled()) {
                pipActivity.frameBitmap1.recycle();
                pipActivity.frameBitmap1 = null;
            }
            pipActivity.frameBitmap1 = pipActivity.clipBitmap2;

            if (pipActivity.frameBitmap2 != null && !pipActivity.frameBitmap2.isRecycled()) {
                pipActivity.frameBitmap2.recycle();
                pipActivity.frameBitmap2 = null;
            }
            pipActivity.frameBitmap2 = pipActivity.stickerBitmap1;

            // Both galleries are filled only on the success path, after the masks are in place.
            pipActivity.populatePipGallery();
            pipActivity.populateBackgroundGallery();

            // Blurring runs in its own task with its own progress dialog, so the background
            // appears after this method has returned.
            if (pipActivity.maskBitmap1 != null)
                new PipBitmapLoadTask(pipActivity).execute(pipActivity.maskBitmap1);
            new ToastHelper().showDesignToast(pipActivity);
        } else {
            Toast.makeText(pipActivity.activityContext,
                    pipActivity.getResources().getString(R.string.image_not_supported),
                    Toast.LENGTH_SHORT).show();
            pipActivity.finish();
        }
    }
}
