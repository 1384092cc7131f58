package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Click listener for poster mask buttons that handles different poster design layouts.
 * Each mask button corresponds to a specific poster design with different layouts and text elements.
 */
class PosterMaskClickListener2 implements View.OnClickListener {

    final EditorActivity_5GridPoster pipActivity;

    /**
     * Constructs a new poster mask click listener for the specified poster activity.
     *
     * @param activityPip The parent activity that will handle the poster design changes.
     */
    PosterMaskClickListener2(EditorActivity_5GridPoster activityPip) {
        pipActivity = activityPip;
    }

    /**
     * Handles mask button clicks by switching to different poster designs.
     * Each case sets up specific mask layouts, grid configurations, and text overlays
     * for the corresponding poster design position.
     */
    @Override
    public void onClick(View v) {
        // Only apply changes while no popup is shown
        if (!pipActivity.isPopupShown) {
            // The whole click, including the bitmap swap below, is skipped while a popup is shown.
            // An Exception thrown inside a case is caught and logged below.
            try {
                // Mask buttons are matched by view ID, so they must carry IDs 0 to 5 for a design
                // to load. Each ID also becomes positionInGrid.
                switch (v.getId()) {

                    // Designs 0 and 4 pair their five masks with the transparent drawable as the
                    // sixth layer, and add a text line instead of a poster frame.
                    case 0:
                        // First poster design with text overlay
                        pipActivity.hideTextOverlays(); // Hide any existing text overlays
                        pipActivity.positionInGrid = 0; // Set grid position to design 1
                        // Load all mask bitmaps for the first poster design
                        pipActivity.bitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_1_1);
                        pipActivity.bitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_1_2);
                        pipActivity.bitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_1_3);
                        pipActivity.bitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_1_4);
                        pipActivity.bitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_1_5);
                        // The transparent drawable fills the sixth slot, so setMaskDrawables is
                        // given six drawables in every case.
                        pipActivity.bitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.transparent);

                        // Apply the masks to the poster container
                        pipActivity.setMaskDrawables(
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap8),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap9),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap10),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap11),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap12),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap13));

                        // Added after the masks are applied. The next click hides it again through
                        // hideTextOverlays at the start of its case.
                        pipActivity.addTextOverlay("Friends make you smile", 15.0f, Color.BLACK, Typeface.DEFAULT);
                        break;

                    // Designs 1, 2, 3 and 5 use a poster frame bitmap as the sixth drawable and
                    // add no text.
                    case 1:
                        // Second poster design with grid position 1
                        pipActivity.hideTextOverlays();
                        pipActivity.positionInGrid = 1;
                        // Load all mask bitmaps for the second poster design
                        pipActivity.bitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_2_1);
                        pipActivity.bitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_2_2);
                        pipActivity.bitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_2_3);
                        pipActivity.bitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_2_4);
                        pipActivity.bitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_2_5);
                        // For designs 1 to 3 the frame number matches the mask number:
                        // postermask5grid_2_* goes with poster5grid_2_1.
                        pipActivity.bitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.poster5grid_2_1);

                        // Apply the masks to the poster container
                        pipActivity.setMaskDrawables(
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap8),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap9),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap10),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap11),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap12),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap13));
                        break;

                    case 2:
                        // Third poster design with grid position 2
                        pipActivity.hideTextOverlays();
                        pipActivity.positionInGrid = 2;
                        // Load all mask bitmaps for the third poster design
                        pipActivity.bitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_3_1);
                        pipActivity.bitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_3_2);
                        pipActivity.bitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_3_3);
                        pipActivity.bitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_3_4);
                        pipActivity.bitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_3_5);
                        pipActivity.bitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.poster5grid_3_1);

                        // Apply the masks to the poster container
                        pipActivity.setMaskDrawables(
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap8),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap9),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap10),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap11),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap12),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap13));
                        break;

                    case 3:
                        // Fourth poster design with grid position 3
                        pipActivity.hideTextOverlays();
                        pipActivity.positionInGrid = 3;
                        // Load all mask bitmaps for the fourth poster design
                        pipActivity.bitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_4_1);
                        pipActivity.bitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_4_2);
                        pipActivity.bitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_4_3);
                        pipActivity.bitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_4_4);
                        pipActivity.bitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_4_5);
                        pipActivity.bitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.poster5grid_4_1);

                        // Apply the masks to the poster container
                        pipActivity.setMaskDrawables(
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap8),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap9),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap10),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap11),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap12),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap13));
                        break;

                    // Design 4 mirrors design 0: a transparent sixth layer plus its own text line.
                    case 4:
                        // Fifth poster design with text overlay
                        pipActivity.hideTextOverlays(); // Hide any existing text overlays
                        pipActivity.positionInGrid = 4; // Set grid position to design 5
                        // Load all mask bitmaps for the fifth poster design
                        pipActivity.bitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_5_1);
                        pipActivity.bitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_5_2);
                        pipActivity.bitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_5_3);
                        pipActivity.bitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_5_4);
                        pipActivity.bitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_5_5);
                        pipActivity.bitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.transparent);

                        // Apply the masks to the poster container
                        pipActivity.setMaskDrawables(
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap8),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap9),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap10),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap11),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap12),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap13));

                        // Same size, colour and typeface as design 0's text; only the wording
                        // differs.
                        pipActivity.addTextOverlay("Life is a surprise party", 15.0f, Color.BLACK, Typeface.DEFAULT);
                        break;

                    case 5:
                        // Sixth poster design with grid position 5
                        pipActivity.hideTextOverlays();
                        pipActivity.positionInGrid = 5;
                        // Load all mask bitmaps for the sixth poster design
                        pipActivity.bitmap8 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_6_1);
                        pipActivity.bitmap9 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_6_2);
                        pipActivity.bitmap10 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_6_3);
                        pipActivity.bitmap11 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_6_4);
                        pipActivity.bitmap12 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.postermask5grid_6_5);
                        // Here the numbers part: masks postermask5grid_6_* go with frame
                        // poster5grid_5_1, so a resource's number is not always the case index
                        // plus one.
                        pipActivity.bitmap13 = BitmapFactory.decodeResource(pipActivity.resources,
                                R.drawable.poster5grid_5_1);

                        // Apply the masks to the poster container
                        pipActivity.setMaskDrawables(
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap8),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap9),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap10),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap11),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap12),
                                new BitmapDrawable(pipActivity.resources, pipActivity.bitmap13));
                        break;
                }

            } catch (Exception ex) {
                // If a decode or setMaskDrawables throws, the case stops part way. positionInGrid
                // and some of bitmap8..13 may already hold the new design while the rest keep the
                // previous one, so the swap below is skipped.
                System.gc();
                ex.printStackTrace();
                return;
            }

            // Recycle the previous bitmaps and keep the new ones
            if (pipActivity.bitmap14 != null && !pipActivity.bitmap14.isRecycled()) {
                // Runs after setMaskDrawables, so each previous bitmap is freed only once the new
                // drawables are installed. bitmap14..19 keep the bitmaps in use so a later click
                // can recycle them, while bitmap8..13 hold this click's decodes.
                pipActivity.bitmap14.recycle();
                pipActivity.bitmap14 = null;
            }
            // From here bitmap14 and bitmap8 refer to the same bitmap. The next click that loads a
            // design recycles it through bitmap14.
            pipActivity.bitmap14 = pipActivity.bitmap8;

            if (pipActivity.bitmap15 != null && !pipActivity.bitmap15.isRecycled()) {
                pipActivity.bitmap15.recycle();
                pipActivity.bitmap15 = null;
            }
            pipActivity.bitmap15 = pipActivity.bitmap9;

            if (pipActivity.bitmap16 != null && !pipActivity.bitmap16.isRecycled()) {
                pipActivity.bitmap16.recycle();
                pipActivity.bitmap16 = null;
            }
            pipActivity.bitmap16 = pipActivity.bitmap10;

            if (pipActivity.bitmap17 != null && !pipActivity.bitmap17.isRecycled()) {
                pipActivity.bitmap17.recycle();
                pipActivity.bitmap17 = null;
            }
            pipActivity.bitmap17 = pipActivity.bitmap11;

            if (pipActivity.bitmap18 != null && !pipActivity.bitmap18.isRecycled()) {
                pipActivity.bitmap18.recycle();
                pipActivity.bitmap18 = null;
            }
            pipActivity.bitmap18 = pipActivity.bitmap12;

            if (pipActivity.bitmap19 != null && !pipActivity.bitmap19.isRecycled()) {
                pipActivity.bitmap19.recycle();
                pipActivity.bitmap19 = null;
            }
            // The sixth slot, whether transparent or a frame, follows the same swap.
            pipActivity.bitmap19 = pipActivity.bitmap13;
        }
    }

}
