/*
 * Applies the color chosen in an AmbilWarna picker dialog to the canvas background, and also to
 * the border mask for frame styles 82 and up.
 */
package com.syneno.instapicframe;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class ColorPickListener implements OnAmbilWarnaListener {
    final FramesActivity activity;

    ColorPickListener(FramesActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling leaves the color and the canvas as they were.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The picked color is kept in selectedIndex so FrameClickListener can apply it again after
        // a frame style change.
        activity.selectedIndex = color;
        // Clearing this flag means the next frame change skips its layoutFrames2 step.
        activity.backgroundChanged = false;
        activity.canvasLayout2.setBackgroundColor(color);
        if (activity.frameStyle >= 82) {
            // refreshMask runs only when the color differs from the current one.
            if (activity.borderMask.getmColor() != color) {
                activity.borderMask.setmColor(color);
                activity.borderMask.refreshMask();
            }
        }

        if (activity.frameStyle >= 36 && activity.frameStyle < 82) {
            activity.canvasLayout2.setBackgroundColor(color);
        }
    }
}
