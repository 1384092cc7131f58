/*
 * Grid item click handler. It stores the clicked item's id in selectedGridId before calling
 * onGridSelected, so the field already holds the new id during that call.
 */
package com.syneno.photocollage3d;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivityGridList gridActivity;

    GridItemClickListener(MainActivityGridList gridActivity) {
        this.gridActivity = gridActivity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        gridActivity.selectedGridId = id;
        gridActivity.onGridSelected(id);
    }
}
