package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

/**
 * Loads the two user images off the UI thread, then builds both sandbox views and the mask set for
 * the selected layout. A non-cancelable dialog blocks the screen meanwhile.
 */
class GridImageLoadTask extends AsyncTask<String, String, String> {

    final EditorActivity_2GridPoster poster;
    private ProgressDialog progressDialog;

    public GridImageLoadTask(EditorActivity_2GridPoster activity) {
        this.poster = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Runs on the worker thread and only fills bitmap fields, never views. The arguments are
     * ignored and the result is always null.
     */
    protected String loadImages(String... strings) {
        ImageResizer resizer1 = new ImageResizer(poster.activity);
        poster.scaledBitmap1 = resizer1.decodeScaledBitmap(poster.imagePath1, poster.targetSize);
        ImageResizer resizer2 = new ImageResizer(poster.activity);
        poster.scaledBitmap2 = resizer2.decodeScaledBitmap(poster.imagePath2, poster.targetSize);
        return null;
    }

    protected void onImagesLoaded(String result) {
        progressDialog.dismiss();
        // Both images must decode. If either is null, the editor shows a message and finishes
        // instead of building a half-filled poster.
        if ((poster.scaledBitmap1 != null) && (poster.scaledBitmap2 != null)) {
            poster.sandbox1 = poster.new SandboxView(poster.activity, poster.scaledBitmap1);
            poster.sandbox2 = poster.new SandboxView(poster.activity, poster.scaledBitmap2);
            // generateViewId exists only from API 17, so older devices get the fixed ids 1 and 2.
            if (Build.VERSION.SDK_INT >= 17) {
                poster.sandboxId1 = View.generateViewId();
                poster.sandbox1.setId(poster.sandboxId1);
                poster.sandboxId2 = View.generateViewId();
                poster.sandbox2.setId(poster.sandboxId2);
            } else {
                poster.sandbox1.setId(1);
                poster.sandboxId1 = 1;
                poster.sandbox2.setId(2);
                poster.sandboxId2 = 2;
            }

            // selectedIndex indexes all three mask id arrays, so they must have the same length.
            poster.maskBitmap1 = BitmapFactory.decodeResource(poster.resources, poster.maskIds1[poster.selectedIndex]);
            poster.maskBitmap2 = BitmapFactory.decodeResource(poster.resources, poster.maskIds2[poster.selectedIndex]);
            poster.maskBitmap3 = BitmapFactory.decodeResource(poster.resources, poster.maskIds3[poster.selectedIndex]);
            poster.applyMaskDrawables(new BitmapDrawable(poster.resources, poster.maskBitmap1), new BitmapDrawable(poster.resources, poster.maskBitmap2), new BitmapDrawable(poster.resources, poster.maskBitmap3));

            // Only layouts 1 and 2 get a caption; other indexes render no text.
            if (poster.selectedIndex == 1) {
                poster.renderTextBitmap("God made match", 15.0F, Color.BLACK, Typeface.DEFAULT);
            } else if (poster.selectedIndex == 2) {
                poster.renderTextBitmap("Live Laugh Love", 15.0F, Color.BLACK, Typeface.DEFAULT);
            }

            // Free the previous mask before replacing the cached reference, so repeated loads do
            // not keep old bitmaps alive. A bitmap that is already recycled is skipped, and its
            // reference is simply overwritten.
            if (poster.cachedBitmap1 != null) {
                if (!poster.cachedBitmap1.isRecycled()) {
                    poster.cachedBitmap1.recycle();
                    poster.cachedBitmap1 = null;
                }
            }
            poster.cachedBitmap1 = poster.maskBitmap1;

            if (poster.cachedBitmap2 != null) {
                if (!poster.cachedBitmap2.isRecycled()) {
                    poster.cachedBitmap2.recycle();
                    poster.cachedBitmap2 = null;
                }
            }
            poster.cachedBitmap2 = poster.maskBitmap2;

            if (poster.cachedBitmap3 != null) {
                if (!poster.cachedBitmap3.isRecycled()) {
                    poster.cachedBitmap3.recycle();
                    poster.cachedBitmap3 = null;
                }
            }
            poster.cachedBitmap3 = poster.maskBitmap3;

            poster.populatePosterGallery();

            poster.populateTextureGallery();

            poster.posterFrame.setBackgroundResource(R.drawable.gradiantbig11);
        } else {
            Toast.makeText(poster.activity, "Image format not supported", Toast.LENGTH_SHORT).show();
            poster.finish();
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadImages(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        onImagesLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
