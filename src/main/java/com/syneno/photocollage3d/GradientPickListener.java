/*
 * Swaps the background shown in the activity's squareImage when a gradient choice is clicked. The
 * clicked view's id picks the action: 0 opens the activity's image picker, 1 to 15 each decode one
 * bundled gradient drawable into bitmap20 and display it, and any other id changes nothing.
 * bitmap21 holds the bitmap20 from before the click, so once the switch has run the old bitmap can
 * be recycled if it was replaced. All of this is skipped while the activity reports a popup as
 * shown.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class GradientPickListener implements View.OnClickListener {
    final EditorActivity_5GridPoster activity;

    GradientPickListener(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(!activity.isPopupShown)
        {
            // Remember the current bitmap before any case overwrites bitmap20; the check after the
            // switch compares against it.
            activity.bitmap21 = activity.bitmap20;
            switch(view.getId())
            {
            default:
                break;

            // The picker is only opened here; bitmap20 keeps its old value, so the recycle
            // check below leaves it alone.
            case 0:
                activity.openImagePicker();
                break;

            // Each numbered case follows the same pattern: decode the full-size gradient resource,
            // store it in bitmap20 and set it on squareImage, so the view points at the new bitmap
            // before the old one is recycled below.
            case 1:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig1);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 2:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig2);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 3:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig3);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 4:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig4);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 5:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig5);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 6:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig6);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 7:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig7);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 8:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig8);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 9:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig9);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 10:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig10);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 11:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig11);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 12:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig12);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 13:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig13);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 14:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig14);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;

            case 15:
                activity.bitmap20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gradiantbig15);
                activity.squareImage.setImageBitmap(activity.bitmap20);
                break;
            }
            // Recycling happens only when the click produced a different bitmap. Picking id 3
            // after id 1 leaves bitmap21 holding the id 1 gradient and bitmap20 the id 3 one, so
            // the id 1 bitmap is recycled. Clicking id 1 twice also frees the first copy, because
            // each click decodes a new object. An unknown id or 0 leaves both the same, so nothing
            // is freed, and the null and isRecycled checks cover the first pick and an already
            // recycled bitmap.
            if(activity.bitmap21 != null && activity.bitmap21 != activity.bitmap20 && !activity.bitmap21.isRecycled())
            {
                activity.bitmap21.recycle();
                activity.bitmap21 = null;
            }
        }
    }
}
