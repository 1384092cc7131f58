/*
 * Prepares EditorActivity_3GridMag for editing. A worker thread decodes the three picked photos
 * scaled against screenWidth, wraps each in a SandboxView with a view id, and decodes the mask
 * bitmaps for the current gridPosition into the activity's fields. Back on the UI thread,
 * onPostExecute fills the gallery. Only if all four mask bitmaps exist does it apply them and move
 * them into clipBitmap5 to clipBitmap8; otherwise it shows an error toast and finishes the
 * activity. The progressDialog shown in onPreExecute is dismissed before either branch.
 */
package com.syneno.photocollage3d.grid;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syneno.photocollage3d.ImageResizer;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.util.ToastHelper;

class Grid3InitTask extends AsyncTask<String, String, String> {
    final EditorActivity_3GridMag activity;

    public Grid3InitTask(EditorActivity_3GridMag activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... aurl) {
        // Any exception here is only logged with tag "Activity 3", so a failed decode reaches
        // onPostExecute as null bitmap fields rather than as an error.
        try {
            activity.frame1Bitmap = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
            activity.frame2Bitmap = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
            activity.frame3Bitmap = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);

            // Masks are decoded only when all three photos decoded; if any photo is null,
            // clipBitmap1 to clipBitmap4 are not assigned here and keep whatever they already
            // held.
            if (activity.frame1Bitmap != null && activity.frame2Bitmap != null && activity.frame3Bitmap != null) {
                activity.maskView1 = new EditorActivity_3GridMag.SandboxView(activity, activity.context, activity.frame1Bitmap);
                activity.maskView2 = new EditorActivity_3GridMag.SandboxView(activity, activity.context, activity.frame2Bitmap);
                activity.maskView3 = new EditorActivity_3GridMag.SandboxView(activity, activity.context, activity.frame3Bitmap);

                // View.generateViewId exists from API 17 on; older devices get the fixed ids 1, 2
                // and 3, and frame1Id to frame3Id always mirror the ids set on the views.
                if (Build.VERSION.SDK_INT >= 17) {
                    activity.frame1Id = View.generateViewId();
                    activity.maskView1.setId(activity.frame1Id);
                    activity.frame2Id = View.generateViewId();
                    activity.maskView2.setId(activity.frame2Id);
                    activity.frame3Id = View.generateViewId();
                    activity.maskView3.setId(activity.frame3Id);
                } else {
                    activity.maskView1.setId(1);
                    activity.frame1Id = 1;
                    activity.maskView2.setId(2);
                    activity.frame2Id = 2;
                    activity.maskView3.setId(3);
                    activity.frame3Id = 3;
                }

                activity.clipBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.maskRes1[activity.gridPosition], activity.sampleOptions);
                activity.clipBitmap2 = BitmapFactory.decodeResource(activity.resources, activity.maskRes2[activity.gridPosition], activity.sampleOptions);
                activity.clipBitmap3 = BitmapFactory.decodeResource(activity.resources, activity.maskRes3[activity.gridPosition], activity.sampleOptions);
                activity.clipBitmap4 = BitmapFactory.decodeResource(activity.resources, activity.pipResIds[activity.gridPosition], activity.decodeOptions);
            }
        } catch (Exception e) {
            Log.i("Activity 3", String.valueOf(e.getMessage()), e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        activity.progressDialog.dismiss();

        // populateGallery runs before the success check, so it also runs on the path that finishes
        // the activity.
        activity.populateGallery();

        if (activity.clipBitmap1 != null && activity.clipBitmap2 != null && activity.clipBitmap3 != null && activity.clipBitmap4 != null) {
            activity.applyMasks(
                    new BitmapDrawable(activity.resources, activity.clipBitmap1),
                    new BitmapDrawable(activity.resources, activity.clipBitmap2),
                    new BitmapDrawable(activity.resources, activity.clipBitmap3),
                    new BitmapDrawable(activity.resources, activity.clipBitmap4)
            );

            new ToastHelper().showDesignToast(activity);

            // Recycle the previously kept bitmaps and keep the current ones
            if (activity.clipBitmap5 != null && !activity.clipBitmap5.isRecycled()) {
                activity.clipBitmap5.recycle();
                activity.clipBitmap5 = null;
            }
            // If clipBitmap5 already held a mask from an earlier run, that bitmap is recycled only
            // after the new mask has been handed to applyMasks, and the slot then points at the
            // mask now on screen.
            activity.clipBitmap5 = activity.clipBitmap1;

            if (activity.clipBitmap6 != null && !activity.clipBitmap6.isRecycled()) {
                activity.clipBitmap6.recycle();
                activity.clipBitmap6 = null;
            }
            activity.clipBitmap6 = activity.clipBitmap2;

            if (activity.clipBitmap7 != null && !activity.clipBitmap7.isRecycled()) {
                activity.clipBitmap7.recycle();
                activity.clipBitmap7 = null;
            }
            activity.clipBitmap7 = activity.clipBitmap3;

            if (activity.clipBitmap8 != null && !activity.clipBitmap8.isRecycled()) {
                activity.clipBitmap8.recycle();
                activity.clipBitmap8 = null;
            }
            activity.clipBitmap8 = activity.clipBitmap4;
        } else {
            // Reached when any of the four mask bitmaps is null, including after a photo failed to
            // decode.
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
