/*
 * Turns a tapped font list position into a typeface loaded from the app's assets. It saves that
 * typeface in the static TextActivity.savedTypeface and applies it to textEditor. Positions 0 to 9
 * each load one fixed file, so the list must show fonts in this order.
 */
package com.syneno.photocollage3d;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class TextActivityFontListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;

    TextActivityFontListener(TextActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            // Each tap loads a new Typeface from the asset. createFromAsset throws a
            // RuntimeException if the named file is missing from the assets.
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "Creator_Campotype_smcp.otf");
        } else if (position == 1) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "Gangnam.ttf");
        } else if (position == 2) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "GREEB___.ttf");
        } else if (position == 3) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "Calcula.ttf");
        } else if (position == 4) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "Little Snorlax.ttf");
        } else if (position == 5) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "Miss Smarty Pants Skinny.ttf");
        } else if (position == 6) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "Miss Smarty Pants.ttf");
        } else if (position == 7) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "POSTOFFICE.ttf");
        } else if (position == 8) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "riesling.ttf");
        } else if (position == 9) {
            TextActivity.savedTypeface = Typeface.createFromAsset(activity.getAssets(), "beacon.ttf");
        }
        // For a position outside 0 to 9, savedTypeface is left unchanged. The editor then gets
        // whatever typeface was saved before.
        activity.textEditor.setTypeface(TextActivity.savedTypeface);
    }
}
