/*
 * Click handler for the mask thumbnails of EditorActivity_3GridPip. The clicked view's id, 0 to
 * 12, picks one of thirteen sets, each made of three pipmask3grid images and one pip3grid image.
 * The four resources are decoded into cachedBitmap6 to cachedBitmap9 and passed to
 * applyMaskDrawables wrapped in BitmapDrawables. After the switch, the bitmaps kept from the
 * previous click in cachedBitmap10 to cachedBitmap13 are recycled and replaced by the new four, so
 * each field from 6 to 9 has a partner from 10 to 13 that holds it until the next click. Clicks
 * are ignored while popupShown is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PipMaskClickListener2 implements View.OnClickListener {

    final EditorActivity_3GridPip activity;

    PipMaskClickListener2(EditorActivity_3GridPip editorActivity3GridPip) {
        this.activity = editorActivity3GridPip;
    }

    @Override
    public void onClick(View v) {
        // While the popup is shown the click neither decodes nor recycles anything, so the applied
        // masks stay as they are.
        if (!activity.popupShown) {
            // The try covers all four decodes and the apply call. An Exception thrown by either is
            // caught, System.gc is requested and the stack trace is printed, and execution still
            // continues to the recycling steps below.
            try {
                // An id outside 0 to 12 matches no case and decodes nothing.
                switch (v.getId()) {
                    // Id 0 uses set 1: pipmask3grid_1_1, _1_2 and _1_3 for the first three
                    // drawables and pip3grid_1_1 as the fourth.
                    case 0:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_1_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_1_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_1_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_1_1);
                        // The argument order is fixed: cachedBitmap6, 7 and 8 carry the _1, _2 and
                        // _3 resources and cachedBitmap9 carries the pip3grid one. Any new case
                        // must decode into the same fields in the same order.
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 1 uses set 2, which shows the rule every case follows: the set number is
                    // the id plus one.
                    case 1:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_2_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_2_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_2_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_2_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 2 decodes set 3: pipmask3grid_3_1 to _3_3 plus pip3grid_3_1.
                    case 2:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_3_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_3_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_3_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_3_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 3 decodes set 4, pipmask3grid_4_1 to _4_3 and pip3grid_4_1, then applies
                    // them.
                    case 3:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_4_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_4_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_4_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_4_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 4 decodes set 5. Each case decodes four full resources, so every click
                    // holds four new bitmaps alongside the old four until the recycling below.
                    case 4:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_5_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_5_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_5_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_5_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 5 decodes set 6: pipmask3grid_6_1, _6_2, _6_3 and pip3grid_6_1.
                    case 5:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_6_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_6_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_6_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_6_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 6 decodes set 7 in the same order, the three pipmask3grid images first
                    // and the pip3grid image last.
                    case 6:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_7_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_7_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_7_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_7_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 7 decodes set 8; the pip3grid resource always ends in _1, for example
                    // pip3grid_8_1 here.
                    case 7:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_8_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_8_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_8_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_8_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 8 decodes set 9, pipmask3grid_9_1 to _9_3 and pip3grid_9_1.
                    case 8:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_9_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_9_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_9_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_9_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 9 is the first two-digit set, 10: pipmask3grid_10_1 to _10_3 and
                    // pip3grid_10_1.
                    case 9:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_10_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_10_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_10_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_10_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 10 decodes set 11 into the same four fields and applies them.
                    case 10:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_11_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_11_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_11_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_11_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 11 decodes set 12, pipmask3grid_12_1 to _12_3 and pip3grid_12_1.
                    case 11:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_12_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_12_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_12_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_12_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                    // Id 12 is the last case, set 13: pipmask3grid_13_1 to _13_3 and
                    // pip3grid_13_1. A fourteenth set would need a case 13 here.
                    case 12:
                        activity.cachedBitmap6 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_13_1);
                        activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_13_2);
                        activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask3grid_13_3);
                        activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip3grid_13_1);
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap6), new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9));
                        break;
                }
            } catch (Exception e) {
                // After a caught exception, some of cachedBitmap6 to 9 may be newly decoded while
                // the rest keep the values from the previous click.
                System.gc();
                e.printStackTrace();
            }

            // Recycling starts only after applyMaskDrawables has been handed the new set. A null
            // or already recycled bitmap is skipped.
            if (activity.cachedBitmap10 != null) {
                if (!activity.cachedBitmap10.isRecycled()) {
                    activity.cachedBitmap10.recycle();
                    activity.cachedBitmap10 = null;
                }
            }
            // cachedBitmap10 now refers to the same bitmap as cachedBitmap6, so the next click
            // recycles it through this field after decoding a new cachedBitmap6.
            activity.cachedBitmap10 = activity.cachedBitmap6;

            // The same swap for the second image: the old cachedBitmap11 is released, and the
            // bitmap just decoded into cachedBitmap7 takes its place.
            if (activity.cachedBitmap11 != null) {
                if (!activity.cachedBitmap11.isRecycled()) {
                    activity.cachedBitmap11.recycle();
                    activity.cachedBitmap11 = null;
                }
            }
            activity.cachedBitmap11 = activity.cachedBitmap7;

            // Third image: cachedBitmap12 is released and then replaced by cachedBitmap8.
            if (activity.cachedBitmap12 != null) {
                if (!activity.cachedBitmap12.isRecycled()) {
                    activity.cachedBitmap12.recycle();
                    activity.cachedBitmap12 = null;
                }
            }
            activity.cachedBitmap12 = activity.cachedBitmap8;

            // The pip3grid bitmap goes the same way: cachedBitmap13 is released and then points at
            // cachedBitmap9.
            if (activity.cachedBitmap13 != null) {
                if (!activity.cachedBitmap13.isRecycled()) {
                    activity.cachedBitmap13.recycle();
                    activity.cachedBitmap13 = null;
                }
            }
            activity.cachedBitmap13 = activity.cachedBitmap9;
        }
    }
}
