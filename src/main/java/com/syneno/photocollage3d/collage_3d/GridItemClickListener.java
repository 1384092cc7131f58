/*
 * Opens SelectImagesActivity3D for a tapped grid item, passing what getItemType returns for its id
 * as NoOfSelectdImage and the activity's selectedPosition, then asks the activity to show an
 * interstitial for that id.
 */
package com.syneno.photocollage3d.collage_3d;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivityGridList3D activity;

    GridItemClickListener(MainActivityGridList3D activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SelectImagesActivity3D.class);
        intent.putExtra("NoOfSelectdImage", activity.getItemType((int) id));
        intent.putExtra("positionOfImageInGrid",activity.selectedPosition);
        activity.startActivity(intent);
        // Runs after startActivity, so the ad request follows the launch of the selection screen.
        activity.showInterstitial(id);
    }
}
