/*
 * Switches the canvas to the frame style of the tapped button while keeping the photos already
 * placed. It first detaches each placed SandboxView, from its numbered frame layout or, for masked
 * styles, from maskLayout. It then clears the canvas, applies the new style and lays out the
 * frames again. Next it reattaches the saved views slot by slot, counting masked slots in
 * filledCount. Finally it reapplies the picked color held in selectedIndex. Nothing happens while
 * the activity is busy.
 */
package com.syneno.instapicframe;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

class FrameClickListener implements View.OnClickListener {
    final FramesActivity activity;

    FrameClickListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.busy) {
            activity.hideOverlays();
            // One entry per current slot, at index i - 1; a null entry means that slot held no
            // photo.
            FramesActivity.SandboxView prevImages[] = new FramesActivity.SandboxView[activity.frameCount];
            for (int i = 1; i <= activity.frameCount; i++) {
                // Frame views are found by resource name, so slots must be declared as frame1,
                // frame2 and so on, up to frameCount.
                int id = activity.getResources().getIdentifier("frame" + i, "id", activity.getPackageName());
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(id);
                // Styles 82 and up keep slot 3's photo in maskLayout as child 1, and its mask
                // bitmap is cleared before the layout is emptied.
                if (activity.frameStyle >= 82 && i == 3) {
                    if (activity.maskLayout.getChildAt(1) instanceof FramesActivity.SandboxView) {
                        prevImages[i - 1] = (FramesActivity.SandboxView) activity.maskLayout
                                .getChildAt(1);
                        prevImages[i - 1].setMaskBitmap(null);
                        activity.maskLayout.removeAllViews();
                    }

                } else if (activity.frameStyle > 36 && activity.frameStyle < 82) {
                    if (activity.maskLayout.getChildAt(1) instanceof FramesActivity.SandboxView) {
                        prevImages[i - 1] = (FramesActivity.SandboxView) activity.maskLayout
                                .getChildAt(1);
                        prevImages[i - 1].setMaskBitmap(null);
                        activity.maskLayout.removeAllViews();
                    }

                } else if (frameLayout.getChildAt(0) instanceof FramesActivity.SandboxView) {
                    // Other styles keep each photo as child 0 of its frame layout, and it must be
                    // removed before it can join a new parent, since a view has only one parent.
                    prevImages[i - 1] = (FramesActivity.SandboxView) frameLayout.getChildAt(0);
                    frameLayout.removeViewAt(0);
                }
            }

            // Views still in the canvas, including the old style's frames, are dropped before the
            // new style is built.
            activity.canvasLayout2.removeAllViews();
            // Frame buttons are numbered after the frame resources, so the style is the id minus
            // their count; for example, with 40 resources, button id 45 selects style 5.
            int stylePos = v.getId() - activity.frameResIds.length;
            activity.frameStyle = stylePos;
            activity.applyFrameLayout();

            activity.layoutFrames(activity.borderWidth);
            // filledCount restarts at zero and is raised below only for masked slots.
            activity.filledCount = 0;
            for (int i = 1; i <= activity.frameCount; i++) {
                if (prevImages[i-1] != null) {
                    int id = activity.getResources().getIdentifier("frame" + i, "id", activity.getPackageName());
                    FrameLayout frameLayout = (FrameLayout) activity.findViewById(id);
                    // Placement follows the new style, so a saved photo lands in whichever slot of
                    // the same number the new style offers.
                    if (activity.frameStyle >= 82 && i == 3) {
                        // setSecondShapeImage is called before getMaskBitmap, and the saved
                        // SandboxView object itself is reattached rather than rebuilt.
                        activity.setSecondShapeImage();
                        prevImages[i - 1].setMaskBitmap(activity.maskLayout.getMaskBitmap());
                        activity.maskLayout.addView(prevImages[i - 1]);
                        // Clearing these listeners means taps on the filled masked slot no longer
                        // reach whatever handler was set there.
                        activity.maskLayout.setOnClickListener(null);
                        activity.frame3.setOnClickListener(null);
                        ++activity.filledCount;
                    } else if (activity.frameStyle > 36 && activity.frameStyle < 82) {
                        activity.setSecondShapeImage();
                        prevImages[i - 1].setMaskBitmap(activity.maskLayout.getMaskBitmap());
                        activity.maskLayout.addView(prevImages[i - 1]);
                        activity.maskLayout.setOnClickListener(null);
                        activity.firstFrame.setOnClickListener(null);
                        ++activity.filledCount;
                    } else {
                        // Set before addSandboxView so that call sees the slot being restored.
                        activity.currentImageIndex = i;
                        // Plain slots are rebuilt from the saved view's bitmap through
                        // addSandboxView instead of reusing the view.
                        activity.addSandboxView(prevImages[i - 1].getBitmap());
                    }

                    if (activity.frameStyle > 36 && activity.frameStyle < 82) {

                    } else if (activity.frameStyle >= 82 && i == 3) {

                    } else {
                        // Only plain frame layouts get a white background, and masked slots keep
                        // theirs.
                        frameLayout.setBackgroundColor(Color.WHITE);
                    }
                }
            }
            if (activity.frameStyle >= 82) {
                // selectedIndex holds a picked color, with -1 meaning none. Styles 82 and up then
                // show white or push the color to borderMask, while other styles change the canvas
                // only when a color was picked.
                if (activity.selectedIndex == -1) {
                    activity.canvasLayout2.setBackgroundColor(Color.WHITE);

                } else {
                    activity.borderMask.setmColor(activity.selectedIndex);
                    activity.borderMask.refreshMask();
                }
            } else {
                if (activity.selectedIndex != -1) {
                    activity.canvasLayout2.setBackgroundColor(activity.selectedIndex);
                }
            }

            // ColorPickListener clears this flag on every pick, so after a pick this layoutFrames2
            // step is skipped.
            if (activity.backgroundChanged) {
                if (activity.frameStyle >= 82) {
                    activity.layoutFrames2(activity.borderWidth);
                }
            }
        }
    }
}
