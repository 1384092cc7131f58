/*
 * Item-click handler that only logs the clicked item's id under the tag "Sample" and changes no
 * state.
 */
package com.syneno.photocollage3d.grid;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GridLogClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final MainActivityGridListMag activity;

    GridLogClickListener(MainActivityGridListMag gridListActivity)
    {
    this.activity = gridListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
    {
    Log.i("Sample", " clicked position : " + id);
    }
}
