package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

/**
 * Decodes the five chosen photos in the background. Then, on the UI thread, it builds a
 * SandboxView for each photo, loads the masks and poster for the selected grid layout, and fills
 * both galleries.
 */
class LoadFramesTask extends AsyncTask {

    public LoadFramesTask(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Each photo is decoded scaled to screenWidth. applyLoadedFrames checks every result for null.
     */
    protected String loadBitmaps(String args[])
    {
        activity.photoBitmap1 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
        activity.photoBitmap2 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
        activity.photoBitmap3 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
        activity.photoBitmap4 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);
        activity.photoBitmap5 = (new ImageResizer(activity.context)).decodeScaledBitmap(activity.imagePath5, activity.screenWidth);
        return null;
    }

    /**
     * Runs on the UI thread, because it creates views and touches the activity's widgets.
     */
    protected void applyLoadedFrames(String s)
    {
        progressDialog.dismiss();
        // All five photos must decode. If any is null, the activity reports the format and
        // finishes, so a partial collage is never built.
        if(activity.photoBitmap1 != null && activity.photoBitmap2 != null && activity.photoBitmap3 != null && activity.photoBitmap4 != null && activity.photoBitmap5 != null)
        {
            activity.clipArtView1 = activity.new SandboxView(activity.context, activity.photoBitmap1);
            activity.clipArtView2 = activity.new SandboxView(activity.context, activity.photoBitmap2);
            activity.clipArtView3 = activity.new SandboxView(activity.context, activity.photoBitmap3);
            activity.clipArtView4 = activity.new SandboxView(activity.context, activity.photoBitmap4);
            activity.clipArtView5 = activity.new SandboxView(activity.context, activity.photoBitmap5);
            // View.generateViewId exists only from API 17. Older devices get the fixed ids 1 to 5.
            // Each id is also kept in the matching viewIdFrame field.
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
            // positionInGrid indexes all six id arrays, so each array needs an entry for every
            // layout position.
            activity.maskBitmap1 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds1[activity.positionInGrid]);
            activity.maskBitmap2 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds2[activity.positionInGrid]);
            activity.maskBitmap3 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds3[activity.positionInGrid]);
            activity.maskBitmap4 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds4[activity.positionInGrid]);
            activity.maskBitmap5 = BitmapFactory.decodeResource(activity.resources, activity.gridMaskIds5[activity.positionInGrid]);
            activity.posterBitmap = BitmapFactory.decodeResource(activity.resources, activity.gridPosterIds[activity.positionInGrid]);
            // The drawables are passed in order: frames 1 to 5, then the poster.
            activity.setMaskDrawables(new BitmapDrawable(activity.resources, activity.maskBitmap1), new BitmapDrawable(activity.resources, activity.maskBitmap2), new BitmapDrawable(activity.resources, activity.maskBitmap3), new BitmapDrawable(activity.resources, activity.maskBitmap4), new BitmapDrawable(activity.resources, activity.maskBitmap5), new BitmapDrawable(activity.resources, activity.posterBitmap));
            // Only layouts 0 and 4 get a default caption. -16777216 is 0xFF000000, which is opaque
            // black.
            if(activity.positionInGrid == 0)
            {
                activity.addTextOverlay("Friends make you smile", 15.0F, -16777216, Typeface.DEFAULT);
            } else
            if(activity.positionInGrid == 4)
            {
                activity.addTextOverlay("Life is a surprise party", 15.0F, -16777216, Typeface.DEFAULT);
            }
            // Masks from an earlier load are recycled only after setMaskDrawables has switched to
            // the new ones. The new bitmaps then become the old ones for the next load.
            if(activity.oldMaskBitmap1 != null && !activity.oldMaskBitmap1.isRecycled())
            {
                activity.oldMaskBitmap1.recycle();
                activity.oldMaskBitmap1 = null;
            }
            activity.oldMaskBitmap1 = activity.maskBitmap1;
            if(activity.oldMaskBitmap2 != null && !activity.oldMaskBitmap2.isRecycled())
            {
                activity.oldMaskBitmap2.recycle();
                activity.oldMaskBitmap2 = null;
            }
            activity.oldMaskBitmap2 = activity.maskBitmap2;
            if(activity.oldMaskBitmap3 != null && !activity.oldMaskBitmap3.isRecycled())
            {
                activity.oldMaskBitmap3.recycle();
                activity.oldMaskBitmap3 = null;
            }
            activity.oldMaskBitmap3 = activity.maskBitmap3;
            if(activity.oldMaskBitmap4 != null && !activity.oldMaskBitmap4.isRecycled())
            {
                activity.oldMaskBitmap4.recycle();
                activity.oldMaskBitmap4 = null;
            }
            activity.oldMaskBitmap4 = activity.maskBitmap4;
            if(activity.oldMaskBitmap5 != null && !activity.oldMaskBitmap5.isRecycled())
            {
                activity.oldMaskBitmap5.recycle();
                activity.oldMaskBitmap5 = null;
            }
            activity.oldMaskBitmap5 = activity.maskBitmap5;
            // The poster bitmap follows the same swap-then-recycle rule as the masks.
            if(activity.oldPosterBitmap != null && !activity.oldPosterBitmap.isRecycled())
            {
                activity.oldPosterBitmap.recycle();
                activity.oldPosterBitmap = null;
            }
            activity.oldPosterBitmap = activity.posterBitmap;
            activity.populatePosterGallery();
            activity.populateBackgroundGallery();
            // Sets a default gradient as the view's background resource. This is separate from any
            // bitmap that GradientPickListener sets as its image.
            activity.squareImage.setBackgroundResource(R.drawable.gradiantbig13);
            activity.showAdjustHint(activity.context);
        } else
        {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity.context, "Image format not supported", 0).show();
            activity.finish();
        }
    }

    final EditorActivity_5GridPoster activity;
    ProgressDialog progressDialog;


    @Override
    protected Object doInBackground(Object[] params) {
        // Execute must be given a String[]. loadBitmaps reads the photo paths from the activity's
        // fields, not from these arguments.
        return loadBitmaps((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyLoadedFrames((String) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
