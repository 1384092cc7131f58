/*
 * Turns off clip-art editing in the activity on click, but does nothing while the activity reports
 * a popup as shown.
 */
package com.syneno.photocollage3d;

import android.view.View;

class ButtonActionListener implements View.OnClickListener {
    final EditorActivity_5GridPoster activity;

    ButtonActionListener(EditorActivity_5GridPoster activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(!activity.isPopupShown)
            activity.disableClipArtEditing();
    }
}
