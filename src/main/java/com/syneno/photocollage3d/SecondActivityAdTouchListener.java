/*
 * Touch listener for SecondActivity's native ad. It does nothing on ACTION_DOWN and returns false,
 * leaving every touch unconsumed.
 */
package com.syneno.photocollage3d;

import android.view.MotionEvent;
import android.view.View;

class SecondActivityAdTouchListener implements View.OnTouchListener {
    final SecondActivityAdListener parentListener;

    SecondActivityAdTouchListener(SecondActivityAdListener listener) {
        this.parentListener = listener;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        }
        return false;
    }
}
