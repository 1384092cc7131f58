/*
 * Feeds the main grid from the activity's imageIds list: each cell inflates gird_item once, finds
 * its imgTile view through ViewFinder, and lets the activity's loadGridImage fill it with the
 * resource id at that position.
 */
package com.syneno.photocollage3d.collage_3d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syneno.photocollage3d.R;

class GridImageAdapter extends BaseAdapter {
    final MainActivityGridList3D activity;
    private LayoutInflater inflater;

    public GridImageAdapter(MainActivityGridList3D activity, Context context) {
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount() {
        return activity.imageIds.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null; cells are identified only by position and id.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the grid's layout params without
            // adding the view to the grid here.
            itemView = inflater.inflate(R.layout.gird_item, parent, false);
        }

        // ViewFinder keeps its lookup cache in the cell's tag, so nothing else may set that tag.
        ImageView tileImageView = ViewFinder.findView(itemView, R.id.imgTile);
        activity.loadGridImage(((Integer) activity.imageIds.get(position)).intValue(), tileImageView);
        return itemView;
    }
}
