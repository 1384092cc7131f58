/*
 * Decodes the chosen photo on a background thread, then on the main thread builds the poster
 * editor's touch view, mask, background and caption for the selected layout. The task has no
 * result of its own: doInBackground writes gridBitmap into EditorActivity_1GridPoster, and
 * onPostExecute reads it back along with gridPosition, posterMasks and posterGrids. A
 * non-cancelable progress dialog covers the whole load, from onPreExecute until onPostExecute
 * dismisses it. A null decode shows a toast and finishes the activity.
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

class PosterLoadTask extends AsyncTask<String, String, String> {

    final EditorActivity_1GridPoster posterActivity;

    ProgressDialog progressDialog;

    public PosterLoadTask(EditorActivity_1GridPoster posterActivity) {
        this.posterActivity = posterActivity;
        progressDialog = new ProgressDialog(posterActivity);
    }

    @Override
    protected String doInBackground(String... strings) {
        // The decoded bitmap is left in the activity's field, so onPostExecute must read it from
        // there; screenWidth is passed as the size argument to decodeScaledBitmap.
        posterActivity.gridBitmap = new ImageResizer(posterActivity.context).decodeScaledBitmap(posterActivity.imagePath, posterActivity.screenWidth);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        progressDialog.dismiss();
        if (posterActivity.gridBitmap != null) {
            posterActivity.inflatedView = new EditorActivity_1GridPoster.SandboxView(posterActivity, posterActivity.context, posterActivity.gridBitmap);

            // View.generateViewId exists only from API 17. Older devices get the fixed id 1, and
            // touchTargetId always records the id actually set on the view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                posterActivity.touchTargetId = View.generateViewId();
                posterActivity.inflatedView.setId(posterActivity.touchTargetId);
            } else {
                posterActivity.inflatedView.setId(1);
                posterActivity.touchTargetId = 1;
            }

            // gridPosition indexes both posterMasks and posterGrids, so it must be in range for
            // both arrays.
            posterActivity.stickerBitmap = BitmapFactory.decodeResource(posterActivity.resources, posterActivity.posterMasks[posterActivity.gridPosition]);
            posterActivity.textBitmap = BitmapFactory.decodeResource(posterActivity.resources, posterActivity.posterGrids[posterActivity.gridPosition]);

            posterActivity.setMaskAndBackground(new BitmapDrawable(posterActivity.resources, posterActivity.stickerBitmap), new BitmapDrawable(posterActivity.resources, posterActivity.textBitmap));

            // Layouts 1 to 4 and 6 to 7 get a default caption, while 0, 5 and any other position
            // get none. The two ranges never overlap, so at most one caption is added.
            if (posterActivity.gridPosition == 1) {
                posterActivity.addTextView("It's just life Just live it", 15.0f, Color.BLACK, Typeface.DEFAULT);
            } else if (posterActivity.gridPosition == 2) {
                posterActivity.addTextView("Live a colorful life", 15.0f, Color.BLACK, Typeface.DEFAULT);
            } else if (posterActivity.gridPosition == 3) {
                posterActivity.addTextView("Love me and the world is mine", 15.0f, Color.BLACK, Typeface.DEFAULT);
            } else if (posterActivity.gridPosition == 4) {
                posterActivity.addTextView("Life is a big messy graph", 15.0f, Color.BLACK, Typeface.DEFAULT);
            }

            if (posterActivity.gridPosition == 6) {
                posterActivity.addTextView("Just the color red makes me smile", 15.0f, Color.BLACK, Typeface.DEFAULT);
            } else if (posterActivity.gridPosition == 7) {
                posterActivity.addTextView("Life is a mixed blessing", 15.0f, Color.BLACK, Typeface.DEFAULT);
            }

            // Release the previous bitmaps before keeping the new ones
            if (posterActivity.collageBitmap != null && !posterActivity.collageBitmap.isRecycled()) {
                posterActivity.collageBitmap.recycle();
                posterActivity.collageBitmap = null;
            }
            // From here collageBitmap and stickerBitmap name the same bitmap, as do pipBitmap and
            // textBitmap, so recycling either name later frees the shared bitmap.
            posterActivity.collageBitmap = posterActivity.stickerBitmap;

            if (posterActivity.pipBitmap != null && !posterActivity.pipBitmap.isRecycled()) {
                posterActivity.pipBitmap.recycle();
                posterActivity.pipBitmap = null;
            }
            posterActivity.pipBitmap = posterActivity.textBitmap;
            posterActivity.populatePosterGallery();
            posterActivity.populateBackgroundGallery();
            posterActivity.squareImageView.setBackgroundResource(R.drawable.gradiantbig6);

            posterActivity.showAdjustToast(posterActivity.context);
        } else {
            Toast.makeText(posterActivity.context, "Image format not supported", Toast.LENGTH_SHORT).show();
            posterActivity.finish();
        }

    }

    @Override
    protected void onPreExecute() {
        // Non-cancelable, so the user cannot dismiss the dialog while the activity's fields are
        // still being filled.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
