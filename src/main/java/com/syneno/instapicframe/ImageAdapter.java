/*
 * Supplies grid cells that each show one drawable from an int array of image ids, reusing inflated
 * gird_item views through a ViewHolder kept in the view's tag.
 */
package com.syneno.instapicframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter
{
    /**
     * Held by reference, so later changes to the caller's array affect both the cells and the
     * count.
     */
    private int[] images;
    private Context context;

    public ImageAdapter(int[] imageArray, Context c)
    {
        images = imageArray;
        context = c;
    }

    public int getCount()
    {
        return images.length;
    }

    public Object getItem(int position)
    {
        // Returns the position itself, boxed, not the image id stored at that position.
        return position;    
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A cell is inflated only when no recycled view is offered. A recycled view must carry the
        // ViewHolder tag set in this branch.
        if (convertView == null)
        {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.gird_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgTile);
            convertView.setTag(holder);
        }
        else
        {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.imageView.setImageResource(images[position]);
        return convertView;
    }
}
