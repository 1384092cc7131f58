/*
 * Gesture listener that claims every double tap as handled by returning true, while all other
 * gestures keep SimpleOnGestureListener's default of not handled.
 */
package com.syneno.instapicframe;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapConsumeListener extends GestureDetector.SimpleOnGestureListener {
    final FramesActivity activity;

    DoubleTapConsumeListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}
