/*
 * Lists image folders, one row each with the name, its image count and a thumbnail of one image
 * from it. Names and uris are parallel lists: index i gives a folder's name and its first-listed
 * image, while counts are looked up by name.
 */
package com.syneno.photocollage3d.util;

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

class ImageFolderAdapter extends BaseAdapter {
    final ImageFolderFragment fragment;
    List<String> folderNames;
    List<Uri> folderUris;
    Hashtable<String, Integer> folderCounts;

	public ImageFolderAdapter(ImageFolderFragment fragment,
			List folderNames, List folderUris, Hashtable folderCount) {
		super();
        this.fragment = fragment;
     
		this.folderNames = folderNames;
		this.folderUris = folderUris;
		this.folderCounts = folderCount;
	}

	@Override
	public int getCount() {
		
		return  folderNames.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Items are just their position; rows read the lists by index directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	        // Recycle ViewHolder's items
	        ImageFolderViewHolder holder = null;
	        // Recycled rows carry their holder in the tag, so the view lookups run once per
	        // inflated row.
	        if (convertView == null) {
	            convertView = LayoutInflater.from(fragment.context).inflate(com.syneno.photocollage3d.R.layout.galary_list_items, null);
	           

	           
	            holder = new ImageFolderViewHolder(this);
	            holder.thumbnail = (ImageView) convertView.findViewById(com.syneno.photocollage3d.R.id.imageViewThumbnail);
	            holder.folderName = (TextView) convertView.findViewById(com.syneno.photocollage3d.R.id.textViewFolderName);
	            convertView.setTag(holder);
	        } else {
	            holder = (ImageFolderViewHolder) convertView.getTag();
	        }

	        
	        

	        // Shows e.g. 'Camera(12)'; the count key is the name at the same index.
	        holder.folderName.setText(folderNames.get(position)+"("+String.valueOf(folderCounts.get(folderNames.get(position)))+")");
	      
			final int size = (int) fragment.getResources().getDimension(
					com.syneno.photocollage3d.R.dimen.ted_picker_selected_image_height);
			
			// Unlike the gallery grid, this load repeats on every bind, sized to a square whose
			// side is the dimension resource in whole pixels.
			Glide
					.with(fragment.context.getApplicationContext())
					.load(folderUris.get(position).toString()).override(size, size).centerCrop()
					.crossFade().error(
							com.syneno.photocollage3d.R.drawable.no_image).into(
							holder.thumbnail);
			

	        

	        return convertView;
	    }

}
