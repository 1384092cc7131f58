/*
 * Drives SelectImagesActivity under Robolectric with the extras the template list sends for a
 * two-photo PIP collage, and checks the picker's counter, its strip of chosen photos, the Intent
 * it sends to the editor, the storage permission request and its rebuild after recreation. Photo
 * paths come from MainActivityGridListTest.photos, and list and grid taps go through
 * MainActivityGridListTest.tap. Each test taps the folder list before the photo grid, because the
 * grid is filled from the chosen folder.
 */
package com.syneno.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The N-photo picker's rules, with N = 2 in PIP mode (as the template list starts it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectImagesActivityTest {

    @Before
    public void runTasksInline() {
        // Runs every AsyncTask on the calling thread, so whatever a task posts is queued on the
        // paused main looper. One idle() then delivers the folder and photo loads; without this
        // the loads could still be pending when a test taps a list.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Opens the picker with N = 2, grid position 4 and the pip flag. setup() runs create, start
     * and resume, and the idle lets the folder list fill before the caller taps it.
     */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImagesActivity.class)
                .putExtra("NoOfSelectdImage", 2).putExtra("positionOfImageInGrid", 4).putExtra("pip", true);
        Activity picker = Robolectric.buildActivity(SelectImagesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** The strip's photos, as paths. */
    private static List<String> strip(Activity picker) {
        ViewGroup strip = picker.findViewById(R.id.selected_photos_container);
        List<String> shown = new ArrayList<>();
        // Each strip child's tag holds its photo path, and the children's order is the order of
        // selection.
        for (int i = 0; i < strip.getChildCount(); i++) shown.add(strip.getChildAt(i).getTag().toString());
        return shown;
    }

    private static String count(Activity picker) {
        return ((TextView) picker.findViewById(R.id.tvImageCount)).getText().toString();
    }

    /**
     * Traces one selection: with one of two photos chosen, Done starts nothing; tapping photos 1
     * and then 2 with a full strip turns [p0, p1] into [p0, p2]; closing the first entry leaves
     * [p2]; tapping photo 1 then sends [p2, p1] to the PIP editor.
     */
    @Test
    public void doneNeedsExactlyNAndCloseRemovesAndAFullStripReplacesItsLast() throws IOException {
        List<String> p = MainActivityGridListTest.photos(3);
        Activity picker = open();
        MainActivityGridListTest.tap(picker, R.id.listViewImageFolders, 0);
        MainActivityGridListTest.tap(picker, R.id.gallery_grid, 0);
        // The counter reads chosen/N until the strip is full, and then it reads DONE.
        assertEquals("1/2", count(picker));
        picker.findViewById(R.id.doneLayout).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());

        MainActivityGridListTest.tap(picker, R.id.gallery_grid, 1);
        MainActivityGridListTest.tap(picker, R.id.gallery_grid, 2);
        assertEquals(Arrays.asList(p.get(0), p.get(2)), strip(picker));
        assertEquals("DONE", count(picker));

        ((ViewGroup) picker.findViewById(R.id.selected_photos_container)).getChildAt(0).findViewById(R.id.iv_close).performClick();
        assertEquals(Arrays.asList(p.get(2)), strip(picker));
        assertEquals("1/2", count(picker));

        MainActivityGridListTest.tap(picker, R.id.gallery_grid, 1);
        // Taps the tick button. The strip is full at this point, so the editor is started with the
        // photos in strip order and with grid position 4 passed through unchanged.
        picker.findViewById(R.id.buttonTick).performClick();
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorActivity_2GridPip.class.getName(), edit.getComponent().getClassName());
        assertEquals(Arrays.asList(p.get(2), p.get(1)), edit.getStringArrayListExtra("imagePathList"));
        assertEquals(4, edit.getIntExtra("positionOfImageInGrid", -1));
    }

    /**
     * Storage is denied at launch, so the picker requests READ_EXTERNAL_STORAGE alone and has no
     * folder list yet. Once a grant result comes in, the folder list appears with the one folder
     * that holds the single photo.
     */
    @Test
    public void storageIsAskedForAndTheFoldersFollowTheGrant() throws IOException {
        MainActivityGridListTest.photos(1);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity picker = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        AdapterView<?> folders = picker.findViewById(R.id.listViewImageFolders);
        assertNull(folders);

        // Delivers the grant through the activity's own callback, using the same request code and
        // permissions it asked for; the idle then lets the folder load finish.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        folders = picker.findViewById(R.id.listViewImageFolders);
        assertEquals(1, folders.getAdapter().getCount());
    }

    // A configuration change makes the system rebuild the picker with a folder's photos open.
    @Test
    public void thePickerComesBackWithAPhotoGridOpen() throws IOException {
        MainActivityGridListTest.photos(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImagesActivity.class)
                .putExtra("NoOfSelectdImage", 2).putExtra("positionOfImageInGrid", 4).putExtra("pip", true);
        ActivityController<SelectImagesActivity> controller = Robolectric.buildActivity(SelectImagesActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityGridListTest.tap(controller.get(), R.id.listViewImageFolders, 0);
        // recreate() destroys the activity and rebuilds it from its saved state. The folder list
        // must come back with its one folder, even though a folder's photos were open beforehand.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((AdapterView<?>) controller.get().findViewById(R.id.listViewImageFolders)).getAdapter().getCount());
    }
}
