/*
 * Checks rules shared across the 3D collage flow: how each template's flat id maps to the photo
 * count and grid position sent to SelectImagesActivity3D, that the picker's Done button refuses to
 * act before N photos are chosen, and that in each of the six editors a one-finger drag moves the
 * photo under the finger. touch sends a single synthetic MotionEvent straight to a view, and
 * render draws a view into a bitmap, so pixel colours show where a photo ended up.
 */
package com.syneno.photocollage3d.collage_3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syneno.photocollage3d.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Collage3DRulesTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void eachTemplateAsksForItsSectionsPhotoCountAndItsPlaceInTheSection() {
        Activity list = Robolectric.buildActivity(MainActivityGridList3D.class).setup().get();
        // flat id, photos, position: the first and last template of each section
        int[][] cases = {{0, 1, 0}, {25, 1, 25}, {26, 2, 0}, {37, 2, 11}, {38, 3, 0}, {53, 3, 15},
                {54, 4, 0}, {63, 4, 9}, {64, 5, 0}, {68, 5, 4}, {69, 6, 0}, {71, 6, 2}};
        // Within a section, the position is the flat id minus the id of that section's first
        // template. For example, 37 lies in the two-photo section, which starts at 26, so its
        // position is 37 - 26 = 11.
        for (int[] c : cases) {
            Intent pick = MainActivityGridList3DTest.tapTemplate(list, c[0]);
            assertEquals("template " + c[0], c[1], pick.getIntExtra("NoOfSelectdImage", 0));
            assertEquals("template " + c[0], c[2], pick.getIntExtra("positionOfImageInGrid", -1));
        }
    }

    @Test
    public void thePickerOpensNoEditorBeforeItHasAllThePhotos() {
        // Storage is granted up front, so the picker opens its normal screen. No media provider is
        // installed, so it has no photos to choose from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("NoOfSelectdImage", 2).putExtra("positionOfImageInGrid", 0);
        Activity picker = Robolectric.buildActivity(SelectImagesActivity3D.class, intent).setup().get();
        picker.findViewById(R.id.doneLayout).performClick();
        // The toast names the required count N, which here is 2.
        assertEquals("Please select 2 images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    /**
     * In every editor a finger on photo 1's cell is taken by photo 1 (not by the last photo, whose
     * mask is clear there) and drags it by as much as the finger moved.
     */
    @Test
    public void oneFingerDragsThePhotoUnderItByTheFingersMovement() throws IOException {
        Object[][] editors = {{EditorActivity_1Grid3D.class, 1, R.drawable.one_mask1},
                {EditorActivity_2Grid3D.class, 2, R.drawable.two_mask1_1},
                {EditorActivity_3Grid3D.class, 3, R.drawable.three_mask1_1},
                {EditorActivity_4Grid3D.class, 4, R.drawable.four_mask1_1},
                {EditorActivity_5Grid3D.class, 5, R.drawable.five_mask1_1},
                {EditorActivity_6Grid3D.class, 6, R.drawable.six_mask1_1}};
        for (Object[] e : editors) {
            @SuppressWarnings("unchecked")
            Activity editor = Editors3DTest.open((Class<? extends Activity>) e[0], (Integer) e[1]);
            // The inflated layout's first child holds one layer per photo, and each layer's first
            // child is its photo view. Layer 0 holds photo 1 and layer N-1 holds the last photo.
            ViewGroup layers = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.Inflatelayout)).getChildAt(0);
            View photo1 = ((ViewGroup) layers.getChildAt(0)).getChildAt(0);
            View lastPhoto = ((ViewGroup) layers.getChildAt((Integer) e[1] - 1)).getChildAt(0);
            int[] spot = Editors3DTest.opaqueSpot(BitmapFactory.decodeResource(editor.getResources(), (Integer) e[2]), 50);
            // Turns the thousandths spot into view pixels. For example, a spot of (500, 300) on a
            // 600 x 400 view gives x = 300, y = 120.
            float x = spot[0] * photo1.getWidth() / 1000f, y = spot[1] * photo1.getHeight() / 1000f;
            int w = photo1.getWidth(), h = photo1.getHeight();
            // Before any drag, the right edge of photo 1 at half height already shows its colour.
            assertEquals(Editors3DTest.COLORS[0], render(photo1).getPixel(w - 10, h / 2));

            // In the one-photo editor the last photo is photo 1, so the check that the last photo
            // declines the touch is skipped.
            if (lastPhoto != photo1) {
                assertFalse(e[0] + " last photo", touch(lastPhoto, MotionEvent.ACTION_DOWN, x, y));
            }
            // The tracker counts movement from the second move on: 10 + 10 px to the right.
            assertTrue(e[0] + " photo 1", touch(photo1, MotionEvent.ACTION_DOWN, x, y));
            // Sends moves at +10, +20 and +30 px. The first move is not counted, so the photo
            // shifts right by 20 px.
            for (int dx = 10; dx <= 30; dx += 10) {
                touch(photo1, MotionEvent.ACTION_MOVE, x + dx, y);
            }
            touch(photo1, MotionEvent.ACTION_UP, x + 30, y);
            Bitmap moved = render(photo1);
            assertEquals(e[0].toString(), Editors3DTest.COLORS[0], moved.getPixel(w - 10, h / 2));
            // After the 20 px shift, column 10 is empty (transparent) and column 30 shows photo 1.
            assertEquals(e[0].toString(), 0, moved.getPixel(10, h / 2));
            assertEquals(e[0].toString(), Editors3DTest.COLORS[0], moved.getPixel(30, h / 2));
        }
    }

    static boolean touch(View view, int action, float x, float y) {
        // The event goes to the view directly, so x and y are in that view's own coordinates. A
        // false return means the view did not take the touch.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static Bitmap render(View view) {
        // The bitmap matches the view's current size, so the view has to be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
