/*
 * Adapter for the template grid that draws one tile per entry of the activity's imageIds and lets
 * loadGridImage fill each tile.
 */
package com.syneno.photocollage3d.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syneno.photocollage3d.R;

class GridAdapter extends BaseAdapter
{
final MainActivityGridListMag activity;
public GridAdapter(MainActivityGridListMag gridListActivity, Context context)
{
this.activity = gridListActivity;
// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
inflater = (LayoutInflater)context.getSystemService("layout_inflater");
}

@Override
public int getCount()
{
return this.activity.imageIds.size();
}

@Override
public Object getItem(int position)
{
return null;
}

@Override
public long getItemId(int position)
{
// The position doubles as the id, which GridItemClickListener forwards as the selected item.
return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent)
{
if(convertView==null)
{
convertView = inflater.inflate(R.layout.gird_item, parent, false);
}
// ViewFinder caches the ImageView in the tile's tag, so recycled tiles skip findViewById.
ImageView gridImageView=ViewFinder.findCachedView(convertView,R.id.imgTile);
this.activity.loadGridImage(((Integer) (this.activity.imageIds.get(position))).intValue(), gridImageView);
return convertView;
}
private LayoutInflater inflater;

}
