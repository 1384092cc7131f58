/*
 * Turns a tapped size list position into a text size, saves it in the static
 * TextActivity.savedTextSize and applies it to textEditor. Positions 0 to 19 give 22 + 4 ×
 * position, from 22 up to 98; position 5, for example, gives 42. Any other position changes
 * neither the saved nor the shown size.
 */
package com.syneno.photocollage3d;

import android.view.View;
import android.widget.AdapterView;

class TextActivityTextSizeListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;

    TextActivityTextSizeListener(TextActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // Each branch sets the saved and applied sizes together, so savedTextSize always
            // equals the last size chosen from this list.
            TextActivity.savedTextSize = 22.0f;
            // The one-argument setTextSize uses scaled pixels (sp), so the shown size also follows
            // the system font scale.
            activity.textEditor.setTextSize(22.0f);
        } else if (position == 1) {
            TextActivity.savedTextSize = 26.0f;
            activity.textEditor.setTextSize(26.0f);
        } else if (position == 2) {
            TextActivity.savedTextSize = 30.0f;
            activity.textEditor.setTextSize(30.0f);
        } else if (position == 3) {
            TextActivity.savedTextSize = 34.0f;
            activity.textEditor.setTextSize(34.0f);
        } else if (position == 4) {
            TextActivity.savedTextSize = 38.0f;
            activity.textEditor.setTextSize(38.0f);
        } else if (position == 5) {
            TextActivity.savedTextSize = 42.0f;
            activity.textEditor.setTextSize(42.0f);
        } else if (position == 6) {
            TextActivity.savedTextSize = 46.0f;
            activity.textEditor.setTextSize(46.0f);
        } else if (position == 7) {
            TextActivity.savedTextSize = 50.0f;
            activity.textEditor.setTextSize(50.0f);
        } else if (position == 8) {
            TextActivity.savedTextSize = 54.0f;
            activity.textEditor.setTextSize(54.0f);
        } else if (position == 9) {
            TextActivity.savedTextSize = 58.0f;
            activity.textEditor.setTextSize(58.0f);
        } else if (position == 10) {
            TextActivity.savedTextSize = 62.0f;
            activity.textEditor.setTextSize(62.0f);
        } else if (position == 11) {
            TextActivity.savedTextSize = 66.0f;
            activity.textEditor.setTextSize(66.0f);
        } else if (position == 12) {
            TextActivity.savedTextSize = 70.0f;
            activity.textEditor.setTextSize(70.0f);
        } else if (position == 13) {
            TextActivity.savedTextSize = 74.0f;
            activity.textEditor.setTextSize(74.0f);
        } else if (position == 14) {
            TextActivity.savedTextSize = 78.0f;
            activity.textEditor.setTextSize(78.0f);
        } else if (position == 15) {
            TextActivity.savedTextSize = 82.0f;
            activity.textEditor.setTextSize(82.0f);
        } else if (position == 16) {
            TextActivity.savedTextSize = 86.0f;
            activity.textEditor.setTextSize(86.0f);
        } else if (position == 17) {
            TextActivity.savedTextSize = 90.0f;
            activity.textEditor.setTextSize(90.0f);
        } else if (position == 18) {
            TextActivity.savedTextSize = 94.0f;
            activity.textEditor.setTextSize(94.0f);
        } else if (position == 19) {
            TextActivity.savedTextSize = 98.0f;
            activity.textEditor.setTextSize(98.0f);
        }
    }
}
