/*
 * Calls ShareActivity.disableAllClipArts on click, but only while activity.busy is false, as it is
 * before ShareAdToggleListener sets it.
 */
package com.syneno.instapicframe;

import android.view.View;

class ShareCloseClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareCloseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.busy) {
            activity.disableAllClipArts();
        }
    }
}
