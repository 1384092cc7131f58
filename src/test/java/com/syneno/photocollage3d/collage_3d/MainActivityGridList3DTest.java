package com.syneno.photocollage3d.collage_3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.syneno.photocollage3d.R;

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

/** Template list → picker → editor, the way the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityGridList3DTest {

    /** The MediaStore: one row per path, in the order given (as MyImagePickerActivityTest's). */
    public static class Media extends ContentProvider {
        String[] paths = {};
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (String path : paths) rows.addRow(new Object[] {path, 0});
            return rows;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Taps the template with the given flat id (0-71) in the sectioned grid; returns the Intent it starts. */
    static Intent tapTemplate(Activity list, int flatId) {
        AdapterView<?> grid = list.findViewById(R.id.gridView);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            if (grid.getAdapter().getItemId(position) == flatId) {
                grid.performItemClick(null, position, flatId);
            }
        }
        return shadowOf(list).getNextStartedActivity();
    }

    static void tap(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        Editors3DTest.idle();
    }

    @Test
    public void aThreePhotoTemplateGoesThroughThePickerToItsEditor() throws IOException {
        Activity list = Robolectric.buildActivity(MainActivityGridList3D.class).setup().get();
        Intent pick = tapTemplate(list, 40);
        assertEquals(SelectImagesActivity3D.class.getName(), pick.getComponent().getClassName());

        ArrayList<String> paths = Editors3DTest.photos(3);
        Robolectric.setupContentProvider(Media.class, "media").paths = paths.toArray(new String[0]);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity picker = Robolectric.buildActivity(SelectImagesActivity3D.class, pick).setup().get();
        Editors3DTest.idle();
        tap(picker, R.id.listViewImageFolders, 0);
        for (int k = 0; k < 3; k++) {
            tap(picker, R.id.gallery_grid, k);
        }
        picker.findViewById(R.id.buttonTick).performClick();
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorActivity_3Grid3D.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths, edit.getStringArrayListExtra("imagePathList"));
        assertEquals(2, edit.getIntExtra("positionOfImageInGrid", -1));
        assertTrue(picker.isFinishing());

        EditorActivity_3Grid3D editor = Robolectric.buildActivity(EditorActivity_3Grid3D.class, edit).setup().get();
        Editors3DTest.idle();
        assertEquals(editor.contentView3, editor.maskFrame3.getChildAt(0));
        assertEquals(16, ((ViewGroup) editor.findViewById(R.id.Pipframe_gallery)).getChildCount());
    }
}
