/*
 * Covers the five poster editors. Each test opens the editor for n photos at a given template and
 * checks the default caption. It edits the caption through its dialog, saves, and samples the
 * saved PNG at each mask's centre for the right photo colour. open, caption, mask and idle are
 * package-visible because PosterRulesTest imports them.
 */
package com.syneno.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.photo.sharekit.Photoshare;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The five poster editors, started as SelectImagesActivity starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterEditorsTest {
    static final int[] COLORS = TestPhotos.COLORS;
    @SuppressWarnings("unchecked")
    static final Class<? extends Activity>[] EDITORS = new Class[] {EditorActivity_1GridPoster.class, EditorActivity_2GridPoster.class,
            EditorActivity_3GridPoster.class, EditorActivity_4GridPoster.class, EditorActivity_5GridPoster.class};

    @Before
    public void runTasksInLine() {
        // doInBackground runs where execute() is called; onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An editor with n one-colour square photos (photo k in COLORS[k]) and the given template. */
    static Activity open(int n, int template) throws IOException {
        ArrayList<String> paths = TestPhotos.write(n);
        // Here positionOfImageInGrid carries the 0-based template index that the editor opens
        // with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EDITORS[n - 1])
                .putStringArrayListExtra("imagePathList", paths).putExtra("positionOfImageInGrid", template);
        Activity editor = Robolectric.buildActivity(EDITORS[n - 1], intent).setup().get();
        idle();
        return editor;
    }

    /** The caption shown on the poster, or null. */
    static AutofitTextView caption(Activity editor) {
        ViewGroup poster = editor.findViewById(R.id.mainframelayout);
        AutofitTextView shown = null;
        for (int i = 0; i < poster.getChildCount(); i++) {
            View child = poster.getChildAt(i);
            // Only visible AutofitTextViews count, so captions hidden by the template are ignored.
            if (child instanceof AutofitTextView && child.getVisibility() == View.VISIBLE) {
                // Fails if a second visible caption is found.
                assertEquals("one caption shown", null, shown);
                shown = (AutofitTextView) child;
            }
        }
        return shown;
    }

    /** Mask k (1-based) of template t (1-based) of the n-photo poster. */
    static Bitmap mask(Activity editor, int n, int t, int k) {
        // For example, n 4, t 2 and k 3 give "postermask4grid_2_3"; a single photo uses
        // "postermask1grid_" plus t.
        String name = n == 1 ? "postermask1grid_" + t : "postermask" + n + "grid_" + t + "_" + k;
        return BitmapFactory.decodeResource(editor.getResources(), editor.getResources().getIdentifier(name, "drawable", editor.getPackageName()));
    }

    /**
     * n photos into a template with a default caption; the caption, tapped, is edited in the
     * dialog; Save: Photoshare gets the PNG's Uri, and the PNG is the poster with photo k at the
     * centre of the template's mask k.
     */
    private static void makePoster(int n, int template, String defaultCaption) throws IOException {
        Activity editor = open(n, template);
        AutofitTextView caption = caption(editor);
        assertEquals(defaultCaption, caption.getText().toString());
        caption.performClick();
        // The dialog shown most recently is the one the caption tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.editText1);
        assertEquals(defaultCaption, field.getText().toString());
        field.setText("Our summer");
        // button1 must apply the field's text to the caption and close the dialog.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Our summer", caption.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // 1 and 2: one save per 10 s since boot
        editor.findViewById(R.id.save).performClick();
        idle();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        File png = new File(share.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Collage 3D"), png.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        View poster = editor.findViewById(R.id.mainframelayout);
        assertTrue(poster.getWidth() > 0);
        assertEquals(poster.getWidth(), saved.getWidth());
        assertEquals(poster.getHeight(), saved.getHeight());
        for (int k = 1; k <= n; k++) {
            // Templates are 0-based while mask names are 1-based, hence template + 1.
            Bitmap mask = mask(editor, n, template + 1, k);
            // The rect starts inverted, so unions with the mask's fully opaque pixels set its
            // edges.
            Rect area = new Rect(mask.getWidth(), mask.getHeight(), -1, -1);
            for (int y = 0; y < mask.getHeight(); y++)
                for (int x = 0; x < mask.getWidth(); x++)
                    if (Color.alpha(mask.getPixel(x, y)) == 255) area.union(x, y);
            // Each axis is scaled on its own. For example, a centre at x 300 in a 600-wide mask
            // lands at x 540 in a 1080-wide PNG.
            assertEquals("photo " + k, COLORS[k - 1], saved.getPixel(area.centerX() * saved.getWidth() / mask.getWidth(), area.centerY() * saved.getHeight() / mask.getHeight()));
        }
    }

    /**
     * Each editor starts at a template whose caption is given here. The 0-based index differs per
     * editor.
     */
    @Test public void onePhoto() throws IOException { makePoster(1, 1, "It's just life Just live it"); }
    @Test public void twoPhotos() throws IOException { makePoster(2, 1, "God made match"); }
    @Test public void threePhotos() throws IOException { makePoster(3, 2, "Friends are the sunshine of life"); }
    @Test public void fourPhotos() throws IOException { makePoster(4, 1, "Love can only end in indifference"); }
    @Test public void fivePhotos() throws IOException { makePoster(5, 0, "Friends make you smile"); }
}
