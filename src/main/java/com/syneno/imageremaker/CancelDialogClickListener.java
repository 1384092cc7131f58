/*
 * Click handler that dismisses the dialog it was built with and leaves the activity and its image
 * state unchanged.
 */
package com.syneno.imageremaker;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ImageRemake remake;

    CancelDialogClickListener(ImageRemake remake, Dialog dialog) {
        this.remake = remake;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
