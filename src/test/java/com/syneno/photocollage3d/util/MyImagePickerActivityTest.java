/*
 * Tests the single-photo picker against a TestMediaStore holding given paths. The picker groups
 * photos into folder rows shown as "name(count)", under the title "Album". Tapping a row opens
 * that folder's grid and retitles the bar with the folder name. Tapping a photo returns its path
 * as "NewImagePath" with RESULT_OK and finishes, unless the file does not decode. Other tests
 * cover the state the picker rebuilds after recreation.
 */
package com.syneno.photocollage3d.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.TestMediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyImagePickerActivityTest {

    /**
     * Writes a blank 8 x 6 PNG at the given path under external storage, whatever the extension,
     * and returns the absolute path.
     */
    private static String image(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Registers the store with the paths in the given order, then launches the picker and idles
     * until its folder list is filled.
     */
    private static Activity open(String... paths) {
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = paths;
        Activity activity = Robolectric.buildActivity(MyImagePickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Builds the row view through the adapter, with no view to recycle, and reads its folder
     * label.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.textViewFolderName)).getText().toString();
    }

    private static void tap(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheFoldersAndReturnsTheTappedPhoto() throws IOException {
        String trips2 = image("Pictures/Trips/b.png"), party = image("Pictures/Party/c.png");
        // Trips holds b and a, and Party holds c, so the list has two rows.
        Activity activity = open(trips2, party, image("Pictures/Trips/a.png"));
        ListView folders = activity.findViewById(R.id.listViewImageFolders);
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals("Trips(2)", row(folders, 0));
        assertEquals("Party(1)", row(folders, 1));
        assertEquals("Album", activity.getActionBar().getTitle());

        tap(activity, R.id.listViewImageFolders, 0);
        assertEquals("Trips", activity.getActionBar().getTitle());
        // Grid position 0 is b.png, the path given first, not a.png.
        tap(activity, R.id.gallery_grid, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(trips2, shadowOf(activity).getResultIntent().getStringExtra("NewImagePath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foldersGroupByNameWhileAGridKeepsToOnePlaceAndGifsAreLeftOut() throws IOException {
        String dcim = image("DCIM/Camera/x.png");
        // DCIM/Camera and Camera/ share a folder name, so they form one row counting x and y.
        // z.gif holds PNG bytes under a .gif name and is not counted.
        Activity activity = open(dcim, image("Camera/y.png"), image("DCIM/Camera/z.gif"));
        ListView folders = activity.findViewById(R.id.listViewImageFolders);
        assertEquals(1, folders.getAdapter().getCount());
        assertEquals("Camera(2)", row(folders, 0));

        tap(activity, R.id.listViewImageFolders, 0);
        AdapterView<?> grid = activity.findViewById(R.id.gallery_grid);
        // The opened grid shows only the photo from DCIM/Camera, though the row counted two.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(dcim, grid.getAdapter().getItem(0).toString());
    }

    @Test
    public void aFileThatIsNoImageIsRefused() throws IOException {
        // A text file with a .png name.
        File text = new File(Environment.getExternalStorageDirectory(), "Notes/readme.png");
        text.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        Activity activity = open(text.getPath());
        tap(activity, R.id.listViewImageFolders, 0);
        tap(activity, R.id.gallery_grid, 0);
        // The tap is refused: no result is set, the picker stays open and a toast explains why.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals("Image format not supported.Please select other image", ShadowToast.getTextOfLatestToast());
    }

    // A configuration change makes the system rebuild the folder list it had shown.
    @Test
    public void theFolderListComesBackWhenTheSystemRecreatesThePicker() throws IOException {
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = new String[] {image("Pictures/Trips/a.png")};
        ActivityController<MyImagePickerActivity> controller = Robolectric.buildActivity(MyImagePickerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the folder row and the "Album" title must be rebuilt.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ListView folders = controller.get().findViewById(R.id.listViewImageFolders);
        assertEquals("Trips(1)", row(folders, 0));
        assertEquals("Album", controller.get().getActionBar().getTitle());
    }

    // The same with a folder's photo grid open.
    @Test
    public void thePickerComesBackWithAPhotoGridOpen() throws IOException {
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths = new String[] {image("Pictures/Trips/a.png")};
        ActivityController<MyImagePickerActivity> controller = Robolectric.buildActivity(MyImagePickerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tap(controller.get(), R.id.listViewImageFolders, 0);
        // Recreating while the Trips grid is shown still leaves the Trips row in the folder list.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trips(1)", row(controller.get().findViewById(R.id.listViewImageFolders), 0));
    }
}
