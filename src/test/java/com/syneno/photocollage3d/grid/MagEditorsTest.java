/*
 * Robolectric tests that drive each of the six magazine editors from open to share. open() writes
 * one solid-colour PNG per photo under Pictures/, starts the editor with the same extras the
 * picker sends, and idles the main looper so the photos are loaded and laid out. edit() then
 * checks the photo layers, switches to another template, adds a sticker, saves, and follows the
 * share intent to the written file. The @Before hook makes AsyncTask work finish within idle().
 * MagPathTest and MagRulesTest reuse photo, idle and open.
 */
package com.syneno.photocollage3d.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.photo.sharekit.Photoshare;
import com.syneno.photocollage3d.MaskFrameLayout;
import com.syneno.photocollage3d.R;
import com.veldevia.multitouch.ClipArt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

/** Each magazine editor: N photos in, template switched and tapped again, a sticker added, PNG saved and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagEditorsTest {

    @Before
    public void tasksRunInLine() {
        // Background work of each AsyncTask now runs on the calling thread, so by the time idle()
        // returns its result has been delivered to the main looper and handled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Returns the absolute path. A second call with the same name overwrites the file.
     */
    static String photo(String name, int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name + ".png");
        file.getParentFile().mkdirs();
        // A 200 x 50 photo is 4:1, so in a square view 320 wide it fills only a band 80 px tall,
        // such as rows 120 to 200.
        Bitmap bitmap = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static void idle() {
        // Runs every task now due on the main looper, including ones those tasks post. Tasks
        // delayed past the current clock stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor as the picker does and returns it with its photos loaded. */
    static Activity open(Class<? extends Activity> editor, int photos, int template) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        // There are six colours, one per photo, so photo i is drawn in colors[i] and at most six
        // photos can be made.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int i = 0; i < photos; i++) paths.add(photo("p" + i, colors[i]));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor)
                .putStringArrayListExtra("imagePathList", paths).putExtra("positionOfImageInGrid", template);
        // setup() takes the activity through create, start, resume and visible, so its window is
        // attached before idling.
        Activity activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * other is the view id, inside Pipframe_gallery, of the template the test switches to.
     */
    private static void edit(Class<? extends Activity> editor, int photos, int template, int other) throws IOException {
        Activity activity = open(editor, photos, template);
        ViewGroup main = activity.findViewById(R.id.mainframelayout);
        assertTrue(main.getWidth() > 0);
        assertEquals(main.getWidth(), main.getHeight());
        // The inner group holds one MaskFrameLayout per photo, in order, and after them the
        // overlay view whose background is checked below.
        ViewGroup layers = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.Inflatelayout)).getChildAt(0);
        for (int i = 0; i < photos; i++) {
            MaskFrameLayout frame = (MaskFrameLayout) layers.getChildAt(i);
            assertEquals(1, frame.getChildCount());
            assertNotNull(frame.getMaskBitmap());
        }
        assertNotNull(layers.getChildAt(photos).getBackground());

        // Kept so the test can check that switching templates replaces the mask drawable rather
        // than reusing it.
        Drawable firstMask = ((MaskFrameLayout) layers.getChildAt(0)).getmDrawableMask();
        activity.findViewById(R.id.Pipframe_gallery).findViewById(other).performClick();
        // The collage is drawn while the other template loads.
        main.draw(new Canvas(Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
        // Frame 0 must hold a new mask instance once the tapped template has loaded.
        assertNotSame(firstMask, ((MaskFrameLayout) layers.getChildAt(0)).getmDrawableMask());
        // A tap on the template already shown keeps its bitmaps alive for the save below.
        activity.findViewById(R.id.Pipframe_gallery).findViewById(other).performClick();
        idle();

        activity.findViewById(R.id.Sticker_btn).performClick();
        idle();
        ((AdapterView<?>) activity.findViewById(R.id.stickerGridView)).performItemClick(null, 0, 0);
        idle();
        assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof ClipArt);

        // Moves the clock on 11 seconds, so work the app posted with a delay of up to that long
        // becomes due at the next idle().
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        activity.findViewById(R.id.save).performClick();
        idle();
        // Saving starts Photoshare with a file URI. The PNG must be in "Collage 3D", as wide as
        // the collage, and passed to the media scanner.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        File png = new File(share.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Collage 3D"), png.getParentFile());
        assertEquals(main.getWidth(), BitmapFactory.decodeFile(png.getPath()).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
    }

    /**
     * The arguments are the editor, the number of photos, the template it opens with, and the id
     * of the template tapped.
     */
    @Test
    public void onePhoto() throws IOException {
        edit(EditorActivity_1GridMag.class, 1, 0, 4);
    }

    @Test
    public void twoPhotos() throws IOException {
        edit(EditorActivity_2GridMag.class, 2, 3, 8);
    }

    @Test
    public void threePhotos() throws IOException {
        edit(EditorActivity_3GridMag.class, 3, 0, 5);
    }

    @Test
    public void fourPhotos() throws IOException {
        edit(EditorActivity_4GridMag.class, 4, 2, 1);
    }

    @Test
    public void fivePhotos() throws IOException {
        edit(EditorActivity_5GridMag.class, 5, 5, 0);
    }

    @Test
    public void sixPhotos() throws IOException {
        edit(EditorActivity_6GridMag.class, 6, 4, 2);
    }
}
