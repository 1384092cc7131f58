/*
 * Holds a grid tile's ImageView so recycled views can skip findViewById.
 */
package com.syneno.photocollage3d.adapter;

import android.widget.ImageView;

public class ViewHolder {
    final ImageGridAdapter owner;
    ImageView imageView;

    public ViewHolder(ImageGridAdapter owner) {
        this.owner = owner;
    }
}
