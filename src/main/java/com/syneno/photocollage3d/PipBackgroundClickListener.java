/*
 * Click handler for the background thumbnails in EditorActivity_3GridPip, where the clicked view's
 * id selects the background. Id 0 opens the image picker. Ids 1 to 15 decode the matching
 * gradiantbig resource into cachedBitmap14 and show it in squareImage. cachedBitmap15 keeps the
 * bitmap that was current before the click, so it can be recycled once replaced. Clicks are
 * ignored while popupShown is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class PipBackgroundClickListener implements View.OnClickListener {

    final EditorActivity_3GridPip activity;

    PipBackgroundClickListener(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onClick(View thumbnailView) {
        if (!activity.popupShown) {
            // The current background is saved before the switch can overwrite cachedBitmap14, so
            // the old bitmap is still reachable for recycling afterwards.
            activity.cachedBitmap15 = activity.cachedBitmap14;

            switch (thumbnailView.getId()) {
                // Id 0 leaves cachedBitmap14 untouched, so cachedBitmap15 still equals it and the
                // cleanup below recycles nothing.
                case 0:
                    activity.openImagePicker();
                    break;
                // Each id n from 1 to 15 maps to gradiantbig n; for example, id 7 decodes
                // gradiantbig7. Every decode creates a new bitmap, even when the same thumbnail is
                // clicked twice.
                case 1:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig1);
                    // The new bitmap is displayed first, so squareImage has already switched away
                    // from the old one by the time the old one is recycled.
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 2:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig2);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 3:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig3);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 4:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig4);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 5:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig5);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 6:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig6);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 7:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig7);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 8:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig8);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 9:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig9);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 10:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig10);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 11:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig11);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 12:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig12);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 13:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig13);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 14:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig14);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
                case 15:
                    activity.cachedBitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig15);
                    activity.squareImage.setImageBitmap(activity.cachedBitmap14);
                    break;
            }

            // The identity check keeps the shown bitmap alive when nothing new was decoded, which
            // happens for id 0 or any id outside 1 to 15. Otherwise the previous background is
            // recycled and its reference cleared, for example gradiantbig3 after a switch to
            // gradiantbig7. A bitmap that is already recycled is not recycled again.
            if (activity.cachedBitmap15 != null) {
                if ((activity.cachedBitmap15 != activity.cachedBitmap14) && (!activity.cachedBitmap15.isRecycled())) {
                    activity.cachedBitmap15.recycle();
                    activity.cachedBitmap15 = null;
                }
            }

        }
    }


}
