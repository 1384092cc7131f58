/*
 * Switches the poster editor to one of ten layouts when a view is clicked. For the chosen layout
 * it decodes three mask bitmaps and one frame bitmap from resources and hands them to the activity
 * as drawables. It also records the layout index in gridPosition and, for some layouts, adds a
 * preset caption. The new bitmaps are then moved into slots 10 to 13, and whatever those slots
 * held before is recycled. The activity's popupShowing flag gates the whole handler.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PosterMaskClickListener implements View.OnClickListener {
    /**
     * The poster activity whose fields and methods this handler reads and writes; it is set once
     * in the constructor.
     */
    final EditorActivity_3GridPoster poster;

    PosterMaskClickListener(EditorActivity_3GridPoster editorActivity_3GridPoster) {
        poster = editorActivity_3GridPoster;
    }

    @Override
    public void onClick(View v) {
        // While a popup is showing, the click does nothing at all, including the slot rotation
        // below.
        if (!poster.popupShowing) {
            // Decoding and setMaskDrawables run inside the try. Only Exception subclasses are
            // caught; an Error thrown while decoding passes through this handler.
            try {
                // The clicked view's id is the layout index, 0 to 9. An id outside that range runs
                // no case, so cachedBitmap6 to 9 keep their earlier values when the slot rotation
                // runs.
                switch (v.getId()) {
                    // Every case calls hideAutofitTexts first and sets up the new layout after it,
                    // so any addAutofitText call comes last.
                    case 0:
                        poster.hideAutofitTexts();
                        // gridPosition always equals the case number, while the resource names
                        // count from 1: case 0 uses the _1_ set and case 9 the _10_ set.
                        poster.gridPosition = 0;
                        // The three masks go into cachedBitmap6 to 8 and the frame into
                        // cachedBitmap9. These fields keep referring to the bitmaps after the
                        // drawables are built, and the slot rotation depends on that.
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_1_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_1_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_1_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_1_1);
                        // The arguments are in the order mask 1, mask 2, mask 3, frame, and each
                        // is wrapped with the activity's resources.
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        break;
                    case 1:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 1;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_2_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_2_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_2_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_2_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        break;
                    case 2:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 2;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_3_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_3_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_3_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_3_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        // Layouts 2, 3, 4, 8 and 9 each add a preset caption after their drawables
                        // are set; layouts 0, 1, 5, 6 and 7 add none.
                        poster.addAutofitText("Friends are the sunshine of life", 15.0f, -16777216, Typeface.DEFAULT);
                        break;
                    case 3:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 3;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_4_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_4_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_4_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_4_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        poster.addAutofitText("Love is being stupid together", 15.0f, -16777216, Typeface.DEFAULT);
                        break;
                    // Worked case: clicking view id 4 sets gridPosition to 4, decodes
                    // postermask3grid_5_1 to _5_3 and poster3grid_5_1, applies them, and adds the
                    // caption Friends make you smile.
                    case 4:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 4;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_5_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_5_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_5_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_5_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        poster.addAutofitText("Friends make you smile", 15.0f, -16777216, Typeface.DEFAULT);
                        break;
                    // Layout 5 sets only its masks and frame, with no caption.
                    case 5:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 5;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_6_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_6_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_6_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_6_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        break;
                    case 6:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 6;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_7_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_7_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_7_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_7_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        break;
                    case 7:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 7;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_8_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_8_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_8_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_8_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        break;
                    // Layout 8 uses the same caption text as layout 4.
                    case 8:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 8;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_9_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_9_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_9_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_9_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        poster.addAutofitText("Friends make you smile", 15.0f, -16777216, Typeface.DEFAULT);
                        break;
                    case 9:
                        poster.hideAutofitTexts();
                        poster.gridPosition = 9;
                        poster.cachedBitmap6 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_10_1);
                        poster.cachedBitmap7 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_10_2);
                        poster.cachedBitmap8 = BitmapFactory.decodeResource(poster.resources, R.drawable.postermask3grid_10_3);
                        poster.cachedBitmap9 = BitmapFactory.decodeResource(poster.resources, R.drawable.poster3grid_10_1);
                        poster.setMaskDrawables(new BitmapDrawable(poster.resources, poster.cachedBitmap6), new BitmapDrawable(poster.resources, poster.cachedBitmap7), new BitmapDrawable(poster.resources, poster.cachedBitmap8), new BitmapDrawable(poster.resources, poster.cachedBitmap9));
                        poster.addAutofitText("Life's a party, invite yourself", 15.0f, -16777216, Typeface.DEFAULT);
                        break;
                }
            } catch (Exception e) {
                // On a caught exception, a garbage collection is requested and the stack trace
                // printed. The handler then still goes on to the slot rotation with whatever
                // fields were assigned before the failure.
                System.gc();
                e.printStackTrace();
            }
            // Slots 10 to 13 each keep one in-use bitmap. For each slot, the old bitmap is
            // recycled if it is present and not already recycled, and then the slot takes the
            // matching bitmap from 6 to 9.
            if (!(poster.cachedBitmap10 == null || poster.cachedBitmap10.isRecycled())) {
                poster.cachedBitmap10.recycle();
                poster.cachedBitmap10 = null;
            }
            // After this, slot 10 and cachedBitmap6 refer to the same object, so the next click's
            // rotation recycles this mask once a new cachedBitmap6 has been decoded.
            poster.cachedBitmap10 = poster.cachedBitmap6;
            if (!(poster.cachedBitmap11 == null || poster.cachedBitmap11.isRecycled())) {
                poster.cachedBitmap11.recycle();
                poster.cachedBitmap11 = null;
            }
            poster.cachedBitmap11 = poster.cachedBitmap7;
            if (!(poster.cachedBitmap12 == null || poster.cachedBitmap12.isRecycled())) {
                poster.cachedBitmap12.recycle();
                poster.cachedBitmap12 = null;
            }
            poster.cachedBitmap12 = poster.cachedBitmap8;
            if (!(poster.cachedBitmap13 == null || poster.cachedBitmap13.isRecycled())) {
                poster.cachedBitmap13.recycle();
                poster.cachedBitmap13 = null;
            }
            // The frame follows the same rule: cachedBitmap13 now shares cachedBitmap9's bitmap
            // until the next rotation.
            poster.cachedBitmap13 = poster.cachedBitmap9;
        }
    }
}
