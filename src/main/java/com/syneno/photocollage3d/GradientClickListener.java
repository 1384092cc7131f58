/*
 * Handles taps on the background gallery. The tapped view's id either opens the image picker or
 * selects one of fifteen bundled gradient images, which becomes previewBitmap1 and is shown in the
 * square image view. previewBitmap2 holds the bitmap that was current before the tap, so it can be
 * recycled once it has been replaced. Taps are ignored while the activity's popupShown flag is
 * set.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class GradientClickListener implements View.OnClickListener {
    final EditorActivity_2GridPip pipActivity;

    GradientClickListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!pipActivity.popupShown) {
            // Remembers the current preview before it is replaced; the check after the switch uses
            // this reference to release the old pixels.
            pipActivity.previewBitmap2 = pipActivity.previewBitmap1;
            // The view id works as an index: 0 opens the picker, 1 to 15 each load the gradient
            // resource with the same number, and any other id changes nothing.
            switch (v.getId()) {
                case 0:
                    // The preview is not replaced here, so previewBitmap2 still equals
                    // previewBitmap1 and the release step below skips recycling.
                    pipActivity.startImagePicker();
                    break;
                case 1:
                    // Decoding gives a new bitmap on each tap, so even tapping the same gradient
                    // twice produces a new object, and the previous one is recycled below.
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig1);
                    // Set on the view right after decoding, so the old bitmap is no longer the one
                    // displayed when it is recycled below.
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 2:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig2);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 3:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig3);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 4:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig4);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 5:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig5);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 6:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig6);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 7:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig7);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 8:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig8);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 9:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig9);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 10:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig10);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 11:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig11);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 12:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig12);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 13:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig13);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 14:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig14);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
                case 15:
                    pipActivity.previewBitmap1 = BitmapFactory.decodeResource(pipActivity.getResources(), R.drawable.gradiantbig15);
                    pipActivity.squareImageView.setImageBitmap(pipActivity.previewBitmap1);
                    break;
            }
            // Recycles the previous preview only when it exists, is a different object from the
            // one now displayed, and has not already been recycled. For example, tapping gradient
            // 3 after gradient 2 frees the gradient 2 bitmap, while tapping id 0 frees nothing.
            if (pipActivity.previewBitmap2 != null && pipActivity.previewBitmap2 != pipActivity.previewBitmap1 && !pipActivity.previewBitmap2.isRecycled()) {
                pipActivity.previewBitmap2.recycle();
                // Clears this field so it does not keep pointing at recycled pixels.
                pipActivity.previewBitmap2 = null;
            }
        }
    }
}
