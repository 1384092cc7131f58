/*
 * Grid item click handler that only writes a log line under the tag Sample. Although the message
 * says "position", the value it prints is the item id.
 */
package com.syneno.photocollage3d;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GridItemLogClickListener implements AdapterView.OnItemClickListener {
    final MainActivityGridList gridActivity;

    GridItemLogClickListener(MainActivityGridList gridActivity) {
        this.gridActivity = gridActivity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Log.i("Sample", " clicked position : " + id);
    }
}
