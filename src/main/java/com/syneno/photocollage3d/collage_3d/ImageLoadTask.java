/*
 * Loads what the six-photo collage screen needs off the main thread and then builds its views.
 * doInBackground decodes the six chosen photos and seven drawable resources picked by gridPosition
 * into cachedBitmap1–13; onPostExecute wraps the photos in SandboxView instances with ids, hands
 * the resources to setMaskDrawables, and rotates the older resource bitmaps out. A progress dialog
 * covers the screen from onPreExecute to onPostExecute, and the activity closes with a toast when
 * any photo failed to decode.
 */
package com.syneno.photocollage3d.collage_3d;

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

class ImageLoadTask extends AsyncTask<String, Void, String> {
    final EditorActivity_6Grid3D activity;

    public ImageLoadTask(EditorActivity_6Grid3D activity) {
        this.activity = activity;
    }

    /**
     * Always returns null; results travel only through the activity's cachedBitmap fields, which
     * onPostExecute reads on the main thread.
     */
    protected String loadBitmaps(String[] params) {
        try {

            // Each path is decoded by a fresh ImageResizer with screenWidth; a null result marks
            // that photo as unusable when onPostExecute checks it.
            activity.cachedBitmap1 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
            activity.cachedBitmap2 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
            activity.cachedBitmap3 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
            activity.cachedBitmap4 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);
            activity.cachedBitmap5 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath5, activity.screenWidth);
            activity.cachedBitmap6 = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath6, activity.screenWidth);

            // gridPosition indexes all seven resource arrays, so it must be in range for each; an
            // out-of-range value throws, the catch logs it, and the bitmaps after that point keep
            // whatever they held before.
            activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskResources1[activity.gridPosition], activity.decodeOptions);
            activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskResources2[activity.gridPosition], activity.decodeOptions);
            activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskResources3[activity.gridPosition], activity.decodeOptions);
            activity.cachedBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskResources4[activity.gridPosition], activity.decodeOptions);
            activity.cachedBitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskResources5[activity.gridPosition], activity.decodeOptions);
            // The sixth resource uses secondDecodeOptions and the last one default options, while
            // the first five share decodeOptions.
            activity.cachedBitmap12 = BitmapFactory.decodeResource(activity.resources, activity.maskResources6[activity.gridPosition], activity.secondDecodeOptions);
            activity.cachedBitmap13 = BitmapFactory.decodeResource(activity.resources, activity.sixResources[activity.gridPosition]);

        } catch (Exception e) {
            // String.valueOf turns a missing exception message into the text null for the log.
            Log.i("Activity 6", String.valueOf(e.getMessage()));
        }
        return null;
    }

    protected void applyBitmaps(String result) {
        // The dialog is dismissed before branching, so it closes on both the failure and the
        // success path.
        activity.progressDialog.dismiss();

        // Only the six photos decide the outcome; the seven resource bitmaps are passed on
        // unchecked.
        if ((activity.cachedBitmap1 == null) || (activity.cachedBitmap2 == null) || (activity.cachedBitmap3 == null) || (activity.cachedBitmap4 == null) || (activity.cachedBitmap5 == null)
                || (activity.cachedBitmap6 == null)) {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            // finish() ends the editor, so no partly built collage is shown.
            activity.finish();
        } else {

            activity.populateGallery();

            // activity.new creates the inner SandboxView class bound to this activity instance,
            // one view per photo.
            activity.maskContent1 = activity.new SandboxView(activity.context, activity.cachedBitmap1);
            activity.maskContent2 = activity.new SandboxView(activity.context, activity.cachedBitmap2);
            activity.maskContent3 = activity.new SandboxView(activity.context, activity.cachedBitmap3);
            activity.maskContent4 = activity.new SandboxView(activity.context, activity.cachedBitmap4);
            activity.maskContent5 = activity.new SandboxView(activity.context, activity.cachedBitmap5);
            activity.maskContent6 = activity.new SandboxView(activity.context, activity.cachedBitmap6);
            // View.generateViewId exists from API 17 and returns ids that do not clash with
            // resource ids; the frame1Id to frame6Id fields keep each id so other code can find
            // the matching view.
            if (Build.VERSION.SDK_INT >= 17) {
                activity.frame1Id = View.generateViewId();
                activity.maskContent1.setId(activity.frame1Id);

                activity.frame2Id = View.generateViewId();
                activity.maskContent2.setId(activity.frame2Id);

                activity.frame3Id = View.generateViewId();
                activity.maskContent3.setId(activity.frame3Id);

                activity.frame4Id = View.generateViewId();
                activity.maskContent4.setId(activity.frame4Id);

                activity.frame5Id = View.generateViewId();
                activity.maskContent5.setId(activity.frame5Id);

                activity.frame6Id = View.generateViewId();
                activity.maskContent6.setId(activity.frame6Id);

            } else {

                // Below API 17 the fixed ids 1 to 6 are used, in the same photo order.
                activity.maskContent1.setId(1);
                activity.frame1Id = 1;
                activity.maskContent2.setId(2);
                activity.frame2Id = 2;
                activity.maskContent3.setId(3);
                activity.frame3Id = 3;
                activity.maskContent4.setId(4);
                activity.frame4Id = 4;
                activity.maskContent5.setId(5);
                activity.frame5Id = 5;
                activity.maskContent6.setId(6);
                activity.frame6Id = 6;
            }

            // The seven resource bitmaps are wrapped as BitmapDrawable in the order cachedBitmap7
            // to 13, which is the argument order setMaskDrawables receives.
            activity.setMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8),
                    new BitmapDrawable(activity.resources, activity.cachedBitmap9), new BitmapDrawable(activity.resources, activity.cachedBitmap10), new BitmapDrawable(activity.resources,
                    activity.cachedBitmap11), new BitmapDrawable(activity.resources, activity.cachedBitmap12), new BitmapDrawable(activity.resources, activity.cachedBitmap13));

            ToastHelper helper = new ToastHelper();
            helper.showDesignToast(activity);

            // Recycle the previously held bitmaps and keep the newly decoded ones
            if ((activity.cachedBitmap14 != null) && (activity.cachedBitmap14.isRecycled() != true)) {
                activity.cachedBitmap14.recycle();
                activity.cachedBitmap14 = null;
            }
            // cachedBitmap14–20 end up as aliases of cachedBitmap7–13, so on the next run these
            // are the bitmaps recycled, after newer ones have already gone to setMaskDrawables; on
            // the first run they are null and nothing is recycled.
            activity.cachedBitmap14 = activity.cachedBitmap7;
            if ((activity.cachedBitmap15 != null) && (activity.cachedBitmap15.isRecycled() != true)) {
                activity.cachedBitmap15.recycle();
                activity.cachedBitmap15 = null;
            }
            activity.cachedBitmap15 = activity.cachedBitmap8;
            if ((activity.cachedBitmap16 != null) && (activity.cachedBitmap16.isRecycled() != true)) {
                activity.cachedBitmap16.recycle();
                activity.cachedBitmap16 = null;
            }
            activity.cachedBitmap16 = activity.cachedBitmap9;
            if ((activity.cachedBitmap17 != null) && (activity.cachedBitmap17.isRecycled() != true)) {
                activity.cachedBitmap17.recycle();
                activity.cachedBitmap17 = null;
            }
            activity.cachedBitmap17 = activity.cachedBitmap10;
            if ((activity.cachedBitmap18 != null) && (activity.cachedBitmap18.isRecycled() != true)) {
                activity.cachedBitmap18.recycle();
                activity.cachedBitmap18 = null;
            }
            activity.cachedBitmap18 = activity.cachedBitmap11;
            if ((activity.cachedBitmap19 != null) && (activity.cachedBitmap19.isRecycled() != true)) {
                activity.cachedBitmap19.recycle();
                activity.cachedBitmap19 = null;
            }
            activity.cachedBitmap19 = activity.cachedBitmap12;
            if ((activity.cachedBitmap20 != null) && (activity.cachedBitmap20.isRecycled() != true)) {
                activity.cachedBitmap20.recycle();
                activity.cachedBitmap20 = null;
            }
            activity.cachedBitmap20 = activity.cachedBitmap13;

        }

    }

    @Override
    protected String doInBackground(String... params) {
        return loadBitmaps(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyBitmaps(result);
    }

    @Override
    protected void onPreExecute() {
        // A non-cancelable dialog keeps the user from acting on the screen while the cachedBitmap
        // fields are being replaced.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }
}
