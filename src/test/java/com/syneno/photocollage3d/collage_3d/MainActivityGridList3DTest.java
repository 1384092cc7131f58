/*
 * Follows a three-photo template from MainActivityGridList3D through SelectImagesActivity3D to
 * EditorActivity_3Grid3D, giving each screen the exact Intent the previous screen started. It also
 * checks that the picker comes back with its folder list after recreation. TestMediaStore is
 * installed under the "media" authority, so the picker sees the photos written by TestPhotos.
 * tapTemplate and tap are also used by Collage3DRulesTest.
 */
package com.syneno.photocollage3d.collage_3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.TestMediaStore;
import com.syneno.photocollage3d.TestPhotos;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Template list → picker → editor, the way the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityGridList3DTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Taps the template with the given flat id (0-71) in the sectioned grid; returns the Intent it starts. */
    static Intent tapTemplate(Activity list, int flatId) {
        // Finds the grid position whose item id equals flatId, since positions in the sectioned
        // grid need not match flat ids. If no id matches, nothing is clicked.
        AdapterView<?> grid = list.findViewById(R.id.gridView);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            if (grid.getAdapter().getItemId(position) == flatId) {
                grid.performItemClick(null, position, flatId);
            }
        }
        // Returns the Intent that was started and removes it from the shadow's queue; the result
        // is null if nothing was started.
        return shadowOf(list).getNextStartedActivity();
    }

    static void tap(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        // Lets the work started by the click finish before the next tap.
        Editors3DTest.idle();
    }

    @Test
    public void aThreePhotoTemplateGoesThroughThePickerToItsEditor() throws IOException {
        Activity list = Robolectric.buildActivity(MainActivityGridList3D.class).setup().get();
        // Flat id 40 falls in the three-photo section, which starts at 38, so the picker is asked
        // for 3 photos at position 40 - 38 = 2.
        Intent pick = tapTemplate(list, 40);
        assertEquals(SelectImagesActivity3D.class.getName(), pick.getComponent().getClassName());

        ArrayList<String> paths = TestPhotos.write(3);
        // The returned provider is the installed instance, so its paths are set before the picker
        // queries it.
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = paths.toArray(new String[0]);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity picker = Robolectric.buildActivity(SelectImagesActivity3D.class, pick).setup().get();
        Editors3DTest.idle();
        tap(picker, R.id.listViewImageFolders, 0);
        // Taps the three photos in grid order; the editor must receive them in that same order.
        for (int k = 0; k < 3; k++) {
            tap(picker, R.id.gallery_grid, k);
        }
        picker.findViewById(R.id.buttonTick).performClick();
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorActivity_3Grid3D.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths, edit.getStringArrayListExtra("imagePathList"));
        assertEquals(2, edit.getIntExtra("positionOfImageInGrid", -1));
        // The picker finishes itself once it has started the editor.
        assertTrue(picker.isFinishing());

        EditorActivity_3Grid3D editor = Robolectric.buildActivity(EditorActivity_3Grid3D.class, edit).setup().get();
        Editors3DTest.idle();
        // The third photo's content view is the first child of its mask frame once loading is
        // done.
        assertEquals(editor.contentView3, editor.maskFrame3.getChildAt(0));
        assertEquals(16, ((ViewGroup) editor.findViewById(R.id.Pipframe_gallery)).getChildCount());
    }

    // A configuration change makes the system rebuild the picker with a folder's photos open.
    @Test
    public void thePickerComesBackWithAPhotoGridOpen() throws IOException {
        Activity list = Robolectric.buildActivity(MainActivityGridList3D.class).setup().get();
        // The provider and the permission are set up before the picker is built, so its first load
        // finds the folder.
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = TestPhotos.write(1).toArray(new String[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<SelectImagesActivity3D> controller = Robolectric.buildActivity(SelectImagesActivity3D.class, tapTemplate(list, 40)).setup();
        Editors3DTest.idle();
        tap(controller.get(), R.id.listViewImageFolders, 0);
        controller.recreate();
        Editors3DTest.idle();
        assertEquals(1, ((AdapterView<?>) controller.get().findViewById(R.id.listViewImageFolders)).getAdapter().getCount());
    }
}
