/*
 * Loads the two user images for EditorActivity_2GridPoster off the UI thread, then builds the
 * poster on the UI thread. doInBackground decodes imagePath1 and imagePath2, scaled to
 * screenWidth, into mask2Bitmap and gridBitmap. onPostExecute wraps them in SandboxViews with ids
 * and decodes the three resources chosen by positionInGrid, then applies them. It swaps those
 * resources into overlayBitmap, shadowBitmap and highlightBitmap and calls populatePosters and
 * populateBackgrounds. A non-cancelable progress dialog covers the whole load, and if either
 * decode gives null the activity shows a toast and finishes.
 */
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

class GridImageLoadTask extends AsyncTask<String, String, String> {

    final EditorActivity_2GridPoster poster;
    private ProgressDialog progressDialog;

    public GridImageLoadTask(EditorActivity_2GridPoster activity) {
        this.poster = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Runs on the worker thread and hands its results over through poster fields; the return value
     * is always null.
     */
    protected String loadImages(String... strings) {
        ImageResizer resizer1 = new ImageResizer(poster.context);
        poster.mask2Bitmap = resizer1.decodeScaledBitmap(poster.imagePath1, poster.screenWidth);
        ImageResizer resizer2 = new ImageResizer(poster.context);
        poster.gridBitmap = resizer2.decodeScaledBitmap(poster.imagePath2, poster.screenWidth);
        return null;
    }

    protected void onImagesLoaded(String result) {
        progressDialog.dismiss();
        // Both images must decode; a single null result sends control to the toast-and-finish
        // branch.
        if ((poster.mask2Bitmap != null) && (poster.gridBitmap != null)) {
            poster.posterView1 = new SandboxView(poster, poster.context, poster.mask2Bitmap);
            poster.posterView2 = new SandboxView(poster, poster.context, poster.gridBitmap);
            // View.generateViewId exists from API 17. Below that the fixed ids are used, so on API
            // 16 posterView1 gets id 1 and posterView2 gets id 2.
            if (Build.VERSION.SDK_INT >= 17) {
                poster.firstMaskId = View.generateViewId();
                poster.posterView1.setId(poster.firstMaskId);
                poster.secondMaskId = View.generateViewId();
                poster.posterView2.setId(poster.secondMaskId);
            } else {
                poster.posterView1.setId(1);
                poster.firstMaskId = 1;
                poster.posterView2.setId(2);
                poster.secondMaskId = 2;
            }

            // positionInGrid indexes all three mask id arrays, so they must have the same length.
            poster.stickerBitmap = BitmapFactory.decodeResource(poster.resources, poster.mask1Drawables[poster.positionInGrid]);
            poster.textBitmap = BitmapFactory.decodeResource(poster.resources, poster.mask2Drawables[poster.positionInGrid]);
            poster.backgroundBitmap = BitmapFactory.decodeResource(poster.resources, poster.poster2GridDrawables[poster.positionInGrid]);
            poster.applyMasks(new BitmapDrawable(poster.resources, poster.stickerBitmap), new BitmapDrawable(poster.resources, poster.textBitmap), new BitmapDrawable(poster.resources, poster.backgroundBitmap));

            // Only positions 1 and 2 add a caption; any other position leaves the poster without
            // text.
            if (poster.positionInGrid == 1) {
                poster.addTextView("God made match", 15.0F, Color.BLACK, Typeface.DEFAULT);
            } else if (poster.positionInGrid == 2) {
                poster.addTextView("Live Laugh Love", 15.0F, Color.BLACK, Typeface.DEFAULT);
            }

            // The bitmap from the previous load is recycled before the new one replaces it, so
            // repeated loads do not keep old copies. decodeResource returns a new bitmap on each
            // call, so the one being recycled is not the one just decoded.
            if (poster.overlayBitmap != null) {
                if (!poster.overlayBitmap.isRecycled()) {
                    poster.overlayBitmap.recycle();
                    poster.overlayBitmap = null;
                }
            }
            poster.overlayBitmap = poster.stickerBitmap;

            if (poster.shadowBitmap != null) {
                if (!poster.shadowBitmap.isRecycled()) {
                    poster.shadowBitmap.recycle();
                    poster.shadowBitmap = null;
                }
            }
            poster.shadowBitmap = poster.textBitmap;

            if (poster.highlightBitmap != null) {
                if (!poster.highlightBitmap.isRecycled()) {
                    poster.highlightBitmap.recycle();
                    poster.highlightBitmap = null;
                }
            }
            poster.highlightBitmap = poster.backgroundBitmap;

            poster.populatePosters();

            poster.populateBackgrounds();

            poster.squareImage.setBackgroundResource(R.drawable.gradiantbig11);
        } else {
            Toast.makeText(poster.context, "Image format not supported", Toast.LENGTH_SHORT).show();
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
