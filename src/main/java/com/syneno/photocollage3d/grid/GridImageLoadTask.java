/*
 * Loads the six user photos and seven frame and mask resources for the six-photo editor off the UI
 * thread, storing every Bitmap in the activity's fields behind a progress dialog. Back on the UI
 * thread, it builds one SandboxView per photo, gives each a view ID, and passes the frame
 * drawables to applyMaskDrawables. It then moves the new frame bitmaps into the cachedBitmap14 to
 * cachedBitmap20 slots, recycling whatever those slots held. The activity's paths, screenWidth,
 * resources, mask ID arrays and startPosition must all be set before execute is called.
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

class GridImageLoadTask  extends AsyncTask<String, Void, String>
{
    final EditorActivity_6GridMag activity;
    public GridImageLoadTask(EditorActivity_6GridMag editorActivity6GridMag2) {
    	this.activity=editorActivity6GridMag2;
	}

	@Override
    protected void onPreExecute() {
        // before executing doInBackground fill the progressdialog with desired properties
    	this.activity.progressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        this.activity.progressDialog.setMessage("Loading...");
        this.activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... args0) {
        // now load the six photos and the frame resources
        try {

            // Each photo is decoded scaled against screenWidth, and a fresh ImageResizer is made
            // for each path.
            this.activity.cachedBitmap1 = new ImageResizer(this.activity.context).
                    decodeScaledBitmap(this.activity.path1, this.activity.screenWidth );
            this.activity.cachedBitmap2 = new ImageResizer(this.activity.context).
                    decodeScaledBitmap(this.activity.path2, this.activity.screenWidth );
            this.activity.cachedBitmap3 = new ImageResizer(this.activity.context).
                    decodeScaledBitmap(this.activity.path3, this.activity.screenWidth );
            this.activity.cachedBitmap4 = new ImageResizer(this.activity.context).
                    decodeScaledBitmap(this.activity.path4, this.activity.screenWidth );
            this.activity.cachedBitmap5 = new ImageResizer(this.activity.context).
                    decodeScaledBitmap(this.activity.path5, this.activity.screenWidth );
            this.activity.cachedBitmap6 = new ImageResizer(this.activity.context).
                    decodeScaledBitmap(this.activity.path6, this.activity.screenWidth );

            // startPosition indexes every ID array; for example, a startPosition of 2 takes
            // element 2 of maskIds1 through maskIds6 and of pipIds.
            this.activity.cachedBitmap7 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.maskIds1[this.activity.startPosition], this.activity.downsampleOptions);
            this.activity.cachedBitmap8 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.maskIds2[this.activity.startPosition], this.activity.downsampleOptions);
            this.activity.cachedBitmap9 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.maskIds3[this.activity.startPosition], this.activity.downsampleOptions);
            this.activity.cachedBitmap10 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.maskIds4[this.activity.startPosition], this.activity.downsampleOptions);
            this.activity.cachedBitmap11 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.maskIds5[this.activity.startPosition], this.activity.downsampleOptions);
            // The sixth mask uses decodeOptions rather than downsampleOptions, and the last
            // resource uses default options.
            this.activity.cachedBitmap12 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.maskIds6[this.activity.startPosition], this.activity.decodeOptions);
            this.activity.cachedBitmap13 = BitmapFactory.
                    decodeResource(this.activity.resources, this.activity.pipIds[this.activity.startPosition]);
        } catch (Exception e) {
            // An exception stops the remaining decodes, leaving their fields as they were.
            // String.valueOf turns a null message into the text "null" before logging.
            Log.i("Activity 6", String.valueOf(e.getMessage()));
        }

        // The result is unused; all output is in the activity's fields.
        return null;
    }

    @Override
    protected void onPostExecute(String notUsed) {

            // The dialog is dismissed before the photo checks, so it closes on failure as well.
            this.activity.progressDialog.dismiss();
            // Only the six photos are checked; if any is null, the else branch shows a toast and
            // finishes the activity.
            if (this.activity.cachedBitmap1 != null && this.activity.cachedBitmap2 != null
                    && this.activity.cachedBitmap3 != null && this.activity.cachedBitmap4 != null
                    && this.activity.cachedBitmap5 != null && this.activity.cachedBitmap6 != null) {
                this.activity.populateGallery();
                // SandboxView is an inner class of the activity, so it is created through the
                // activity instance.
                this.activity.slotView1 = this.activity.new SandboxView(this.activity.context, this.activity.cachedBitmap1);
                this.activity.slotView2 = this.activity.new SandboxView(this.activity.context, this.activity.cachedBitmap2);
                this.activity.slotView3 = this.activity.new SandboxView(this.activity.context, this.activity.cachedBitmap3);
                this.activity.slotView4 = this.activity.new SandboxView(this.activity.context, this.activity.cachedBitmap4);
                this.activity.slotView5 = this.activity.new SandboxView(this.activity.context, this.activity.cachedBitmap5);
                this.activity.slotView6 = this.activity.new SandboxView(this.activity.context, this.activity.cachedBitmap6);

                // From API 17, generateViewId gives IDs that cannot clash with resource IDs; below
                // it, the fixed values 1 to 6 are used.
                if (Build.VERSION.SDK_INT >= 17) {
                    this.activity.frame1Id = View.generateViewId();
                    // Each frameNId field is set to the same value as its view's ID, keeping the
                    // two equal on both branches.
                    this.activity.slotView1.setId(this.activity.frame1Id);
                    this.activity.frame2Id = View.generateViewId();
                    this.activity.slotView2.setId(this.activity.frame2Id);
                    this.activity.frame3Id = View.generateViewId();
                    this.activity.slotView3.setId(this.activity.frame3Id);
                    this.activity.frame4Id = View.generateViewId();
                    this.activity.slotView4.setId(this.activity.frame4Id);
                    this.activity.frame5Id = View.generateViewId();
                    this.activity.slotView5.setId(this.activity.frame5Id);
                    this.activity.frame6Id = View.generateViewId();
                    this.activity.slotView6.setId(this.activity.frame6Id);
                } else {
                    this.activity.slotView1.setId(1);
                    this.activity.frame1Id = 1;
                    this.activity.slotView2.setId(2);
                    this.activity.frame2Id = 2;
                    this.activity.slotView3.setId(3);
                    this.activity.frame3Id = 3;
                    this.activity.slotView4.setId(4);
                    this.activity.frame4Id = 4;
                    this.activity.slotView5.setId(5);
                    this.activity.frame5Id = 5;
                    this.activity.slotView6.setId(6);
                    this.activity.frame6Id = 6;
                }

                // The seven drawables wrap bitmaps 7 to 13 directly, so those bitmaps must not be
                // recycled while these drawables are in use.
                this.activity.applyMaskDrawables
                        (new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap7),
                                new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap8),
                                new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap9),
                                new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap10),
                                new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap11),
                                new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap12),
                                new BitmapDrawable(this.activity.resources, this.activity.cachedBitmap13));
                new ToastHelper().showDesignToast(this.activity);
                // Slots 14 to 20 hold the frame bitmaps from the previous run; each one is
                // recycled, if it is not already, before being replaced by the matching new one.
                if (this.activity.cachedBitmap14 != null) {
                    if (!this.activity.cachedBitmap14.isRecycled()) {
                        this.activity.cachedBitmap14.recycle();
                        this.activity.cachedBitmap14 = null;
                    }
                }
                // After this, slot 14 refers to the same Bitmap as slot 7, so the next run of this
                // task recycles the frames set now.
                this.activity.cachedBitmap14 = this.activity.cachedBitmap7;
                if (this.activity.cachedBitmap15 != null) {
                    if (!this.activity.cachedBitmap15.isRecycled()) {
                        this.activity.cachedBitmap15.recycle();
                        this.activity.cachedBitmap15 = null;
                    }
                }
                this.activity.cachedBitmap15 = this.activity.cachedBitmap8;
                if (this.activity.cachedBitmap16 != null) {
                    if (!this.activity.cachedBitmap16.isRecycled()) {
                        this.activity.cachedBitmap16.recycle();
                        this.activity.cachedBitmap16 = null;
                    }
                }
                this.activity.cachedBitmap16 = this.activity.cachedBitmap9;
                if (this.activity.cachedBitmap17 != null) {
                    if (!this.activity.cachedBitmap17.isRecycled()) {
                        this.activity.cachedBitmap17.recycle();
                        this.activity.cachedBitmap17 = null;
                    }
                }
                this.activity.cachedBitmap17 = this.activity.cachedBitmap10;
                if (this.activity.cachedBitmap18 != null) {
                    if (!this.activity.cachedBitmap18.isRecycled()) {
                        this.activity.cachedBitmap18.recycle();
                        this.activity.cachedBitmap18 = null;
                    }
                }
                this.activity.cachedBitmap18 = this.activity.cachedBitmap11;
                if (this.activity.cachedBitmap19 != null) {
                    if (!this.activity.cachedBitmap19.isRecycled()) {
                        this.activity.cachedBitmap19.recycle();
                        this.activity.cachedBitmap19 = null;
                    }
                }
                this.activity.cachedBitmap19 = this.activity.cachedBitmap12;
                if (this.activity.cachedBitmap20 != null) {
                    if (!this.activity.cachedBitmap20.isRecycled()) {
                        this.activity.cachedBitmap20.recycle();
                        this.activity.cachedBitmap20 = null;
                    }
                }
                this.activity.cachedBitmap20 = this.activity.cachedBitmap13;
            } else {
                // Reached when any of the six photos failed to decode; the activity is closed
                // because there is nothing to edit.
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }

    }
}
