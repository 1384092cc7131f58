/*
 * Runs each of the six 3D editors from start to save. Each editor is opened with N written photos
 * and template 1, a second template is loaded and then template 1 again, the first sticker is
 * added, the save timer is waited out, and the collage is saved. The test then checks the share
 * Intent, the saved file's folder, its media scan, and that each mask's opaque area in the saved
 * PNG shows its photo's colour. The qualifiers fix the screen at 640 x 960 dp mdpi. open,
 * opaqueSpot and COLORS are also used by Collage3DRulesTest.
 */
package com.syneno.photocollage3d.collage_3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.photo.sharekit.Photoshare;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.TestPhotos;
import com.veldevia.multitouch.ClipArt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Each 3D editor: N photos in, loaded into the first template, a sticker added, saved, shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h960dp-mdpi")
public class Editors3DTest {
    static final int[] COLORS = TestPhotos.COLORS;

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor as the picker does, with template 1, and lets it load the photos. */
    static Activity open(Class<? extends Activity> editor, int photos) throws IOException {
        // Supplies the same extras the picker sends: the photo paths and grid position 0, which is
        // template 1.
        Intent intent = new Intent().putStringArrayListExtra("imagePathList", TestPhotos.write(photos))
                .putExtra("positionOfImageInGrid", 0);
        Activity activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the editor, adds a sticker and saves; the saved PNG must show photo
     * k where template 1's mask k is opaque, and Photoshare must get its Uri.
     */
    static void makeCollage(Class<? extends Activity> editor, int... masks) throws IOException {
        Activity activity = open(editor, masks.length);
        ViewGroup collage = activity.findViewById(R.id.mainframelayout);
        // The collage is drawn while another template loads, then template 1 comes back.
        for (int template : new int[] {1, 0}) {
            // Template views inside the gallery are found by the ids 1 and then 0, so the editor
            // ends on template 1.
            activity.findViewById(R.id.Pipframe_gallery).findViewById(template).performClick();
            // Draws the collage into a throwaway bitmap while the template is still loading; the
            // idle() afterward finishes the load.
            collage.draw(new Canvas(Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888)));
            idle();
        }
        activity.findViewById(R.id.Sticker_btn).performClick();
        idle();
        ((AdapterView<?>) activity.findViewById(R.id.stickerGridView)).performItemClick(null, 0, 0);
        idle();
        // The sticker is added as the collage's last child, which puts it on top of the photos.
        assertTrue(collage.getChildAt(collage.getChildCount() - 1) instanceof ClipArt);

        // The editors allow one save per 10 s of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        activity.findViewById(R.id.save).performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        // The share Intent's data Uri is a file path, and the saved PNG must sit in "Collage 3D"
        // under external storage.
        File png = new File(share.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Collage 3D"), png.getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));

        Bitmap saved;
        try (FileInputStream in = new FileInputStream(png)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The saved PNG is as wide as the collage, so a mask spot in thousandths lands on the same
        // place in both images.
        assertEquals(collage.getWidth(), saved.getWidth());
        for (int k = 0; k < masks.length; k++) {
            // Toward the cell's far corner, clear of the sticker at the top left.
            int[] spot = opaqueSpot(BitmapFactory.decodeResource(activity.getResources(), masks[k]), 85);
            assertEquals("photo " + (k + 1), COLORS[k],
                    saved.getPixel(spot[0] * saved.getWidth() / 1000, spot[1] * saved.getHeight() / 1000));
        }
    }

    /** A point of the mask's opaque box (share: 0-100 from its near to its far corner), in thousandths. */
    static int[] opaqueSpot(Bitmap mask, int share) {
        // The box starts inverted (left at full width, right at 0), so the first opaque pixel sets
        // all four edges. A mask with no alpha-255 pixel leaves the box inverted.
        int left = mask.getWidth(), top = mask.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < mask.getHeight(); y++) {
            for (int x = 0; x < mask.getWidth(); x++) {
                // Only fully opaque pixels count, so soft mask edges are ignored.
                if (Color.alpha(mask.getPixel(x, y)) == 255) {
                    left = Math.min(left, x); top = Math.min(top, y);
                    right = Math.max(right, x); bottom = Math.max(bottom, y);
                }
            }
        }
        // Worked example: a mask 200 wide, opaque from x = 40 to 160, with share 50 gives 40 + 120
        // * 50 / 100 = 100, and 100 * 1000 / 200 = 500 thousandths. Integer division truncates at
        // each step.
        return new int[] {(left + (right - left) * share / 100) * 1000 / mask.getWidth(),
                (top + (bottom - top) * share / 100) * 1000 / mask.getHeight()};
    }

    @Test
    public void onePhoto() throws IOException {
        makeCollage(EditorActivity_1Grid3D.class, R.drawable.one_mask1);
    }

    @Test
    public void twoPhotos() throws IOException {
        makeCollage(EditorActivity_2Grid3D.class, R.drawable.two_mask1_1, R.drawable.two_mask1_2);
    }

    @Test
    public void threePhotos() throws IOException {
        makeCollage(EditorActivity_3Grid3D.class, R.drawable.three_mask1_1, R.drawable.three_mask1_2,
                R.drawable.three_mask1_3);
    }

    @Test
    public void fourPhotos() throws IOException {
        makeCollage(EditorActivity_4Grid3D.class, R.drawable.four_mask1_1, R.drawable.four_mask1_2,
                R.drawable.four_mask1_3, R.drawable.four_mask1_4);
    }

    @Test
    public void fivePhotos() throws IOException {
        makeCollage(EditorActivity_5Grid3D.class, R.drawable.five_mask1_1, R.drawable.five_mask1_2,
                R.drawable.five_mask1_3, R.drawable.five_mask1_4, R.drawable.five_mask1_5);
    }

    @Test
    public void sixPhotos() throws IOException {
        makeCollage(EditorActivity_6Grid3D.class, R.drawable.six_mask1_1, R.drawable.six_mask1_2,
                R.drawable.six_mask1_3, R.drawable.six_mask1_4, R.drawable.six_mask1_5, R.drawable.six_mask1_6);
    }
}
