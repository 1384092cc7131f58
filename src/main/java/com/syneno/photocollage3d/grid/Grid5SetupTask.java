/*
 * First-load task for the 5-grid editor. While the shared progress dialog shows, it decodes the
 * five user photos and the mask and overlay images for imagePosition in the background. On the UI
 * thread it then builds one SandboxView per photo. If any photo bitmap is missing, the activity
 * shows a toast and finishes instead. On success it gives each view an id, applies the masks,
 * keeps the current mask bitmaps in bitmap13 to bitmap18, and fills the gallery last.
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

class Grid5SetupTask extends AsyncTask<String, String, String> {
    private final EditorActivity_5GridMag activity;

    public Grid5SetupTask(EditorActivity_5GridMag activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Each photo path goes through a fresh ImageResizer, with screenWidth passed as the
            // size argument.
            activity.bitmap1 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
            activity.bitmap2 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
            activity.bitmap3 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
            activity.bitmap4 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);
            activity.bitmap5 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath5, activity.screenWidth);
            // Masks and overlay are chosen by imagePosition, which must be a valid index into all
            // six id arrays.
            activity.bitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[activity.imagePosition], activity.sampleOptions);
            activity.bitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[activity.imagePosition], activity.sampleOptions);
            activity.bitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[activity.imagePosition], activity.sampleOptions);
            activity.bitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[activity.imagePosition], activity.sampleOptions);
            activity.bitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskIds5[activity.imagePosition], activity.sampleOptions);
            activity.bitmap12 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[activity.imagePosition], activity.fullOptions);
        } catch (Exception e) {
            Log.i("Activity 5", String.valueOf(e.getMessage()));
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressDialog.dismiss();
        // Only the five photo bitmaps decide the outcome. For example, if bitmap3 ends up null, no
        // views are built and the editor closes with the image_not_supported toast.
        if (activity.bitmap1 != null && activity.bitmap2 != null && activity.bitmap3 != null && activity.bitmap4 != null && activity.bitmap5 != null) {
            // SandboxView is an inner class of the activity, so each view is created through the
            // activity instance.
            activity.gridView1 = activity.new SandboxView(activity.appContext, activity.bitmap1);
            activity.gridView2 = activity.new SandboxView(activity.appContext, activity.bitmap2);
            activity.gridView3 = activity.new SandboxView(activity.appContext, activity.bitmap3);
            activity.gridView4 = activity.new SandboxView(activity.appContext, activity.bitmap4);
            activity.gridView5 = activity.new SandboxView(activity.appContext, activity.bitmap5);
            // View.generateViewId exists from API 17 on. Older devices get the fixed ids 1 to 5
            // instead, and either way the ids are kept in maskViewId1 to maskViewId5.
            if (Build.VERSION.SDK_INT >= 17) {
                activity.maskViewId1 = View.generateViewId();
                activity.gridView1.setId(activity.maskViewId1);
                activity.maskViewId2 = View.generateViewId();
                activity.gridView2.setId(activity.maskViewId2);
                activity.maskViewId3 = View.generateViewId();
                activity.gridView3.setId(activity.maskViewId3);
                activity.maskViewId4 = View.generateViewId();
                activity.gridView4.setId(activity.maskViewId4);
                activity.maskViewId5 = View.generateViewId();
                activity.gridView5.setId(activity.maskViewId5);
            } else {
                activity.maskViewId1 = 1;
                activity.gridView1.setId(activity.maskViewId1);
                activity.maskViewId2 = 2;
                activity.gridView2.setId(activity.maskViewId2);
                activity.maskViewId3 = 3;
                activity.gridView3.setId(activity.maskViewId3);
                activity.maskViewId4 = 4;
                activity.gridView4.setId(activity.maskViewId4);
                activity.maskViewId5 = 5;
                activity.gridView5.setId(activity.maskViewId5);
            }
            // The five masks and then the overlay are passed as drawables, in the same order as
            // they were decoded.
            activity.applyMaskDrawables(
                    new BitmapDrawable(activity.resources, activity.bitmap7),
                    new BitmapDrawable(activity.resources, activity.bitmap8),
                    new BitmapDrawable(activity.resources, activity.bitmap9),
                    new BitmapDrawable(activity.resources, activity.bitmap10),
                    new BitmapDrawable(activity.resources, activity.bitmap11),
                    new BitmapDrawable(activity.resources, activity.bitmap12)
            );
            new ToastHelper().showDesignToast(activity);
            // Any earlier bitmap in bitmap13 to bitmap18 is recycled if still live before the slot
            // takes the new reference. On a first run bitmap13 is null, so nothing is recycled and
            // it simply takes bitmap7. Afterwards each of bitmap13 to bitmap18 is the same object
            // as bitmap7 to bitmap12, so recycling either field frees both.
            if (activity.bitmap13 != null && !activity.bitmap13.isRecycled()) {
                activity.bitmap13.recycle();
                activity.bitmap13 = null;
            }
            activity.bitmap13 = activity.bitmap7;
            if (activity.bitmap14 != null && !activity.bitmap14.isRecycled()) {
                activity.bitmap14.recycle();
                activity.bitmap14 = null;
            }
            activity.bitmap14 = activity.bitmap8;
            if (activity.bitmap15 != null && !activity.bitmap15.isRecycled()) {
                activity.bitmap15.recycle();
                activity.bitmap15 = null;
            }
            activity.bitmap15 = activity.bitmap9;
            if (activity.bitmap16 != null && !activity.bitmap16.isRecycled()) {
                activity.bitmap16.recycle();
                activity.bitmap16 = null;
            }
            activity.bitmap16 = activity.bitmap10;
            if (activity.bitmap17 != null && !activity.bitmap17.isRecycled()) {
                activity.bitmap17.recycle();
                activity.bitmap17 = null;
            }
            activity.bitmap17 = activity.bitmap11;
            if (activity.bitmap18 != null && !activity.bitmap18.isRecycled()) {
                activity.bitmap18.recycle();
                activity.bitmap18 = null;
            }
            activity.bitmap18 = activity.bitmap12;
            // The gallery is filled only after the views, masks and bitmap13 to bitmap18
            // references are in place.
            activity.populateGallery();
        } else {
            Toast.makeText(activity.appContext, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            // Finishing the activity here means the failed photo set never reaches the editor.
            activity.finish();
        }
    }
}
