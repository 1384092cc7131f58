/*
 * Opens FramesActivity on frame styles at 400x800 dp xhdpi and measures each visible cell as a
 * rectangle in canvas coordinates. assertTiled checks that each cell is non-empty and inside the
 * canvas, that no two cells overlap, and that together they cover a given share of the canvas
 * area. Grid styles are checked before and after a border is set through the seekbar. Shape styles
 * also check that the centre cell stays centred and is drawn above its siblings.
 */
package com.syneno.instapicframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// The layouts place the cells; FramesActivity only sizes them. Checked as the editor opens a style
// and again after a border change (layoutFrames), on an 800 px square canvas.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class FrameCellsTest {

    /**
     * The nine cell ids a style may use; cells drops any that a style lacks (null) or hides.
     */
    private static final int[] CELLS = {R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4, R.id.frame5,
            R.id.frame6, R.id.frame7, R.id.frame8, R.id.frame9};

    private FramesActivity frames;
    private ViewGroup canvas;

    private void open(int style) {
        // Each call builds a fresh activity; the style number travels in the frame_number extra.
        frames = Robolectric.buildActivity(FramesActivity.class, new Intent().putExtra("frame_number", style)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        canvas = frames.findViewById(R.id.frame_layout);
    }

    private void border(int progress) {
        ((SeekBar) frames.findViewById(R.id.seekbar_border)).setProgress(progress);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Rect rect(View cell) {
        Rect r = new Rect(0, 0, cell.getWidth(), cell.getHeight());
        // The rect starts in the cell's own coordinates; offsetDescendantRectToMyCoords adds each
        // parent's offset, so cells in nested groups are compared on the canvas.
        canvas.offsetDescendantRectToMyCoords(cell, r);
        return r;
    }

    /** The cells lie inside the canvas, apart from each other, and together cover most of it. */
    private void assertTiled(String what, List<Rect> cells, double cover) {
        Rect whole = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        long area = 0;
        for (int i = 0; i < cells.size(); i++) {
            Rect a = cells.get(i);
            assertTrue(what + " cell " + a + " in " + whole, !a.isEmpty() && whole.contains(a));
            // The product is widened to long before the sum, so large cells add up without int
            // overflow.
            area += (long) a.width() * a.height();
            // Only the cells after i are compared with cell i, so each pair is checked once.
            for (Rect b : cells.subList(i + 1, cells.size()))
                assertTrue(what + " cells " + a + " and " + b + " overlap", !Rect.intersects(a, b));
        }
        // On an 800x800 canvas, cover 0.9 needs at least 576000 px² of cells; the message shows
        // the integer percentage reached.
        assertTrue(what + " covers " + area * 100 / whole.width() / whole.height() + "%",
                area >= cover * whole.width() * whole.height());
    }

    private List<Rect> cells(int... except) {
        List<Rect> rects = new ArrayList<>();
        for (int id : CELLS) {
            View cell = canvas.findViewById(id);
            boolean skip = false;
            // skip turns true if id equals any entry of except; with no arguments nothing is
            // skipped.
            for (int e : except) skip |= e == id;
            if (cell != null && !skip && cell.getVisibility() == View.VISIBLE) rects.add(rect(cell));
        }
        return rects;
    }

    @Test
    public void everyGridStyleOnTheStartScreenTilesTheCanvas() {
        for (int style = 1; style <= 35; style++) {
            if (style >= 28 && style <= 30) continue; // no icon on the start screen
            open(style);
            // The number of visible cells must match the activity's frameCount.
            assertEquals(frames.frameCount, cells().size());
            assertTiled("style " + style, cells(), 0.9);
            // A border of 3 takes room between and around the cells, so the required cover drops
            // from 90% to 85%.
            border(3);
            assertTiled("style " + style + " with a border", cells(), 0.85);
        }
    }

    // The centre shape sits in the middle over the cells, which lie in the quadrants (82) or halves
    // (86 beside it, 94 above and below); its photo mask lies over the border mask.
    @Test
    public void shapeStylesPutTheCellsAroundTheCentredShape() {
        for (int style : new int[] {82, 86, 94}) {
            open(style);
            for (int progress : new int[] {0, 3}) {
                border(progress);
                // frame3, the centre shape, is left out of the tiling because it lies over the
                // other cells.
                assertTiled("style " + style + " border " + progress, cells(R.id.frame3), 0.85);
                View centre = canvas.findViewById(R.id.frame3);
                Rect shape = rect(centre);
                // The shape's centre must be within 1 px of the canvas centre on both axes.
                assertEquals(canvas.getWidth() / 2f, shape.exactCenterX(), 1);
                assertEquals(canvas.getHeight() / 2f, shape.exactCenterY(), 1);
                ViewGroup cells = (ViewGroup) centre.getParent();
                // The last child is drawn on top, so the shape covers the cells around it.
                assertEquals(cells.getChildCount() - 1, cells.indexOfChild(centre));
            }
            ViewGroup shapeFrame = canvas.findViewById(R.id.frame3);
            assertTrue(shapeFrame.indexOfChild(shapeFrame.findViewById(R.id.maskFrame))
                    > shapeFrame.indexOfChild(shapeFrame.findViewById(R.id.maskFrameBorder)));
        }
    }
}
