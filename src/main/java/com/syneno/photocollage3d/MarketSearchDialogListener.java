/*
 * On click, closes the dialog, opens the store app on a publisher search through the activity's
 * gotoPlayStore, and then finishes the activity.
 */
package com.syneno.photocollage3d;

import android.app.AlertDialog;
import android.view.View;

class MarketSearchDialogListener implements View.OnClickListener {
    final FirstActivity activity;

    MarketSearchDialogListener(FirstActivity activity, AlertDialog alertdialog)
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
        activity.gotoPlayStore("market://search?q=pub:SampleDeveloper");
        activity.finish();
    }
}
