/*
 * Drives the ImageRemake editor under Robolectric with native graphics. Each test starts from a
 * 300x200 solid blue JPEG passed as the intent data, together with three tool titles. Helpers open
 * a tool from the btn_gallery bar or click a control, then advance the main looper so posted work
 * and AsyncTasks finish. Tests check the bitmap the editor holds after Apply, the JPEG it hands
 * back after Done, the cancel path through the back dialog, and that the frames editor's layout
 * holder values inflate the crop item.
 */
package com.syneno.imageremaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syneno.photocollage3d.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRemakeTest {
    /**
     * Rebuilt by start before each test, so no edit carries over from one test to the next.
     */
    private ImageRemake remake;

    // Opens the editor as FramesActivity.openImageRemake does, on a 300x200 blue photo.
    @Before
    public void start() throws Exception {
        // AsyncTasks run on the calling thread as soon as they are executed, so the editor's
        // background loading has ended by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The photo is written to external storage as a full-quality JPEG, so the editor reads a
        // real file through a file Uri.
        File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent().setData(Uri.fromFile(file))
                .putExtra("tool_title", new String[]{"EFFECTS", "VINTAGE", "OVERLAY"});
        // setup drives create, start and resume, so the view tree exists before settle runs.
        remake = Robolectric.buildActivity(ImageRemake.class, intent).setup().get();
        settle();
    }

    private void settle() {
        // Advancing two seconds of simulated time runs delayed posts as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        remake.findViewById(id).performClick();
        settle();
    }

    private void openTool(int toolId) {
        ((ViewGroup) remake.findViewById(R.id.btn_gallery)).findViewById(toolId).performClick();
        settle();
    }

    private Bitmap savedImage() {
        click(R.id.pic_done_txt);
        // Done is expected to finish with result code 9, not RESULT_OK; FramesActivityTest hands
        // this same code back to FramesActivity.
        assertEquals(9, shadowOf(remake).getResultCode());
        String path = shadowOf(remake).getResultIntent().getData().getPath();
        // The shadow records each path passed to the media scanner, so this proves the saved file
        // was announced before it is decoded.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(path, options);
        // outMimeType is filled in by the decode, so this checks the bytes written, not the file
        // name.
        assertEquals("image/jpeg", options.outMimeType);
        return saved;
    }

    @Test
    public void theToolBarOffersFramesAndItOpensTheFiveFrameThumbnails() {
        // Tool 4 is found by id inside the bar; its label is a sibling under the button's parent,
        // with the id btn_txt.
        View frames = ((ViewGroup) remake.findViewById(R.id.btn_gallery)).findViewById(4);
        assertEquals("FRAMES", ((TextView) ((View) frames.getParent()).findViewById(R.id.btn_txt)).getText().toString());
        openTool(4);
        ViewGroup panel = remake.findViewById(R.id.frame_gallery);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The frame panel is expected to hold five children, one per frame thumbnail.
        assertEquals(5, panel.getChildCount());
        assertEquals("FRAMES", remake.titleTextView.getText().toString());
    }

    @Test
    public void rotateRightThenDoneReturnsTheTurnedJpeg() {
        // Tool 8 shows the rotate controls, and Apply commits the turn before Done saves it: a
        // 300x200 photo turned a quarter comes back 200 wide and 300 high.
        openTool(8);
        click(R.id.rotate_right);
        click(R.id.pic_apply_txt);
        Bitmap saved = savedImage();
        assertEquals(200, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void borderTakesTheColourPickedInTheDialog() {
        // Tool 7 is the border tool; border_img opens the colour dialog.
        openTool(7);
        click(R.id.border_img);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The top right corner of the saturation/brightness square: full red from the white start.
        View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // The event goes straight to the square, so its x and y are in the square's own
        // coordinates, not the screen's.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        click(R.id.pic_apply_txt);
        // Pixel (0, 0) lies in the border and must be the picked red; a width of 320 means 20 px
        // of border were added across the 300 px photo.
        assertEquals(Color.RED, remake.currentBitmap.getPixel(0, 0));
        assertEquals(320, remake.currentBitmap.getWidth());
        // (160, 110) is far from every edge, so it falls on the blue photo; the tolerance of 8
        // absorbs JPEG rounding of the source.
        int centre = remake.currentBitmap.getPixel(160, 110);
        assertEquals(255, Color.blue(centre), 8);
        assertEquals(0, Color.red(centre), 8);
    }

    @Test
    public void cropToOneByOneGivesASquare() {
        // Tool 2 opens crop_gallery, whose item with id 1 is used here as 1:1; on 300x200 the
        // square takes the shorter side, giving 200x200.
        openTool(2);
        ((ViewGroup) remake.findViewById(R.id.crop_gallery)).findViewById(1).performClick();
        click(R.id.pic_apply_txt);
        assertEquals(200, remake.currentBitmap.getWidth());
        assertEquals(200, remake.currentBitmap.getHeight());
    }

    @Test
    public void resetBringsTheOriginalBack() {
        // Rotating first gives reset something to undo; tool 6 asks in a dialog, and yes is
        // expected to restore the 300x200 original, which Done then saves.
        openTool(8);
        click(R.id.rotate_right);
        click(R.id.pic_apply_txt);
        openTool(6);
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_yes).performClick();
        settle();
        Bitmap saved = savedImage();
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void closeReturnsCanceledWithAnEmptyIntent() {
        // Back does not finish at once; it shows a dialog, and only its yes button finishes the
        // activity.
        remake.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pic_dialog_yes).performClick();
        assertTrue(remake.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(remake).getResultCode());
        // A result intent is still set, but it carries neither data nor extras.
        assertNull(shadowOf(remake).getResultIntent().getData());
        assertNull(shadowOf(remake).getResultIntent().getExtras());
    }

    // FramesActivity inflates the same crop item through its holders LayoutIds and ViewIds.
    @Test
    public void cropItemKeepsTheFramesEditorHolderValues() {
        // Inflated without a parent, so the type of the root itself can be checked.
        View item = LayoutInflater.from(remake).inflate(com.syneno.instapicframe.LayoutIds.pic_crop_layout, null);
        assertTrue(item instanceof LinearLayout);
        assertTrue(item.findViewById(com.syneno.instapicframe.ViewIds.crop_btn) instanceof Button);
    }
}
