/*
 * Handles taps on the mask gallery. The tapped view's id selects one of fifteen resource sets,
 * each made of two masks and a third image; it decodes them into clipBitmap1, clipBitmap2 and
 * stickerBitmap1 and passes them to setMaskDrawables. Afterwards three holder fields,
 * stickerBitmap2, frameBitmap1 and frameBitmap2, are rotated: the bitmap each held from the
 * previous selection is recycled and replaced by the one just decoded. SandboxLoadTask fills the
 * same three holders with the starting set, so the first tap here recycles those. Taps do nothing
 * while popupShown is set.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PipMaskClickListener implements View.OnClickListener {
    final EditorActivity_2GridPip pipActivity;

    PipMaskClickListener(EditorActivity_2GridPip activity) {
        pipActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the popup flag is set, neither the decoding nor the recycling of the holders runs.
        if (!pipActivity.popupShown) {
            // A failure inside any case is caught here, and control then continues to the holder
            // rotation below.
            try {
                // The view id is offset by one from the resource suffix: id 0 loads the _1 set and
                // id 14 loads the _15 set, while ids outside 0 to 14 match no case and decode
                // nothing.
                switch (v.getId()) {
                    case 0:
                        // First mask of set 1; it becomes clipBitmap1 and, after the rotation, is
                        // also held by stickerBitmap2.
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_1_1);
                        // Second mask of set 1; after the rotation, frameBitmap1 holds it.
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_1_2);
                        // Third image of set 1; after the rotation, frameBitmap2 holds it.
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_1_1);
                        // All three fields are decoded before this call, so each drawable wraps a
                        // bitmap that the rotation below hands to a holder and that the next
                        // selection recycles.
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 1 selects set 2, decoded and applied in the same order as id 0.
                    case 1:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_2_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_2_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_2_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 2 selects set 3, with the _3_1, _3_2 and pip2grid_3_1 resources.
                    case 2:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_3_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_3_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_3_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 3 selects set 4; the steps match every other case.
                    case 3:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_4_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_4_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_4_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 4 selects set 5, decoded and applied in the same order as id 0.
                    case 4:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_5_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_5_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_5_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 5 selects set 6, with the _6_1, _6_2 and pip2grid_6_1 resources.
                    case 5:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_6_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_6_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_6_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 6 selects set 7; the steps match every other case.
                    case 6:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_7_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_7_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_7_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 7 selects set 8, decoded and applied in the same order as id 0.
                    case 7:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_8_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_8_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_8_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 8 selects set 9, with the _9_1, _9_2 and pip2grid_9_1 resources.
                    case 8:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_9_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_9_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_9_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 9 selects set 10, the first set whose suffix has two digits.
                    case 9:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_10_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_10_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_10_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 10 selects set 11, decoded and applied in the same order as id 0.
                    case 10:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_11_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_11_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_11_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 11 selects set 12, with the _12_1, _12_2 and pip2grid_12_1 resources.
                    case 11:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_12_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_12_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_12_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 12 selects set 13; the steps match every other case.
                    case 12:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_13_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_13_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_13_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 13 selects set 14, decoded and applied in the same order as id 0.
                    case 13:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_14_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_14_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_14_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                    // Id 14 selects set 15, the last case and the highest id handled.
                    case 14:
                        pipActivity.clipBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_15_1);
                        pipActivity.clipBitmap2 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pipmask2grid_15_2);
                        pipActivity.stickerBitmap1 = BitmapFactory.decodeResource(pipActivity.resources, R.drawable.pip2grid_15_1);
                        pipActivity.setMaskDrawables(new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap1), new BitmapDrawable(pipActivity.resources, pipActivity.clipBitmap2), new BitmapDrawable(pipActivity.resources, pipActivity.stickerBitmap1));
                        break;
                }
            } catch (Exception e) {
                // Requests a garbage collection before printing the trace; fields assigned by the
                // steps that ran before the failure keep their new values.
                System.gc();
                e.printStackTrace();
            }

            // stickerBitmap2 still points at the first mask of the previous selection; it is
            // recycled now that setMaskDrawables has received the new one, and the isRecycled
            // check avoids recycling it twice.
            if (pipActivity.stickerBitmap2 != null && !pipActivity.stickerBitmap2.isRecycled()) {
                pipActivity.stickerBitmap2.recycle();
                pipActivity.stickerBitmap2 = null;
            }
            // The holder now shares its object with clipBitmap1, so the next selection recycles
            // the mask chosen here.
            pipActivity.stickerBitmap2 = pipActivity.clipBitmap1;

            // The same release step, for the previous second mask.
            if (pipActivity.frameBitmap1 != null && !pipActivity.frameBitmap1.isRecycled()) {
                pipActivity.frameBitmap1.recycle();
                pipActivity.frameBitmap1 = null;
            }
            // frameBitmap1 shares its object with clipBitmap2 until the next selection.
            pipActivity.frameBitmap1 = pipActivity.clipBitmap2;

            // The same release step, for the previous third image.
            if (pipActivity.frameBitmap2 != null && !pipActivity.frameBitmap2.isRecycled()) {
                pipActivity.frameBitmap2.recycle();
                pipActivity.frameBitmap2 = null;
            }
            // Example: tapping id 2 and then id 5 recycles the set 3 bitmaps in these three steps
            // and leaves the set 6 bitmaps in the holders.
            pipActivity.frameBitmap2 = pipActivity.stickerBitmap1;
        }
    }
}
