/*
 * Click handler that forwards every click to the activity's onSecondaryAction, whichever view was
 * clicked.
 */
package com.syneno.imageremaker;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {
    final ImageRemake remake;

    SecondaryActionClickListener(ImageRemake remake) {
        this.remake = remake;
    }

    public void onClick(View view) {
        remake.onSecondaryAction();
    }
}
