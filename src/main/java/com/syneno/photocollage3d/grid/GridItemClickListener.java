/*
 * Forwards a tap on a grid tile to onImageSelected, passing the id, which equals the position
 * under GridAdapter.
 */
package com.syneno.photocollage3d.grid;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener{
MainActivityGridListMag activity;
GridItemClickListener(MainActivityGridListMag gridListActivity){
	this.activity=gridListActivity;
}
@Override
public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
	activity.onImageSelected(id);
}

}
