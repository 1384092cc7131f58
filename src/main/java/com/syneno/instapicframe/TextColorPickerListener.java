/*
 * Colour-picker callback that stores the chosen colour in TextActivity.textColor and applies it to
 * textEdit; cancelling changes nothing.
 */
package com.syneno.instapicframe;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextActivity activity;
    TextColorPickerListener(final TextActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {}

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The stored textColor is set to the same value the text field now shows.
        activity.textColor = color;
        activity.textEdit.setTextColor(color);
    }
}
