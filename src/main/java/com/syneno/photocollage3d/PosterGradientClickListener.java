/*
 * Handles clicks on the poster editor's gradient choices. View id 0 opens the image picker, and
 * ids 1 to 15 decode the matching gradiantbig drawable into cachedBitmap14 and show it in the
 * square image view. Before the switch, the current background is copied into cachedBitmap15.
 * After it, that older bitmap is recycled if it was replaced. While popupShowing is true, the
 * click is ignored.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class PosterGradientClickListener implements View.OnClickListener {
    final EditorActivity_3GridPoster poster;

    PosterGradientClickListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onClick(View v) {
        // The guard covers the whole handler, so no bitmap is decoded or recycled while a popup is
        // open.
        if (!poster.popupShowing) {
            // cachedBitmap15 only holds the outgoing background during this call; it ends null
            // when that bitmap is recycled.
            poster.cachedBitmap15 = poster.cachedBitmap14;
            // Ids are matched against fixed numbers, so a branch runs only when the clicked view
            // carries an id from 0 to 15. Any other id falls through with cachedBitmap14
            // unchanged.
            switch (v.getId()) {
                case 0:
                    // cachedBitmap14 is left untouched here, so the check after the switch sees
                    // one bitmap in both fields and does not recycle it.
                    poster.openImagePicker();
                    break;
                case 1:
                    // Each gradient branch decodes a fresh bitmap, so even picking the current
                    // gradient again replaces the old object and triggers its recycling.
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig1);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 2:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig2);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 3:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig3);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 4:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig4);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 5:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig5);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 6:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig6);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 7:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig7);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 8:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig8);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 9:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig9);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 10:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig10);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 11:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig11);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 12:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig12);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 13:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig13);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 14:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig14);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
                case 15:
                    poster.cachedBitmap14 = BitmapFactory.decodeResource(poster.getResources(), R.drawable.gradiantbig15);
                    poster.squareImageView.setImageBitmap(poster.cachedBitmap14);
                    break;
            }
            // Worked case: gradient 5 is showing as bitmap P and id 12 is clicked. gradiantbig12
            // is decoded into Q and displayed. P is non-null, differs from Q and is not recycled,
            // so P is recycled only after Q is already on screen.
            if (poster.cachedBitmap15 != null && poster.cachedBitmap15 != poster.cachedBitmap14 && !poster.cachedBitmap15.isRecycled()) {
                poster.cachedBitmap15.recycle();
                poster.cachedBitmap15 = null;
            }
        }
    }
}
