/*
 * Prepares EditorActivity_4GridMag. A worker thread decodes the four picked photos scaled against
 * screenWidth, and the five mask bitmaps for gridPosition, into scratchBitmap fields.
 * onPostExecute runs on the UI thread and dismisses the dialog. Only when all four photos decoded
 * does it build a SandboxView per photo with a view id, apply the masks, show the design toast,
 * move the masks into the retained slots and fill the gallery. If any photo is null, it shows an
 * error toast and finishes the activity.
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
        // One try covers all nine decodes, so an exception leaves the later fields unset; it is
        // logged with tag "Activity 4" and only the message, and onPostExecute sees the result as
        // null fields.
        try {
            activity.scratchBitmap1 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
            activity.scratchBitmap2 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
            activity.scratchBitmap3 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
            activity.scratchBitmap4 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);

            // Masks are decoded whether or not the photos succeeded, unlike the three-image task,
            // which decodes them only after all photos load.
            activity.scratchBitmap6 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[activity.gridPosition], activity.sampleOptions);
            activity.scratchBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[activity.gridPosition], activity.sampleOptions);
            activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[activity.gridPosition], activity.sampleOptions);
            activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[activity.gridPosition], activity.sampleOptions);
            activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.pipIds[activity.gridPosition], activity.decodeOptions);
        } catch (Exception e) {
            Log.i("Activity 4", String.valueOf(e.getMessage()));
        }
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        activity.progressDialog.dismiss();

        // The success test looks only at the four photos; scratchBitmap6 to scratchBitmap10 go to
        // setMaskDrawables as decoded.
        if (activity.scratchBitmap1 != null && activity.scratchBitmap2 != null && activity.scratchBitmap3 != null && activity.scratchBitmap4 != null) {
            // The views are created here on the UI thread, using the qualified form activity.new
            // because SandboxView is an inner class of the activity.
            activity.frameView1 = activity.new SandboxView(activity.context, activity.scratchBitmap1);
            activity.frameView2 = activity.new SandboxView(activity.context, activity.scratchBitmap2);
            activity.frameView3 = activity.new SandboxView(activity.context, activity.scratchBitmap3);
            activity.frameView4 = activity.new SandboxView(activity.context, activity.scratchBitmap4);

            // From API 17 on, ids come from View.generateViewId; older devices get the fixed ids 1
            // to 4, and viewId1 to viewId4 always match the ids set on the views.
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
                    new BitmapDrawable(activity.resources, activity.scratchBitmap6),
                    new BitmapDrawable(activity.resources, activity.scratchBitmap7),
                    new BitmapDrawable(activity.resources, activity.scratchBitmap8),
                    new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                    new BitmapDrawable(activity.resources, activity.scratchBitmap10)
            );

            new ToastHelper().showDesignToast(activity);

            // Recycle the previously kept bitmaps and keep the current ones
            if (activity.scratchBitmap11 != null && !activity.scratchBitmap11.isRecycled()) {
                activity.scratchBitmap11.recycle();
                activity.scratchBitmap11 = null;
            }
            // scratchBitmap11 now shares scratchBitmap6, so the next load can recycle the set shown
            // now.
            activity.scratchBitmap11 = activity.scratchBitmap6;

            // Same rotation for the other masks: scratchBitmap12 to scratchBitmap14 keep
            // scratchBitmap7 to scratchBitmap9, while scratchBitmap10 is kept in no slot.
            if (activity.scratchBitmap12 != null && !activity.scratchBitmap12.isRecycled()) {
                activity.scratchBitmap12.recycle();
                activity.scratchBitmap12 = null;
            }
            activity.scratchBitmap12 = activity.scratchBitmap7;

            if (activity.scratchBitmap13 != null && !activity.scratchBitmap13.isRecycled()) {
                activity.scratchBitmap13.recycle();
                activity.scratchBitmap13 = null;
            }
            activity.scratchBitmap13 = activity.scratchBitmap8;

            if (activity.scratchBitmap14 != null && !activity.scratchBitmap14.isRecycled()) {
                activity.scratchBitmap14.recycle();
                activity.scratchBitmap14 = null;
            }
            activity.scratchBitmap14 = activity.scratchBitmap9;

            // populateGallery runs last and only on the success path, after the masks and retained
            // slots are set.
            activity.populateGallery();
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
