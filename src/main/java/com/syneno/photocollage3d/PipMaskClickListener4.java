/*
 * Click handler that switches EditorActivity_5GridPip to one of eight mask layouts. The clicked
 * view's id, 0 to 7, picks layout id+1: five pipmask5grid masks plus one sixth image, a pip5grid
 * overlay or the transparent drawable, are decoded into scratchBitmap8 to scratchBitmap13 and
 * passed as drawables to applyMaskDrawables. Afterwards the set held in scratchBitmap14 to
 * scratchBitmap19 is recycled and replaced by the new set, so those slots hold the set last
 * applied and the next click can free them. Clicks are ignored while popupShown is true.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PipMaskClickListener4 implements View.OnClickListener {

    /**
     * Editor whose resources, popupShown flag, scratch bitmap slots and applyMaskDrawables this
     * listener uses.
     */
    final EditorActivity_5GridPip activity;

    PipMaskClickListener4(EditorActivity_5GridPip activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While a popup is up the click changes nothing, not even the bitmap slots.
        if(activity.popupShown == false){


            // The try covers only decoding and applying; the slot rotation after it runs whether
            // or not the switch finished.
            try {
                // View ids map to layouts with an offset of one: id 0 uses the _1_ resources, id 7
                // the _8_ resources.
                switch(v.getId()) {

                    // Layout 1: masks pipmask5grid_1_1 to 1_5 and pip5grid_1_1 as the sixth
                    // argument.
                    case 0:

                        // Each decode yields a new bitmap object, so even re-tapping the current
                        // layout replaces every slot and recycles the previous copies.
                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_1_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_1_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_1_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_1_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_1_5);
                        // The sixth bitmap is the one that switches between a pip5grid image and
                        // transparent, depending on the layout.
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip5grid_1_1);

                        // Argument order must match applyMaskDrawables: the five masks in suffix
                        // order 1 to 5, then the sixth image; every case builds new BitmapDrawable
                        // wrappers around the freshly decoded bitmaps.
                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));

                        // Each case ends with break, so only one layout is decoded per click; an
                        // id outside 0 to 7 matches no case and decodes nothing.
                        break;
                    case 1:

                        // Layout 2 reuses the six-drawable call unchanged; only the resource names
                        // differ.
                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_2_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_2_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_2_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_2_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_2_5);
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip5grid_2_1);

                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));

                        break;
                    // Layout 3: pipmask5grid_3_1 to 3_5 and pip5grid_3_1.
                    case 2:

                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_3_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_3_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_3_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_3_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_3_5);
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip5grid_3_1);

                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));


                        break;
                    // Layout 4: pipmask5grid_4_1 to 4_5 and pip5grid_4_1.
                    case 3:

                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_4_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_4_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_4_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_4_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_4_5);
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip5grid_4_1);

                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));


                        break;
                    // Layout 5: pipmask5grid_5_1 to 5_5 and pip5grid_5_1.
                    case 4:

                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_5_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_5_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_5_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_5_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_5_5);
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip5grid_5_1);


                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));


                        break;

                    // Layout 6 has no pip5grid overlay; the transparent drawable fills the sixth
                    // slot so applyMaskDrawables still receives six drawables.
                    case 5:

                        // Masks pipmask5grid_6_1 to 6_5 are decoded exactly as in the other
                        // layouts.
                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_6_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_6_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_6_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_6_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_6_5);
                        // Whatever decodeResource returns for transparent goes through the same
                        // rotation and recycling as the pip5grid overlays.
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));


                        break;

                    // Layout 7 also uses transparent as its sixth drawable.
                    case 6:

                        // Masks pipmask5grid_7_1 to 7_5 follow the same order.
                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_7_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_7_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_7_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_7_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_7_5);
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));


                        break;


                    // Layout 8 returns to a pip5grid overlay, pip5grid_8_1.
                    case 7:

                        // Masks pipmask5grid_8_1 to 8_5, then the overlay.
                        activity.scratchBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_8_1);
                        activity.scratchBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_8_2);
                        activity.scratchBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_8_3);
                        activity.scratchBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_8_4);
                        activity.scratchBitmap12 = BitmapFactory.decodeResource(activity.resources, R.drawable.pipmask5grid_8_5);
                        activity.scratchBitmap13 = BitmapFactory.decodeResource(activity.resources, R.drawable.pip5grid_8_1);

                        activity.applyMaskDrawables(new BitmapDrawable(activity.resources, activity.scratchBitmap8), new BitmapDrawable(activity.resources, activity.scratchBitmap9),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap10), new BitmapDrawable(activity.resources, activity.scratchBitmap11),
                                new BitmapDrawable(activity.resources, activity.scratchBitmap12), new BitmapDrawable(activity.resources, activity.scratchBitmap13));


                        break;


                }
            }catch(Exception e){
                // On an exception a garbage collection is requested and the stack trace printed;
                // no message is shown, and any slots the case had already assigned keep their new
                // bitmaps.
                System.gc();
                e.printStackTrace();
            }

            // Rotation for slot 14: the bitmap applied by the previous click is recycled only now,
            // after applyMaskDrawables has switched to the new drawables, and the new
            // scratchBitmap8 takes its place. A null or already recycled slot is skipped.
            if(activity.scratchBitmap14 != null && !activity.scratchBitmap14.isRecycled()){
                activity.scratchBitmap14.recycle();
                activity.scratchBitmap14 = null;
            }
            // scratchBitmap14 now refers to the same bitmap as scratchBitmap8; the reference is
            // shared, not duplicated.
            activity.scratchBitmap14 = activity.scratchBitmap8;
            // Slots 15 to 19 repeat the pattern for scratchBitmap9 to scratchBitmap13 in the same
            // order.
            if(activity.scratchBitmap15 != null && !activity.scratchBitmap15.isRecycled()){
                activity.scratchBitmap15.recycle();
                activity.scratchBitmap15 = null;
            }
            activity.scratchBitmap15 = activity.scratchBitmap9;
            // Slot 16 receives the third mask, scratchBitmap10.
            if(activity.scratchBitmap16 != null && !activity.scratchBitmap16.isRecycled()){
                activity.scratchBitmap16.recycle();
                activity.scratchBitmap16 = null;
            }
            activity.scratchBitmap16 = activity.scratchBitmap10;
            if(activity.scratchBitmap17 != null && !activity.scratchBitmap17.isRecycled()){
                activity.scratchBitmap17.recycle();
                activity.scratchBitmap17 = null;
            }
            // Slot 17 receives the fourth mask, scratchBitmap11.
            activity.scratchBitmap17 = activity.scratchBitmap11;
            if(activity.scratchBitmap18 != null && !activity.scratchBitmap18.isRecycled()){
                activity.scratchBitmap18.recycle();
                activity.scratchBitmap18 = null;
            }
            activity.scratchBitmap18 = activity.scratchBitmap12;
            // Slot 19 holds the sixth drawable's bitmap, which for ids 5 and 6 comes from
            // transparent.
            if(activity.scratchBitmap19 != null && !activity.scratchBitmap19.isRecycled()){
                activity.scratchBitmap19.recycle();
                activity.scratchBitmap19 = null;
            }
            // Example: tapping id 2 after id 0 leaves the layout 3 bitmaps in slots 14 to 19, and
            // the layout 1 bitmaps, including pip5grid_1_1, have all been recycled.
            activity.scratchBitmap19 = activity.scratchBitmap13;


        }
    }

}
