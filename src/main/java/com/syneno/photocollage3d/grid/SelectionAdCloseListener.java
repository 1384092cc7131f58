package com.syneno.photocollage3d.grid;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SelectionAdCloseListener extends AdListener
{
final MainActivityGridListMag activity;
public final long position;

SelectionAdCloseListener(MainActivityGridListMag gridListActivity, long l)
{
this.activity = gridListActivity;
position = l;
}

@Override
public void onAdClosed()
{
this.activity.loadInterstitialAd();
Intent intent = new Intent(this.activity, SelectImagesActivityMag.class);
// The grid position is mapped through calculateGroup to the number of images to pick.
// positionOfImageInGrid comes from selectedPosition, not from this listener's position.
intent.putExtra("NoOfSelectdImage", this.activity.calculateGroup((int)position));
intent.putExtra("positionOfImageInGrid", this.activity.selectedPosition);
this.activity.startActivity(intent);
}
}
