/*
 * Holds one folder row's thumbnail and name views, cached in the row tag by the folder adapter.
 */
package com.syneno.photocollage3d.util;

import android.widget.ImageView;
import android.widget.TextView;

class ImageFolderViewHolder {
    final ImageFolderAdapter adapter;
    ImageView thumbnail;
    TextView folderName;

    ImageFolderViewHolder(ImageFolderAdapter adapter) {
        this.adapter = adapter;
    }
}
