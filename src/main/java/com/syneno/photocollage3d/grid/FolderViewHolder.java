/*
 * Keeps the thumbnail and label views of one folder row in the row's tag for reuse.
 */
package com.syneno.photocollage3d.grid;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
	final FolderListAdapter adapter;
	FolderViewHolder (FolderListAdapter  adapter){
    	this.adapter=adapter;
    }
    ImageView thumbnail;
    TextView folderName;
}
