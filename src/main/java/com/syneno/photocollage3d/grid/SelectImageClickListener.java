/*
 * Click handler tied to one image's Uri; a click passes that Uri to the activity's removeImage.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;
import android.view.View;

class SelectImageClickListener implements View.OnClickListener {
    final SelectImagesActivityMag activity;
    public final Uri uri;
    SelectImageClickListener(SelectImagesActivityMag selectImagesActivity, Uri uri){
        this.activity=selectImagesActivity;
        this.uri=uri;
    }
    @Override
    public void onClick(View view) {
this.activity.removeImage(uri);
    }
}
