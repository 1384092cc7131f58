/*
 * When the interstitial closes, requests the next interstitial and then starts
 * SelectImagesActivity. The intent carries calculateGroup of the selected grid id (cast to int),
 * plus positionOfImageInGrid, pip and poster as extras.
 */
package com.syneno.photocollage3d;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainActivityGridAdListener extends AdListener {
    final MainActivityGridList gridActivity;

    MainActivityGridAdListener(MainActivityGridList gridActivity) {
        this.gridActivity = gridActivity;
    }

    @Override
    public void onAdClosed() {
        gridActivity.requestNewInterstitial();

        Intent intent = new Intent(gridActivity, SelectImagesActivity.class);
        intent.putExtra("NoOfSelectdImage", gridActivity.calculateGroup((int) gridActivity.selectedGridId));
        intent.putExtra("positionOfImageInGrid", gridActivity.positionOfImageInGrid);
        intent.putExtra("pip", gridActivity.pip);
        intent.putExtra("poster", gridActivity.poster);
        gridActivity.startActivity(intent);
    }
}
