/*
 * Click handler that forwards every click to the activity's onPrimaryAction, whichever view was
 * clicked.
 */
package com.syneno.imageremaker;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {
    final ImageRemake remake;

    PrimaryActionClickListener(ImageRemake remake) {
        this.remake = remake;
    }

    public void onClick(View view) {
        remake.onPrimaryAction();
    }
}
