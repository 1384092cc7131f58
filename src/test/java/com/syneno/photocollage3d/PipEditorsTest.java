/*
 * Exercises the five picture-in-picture editors with one-colour test photos. open starts the
 * editor for n photos the way the picker would. makeCollage switches to the second template,
 * saves, and samples the PNG at each mask's centre and near a corner. drag and corner check that a
 * touch moves only the photo whose mask it lands on. The inline AsyncTask executor from @Before,
 * together with idling the main looper, lets image loading and saving finish inside each test.
 */
package com.syneno.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.photo.sharekit.Photoshare;

import java.io.File;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The five picture-in-picture editors, started as SelectImagesActivity starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipEditorsTest {
    /**
     * Photo k is filled with COLORS[k], so sampled pixels tell which photo shows where.
     */
    static final int[] COLORS = TestPhotos.COLORS;
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] EDITORS = new Class[] {EditorActivity_1GridPip.class, EditorActivity_2GridPip.class,
            EditorActivity_3GridPip.class, EditorActivity_4GridPip.class, EditorActivity_5GridPip.class};

    @Before
    public void runTasksInLine() {
        // doInBackground runs where execute() is called; onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An editor with n one-colour square photos (photo k in COLORS[k]) and template 0. */
    private static Activity open(int n) throws IOException {
        ArrayList<String> paths = TestPhotos.write(n);
        // Template 0 and the paths are passed in the same extras the picker sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EDITORS[n - 1])
                .putStringArrayListExtra("imagePathList", paths).putExtra("positionOfImageInGrid", 0);
        Activity editor = Robolectric.buildActivity(EDITORS[n - 1], intent).setup().get();
        idle();
        return editor;
    }

    /** Masked frame k of the collage (0 at the bottom); its child is photo k + 1. */
    private static ViewGroup frame(Activity editor, int k) {
        // The path is Inflatelayout, then its first child (the collage), then the collage's kth
        // child (a masked frame).
        return (ViewGroup) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.Inflatelayout)).getChildAt(0)).getChildAt(k);
    }

    /** Bounds of the opaque pixels. */
    private static Rect opaque(Bitmap bitmap) {
        // The rect starts inverted (left at the width, right at -1), so unions with opaque pixels
        // set its edges.
        Rect bounds = new Rect(bitmap.getWidth(), bitmap.getHeight(), -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.alpha(bitmap.getPixel(x, y)) == 255) bounds.union(x, y);
        return bounds;
    }

    /**
     * n photos, template 2, Save: Photoshare gets the PNG's Uri; the PNG has the collage's size,
     * photo k shows at the centre of template 2's mask k and the blurred photo 1 behind.
     */
    private static void makeCollage(int n) throws IOException {
        Activity editor = open(n);
        ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.Pipframe_gallery)).getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // one save per 10 s since boot
        editor.findViewById(R.id.save).performClick();
        idle();

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        // The share intent's Uri is a file Uri, so its path is the PNG on disk.
        File png = new File(share.getData().getPath());
        assertTrue(png.exists());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Collage 3D"), png.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        View collage = editor.findViewById(R.id.mainframelayout);
        assertTrue(collage.getWidth() > 0);
        assertEquals(collage.getWidth(), saved.getWidth());
        assertEquals(collage.getHeight(), saved.getHeight());
        for (int k = 1; k <= n; k++) {
            // For example, n 3 and k 2 give "pipmask3grid_2_2"; a single photo uses
            // "pipmask1grid_2".
            String name = n == 1 ? "pipmask1grid_2" : "pipmask" + n + "grid_2_" + k;
            Bitmap mask = BitmapFactory.decodeResource(editor.getResources(),
                    editor.getResources().getIdentifier(name, "drawable", editor.getPackageName()));
            Rect area = opaque(mask);
            int scale = saved.getWidth();
            // The centre of the mask's opaque area is mapped proportionally onto the PNG. For
            // example, a centre at x 250 in a 500-wide mask lands at x 500 in a 1000-wide PNG.
            assertEquals(name, COLORS[k - 1], saved.getPixel(area.centerX() * scale / mask.getWidth(), area.centerY() * scale / mask.getHeight()));
        }
        // Pixel (2, 2) lies outside every mask, so it shows the background. Blurring a
        // single-colour photo leaves that colour unchanged.
        assertEquals("blurred photo 1 behind", COLORS[0], saved.getPixel(2, 2));
    }

    /**
     * One test per editor, so a failure names the photo count.
     */
    @Test public void onePhoto() throws IOException { makeCollage(1); }
    @Test public void twoPhotos() throws IOException { makeCollage(2); }
    @Test public void threePhotos() throws IOException { makeCollage(3); }
    @Test public void fourPhotos() throws IOException { makeCollage(4); }
    @Test public void fivePhotos() throws IOException { makeCollage(5); }

    /** Down, a move where it went down (the tracker's start), a move by (dx, dy), up. */
    private static void drag(ViewGroup target, int x, int y, int dx, int dy) {
        // All events share one timestamp, used as both down time and event time.
        long t = SystemClock.uptimeMillis();
        // Each step pairs an action with a multiplier of 0 or 1 for the offset. The first move
        // repeats the down point, so the second move is measured from it.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}};
        for (int[] step : steps) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], x + step[1] * dx, y + step[1] * dy, 0);
            target.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Where the photo's top left corner is drawn. */
    private static Point corner(View photo) {
        // Draws the photo view into a bitmap of its own size. The top-left of the opaque pixels is
        // where the view's current translation draws the photo.
        Bitmap drawn = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(drawn));
        Rect area = opaque(drawn);
        return new Point(area.left, area.top);
    }

    @Test
    public void aFingerMovesThePhotoWhoseMaskItTouchesByItsOwnMovement() throws IOException {
        for (int n = 1; n <= 5; n++) {
            Activity editor = open(n);
            for (int k = 0; k < n; k++) {
                // Before any drag, every photo is drawn at its frame's origin.
                assertEquals(new Point(0, 0), corner(frame(editor, k).getChildAt(0)));
            }
            ViewGroup collage = (ViewGroup) frame(editor, 0).getParent();
            // Drags at (2, 2), the corner where the saved collage shows only the background. The
            // final check expects this drag to move no photo.
            drag(collage, 2, 2, 20, 10);
            // On photo 1's mask, under the other photos' frames (transparent there).
            Rect bottom = opaque(((MaskFrameLayout) frame(editor, 0)).getMaskBitmap());
            // Starts 5 px inside the left edge of photo 1's opaque mask area, at its vertical
            // centre.
            drag(collage, bottom.left + 5, bottom.centerY(), 20, 10);
            for (int k = 0; k < n; k++) {
                // Photo 1 must have moved by exactly the finger's offset, and every other photo
                // must not have moved.
                Point expected = k == 0 ? new Point(20, 10) : new Point(0, 0);
                assertEquals("photo " + (k + 1) + " of " + n, expected, corner(frame(editor, k).getChildAt(0)));
            }
        }
    }
}
