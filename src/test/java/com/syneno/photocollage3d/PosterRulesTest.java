/*
 * Checks behaviour that all five poster editors share, reusing open, caption, mask and idle from
 * PosterEditorsTest. Choosing a template swaps the masks and the caption. A caption is one line
 * and half the poster wide, and flashes yellow for two seconds. Dragging on photo 1's mask moves
 * it by the finger's offset. Each test loops over the editors for 1 to 5 photos, opening each at
 * its START template.
 */
package com.syneno.photocollage3d;

import static com.syneno.photocollage3d.PosterEditorsTest.caption;
import static com.syneno.photocollage3d.PosterEditorsTest.idle;
import static com.syneno.photocollage3d.PosterEditorsTest.mask;
import static com.syneno.photocollage3d.PosterEditorsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.time.Duration;

import me.grantland.widget.AutofitTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Rules the poster editors share: templates and their captions, the caption's look, the drag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterRulesTest {
    // Per editor: a template with a caption to start in, one without, one with and its caption.
    private static final int[] START = {1, 1, 2, 1, 0}, PLAIN = {5, 0, 0, 0, 1}, CAPTIONED = {2, 2, 3, 2, 4};
    /**
     * CAPTIONS[n - 1] is the caption of template CAPTIONED[n - 1] in the n-photo editor.
     */
    private static final String[] CAPTIONS = {"Live a colorful life", "Live.Laugh.Love", "Love is being stupid together",
            "Friends forever.", "Life is a surprise party"};

    @Before
    public void runTasksInLine() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Masked frame k (0 at the bottom) of the poster. */
    private static MaskFrameLayout frame(Activity editor, int k) {
        // Same view path as the picture-in-picture frames, cast to MaskFrameLayout to reach its
        // mask.
        return (MaskFrameLayout) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.Inflatelayout)).getChildAt(0)).getChildAt(k);
    }

    /** Taps tile t of the template strip; the poster then wears template t's masks. */
    private static void pickTemplate(Activity editor, int n, int t) {
        ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.Pipframe_gallery)).getChildAt(t)).getChildAt(0).performClick();
        // Tile t is 0-based and the mask names are 1-based, hence t + 1. sameAs compares the shown
        // mask with the drawable pixel by pixel.
        for (int k = 1; k <= n; k++) {
            // The cast requires the frame's mask drawable to be a BitmapDrawable; anything else
            // throws ClassCastException.
            Bitmap shown = ((BitmapDrawable) frame(editor, k - 1).getmDrawableMask()).getBitmap();
            assertTrue("template " + t + " mask " + k, shown.sameAs(mask(editor, n, t + 1, k)));
        }
    }

    @Test
    public void aTemplateReplacesTheCaptionWithItsOwnOrNone() throws IOException {
        for (int n = 1; n <= 5; n++) {
            // The START template carries a caption, so switching to the PLAIN one must remove it.
            Activity editor = open(n, START[n - 1]);
            pickTemplate(editor, n, PLAIN[n - 1]);
            assertNull("editor " + n, caption(editor));
            pickTemplate(editor, n, CAPTIONED[n - 1]);
            assertEquals(CAPTIONS[n - 1], caption(editor).getText().toString());
        }
    }

    @Test
    public void aCaptionIsOneLineHalfThePosterWideAndFlashesYellowForTwoSeconds() throws IOException {
        for (int n = 1; n <= 5; n++) {
            Activity editor = open(n, START[n - 1]);
            // ShadowChoreographer's pause is static state, so it is lifted again at the end of
            // each iteration before the next editor opens.
            ShadowChoreographer.setPaused(true); // frames come only as the test moves the clock
            pickTemplate(editor, n, CAPTIONED[n - 1]);
            // Only 100 ms have passed, so the flash is still on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AutofitTextView caption = caption(editor);
            // Integer halving, e.g. a 1081-wide poster expects a 540-wide caption.
            assertEquals(editor.findViewById(R.id.mainframelayout).getWidth() / 2, caption.getWidth());
            assertEquals(1, caption.getMaxLines());
            int flash = ((ColorDrawable) caption.getBackground()).getColor();
            // Yellow here means alpha, red and green above 200 with blue exactly 0.
            assertTrue("yellow, nearly opaque: " + Integer.toHexString(flash), Color.alpha(flash) > 200 && Color.red(flash) > 200 && Color.green(flash) > 200 && Color.blue(flash) == 0);
            // After two more seconds the flash must have ended, leaving a transparent background.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) caption.getBackground()).getColor());
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Where the photo's top left corner is drawn. */
    private static Point corner(View photo) {
        Bitmap drawn = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(drawn));
        // Scans rows top to bottom and returns the first fully opaque pixel, which for an opaque
        // square photo is its top-left corner. It returns null if nothing is opaque.
        for (int y = 0; y < drawn.getHeight(); y++)
            for (int x = 0; x < drawn.getWidth(); x++)
                if (Color.alpha(drawn.getPixel(x, y)) == 255) return new Point(x, y);
        return null;
    }

    @Test
    public void oneFingerMovesThePhotoByItsOwnMovement() throws IOException {
        for (int n = 1; n <= 5; n++) {
            Activity editor = open(n, START[n - 1]);
            View photo = frame(editor, 0).getChildAt(0);
            Point before = corner(photo);
            // On photo 1's mask: the middle of its first opaque row.
            Bitmap mask = frame(editor, 0).getMaskBitmap();
            // Finds the first mask row with an opaque pixel and sets x 5 px right of its leftmost
            // one. The y++ after that row leaves y one past it; e.g. a first opaque pixel at (100,
            // 40) gives x 105 and y 41, then 46.
            int x = -1, y = 0;
            for (; x < 0; y++)
                for (int i = 0; i < mask.getWidth(); i++)
                    if (Color.alpha(mask.getPixel(i, y)) == 255 && x < 0) x = i + 5;
            y += 5;
            long t = SystemClock.uptimeMillis();
            int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}};
            for (int[] step : steps) {
                // The events go straight to the photo view, so the coordinates are in that view's
                // own frame.
                MotionEvent event = MotionEvent.obtain(t, t, step[0], x + step[1] * 20, y + step[1] * 10, 0);
                // Every event of the gesture must be consumed by the photo view.
                assertTrue("editor " + n, photo.dispatchTouchEvent(event));
                event.recycle();
            }
            // Runs any redraw or update the gesture posted before the photo is drawn again.
            idle();
            assertEquals("editor " + n, new Point(before.x + 20, before.y + 10), corner(photo));
        }
    }
}
