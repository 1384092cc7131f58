package com.syneno.photocollage3d.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syneno.photocollage3d.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagRulesTest {

    @Test
    public void aFlatPositionFallsInItsSectionAtItsIndex() {
        MainActivityGridListMag list = Robolectric.buildActivity(MainActivityGridListMag.class).setup().get();
        int[][] cases = {{0, 1, 0}, {8, 1, 8}, {9, 2, 0}, {17, 2, 8}, {18, 3, 0}, {23, 3, 5},
                {24, 4, 0}, {29, 4, 5}, {30, 5, 0}, {35, 5, 5}, {36, 6, 0}, {40, 6, 4}};
        for (int[] c : cases) {
            assertEquals("section of " + c[0], c[1], list.calculateGroup(c[0]));
            assertEquals("index of " + c[0], c[2], list.selectedPosition);
        }
        assertEquals(0, list.calculateGroup(41));
    }

    /** The photo layers of an editor, the overlay last. */
    private static ViewGroup layers(android.app.Activity editor) {
        return (ViewGroup) ((ViewGroup) editor.findViewById(R.id.Inflatelayout)).getChildAt(0);
    }

    /** The colour photo k (from 0) draws at (x, y) of its view. */
    private static int drawn(ViewGroup layers, int k, int x, int y) {
        View photo = ((ViewGroup) layers.getChildAt(k)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** One finger down at (x, y), then three moves of 20 px down. */
    private static void drag(ViewGroup layers, int x, int y) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < actions.length; i++) {
            layers.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], x, y + 20 * i, 0));
        }
    }

    @Test
    public void aTouchGoesToThePhotoWhoseMaskIsOpaqueThereAndAOneFingerDragMovesIt() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Template 1 of four: a 2 x 2 grid, photo 1 top left. The photos are strips across the
        // middle of their views, rows 120 to 200 of 320, once drawn.
        ViewGroup layers = layers(MagEditorsTest.open(EditorActivity_4GridMag.class, 4, 0));
        assertNotEquals(Color.RED, drawn(layers, 0, 80, 220));
        drag(layers, 80, 60);
        // The first move starts the track, the two others move photo 1 down by 40 px.
        assertEquals(Color.RED, drawn(layers, 0, 80, 220));
        assertNotEquals(Color.RED, drawn(layers, 0, 80, 150));
        for (int k = 1; k < 4; k++) {
            assertNotEquals("photo " + (k + 1), 0, drawn(layers, k, 80, 150));
            assertEquals("photo " + (k + 1), 0, drawn(layers, k, 80, 220));
        }
    }

    @Test
    public void aOneFingerDragMovesTheSinglePhotoByTheFingersTravel() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ViewGroup layers = layers(MagEditorsTest.open(EditorActivity_1GridMag.class, 1, 0));
        assertEquals(Color.RED, drawn(layers, 0, 160, 150));
        drag(layers, 160, 160);
        assertEquals(Color.RED, drawn(layers, 0, 160, 230));
        assertEquals(0, drawn(layers, 0, 160, 150));
    }
}
