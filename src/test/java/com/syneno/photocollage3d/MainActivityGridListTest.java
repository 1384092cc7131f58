/*
 * Follows the PIP and poster paths from the template list, through the image picker, to the
 * three-photo editor. pathThrough opens MainActivityGridList with the mode extra and taps the
 * template whose item id matches. It then checks the picker intent, serves three test photos
 * through a test MediaStore provider, picks them and opens the resulting editor. photos and tap
 * are package-visible helpers, and photos must run before the picker starts so its folder query
 * finds the files.
 */
package com.syneno.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** PIP and poster: template list (started as SecondActivity starts it) → picker → editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityGridListTest {

    @Before
    public void runTasksInline() {
        // Runs AsyncTask background work synchronously on the calling thread. Results posted back
        // to the main looper still need an idle before they are seen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** count photos, served by the test MediaStore, with storage granted. */
    static ArrayList<String> photos(int count) throws IOException {
        ArrayList<String> paths = TestPhotos.write(count);
        // Registers TestMediaStore under the authority "media" and hands the created instance the
        // paths it serves, in the order they were written.
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = paths.toArray(new String[0]);
        // Granting the permission up front lets the picker query the provider instead of asking
        // for storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return paths;
    }

    static void tap(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        // Runs whatever the click posted to the main thread before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the template with flat id `template` in the list of `mode`; it must be the last one of
     * the 3-photo section (index `last`). Picks 3 photos and opens the editor the picker starts.
     */
    private static void pathThrough(String mode, int value, int template, int last, Class<? extends Activity> editor) throws IOException {
        Activity list = Robolectric.buildActivity(MainActivityGridList.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivityGridList.class).putExtra(mode, value)).setup().get();
        AdapterView<?> grid = list.findViewById(R.id.gridView);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            // Templates are matched by item id rather than position. The ids are flat across
            // sections, while "last" is the index inside the three-photo section.
            if (grid.getAdapter().getItemId(position) == template) {
                grid.performItemClick(null, position, template);
            }
        }
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectImagesActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(3, pick.getIntExtra("NoOfSelectdImage", 0));
        // The picker gets the template's index within its section, e.g. 12 for PIP and 9 for
        // poster, not the flat id.
        assertEquals(last, pick.getIntExtra("positionOfImageInGrid", -1));

        ArrayList<String> paths = photos(3);
        Activity picker = Robolectric.buildActivity(SelectImagesActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the first folder the provider reports, then selects its first three photos.
        tap(picker, R.id.listViewImageFolders, 0);
        for (int k = 0; k < 3; k++) tap(picker, R.id.gallery_grid, k);
        picker.findViewById(R.id.doneLayout).performClick();
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(editor.getName(), edit.getComponent().getClassName());
        // The editor must receive the paths in the same order they were written and picked.
        assertEquals(paths, edit.getStringArrayListExtra("imagePathList"));
        assertEquals(last, edit.getIntExtra("positionOfImageInGrid", -1));
        assertTrue(picker.isFinishing());

        Activity opened = Robolectric.buildActivity(editor, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor's third masked frame must hold exactly one child, the placed photo.
        assertEquals(1, ((ViewGroup) opened.findViewById(R.id.three_maskedframelayout3)).getChildCount());
    }

    @Test
    public void pipListLeadsThroughThePickerToThePipEditor() throws IOException {
        // The flat id 15 + 15 + 12 = 42 is the section index 12 plus an offset of 30, and 12 is
        // passed as the expected "last".
        pathThrough("pip", 1, 15 + 15 + 12, 12, EditorActivity_3GridPip.class);
    }

    @Test
    public void posterListLeadsThroughThePickerToThePosterEditor() throws IOException {
        pathThrough("poster", 2, 10 + 10 + 9, 9, EditorActivity_3GridPoster.class);
    }
}
