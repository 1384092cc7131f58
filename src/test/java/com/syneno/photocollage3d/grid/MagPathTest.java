/*
 * Follows the path a user takes through the magazine screens: template list, then image picker,
 * then editor. Each next activity is built from the intent the previous one started, as read from
 * its shadow. TestMediaStore, registered under the "media" authority, serves the photo paths. The
 * storage read permission is granted up front. A second test checks that the picker survives
 * recreation with a folder open. Photos and looper idling come from MagEditorsTest.
 */
package com.syneno.photocollage3d.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syneno.photocollage3d.MaskFrameLayout;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.TestMediaStore;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Template list, then the picker over a test MediaStore, then the editor it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagPathTest {

    /**
     * Passes the adapter's own item id for the position, because the list decides by id. Then it
     * idles so the started work completes.
     */
    private static void tap(Activity activity, int id, int position) {
        AdapterView<?> view = activity.findViewById(id);
        view.performItemClick(null, position, view.getAdapter().getItemId(position));
        MagEditorsTest.idle();
    }

    @Test
    public void aTemplateLeadsThroughThePickerToItsEditor() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String a = MagEditorsTest.photo("a", Color.RED), b = MagEditorsTest.photo("b", Color.BLUE);
        // The picker lists exactly these two files, in this order.
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = new String[] {a, b};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity list = Robolectric.buildActivity(MainActivityGridListMag.class).setup().get();
        MagEditorsTest.idle();
        Adapter cells = ((AdapterView<?>) list.findViewById(R.id.gridView)).getAdapter();
        int cell = 0;
        while (cells.getItemId(cell) != 11) cell++;
        tap(list, R.id.gridView, cell);
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectImagesActivityMag.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("NoOfSelectdImage", 0));
        assertEquals(2, pick.getIntExtra("positionOfImageInGrid", 0));

        Activity picker = Robolectric.buildActivity(SelectImagesActivityMag.class, pick).setup().get();
        MagEditorsTest.idle();
        // Opens the first folder, then picks its first photo. The counter reads picked/needed.
        tap(picker, R.id.listViewImageFolders, 0);
        tap(picker, R.id.gallery_grid, 0);
        assertEquals("1/2", ((TextView) picker.findViewById(R.id.tvImageCount)).getText().toString());
        // With one of two photos picked, Done starts nothing.
        picker.findViewById(R.id.doneLayout).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        tap(picker, R.id.gallery_grid, 1);
        // Once the count is reached, the counter reads "DONE" instead of "2/2".
        assertEquals("DONE", ((TextView) picker.findViewById(R.id.tvImageCount)).getText().toString());
        picker.findViewById(R.id.doneLayout).performClick();
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorActivity_2GridMag.class.getName(), edit.getComponent().getClassName());
        // The paths arrive in the order they were picked, and the picker finishes itself.
        assertEquals(Arrays.asList(a, b), edit.getStringArrayListExtra("imagePathList"));
        assertTrue(picker.isFinishing());

        Activity editor = Robolectric.buildActivity(EditorActivity_2GridMag.class, edit).setup().get();
        MagEditorsTest.idle();
        MaskFrameLayout first = editor.findViewById(R.id.two_maskedframelayout1);
        assertEquals(1, first.getChildCount());
        // Template 3 of the section (index 2) gives the first photo the left two thirds.
        int side = first.getWidth();
        // 6/10 of the width is left of 2/3, so that point lies inside the first photo's area, and
        // its mask must not be transparent there.
        assertTrue(first.getMaskBitmap().getPixel(side * 6 / 10, side / 2) != 0);
    }

    // A configuration change makes the system rebuild the picker with a folder's photos open.
    @Test
    public void thePickerComesBackWithAPhotoGridOpen() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = new String[] {MagEditorsTest.photo("a", Color.RED)};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Same extras as in the path above: two photos, template index 2.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SelectImagesActivityMag.class)
                .putExtra("NoOfSelectdImage", 2).putExtra("positionOfImageInGrid", 2);
        ActivityController<SelectImagesActivityMag> controller = Robolectric.buildActivity(SelectImagesActivityMag.class, pick).setup();
        MagEditorsTest.idle();
        tap(controller.get(), R.id.listViewImageFolders, 0);
        // Recreate while a folder's photo grid is shown. The folder list must still hold its one
        // folder afterwards.
        controller.recreate();
        MagEditorsTest.idle();
        assertEquals(1, ((AdapterView<?>) controller.get().findViewById(R.id.listViewImageFolders)).getAdapter().getCount());
    }
}
