/*
 * Adapter that shows one row per image folder, with a square Glide thumbnail and a label made of
 * the folder name and its image count. The three collections come from the fragment and must stay
 * aligned, so that index i of folderNames matches index i of thumbnailUris, and folderCounts is
 * keyed by those same names.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.R;

import java.util.Hashtable;
import java.util.List;

class FolderListAdapter extends BaseAdapter {
	final GalaryFolderListFragmentMag fragment;

    Hashtable<String, Integer> folderCounts;
    List<String> folderNames;
    List<Uri> thumbnailUris;
    /**
     * The lists and the table are kept by reference, so getCount follows folderNames.
     */
    public FolderListAdapter(GalaryFolderListFragmentMag folderFragment,
    		List folderNames, List thumbnailUris, Hashtable folderCounts){
        this.fragment=folderFragment;
    	this.folderNames=folderNames;
        this.thumbnailUris=thumbnailUris;
        this.folderCounts=folderCounts;
    }

    @Override
    public int getCount() {
        return folderNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than a folder object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FolderViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder kept in
        // the row's tag gives the two child views without another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.fragment.context).inflate(R.layout.galary_list_items, null);
          
            holder = new FolderViewHolder(this);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageViewThumbnail);
            holder.folderName = (TextView) convertView.findViewById(R.id.textViewFolderName);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        // For example, the name "Camera" with a count of 42 shows "Camera(42)"; a name missing
        // from folderCounts shows "(null)".
        holder.folderName.setText(folderNames.get(position) + "(" + folderCounts.get(folderNames.get(position)) + ")");
        // The dimension resource is truncated to whole pixels and used for both width and height,
        // and the image is center-cropped into that square.
        int dimension = (int) this.fragment.getResources().getDimension(R.dimen.ted_picker_selected_image_height);
        Glide.with(this.fragment.context.getApplicationContext())
                .load(thumbnailUris.get(position).toString())
                .override(dimension, dimension)
                .centerCrop().crossFade()
                .error(R.drawable.no_image)
        		.into(holder.thumbnail);

        return convertView;
    }
}
