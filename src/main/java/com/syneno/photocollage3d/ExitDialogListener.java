/*
 * Closes the given dialog and then finishes the activity when its button is clicked; dismissing
 * first keeps the dialog from outliving its activity's window.
 */
package com.syneno.photocollage3d;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
    final FirstActivity activity;

    ExitDialogListener(FirstActivity activity, AlertDialog alertdialog)
    {
        super();
        this.activity = activity;
        dialog = alertdialog;
    }

    final AlertDialog dialog;

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        activity.finish();
    }
}
