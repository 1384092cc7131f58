/*
 * Touch listener put on FirstActivity's native ad. It takes no action on ACTION_DOWN and returns
 * false, so the touch is never consumed.
 */
package com.syneno.photocollage3d;

import android.view.MotionEvent;
import android.view.View;

class FirstActivityAdTouchListener implements View.OnTouchListener {
    final FirstActivityAdListener parentListener;

    FirstActivityAdTouchListener(FirstActivityAdListener listener) {
        this.parentListener = listener;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        }
        return false;
    }
}
