/*
 * Adapter over gridActivity.gridImages. When no recycled view is passed, a cell inflates
 * gird_item. It finds imgTile through ViewHolderCache and passes the Integer stored at that
 * position to gridActivity.loadGridImage, which fills the image.
 */
package com.syneno.photocollage3d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class GridImageAdapter extends BaseAdapter {
    final MainActivityGridList gridActivity;
    private LayoutInflater inflater;

    public GridImageAdapter(MainActivityGridList gridActivity, Context context) {
        this.gridActivity = gridActivity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return gridActivity.gridImages.size();
    }

    public Object getItem(int position) {
        // Items are never returned, so callers read gridImages directly or use the position, which
        // is also the item id.
        return null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.gird_item, parent, false);
        }
        ImageView imageView = (ImageView) ViewHolderCache.findCachedView(convertView, R.id.imgTile);
        gridActivity.loadGridImage(((Integer) gridActivity.gridImages.get(position)).intValue(), imageView);
        return convertView;
    }
}
