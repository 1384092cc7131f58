/*
 * Click handler that closes the dialog and then ends the activity with result code 0 and an empty
 * Intent.
 */
package com.syneno.imageremaker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ImageRemake remake;

    CloseActivityClickListener(ImageRemake remake, Dialog dialog) {
        this.remake = remake;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // Code 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result. The
        // result is set before finish so that it is delivered.
        remake.setResult(0, new Intent());
        remake.finish();
    }
}
