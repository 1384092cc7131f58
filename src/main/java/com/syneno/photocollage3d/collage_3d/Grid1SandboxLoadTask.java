/*
 * Initial loading task for the one-grid editor. In the background it decodes the user's image at
 * imagePath, scaled to the screen width, plus the mask and frame for the current gridPosition. On
 * the UI thread it builds the editable SandboxView and applies the mask and frame. If the photo
 * failed to decode, it instead shows an unsupported-image toast and closes the activity. The
 * activity's shared progress dialog stays up for the whole run.
 */
package com.syneno.photocollage3d.collage_3d;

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

class Grid1SandboxLoadTask extends AsyncTask<String, Void, String> {
    final EditorActivity_1Grid3D activity;

    public Grid1SandboxLoadTask(EditorActivity_1Grid3D editorActivity_1Grid3D) {
        this.activity = editorActivity_1Grid3D;
    }

    protected String loadSandbox(String... params) {
        // Any exception here is only logged. A null backgroundBitmap afterwards is what tells
        // onPostExecute that the load failed.
        try {
            this.activity.backgroundBitmap = new ImageResizer(this.activity.context).decodeScaledBitmap(this.activity.imagePath, this.activity.screenWidth);
            this.activity.pickedBitmap = BitmapFactory.decodeResource(this.activity.resources, this.activity.maskDrawables[this.activity.gridPosition], this.activity.decodeOptions);
            this.activity.scaledBitmap = BitmapFactory.decodeResource(this.activity.resources, this.activity.frameDrawables[this.activity.gridPosition], this.activity.secondDecodeOptions);
        } catch (Exception ex) {
            Log.i("Activity 1", String.valueOf(ex.getMessage()));
        }
        return null;
    }

    protected void onPostExecute(String result) {
        this.activity.progressDialog.dismiss();
        if (this.activity.backgroundBitmap != null) {
            this.activity.frameView = this.activity.new SandboxView(this.activity.context, this.activity.backgroundBitmap);
            // View.generateViewId exists from API 17. Older devices fall back to the fixed id 1,
            // and targetViewId records the id that was set either way.
            if (Build.VERSION.SDK_INT >= 17) {
                this.activity.targetViewId = View.generateViewId();
                this.activity.frameView.setId(this.activity.targetViewId);
            } else {
                this.activity.frameView.setId(1);
                this.activity.targetViewId = 1;
            }
            this.activity.setMaskAndBackground(new BitmapDrawable(this.activity.resources, this.activity.pickedBitmap), new BitmapDrawable(this.activity.resources, this.activity.scaledBitmap));
            new ToastHelper().showDesignToast(this.activity);
            // The previously kept mask and frame bitmaps are recycled before croppedBitmap and
            // sourceBitmap are pointed at the newly decoded ones, so their old pixel memory is
            // freed rather than leaked.
            if (!(this.activity.croppedBitmap == null || this.activity.croppedBitmap.isRecycled())) {
                this.activity.croppedBitmap.recycle();
                this.activity.croppedBitmap = null;
            }
            this.activity.croppedBitmap = this.activity.pickedBitmap;
            if (!(this.activity.sourceBitmap == null || this.activity.sourceBitmap.isRecycled())) {
                this.activity.sourceBitmap.recycle();
                this.activity.sourceBitmap = null;
            }
            this.activity.sourceBitmap = this.activity.scaledBitmap;
            this.activity.populateGallery();
            return;
        }
        // Reached only when backgroundBitmap is null. The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.image_not_supported), 0).show();
        this.activity.finish();
    }

    protected void onPreExecute() {
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Loading...");
        this.activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return loadSandbox(params);
    }
}
