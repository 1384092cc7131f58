/*
 * When an interstitial ad is closed, asks the activity to load the next interstitial first and
 * then hands the stored Uri to openPhotoshare.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener
{
public final Uri uri;
final EditorActivity_1GridMag activity;

AdCloseListener(EditorActivity_1GridMag editorActivity_6GridMag, Uri uri2)
{
this.activity = editorActivity_6GridMag;
uri = uri2;
}

@Override
public void onAdClosed()
{
this.activity.loadInterstitialAd();
this.activity.openPhotoshare(uri);
}
}
