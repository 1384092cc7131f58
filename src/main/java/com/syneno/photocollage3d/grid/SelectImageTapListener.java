/*
 * Click handler holding one image Uri; a tap hands that Uri to the activity's removeImage.
 */
package com.syneno.photocollage3d.grid;

import android.net.Uri;
import android.view.View;

class SelectImageTapListener
implements android.view.View.OnClickListener
{
public final Uri uri;
final SelectImagesActivityMag activity;

SelectImageTapListener(SelectImagesActivityMag selectImagesActivity, Uri uri1)
{
activity = selectImagesActivity;
uri = uri1;
}

@Override
public void onClick(View v)
{
activity.removeImage(uri);
}
}
