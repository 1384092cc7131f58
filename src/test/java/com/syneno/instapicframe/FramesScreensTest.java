/*
 * Covers the start screen and the share screen. The start screen test swipes the frame pages with
 * real touch events, checks the page dots, and starts the editor from a tagged thumbnail. The
 * share test writes the picture the editor would save, adds text through TextActivity and a
 * sticker from the grid, and saves a JPEG that is handed to Photoshare. Each step is followed by
 * an idle of the main looper.
 */
package com.syneno.instapicframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.photo.sharekit.Photoshare;
import com.veldevia.multitouch.ClipArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FramesActivityTest.DecodingMedia.class)
public class FramesScreensTest {

    private static void idle() {
        // Runs only the tasks already due; no simulated time is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFlingTurnsTheFramePageAndMovesTheDotAndATapOpensTheEditorOnThatStyle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewFlipper pages = main.findViewById(R.id.flipper);
        int[] at = new int[2];
        pages.getLocationOnScreen(at);
        // 20 px below the flipper's top on screen, so the swipe starts inside it.
        float y = at[1] + 20;
        long now = SystemClock.uptimeMillis();
        // A 200 px leftward swipe in 40 ms, from x 250 to x 50, sent through the activity so its
        // own touch handling sees it.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 50, y, 0));
        // The swipe moves the first flipper to child 1 and leaves flipper2 at 0.
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(0, ((ViewFlipper) main.findViewById(R.id.flipper2)).getDisplayedChild());
        // The second page dot becomes active and the first inactive.
        assertEquals(main.getDrawable(R.drawable.active).getConstantState(), main.findViewById(R.id.framepage_2).getBackground().getConstantState());
        assertEquals(main.getDrawable(R.drawable.inactive).getConstantState(), main.findViewById(R.id.framepage_1).getBackground().getConstantState());

        // Thumbnails are tagged with their style number, so tag 12 must start the editor with
        // frame_number 12.
        pages.getCurrentView().findViewWithTag("12").performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(12, editor.getIntExtra("frame_number", 0));
    }

    @Test
    public void textAndStickerGoOnThePictureAndSaveHandsAJpegToPhotoshare() throws IOException {
        // The picture as the frames editor saves it for this screen.
        File picture = new File(Environment.getExternalStorageDirectory(), "imageforaddingstickerandtext.jpg");
        // 320 by 256 gives the 1.25 ratio checked on the saved file.
        Bitmap blue = Bitmap.createBitmap(320, 256, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent().setData(Uri.fromFile(picture))).setup().get();
        idle();

        // Tag 600 starts the text screen, which is built from that request and typed into.
        share.getWindow().getDecorView().findViewWithTag("600").performClick();
        Intent textRequest = shadowOf(share).getNextStartedActivity();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, textRequest).setup().get();
        ((EditText) text.findViewById(R.id.text_edt)).setText("Hello");
        text.findViewById(R.id.text_done_but).performClick();
        // The text result goes back against the same request.
        shadowOf(share).receiveResult(textRequest, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        // Tag 601 shows the sticker grid; item 0 is added to the picture.
        share.getWindow().getDecorView().findViewWithTag("601").performClick();
        idle();
        AdapterView<?> stickers = share.findViewById(R.id.stickerGridView);
        stickers.performItemClick(null, 0, 0);
        idle();

        ViewGroup picture2 = share.findViewById(R.id.finalImageLayout);
        int clipArts = 0;
        // The text and the sticker each become a ClipArt child of finalImageLayout, so two are
        // counted.
        for (int i = 0; i < picture2.getChildCount(); i++) if (picture2.getChildAt(i) instanceof ClipArt) clipArts++;
        assertEquals(2, clipArts);

        // Tag 602 saves under the Collage 3D folder and starts Photoshare with the file.
        share.getWindow().getDecorView().findViewWithTag("602").performClick();
        Intent shared = shadowOf(share).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), shared.getComponent().getClassName());
        String path = shared.getData().getPath();
        assertTrue(path.startsWith(new File(Environment.getExternalStorageDirectory(), "Collage 3D").getPath()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(path, options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved width equals finalImageLayout's width.
        assertEquals(picture2.getWidth(), saved.getWidth());
        // The picture's own proportions, with no bands above or below it.
        assertEquals(1.25, saved.getWidth() / (double) saved.getHeight(), 0.02);
        // One row from the top, in the middle, the pixel is still blue.
        assertEquals(255, Color.blue(saved.getPixel(saved.getWidth() / 2, 1)), 8);
        int left = saved.getPixel(2, saved.getHeight() / 2);
        // The left edge is blue with no red.
        assertEquals(255, Color.blue(left), 8);
        assertEquals(0, Color.red(left), 8);
    }
}
