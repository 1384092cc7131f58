/*
 * Gesture callbacks for the move listener's detector, reporting every double tap as unhandled; the
 * back reference is only stored.
 */
package com.syneno.photocollage3d.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapDisabledListener extends GestureDetector.SimpleOnGestureListener {
    final ClipArtMoveListener moveListener;

    DoubleTapDisabledListener(ClipArtMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e){
        return false;
    }
}
