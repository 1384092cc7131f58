/*
 * Click handler for a tool button: it turns the activity's filter mode off and asks the activity
 * to show the tool panel keyed by this button's view id.
 */
package com.syneno.imageremaker;

import android.view.View;
import android.widget.ImageButton;

class ActionButtonClickListener implements View.OnClickListener {
    final ImageButton button;
    final ImageRemake remake;

    ActionButtonClickListener(ImageRemake remake, ImageButton button) {
        this.remake = remake;
        this.button = button;
    }

    public void onClick(View view) {
        remake.filterMode = false;
        remake.showToolPanel(button.getId());
    }
}
