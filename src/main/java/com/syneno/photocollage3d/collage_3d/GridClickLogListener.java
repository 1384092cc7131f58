/*
 * Item click handler that only writes the clicked item's id to the log under the tag Sample; it
 * starts nothing and changes no state.
 */
package com.syneno.photocollage3d.collage_3d;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GridClickLogListener implements AdapterView.OnItemClickListener {
    final MainActivityGridList3D activity;

    GridClickLogListener(MainActivityGridList3D activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("Sample", " clicked position : " + id);
    }
}
