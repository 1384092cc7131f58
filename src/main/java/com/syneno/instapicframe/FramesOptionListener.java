package com.syneno.instapicframe;

import android.net.Uri;
import android.widget.Toast;

class FramesOptionListener implements a.a.a.f {
    final FramesActivity activity;
    FramesOptionListener(final FramesActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(a.a.a.d dialog, int which, int itemId) {
        // itemId 1 saves the source bitmap to a Uri and reopens it, and does nothing when there is
        // no source bitmap. itemId 2 replaces the current image. Any other id closes photoMenu.
        if(itemId == 1) {
            if(activity.sourceBitmap != null){
                Uri selectedUri = activity.saveBitmapToUri(activity, activity.sourceBitmap);
                if (selectedUri != null) {
                    activity.openImageRemake(selectedUri);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Insufficient space.please try again.", Toast.LENGTH_SHORT).show();
                }
            }

        } else if(itemId==2){
            activity.openSelectImages(activity.currentImageIndex);

        } else{
            activity.photoMenu.c();
        }

    }
}
