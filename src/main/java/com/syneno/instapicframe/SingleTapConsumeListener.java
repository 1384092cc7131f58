/*
 * Reports every single tap-up as handled by returning true, while other gestures keep
 * SimpleOnGestureListener's default of false.
 */
package com.syneno.instapicframe;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapConsumeListener extends GestureDetector.SimpleOnGestureListener {
    final FramesActivity activity;

    SingleTapConsumeListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
