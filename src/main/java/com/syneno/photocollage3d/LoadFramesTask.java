/*
 * Loads the five user photos for the collage and builds the editor around them. On a worker
 * thread, each path from imagePath1 to imagePath5 is decoded through ImageResizer at the screen
 * width into bitmap3 to bitmap7. Back on the UI thread, if all five decoded, each becomes a
 * SandboxView with its own view id. The masks and poster for the chosen grid position are then
 * decoded and handed to setMaskDrawables, the previous mask bitmaps are released, and the
 * galleries and hint are set up. If any photo failed, a message is shown and the activity
 * finishes.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class LoadFramesTask extends AsyncTask<String, Void, String> {

    public LoadFramesTask(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    protected String loadBitmaps(String args[])
    {
        // These assignments run off the UI thread and are read in onPostExecute, which AsyncTask
        // runs on the UI thread after this method returns.
        activity.bitmap3 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
        activity.bitmap4 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
        activity.bitmap5 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
        activity.bitmap6 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);
        activity.bitmap7 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath5, activity.screenWidth);
        return null;
    }

    protected void applyLoadedFrames(String s)
    {
        progressDialog.dismiss();
        // All five photos must decode; one null result sends the editor to the error branch
        // instead of building a partial collage.
        if(activity.bitmap3 != null && activity.bitmap4 != null && activity.bitmap5 != null && activity.bitmap6 != null && activity.bitmap7 != null)
        {
            // SandboxView is an inner class of the activity, so each view is created through the
            // activity instance.
            activity.clipArtView1 = activity.new SandboxView(activity.context, activity.bitmap3);
            activity.clipArtView2 = activity.new SandboxView(activity.context, activity.bitmap4);
            activity.clipArtView3 = activity.new SandboxView(activity.context, activity.bitmap5);
            activity.clipArtView4 = activity.new SandboxView(activity.context, activity.bitmap6);
            activity.clipArtView5 = activity.new SandboxView(activity.context, activity.bitmap7);
            // View.generateViewId exists only from API 17, so older devices get the fixed ids 1 to
            // 5. Either way, the id is also kept in the matching viewIdFrame field.
            if(Build.VERSION.SDK_INT >= 17)
            {
                activity.viewIdFrame1 = View.generateViewId();
                activity.clipArtView1.setId(activity.viewIdFrame1);
                activity.viewIdFrame2 = View.generateViewId();
                activity.clipArtView2.setId(activity.viewIdFrame2);
                activity.viewIdFrame3 = View.generateViewId();
                activity.clipArtView3.setId(activity.viewIdFrame3);
                activity.viewIdFrame4 = View.generateViewId();
                activity.clipArtView4.setId(activity.viewIdFrame4);
                activity.viewIdFrame5 = View.generateViewId();
                activity.clipArtView5.setId(activity.viewIdFrame5);
            } else
            {
                activity.clipArtView1.setId(1);
                activity.viewIdFrame1 = 1;
                activity.clipArtView2.setId(2);
                activity.viewIdFrame2 = 2;
                activity.clipArtView3.setId(3);
                activity.viewIdFrame3 = 3;
                activity.clipArtView4.setId(4);
                activity.viewIdFrame4 = 4;
                activity.clipArtView5.setId(5);
                activity.viewIdFrame5 = 5;
            }
            // positionInGrid indexes the same slot in all six id arrays, so the five masks and the
            // poster decoded here belong to one layout; it must be a valid index for each array.
            activity.bitmap8 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds1[activity.positionInGrid]);
            activity.bitmap9 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds2[activity.positionInGrid]);
            activity.bitmap10 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds3[activity.positionInGrid]);
            activity.bitmap11 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds4[activity.positionInGrid]);
            activity.bitmap12 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds5[activity.positionInGrid]);
            activity.bitmap13 = BitmapFactory.decodeResource(activity.resources, activity.gridPosterIds[activity.positionInGrid]);
            activity.setMaskDrawables(new BitmapDrawable(activity.resources, activity.bitmap8), new BitmapDrawable(activity.resources, activity.bitmap9), new BitmapDrawable(activity.resources, activity.bitmap10), new BitmapDrawable(activity.resources, activity.bitmap11), new BitmapDrawable(activity.resources, activity.bitmap12), new BitmapDrawable(activity.resources, activity.bitmap13));
            // Only positions 0 and 4 get a default caption, drawn at size 15 in opaque black
            // (-16777216 is 0xFF000000); no caption is added here for other positions.
            if(activity.positionInGrid == 0)
            {
                activity.addTextOverlay("Friends make you smile", 15.0F, -16777216, Typeface.DEFAULT);
            } else
            if(activity.positionInGrid == 4)
            {
                activity.addTextOverlay("Life is a surprise party", 15.0F, -16777216, Typeface.DEFAULT);
            }
            // bitmap14 to bitmap19 hold the mask and poster bitmaps from the previous load. Each
            // old one is recycled only after setMaskDrawables has received the new drawables, and
            // then the slot takes the fresh bitmap, so these are the ones released on the next
            // load.
            if(activity.bitmap14 != null && !activity.bitmap14.isRecycled())
            {
                activity.bitmap14.recycle();
                activity.bitmap14 = null;
            }
            activity.bitmap14 = activity.bitmap8;
            if(activity.bitmap15 != null && !activity.bitmap15.isRecycled())
            {
                activity.bitmap15.recycle();
                activity.bitmap15 = null;
            }
            activity.bitmap15 = activity.bitmap9;
            if(activity.bitmap16 != null && !activity.bitmap16.isRecycled())
            {
                activity.bitmap16.recycle();
                activity.bitmap16 = null;
            }
            activity.bitmap16 = activity.bitmap10;
            if(activity.bitmap17 != null && !activity.bitmap17.isRecycled())
            {
                activity.bitmap17.recycle();
                activity.bitmap17 = null;
            }
            activity.bitmap17 = activity.bitmap11;
            if(activity.bitmap18 != null && !activity.bitmap18.isRecycled())
            {
                activity.bitmap18.recycle();
                activity.bitmap18 = null;
            }
            activity.bitmap18 = activity.bitmap12;
            if(activity.bitmap19 != null && !activity.bitmap19.isRecycled())
            {
                activity.bitmap19.recycle();
                activity.bitmap19 = null;
            }
            activity.bitmap19 = activity.bitmap13;
            activity.populatePosterGallery();
            activity.populateBackgroundGallery();
            activity.squareImage.setBackgroundResource(R.drawable.gradiantbig13);
            activity.showAdjustHint(activity.context);
        } else
        {
            // Duration 0 is Toast.LENGTH_SHORT; finishing the activity leaves the editor without
            // frames to show.
            Toast.makeText(activity.context, "Image format not supported", 0).show();
            activity.finish();
        }
    }

    final EditorActivity_5GridPoster activity;
    ProgressDialog progressDialog;


    @Override
    protected String doInBackground(String... params) {
        // loadBitmaps reads the photo paths from the activity's fields, not from these arguments.
        return loadBitmaps(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyLoadedFrames(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it on
        // both the success and failure paths.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
