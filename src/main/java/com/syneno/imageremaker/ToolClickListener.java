/*
 * Click handler for a tool thumbnail. It turns filter mode on, starts a ToolTask with the tapped
 * view's id, and then shows or hides the adjuster controls according to that id.
 */
package com.syneno.imageremaker;

import android.view.View;
import android.widget.ImageView;

class ToolClickListener implements View.OnClickListener {
    final ImageRemake remake;
    final ImageView imageView;

    ToolClickListener(ImageRemake remake, ImageView imageView) {
        this.remake = remake;
        this.imageView = imageView;
    }

    public void onClick(View view) {
        remake.filterMode = true;
        // execute only queues the task, so the visibility changes below take effect without
        // waiting for it.
        new ToolTask(remake, imageView.getId()).execute(new Void[0]);
        // Ids 0, 5, 6, 7, 14, 16, 19 and 23 hide the adjuster bar and leave the panel's visibility
        // unchanged. Any other id, such as 3, shows both the panel and the bar.
        if (imageView.getId() == 0 ||
                imageView.getId() == 14 ||
                imageView.getId() == 16 ||
                imageView.getId() == 19 ||
                imageView.getId() == 23 ||
                imageView.getId() == 5 ||
                imageView.getId() == 6 ||
                imageView.getId() == 7) {
            remake.adjusterBar.setVisibility(View.GONE);
        } else {
            remake.adjusterPanel.setVisibility(View.VISIBLE);
            remake.adjusterBar.setVisibility(View.VISIBLE);
        }
    }
}
