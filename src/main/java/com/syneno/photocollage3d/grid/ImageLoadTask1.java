/*
 * Initial loading task for the single-image editor. In the background it decodes the image at
 * imagePath scaled to the screen width, plus the mask and pip resources for positionInGrid. On the
 * UI thread it wraps the image in a SandboxView with a fresh view id, applies the mask and shows a
 * design toast. It also stores the resource bitmaps in thirdBitmap and fourthBitmap and fills the
 * gallery. If the image did not decode, it shows an unsupported-image toast and finishes the
 * activity.
 */
package com.syneno.photocollage3d.grid;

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

class ImageLoadTask1 extends AsyncTask<String, Void, String> {
    final EditorActivity_1GridMag activity;

    public ImageLoadTask1(EditorActivity_1GridMag activity) {
        this.activity = activity;
    }

    /**
     * Load the image and the grid bitmaps.
     *
     * @param params unused
     * @return always null
     */
    @Override
    protected String doInBackground(String... params) {
        // Exceptions are only logged. onPostExecute decides success from whether mainBitmap is
        // non-null, so the outcome depends on the main image alone and not on the two resource
        // decodes.
        try {
            activity.mainBitmap = new ImageResizer(activity.context).decodeScaledBitmap(activity.imagePath, activity.screenWidth);
            activity.firstBitmap = BitmapFactory.decodeResource(activity.resources, activity.maskDrawables[activity.positionInGrid], activity.decodeOptions);
            activity.secondBitmap = BitmapFactory.decodeResource(activity.resources, activity.pipDrawables[activity.positionInGrid], activity.decodeOptionsAlt);

        } catch (Exception e) {
            Log.i("Activity 1", String.valueOf(e.getMessage()));
        }
        return null;
    }

    /**
     * Create the SandboxView for the image and apply the grid mask, or close if the image could not be loaded.
     *
     * @param result unused
     */
    @Override
    protected void onPostExecute(String result) {
        activity.progressDialog.dismiss();
        if (activity.mainBitmap != null) {
            activity.inflatedView = new EditorActivity_1GridMag.SandboxView(activity, activity.context, activity.mainBitmap);
            // View.generateViewId exists from API 17. Older devices use the fixed id 1 for the
            // view and for targetViewId.
            if (Build.VERSION.SDK_INT >= 17) {
                activity.targetViewId = View.generateViewId();
                activity.inflatedView.setId(activity.targetViewId);
            } else {
                activity.inflatedView.setId(1);
                activity.targetViewId = 1;
            }
            activity.applyMask(new BitmapDrawable(activity.resources, activity.firstBitmap), new BitmapDrawable(activity.resources, activity.secondBitmap));
            new ToastHelper().showDesignToast(activity);
            // The previous thirdBitmap and fourthBitmap are recycled before the newly decoded pair
            // is stored in them, which frees the earlier decode.
            if (activity.thirdBitmap != null && !activity.thirdBitmap.isRecycled()) {
                activity.thirdBitmap.recycle();
                activity.thirdBitmap = null;
            }
            activity.thirdBitmap = activity.firstBitmap;
            if (activity.fourthBitmap != null && !activity.fourthBitmap.isRecycled()) {
                activity.fourthBitmap.recycle();
                activity.fourthBitmap = null;
            }
            activity.fourthBitmap = activity.secondBitmap;
            activity.populateGallery();
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }
}
