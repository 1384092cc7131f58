package com.syneno.instapicframe;

import android.view.View;
import android.widget.ImageView;

class FramesImageClickListener implements View.OnClickListener {
    final FramesActivity activity;

    final ImageView imageView;
    FramesImageClickListener(final FramesActivity activity, ImageView imageView){
        this.activity = activity;
        this.imageView = imageView;
    }
    @Override
    public void onClick(View v) {
        // Taps are ignored while busy. The id of the stored imageView, not the clicked view, tells
        // setBackgroundFrame which pattern to apply.
        if (!activity.busy) {
            activity.setBackgroundFrame(imageView.getId());
        }
    }
}
