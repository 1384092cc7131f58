/*
 * Backs the folder list: each row shows a folder name with its image count, and a square thumbnail
 * of that folder's sample image. Rows read by position from three structures handed in by the
 * fragment. These are folderNames, imageUris, and folderCounts keyed by name, so the two lists
 * must stay aligned in length and order. Rows are recycled through a FolderViewHolder stored as
 * each row's tag.
 */
package com.syneno.instapicframe;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Hashtable;
import java.util.List;

class FolderListAdapter extends BaseAdapter {
    List<String> folderNames = null;
    List<Uri> imageUris = null;
    Hashtable<String, Integer> folderCounts = null;
    final GalaryFolderListFragment fragment;

    public FolderListAdapter(GalaryFolderListFragment fragment,
                             List folderNames, List imageUris,
                             Hashtable folderCounts) {
        this.fragment = fragment;
        this.folderNames = folderNames;
        this.imageUris = imageUris;
        this.folderCounts = folderCounts;
    }

    @Override
    public int getCount() {
        // The row count follows folderNames alone, so imageUris must hold at least as many entries
        // for get(position) to succeed.
        return folderNames.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not a name or uri; FolderItemClickListener reads the
        // fragment's imageUris by position instead.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView,
                        ViewGroup parentView) {
        FolderViewHolder holder = null;
        // A row is inflated only when there is no view to recycle, and its child views are looked
        // up once and kept in the holder tag.
        if ((convertView == null)) {
            holder = new FolderViewHolder(this);
            convertView = LayoutInflater.from(fragment.context)
                    .inflate(LayoutIds.galary_list_items, null);
            holder.thumbnail = (ImageView) convertView
                    .findViewById(ViewIds.imageViewThumbnail);
            holder.folderName = (TextView) convertView
                    .findViewById(ViewIds.textViewFolderName);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        // The label reads name(count), for example "Camera(42)"; a name missing from folderCounts
        // gives null, which prints as "null".
        holder.folderName.setText((folderNames.get(position) + "(" + String
                .valueOf(folderCounts.get(folderNames.get(position))) + ")"));
        // Both sides use the same dimension, so the thumbnail is decoded square and centerCrop
        // fills it.
        int thumbnailWidth = (int) fragment.getResources().getDimension(
                DimenIds.picmaker_topbg_height);
        int thumbnailHeight = (int) fragment.getResources().getDimension(
                DimenIds.picmaker_topbg_height);
        // Glide is bound to the application context, so loads are not tied to the fragment's
        // lifecycle; a failed load shows no_image.
        Glide.with(fragment.context.getApplicationContext()).load(imageUris.get(position).toString())
                .override(thumbnailWidth, thumbnailHeight).centerCrop().crossFade()
                .error(R.drawable.no_image).into(holder.thumbnail);
        return convertView;
    }
}
