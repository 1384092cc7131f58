/*
 * Click handler for the background thumbnails of EditorActivity_5GridPip. The clicked view's id
 * selects the action: 0 opens the image picker, and 1 to 15 decode the matching gradiantbig
 * resource into scratchBitmap20 and show it in squareImageView. scratchBitmap21 snapshots the
 * previous background so it can be recycled once a different bitmap has replaced it. Clicks are
 * ignored while popupShown is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class GradientClickListener5 implements View.OnClickListener {

    /**
     * Editor whose popupShown flag, scratch bitmaps and squareImageView this listener reads and
     * replaces.
     */
    final EditorActivity_5GridPip activity;

    GradientClickListener5(EditorActivity_5GridPip editor) {
        this.activity = editor;
    }

    @Override
    public void onClick(View v) {
        if(activity.popupShown == false){
            // Taken before the switch so the old background is still reachable after
            // scratchBitmap20 is overwritten.
            activity.scratchBitmap21 = activity.scratchBitmap20;
            // Thumbnail ids must be 0 to 15 to have an effect; any other id leaves scratchBitmap20
            // unchanged, so nothing is recycled below.
            switch(v.getId()) {

                // Opening the picker does not touch scratchBitmap20 here, so the identity check
                // below keeps the current background alive.
                case 0:
                    activity.openImagePicker();
                    break;
                case 1:

                    // Example: id 1 decodes gradiantbig1 and id 15 decodes gradiantbig15; each tap
                    // decodes a fresh bitmap, even when the same gradient is tapped again.
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig1);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 2:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig2);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 3:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig3);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 4:

                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig4);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 5:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig5);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 6:
                    // FrameSetupTask also sets gradiantbig6 on the 4-grid poster's
                    // squareImageView, there as a background resource rather than a decoded
                    // bitmap.
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig6);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;

                case 7:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig7);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 8:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig8);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;

                case 9:

                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig9);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 10:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig10);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;

                case 11:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig11);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 12:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig12);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 13:

                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig13);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 14:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig14);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
                case 15:
                    activity.scratchBitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig15);
                    activity.squareImageView.setImageBitmap(activity.scratchBitmap20);
                    break;
            }
            // Recycling happens only after squareImageView shows the new bitmap, and only when the
            // reference really changed; tapping gradient 3 twice recycles the first gradiantbig3
            // bitmap because the second decode is a different object.
            if(activity.scratchBitmap21 != null && activity.scratchBitmap21 != activity.scratchBitmap20 && !activity.scratchBitmap21.isRecycled()){
                activity.scratchBitmap21.recycle();
                activity.scratchBitmap21 = null;
            }
        }
    }

}
