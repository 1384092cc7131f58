/*
 * Holds the thumbnail and name views of one folder row so getView skips repeated lookups.
 */
package com.syneno.photocollage3d.collage_3d;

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
