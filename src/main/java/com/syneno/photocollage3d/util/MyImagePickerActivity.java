package com.syneno.photocollage3d.util;

import android.app.Activity;
import android.os.Bundle;

import com.syneno.photocollage3d.R;

/**
 * Picks one photo: the folder list, then a folder's grid. The tapped photo's path comes back as
 * RESULT_OK with the extra "NewImagePath" (GalleryItemClickListener).
 */
public class MyImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_picker);
        getFragmentManager().beginTransaction()
                .replace(R.id.fragmentHolder, new ImageFolderFragment(this, getActionBar())).commit();
    }
}
