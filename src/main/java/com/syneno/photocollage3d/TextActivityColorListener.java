/*
 * Color picker callback for the text screen. OK saves the chosen color in the static
 * savedTextColor and applies it to textEditor. Cancel changes nothing.
 */
package com.syneno.photocollage3d;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextActivityColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextActivity activity;

    TextActivityColorListener(TextActivity activity) {
        this.activity = activity;
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        TextActivity.savedTextColor = color;
        activity.textEditor.setTextColor(color);
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
