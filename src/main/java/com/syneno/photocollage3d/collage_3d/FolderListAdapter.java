/*
 * Backs the folder list: each row shows one folder's thumbnail and its name with an image count,
 * taken from three collections the fragment passes in. folderNames and folderUris are read at the
 * same position, so they must stay index-aligned, and folderUris must be at least as long as
 * folderNames, whose size sets the row count; imageCounts is keyed by folder name.
 */
package com.syneno.photocollage3d.collage_3d;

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
    final GalaryFolderListFragment3D fragment;
    List<String> folderNames;
    List<Uri> folderUris;
    Hashtable<String, Integer> imageCounts;

    public FolderListAdapter(GalaryFolderListFragment3D fragment, List folderNames, List folderUris, Hashtable imageCounts) {
        this.fragment = fragment;
        this.folderNames = folderNames;
        this.folderUris = folderUris;
        this.imageCounts = imageCounts;
    }

    @Override
    public int getCount() {
        return folderNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a folder name or URI.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FolderViewHolder holder;
        // A new row view is inflated only when none is recycled, and its holder rides in the
        // view's tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(fragment.context).inflate(R.layout.galary_list_items, null);
            holder = new FolderViewHolder(this);
            holder.thumbnail = (ImageView) view.findViewById(R.id.imageViewThumbnail);
            holder.folderName = (TextView) view.findViewById(R.id.textViewFolderName);

            view.setTag(holder);
        }
        else
        {
            holder = (FolderViewHolder) view.getTag();
        }

        // A folder named Camera with 12 images reads "Camera(12)"; a name missing from imageCounts
        // shows "(null)", since string concatenation renders a null Integer that way.
        holder.folderName.setText(folderNames.get(position) + "(" + imageCounts.get(folderNames.get(position)) + ")");
        int size = (int) fragment.getResources().getDimension(R.dimen.ted_picker_selected_image_height);
        // Glide loads the folder URI into a square whose side is the dimension's pixel size,
        // cropping to fill, and shows no_image if the load fails.
        Glide.with(fragment.context.getApplicationContext()).load(folderUris.get(position).toString()).override(size, size).centerCrop().crossFade().error(R.drawable.no_image).into(holder.thumbnail);

        return view;
    }
}
