package com.syneno.photocollage3d.collage_3d;

import android.view.View;

/**
 * Forwards clicks to updateClipArts; clicks are ignored while the ad popup is showing.
 */
class Grid4ClickListener implements View.OnClickListener {
    // Reference to the hosting activity
    final EditorActivity_4Grid3D context;

    /**
     * Constructor that stores the context reference.
     */
    Grid4ClickListener(EditorActivity_4Grid3D activity) {
        this.context = activity;
    }

    /**
     * Handles click behavior on view.
     * If popup is not showing, triggers update of clip arts.
     */
    @Override
    public void onClick(View view) {
        // Only proceed if popup is not visible
        if (!this.context.popupShowing) {
            this.context.updateClipArts(); // Trigger clip art update
        }
    }
}
