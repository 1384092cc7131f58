/*
 * Caches a folder row's thumbnail and name views so FolderListAdapter can rebind a recycled row
 * without searching its view tree again.
 */
package com.syneno.instapicframe;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
    ImageView thumbnail;
    TextView folderName;
    final FolderListAdapter adapter;

    FolderViewHolder(FolderListAdapter adapter) {
        this.adapter = adapter;
    }
}
