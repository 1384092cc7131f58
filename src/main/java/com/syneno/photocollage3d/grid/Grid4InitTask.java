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

/**
 * Decodes the four chosen photos, scaled by screenWidth, and the masks for gridPosition. It then
 * builds the frame views and applies masks, or closes the activity.
 */
class Grid4InitTask extends AsyncTask<String, String, String> {
    final EditorActivity_4GridMag activity;

    public Grid4InitTask(EditorActivity_4GridMag activity) {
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
        try {
            activity.frameBitmap1 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
            activity.frameBitmap2 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
            activity.frameBitmap3 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
            activity.frameBitmap4 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);

            activity.maskBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[activity.gridPosition], activity.sampleOptions);
            activity.maskBitmap2 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[activity.gridPosition], activity.sampleOptions);
            activity.maskBitmap3 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[activity.gridPosition], activity.sampleOptions);
            activity.maskBitmap4 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[activity.gridPosition], activity.sampleOptions);
            activity.pipBitmap = BitmapFactory.decodeResource(activity.resources, activity.pipIds[activity.gridPosition], activity.decodeOptions);
        } catch (Exception e) {
            // A failure skips every later decode, so those bitmaps keep their earlier values. A
            // null photo makes onPostExecute close the activity.
            Log.i("Activity 4", e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        // The dialog is dismissed before the check, so it closes in both branches.
        activity.progressDialog.dismiss();

        // Only the four photos are checked, since each SandboxView needs its decoded photo.
        if (activity.frameBitmap1 != null && activity.frameBitmap2 != null && activity.frameBitmap3 != null && activity.frameBitmap4 != null) {
            activity.frameView1 = activity.new SandboxView(activity.context, activity.frameBitmap1);
            activity.frameView2 = activity.new SandboxView(activity.context, activity.frameBitmap2);
            activity.frameView3 = activity.new SandboxView(activity.context, activity.frameBitmap3);
            activity.frameView4 = activity.new SandboxView(activity.context, activity.frameBitmap4);

            // generateViewId needs API 17, so older devices get the fixed ids 1 to 4.
            if (Build.VERSION.SDK_INT >= 17) {
                activity.viewId1 = View.generateViewId();
                activity.frameView1.setId(activity.viewId1);
                activity.viewId2 = View.generateViewId();
                activity.frameView2.setId(activity.viewId2);
                activity.viewId3 = View.generateViewId();
                activity.frameView3.setId(activity.viewId3);
                activity.viewId4 = View.generateViewId();
                activity.frameView4.setId(activity.viewId4);
            } else {
                activity.frameView1.setId(1);
                activity.viewId1 = 1;
                activity.frameView2.setId(2);
                activity.viewId2 = 2;
                activity.frameView3.setId(3);
                activity.viewId3 = 3;
                activity.frameView4.setId(4);
                activity.viewId4 = 4;
            }

            activity.setMaskDrawables(
                    new BitmapDrawable(activity.resources, activity.maskBitmap1),
                    new BitmapDrawable(activity.resources, activity.maskBitmap2),
                    new BitmapDrawable(activity.resources, activity.maskBitmap3),
                    new BitmapDrawable(activity.resources, activity.maskBitmap4),
                    new BitmapDrawable(activity.resources, activity.pipBitmap)
            );

            new ToastHelper().show(activity);

            // Recycle the previously kept bitmaps and keep the current ones
            if (activity.oldMaskBitmap1 != null && !activity.oldMaskBitmap1.isRecycled()) {
                // The isRecycled check keeps a bitmap from being recycled twice.
                activity.oldMaskBitmap1.recycle();
                activity.oldMaskBitmap1 = null;
            }
            // oldMaskBitmap1 now shares maskBitmap1, so the next load can recycle the set shown
            // now.
            activity.oldMaskBitmap1 = activity.maskBitmap1;

            if (activity.oldMaskBitmap2 != null && !activity.oldMaskBitmap2.isRecycled()) {
                activity.oldMaskBitmap2.recycle();
                activity.oldMaskBitmap2 = null;
            }
            activity.oldMaskBitmap2 = activity.maskBitmap2;

            if (activity.oldMaskBitmap3 != null && !activity.oldMaskBitmap3.isRecycled()) {
                activity.oldMaskBitmap3.recycle();
                activity.oldMaskBitmap3 = null;
            }
            activity.oldMaskBitmap3 = activity.maskBitmap3;

            if (activity.oldMaskBitmap4 != null && !activity.oldMaskBitmap4.isRecycled()) {
                activity.oldMaskBitmap4.recycle();
                activity.oldMaskBitmap4 = null;
            }
            activity.oldMaskBitmap4 = activity.maskBitmap4;

            // The gallery is filled only when all four photos loaded, after the masks are applied.
            activity.populateGallery();
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
