/*
 * Switches the poster editor to one of six templates when a template thumbnail is clicked, keyed
 * by the clicked view's id 0 to 5. Each template decodes four mask bitmaps and a fifth overlay
 * bitmap, then hands them to applyMasks as drawables; every template except 0 also adds a preset
 * caption. The five new bitmaps are then moved into spareBitmap12 to spareBitmap16, recycling
 * whatever those held from the previous click. Clicks do nothing while popupVisible is set.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Click listener to get notified on template selection
 * */
class TemplateClickListener implements View.OnClickListener {
    EditorActivity_4GridPoster activity;

    TemplateClickListener(EditorActivity_4GridPoster activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A visible popup blocks the whole handler, including the recycling at the end.
        if (!activity.popupVisible) {

            // Any exception from decoding, applying masks or adding text is caught here; its stack
            // trace is printed and System.gc is requested, and the recycling below runs either
            // way.
            try {
                switch (v.getId()) {

                    // Template 0 is the only one whose fifth bitmap is a poster4grid frame instead
                    // of transparent, and the only one that adds no caption.
                    case 0:
                        // hideTextOverlays runs first in every case, before the new masks and any
                        // new caption.
                        activity.hideTextOverlays();
                        // gridPosition is set to the same number as the case, so it records the
                        // selected template on the activity.
                        activity.gridPosition = 0;


                        // spareBitmap7 to spareBitmap10 are the four cell masks, in the order
                        // applyMasks takes them; case k uses postermask4grid_(k+1), so case 2 uses
                        // postermask4grid_3_1 to postermask4grid_3_4.
                        activity.spareBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_1_1);
                        activity.spareBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_1_2);
                        activity.spareBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_1_3);
                        activity.spareBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_1_4);
                        activity.spareBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.poster4grid_1_1);

                        // Each bitmap is wrapped in a BitmapDrawable built with the activity's
                        // resources, while spareBitmap7 to spareBitmap11 still hold the bitmaps
                        // for the rotation below.
                        activity.applyMasks(new BitmapDrawable(activity.resources, activity.spareBitmap7),
                                new BitmapDrawable(activity.resources, activity.spareBitmap8),
                                new BitmapDrawable(activity.resources, activity.spareBitmap9),
                                new BitmapDrawable(activity.resources, activity.spareBitmap10),
                                new BitmapDrawable(activity.resources, activity.spareBitmap11));

                        break;

                    // Templates 1 to 5 share one pattern: a transparent fifth bitmap, masks from
                    // postermask4grid_(index+1), then a caption.
                    case 1:
                        activity.hideTextOverlays();

                        activity.gridPosition = 1;

                        activity.spareBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_2_1);
                        activity.spareBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_2_2);
                        activity.spareBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_2_3);
                        activity.spareBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_2_4);
                        // The transparent resource fills the fifth slot, so applyMasks still
                        // receives five drawables.
                        activity.spareBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMasks(new BitmapDrawable(activity.resources, activity.spareBitmap7),
                                new BitmapDrawable(activity.resources, activity.spareBitmap8),
                                new BitmapDrawable(activity.resources, activity.spareBitmap9),
                                new BitmapDrawable(activity.resources, activity.spareBitmap10),
                                new BitmapDrawable(activity.resources, activity.spareBitmap11));
                        // The caption is added after applyMasks; every template caption uses size
                        // 15, black and the default typeface, and only the text differs.
                        activity.addTextOverlay("Love can only end in indifference.", 15, Color.BLACK, Typeface.DEFAULT);

                        break;
                    // Same steps as template 1, with the postermask4grid_3 masks and its own
                    // caption.
                    case 2:
                        activity.hideTextOverlays();

                        activity.gridPosition = 2;
                        activity.spareBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_3_1);
                        activity.spareBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_3_2);
                        activity.spareBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_3_3);
                        activity.spareBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_3_4);
                        activity.spareBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMasks(new BitmapDrawable(activity.resources, activity.spareBitmap7),
                                new BitmapDrawable(activity.resources, activity.spareBitmap8),
                                new BitmapDrawable(activity.resources, activity.spareBitmap9),
                                new BitmapDrawable(activity.resources, activity.spareBitmap10),
                                new BitmapDrawable(activity.resources, activity.spareBitmap11));
                        activity.addTextOverlay("Friends forever.", 15, Color.BLACK, Typeface.DEFAULT);
                        break;

                    // Same steps as template 1, with the postermask4grid_4 masks and its own
                    // caption.
                    case 3:
                        activity.hideTextOverlays();
                        activity.gridPosition = 3;

                        activity.spareBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_4_1);
                        activity.spareBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_4_2);
                        activity.spareBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_4_3);
                        activity.spareBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_4_4);
                        activity.spareBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMasks(new BitmapDrawable(activity.resources, activity.spareBitmap7),
                                new BitmapDrawable(activity.resources, activity.spareBitmap8),
                                new BitmapDrawable(activity.resources, activity.spareBitmap9),
                                new BitmapDrawable(activity.resources, activity.spareBitmap10),
                                new BitmapDrawable(activity.resources, activity.spareBitmap11));
                        activity.addTextOverlay("Life is surprise party.", 15, Color.BLACK, Typeface.DEFAULT);
                        break;

                    // Same steps as template 1, with the postermask4grid_5 masks and its own
                    // caption.
                    case 4:
                        activity.hideTextOverlays();
                        activity.gridPosition = 4;

                        activity.spareBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_5_1);
                        activity.spareBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_5_2);
                        activity.spareBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_5_3);
                        activity.spareBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_5_4);
                        activity.spareBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMasks(new BitmapDrawable(activity.resources, activity.spareBitmap7),
                                new BitmapDrawable(activity.resources, activity.spareBitmap8),
                                new BitmapDrawable(activity.resources, activity.spareBitmap9),
                                new BitmapDrawable(activity.resources, activity.spareBitmap10),
                                new BitmapDrawable(activity.resources, activity.spareBitmap11));
                        activity.addTextOverlay("Love is an ocean of emotions.", 15, Color.BLACK, Typeface.DEFAULT);
                        break;

                    // Same steps as template 1, with the postermask4grid_6 masks and its own
                    // caption.
                    case 5:
                        activity.hideTextOverlays();


                        activity.gridPosition = 5;

                        activity.spareBitmap7 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_6_1);
                        activity.spareBitmap8 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_6_2);
                        activity.spareBitmap9 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_6_3);
                        activity.spareBitmap10 = BitmapFactory.decodeResource(activity.resources, R.drawable.postermask4grid_6_4);
                        activity.spareBitmap11 = BitmapFactory.decodeResource(activity.resources, R.drawable.transparent);

                        activity.applyMasks(new BitmapDrawable(activity.resources, activity.spareBitmap7),
                                new BitmapDrawable(activity.resources, activity.spareBitmap8),
                                new BitmapDrawable(activity.resources, activity.spareBitmap9),
                                new BitmapDrawable(activity.resources, activity.spareBitmap10),
                                new BitmapDrawable(activity.resources, activity.spareBitmap11));
                        activity.addTextOverlay("Friendship is like the holly-tree.", 15, Color.BLACK, Typeface.DEFAULT);
                        break;

                    // Ids other than 0 to 5 leave the overlays, masks and gridPosition unchanged.
                    default:
                        break;
                }
            } catch (Exception e) {
                System.gc();
                e.printStackTrace();
            }

            // spareBitmap12 to spareBitmap16 hold the bitmaps from the previous template click;
            // each is recycled if present and not yet recycled, then replaced by the matching
            // spareBitmap7 to spareBitmap11 bitmap. Example: click template 1, then template 2; on
            // the second click spareBitmap12 holds the postermask4grid_2_1 bitmap, which is
            // recycled, and then takes the postermask4grid_3_1 bitmap. This runs after applyMasks
            // has received the new drawables.
            if (activity.spareBitmap12 != null && !activity.spareBitmap12.isRecycled()) {
                activity.spareBitmap12.recycle();
                activity.spareBitmap12 = null;
            }
            // From here on, spareBitmap12 and spareBitmap7 refer to the same bitmap until the next
            // click.
            activity.spareBitmap12 = activity.spareBitmap7;
            if (activity.spareBitmap13 != null && !activity.spareBitmap13.isRecycled()) {
                activity.spareBitmap13.recycle();
                activity.spareBitmap13 = null;
            }
            activity.spareBitmap13 = activity.spareBitmap8;
            if (activity.spareBitmap14 != null && !activity.spareBitmap14.isRecycled()) {
                activity.spareBitmap14.recycle();
                activity.spareBitmap14 = null;
            }
            activity.spareBitmap14 = activity.spareBitmap9;
            if (activity.spareBitmap15 != null && !activity.spareBitmap15.isRecycled()) {
                activity.spareBitmap15.recycle();
                activity.spareBitmap15 = null;
            }
            activity.spareBitmap15 = activity.spareBitmap10;
            // The fifth slot follows the same rule, so the transparent or poster frame bitmap from
            // the last click is freed as well.
            if (activity.spareBitmap16 != null && !activity.spareBitmap16.isRecycled()) {
                activity.spareBitmap16.recycle();
                activity.spareBitmap16 = null;
            }
            activity.spareBitmap16 = activity.spareBitmap11;


        }
    }

}
