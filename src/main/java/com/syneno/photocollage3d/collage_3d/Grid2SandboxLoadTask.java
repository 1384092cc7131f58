/*
 * Initial loading task for the two-grid editor. Behind its own progress dialog, the background
 * step decodes both user images scaled to the screen width. Only if both decode does it build a
 * SandboxView with a view id for each, and decode the two masks and the image for imagePosition.
 * onPostExecute fills the gallery and then checks clipBitmap1 to clipBitmap3. If any is missing,
 * it closes the activity with an unsupported-image toast. Otherwise it applies them as mask
 * drawables and stores them as the kept bitmaps in clipBitmap4 to clipBitmap6.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.ProgressDialog;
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

class Grid2SandboxLoadTask extends AsyncTask<String, Void, String> {
    final EditorActivity_2Grid3D activity;
    /**
     * This dialog belongs to this task and is separate from the activity's progressDialog used by
     * Grid2BitmapLoadTask.
     */
    ProgressDialog progressDialog;

    public Grid2SandboxLoadTask(EditorActivity_2Grid3D editorActivity_2Grid3D) {
        this.activity = editorActivity_2Grid3D;
        this.progressDialog = new ProgressDialog(editorActivity_2Grid3D);
    }

    protected String loadSandboxViews(String... params) {
        try {
            this.activity.frameBitmap1 = new ImageResizer(this.activity.context).decodeScaledBitmap(this.activity.imagePath1, this.activity.screenWidth);
            this.activity.frameBitmap2 = new ImageResizer(this.activity.context).decodeScaledBitmap(this.activity.imagePath2, this.activity.screenWidth);
            // If either photo fails to decode, no views are built and the clip bitmaps keep their
            // previous values. onPostExecute then finishes the activity if any of them is still
            // null.
            if (!(this.activity.frameBitmap1 == null || this.activity.frameBitmap2 == null)) {
                this.activity.contentView1 = this.activity.new SandboxView(this.activity.context, this.activity.frameBitmap1);
                this.activity.contentView2 = this.activity.new SandboxView(this.activity.context, this.activity.frameBitmap2);
                // View.generateViewId needs API 17. Below that the fixed ids 1 and 2 are used, so
                // the two views still get different ids.
                if (Build.VERSION.SDK_INT >= 17) {
                    this.activity.maskFrame1Id = View.generateViewId();
                    this.activity.contentView1.setId(this.activity.maskFrame1Id);
                    this.activity.maskFrame2Id = View.generateViewId();
                    this.activity.contentView2.setId(this.activity.maskFrame2Id);
                } else {
                    this.activity.contentView1.setId(1);
                    this.activity.maskFrame1Id = 1;
                    this.activity.contentView2.setId(2);
                    this.activity.maskFrame2Id = 2;
                }
                this.activity.clipBitmap1 = BitmapFactory.decodeResource(this.activity.resources, this.activity.maskIds1[this.activity.imagePosition], this.activity.decodeOptionsFirst);
                this.activity.clipBitmap2 = BitmapFactory.decodeResource(this.activity.resources, this.activity.maskIds2[this.activity.imagePosition], this.activity.decodeOptionsFirst);
                this.activity.clipBitmap3 = BitmapFactory.decodeResource(this.activity.resources, this.activity.imageIds[this.activity.imagePosition], this.activity.decodeOptionsSecond);
            }
        } catch (Exception ex) {
            Log.i("Activity 2", String.valueOf(ex.getMessage()), ex);
        }
        return null;
    }

    protected void onPostExecute(String result) {
        this.progressDialog.dismiss();
        // populateGallery runs before the check, so it is called even when the activity is about
        // to finish.
        this.activity.populateGallery();
        if (this.activity.clipBitmap1 == null || this.activity.clipBitmap2 == null || this.activity.clipBitmap3 == null) {
            // The duration 0 is Toast.LENGTH_SHORT. finish closes the editor because there is
            // nothing to show.
            Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.image_not_supported), 0).show();
            this.activity.finish();
            return;
        }
        this.activity.setMaskDrawables(new BitmapDrawable(this.activity.resources, this.activity.clipBitmap1), new BitmapDrawable(this.activity.resources, this.activity.clipBitmap2), new BitmapDrawable(this.activity.resources, this.activity.clipBitmap3));
        new ToastHelper().showDesignToast(this.activity);
        // Each old kept bitmap is recycled before being replaced by its matching fresh one. For
        // example, the old clipBitmap4 is freed, and clipBitmap4 then refers to the same object as
        // clipBitmap1. Grid2ThumbClickListener relies on that sameness when it decides what to
        // recycle.
        if (!(this.activity.clipBitmap4 == null || this.activity.clipBitmap4.isRecycled())) {
            this.activity.clipBitmap4.recycle();
            this.activity.clipBitmap4 = null;
        }
        this.activity.clipBitmap4 = this.activity.clipBitmap1;
        if (!(this.activity.clipBitmap5 == null || this.activity.clipBitmap5.isRecycled())) {
            this.activity.clipBitmap5.recycle();
            this.activity.clipBitmap5 = null;
        }
        this.activity.clipBitmap5 = this.activity.clipBitmap2;
        if (!(this.activity.clipBitmap6 == null || this.activity.clipBitmap6.isRecycled())) {
            this.activity.clipBitmap6.recycle();
            this.activity.clipBitmap6 = null;
        }
        this.activity.clipBitmap6 = this.activity.clipBitmap3;
    }

    protected void onPreExecute() {
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return loadSandboxViews(params);
    }
}
