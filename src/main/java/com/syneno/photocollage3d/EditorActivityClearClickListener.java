/*
 * Click handler that closes the editor popup. It empties the popup ad placeholder, hides
 * layoutContainer (8 is View.GONE) and sets popupShowing to false. It passes that flag to
 * clipArtHelper and then loads native ads again.
 */
package com.syneno.photocollage3d;

import android.view.View;

class EditorActivityClearClickListener implements View.OnClickListener {
    final EditorActivity_1GridPip editorActivity;

    EditorActivityClearClickListener(EditorActivity_1GridPip editorActivity) {
        this.editorActivity = editorActivity;
    }

    public void onClick(View view) {
        this.editorActivity.popupAdPlaceholder.removeAllViews();
        this.editorActivity.layoutContainer.setVisibility(8);
        this.editorActivity.popupShowing = false;
        this.editorActivity.clipArtHelper.checkadVisibility(this.editorActivity.popupShowing);
        this.editorActivity.loadNativeAds();
    }
}
