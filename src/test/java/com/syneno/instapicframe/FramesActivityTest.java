/*
 * Runs the frames editor end to end under Robolectric. Three solid JPEGs (red, green, blue) are
 * written to external storage and served by a test media provider. The picker activity is built
 * from the intent the editor started, and its result is delivered back after a parcel round trip.
 * Photos are identified by the colour at the centre of each cell's SandboxView bitmap. Because
 * getNextStartedActivity removes what it returns, tests take each started activity in order,
 * including the help intro shown after the first photos arrive.
 */
package com.syneno.instapicframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.syneno.imageremaker.ImageRemake;
import com.syneno.instapicframe.help.DefaultIntro;
import com.syneno.photocollage3d.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FramesActivityTest.DecodingMedia.class)
public class FramesActivityTest {

    /** MediaStore.Images.Media.getBitmap as Android runs it: the picture decoded from the Uri (Robolectric's gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * try-with-resources closes the stream; if decodeStream cannot decode the data it returns
         * null, and that null is passed on unchanged.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Set by startWithTwoPhotos or by the test itself; pick, photoIn and menu all act on it.
     */
    private FramesActivity frames;

    private static String photo(String name, int color) throws IOException {
        // All three photos share Pictures/Trip, and the tests expect them to appear together in
        // the first folder the picker lists.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip/" + name);
        // The folder does not exist in a fresh environment; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    @Before
    public void photos() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted before any activity starts, so code that checks this permission finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The provider is registered under the media authority with the paths in red, green, blue
        // order; the tests rely on picker positions 0, 1 and 2 giving those colours.
        Robolectric.setupContentProvider(TestMediaStore.class, "media").paths =
                new String[] {photo("red.jpg", Color.RED), photo("green.jpg", Color.GREEN), photo("blue.jpg", Color.BLUE)};
    }

    /** Opens the editor as the start screen does, for a style, and fills its first two cells from the picker. */
    private void startWithTwoPhotos(int style) {
        frames = Robolectric.buildActivity(FramesActivity.class, new Intent().putExtra("frame_number", style)).setup().get();
        idle();
        // Clicking an empty cell starts the picker that pick then runs.
        frames.findViewById(R.id.frame1).performClick();
        // Positions 0 and 1, red and green, go into frame1 and frame2 in that order.
        pick(0, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the picker the editor started: the first folder, the photos at these places, Done; its result goes back. */
    private SelectImagesActivity pick(int... positions) {
        // The removed intent is kept so the result can be matched back to this request.
        Intent request = shadowOf(frames).getNextStartedActivity();
        assertEquals(SelectImagesActivity.class.getName(), request.getComponent().getClassName());
        // The picker gets a parcelled copy, so any extras it changes are not the editor's own
        // objects.
        SelectImagesActivity picker = Robolectric.buildActivity(SelectImagesActivity.class, parcelled(request)).setup().get();
        idle();
        tap(picker, R.id.listViewImageFolders, 0);
        for (int position : positions) tap(picker, R.id.gallery_grid, position);
        picker.findViewById(R.id.buttonTick).performClick();
        // The result is delivered against the original request so the editor matches its request
        // code; the result intent is parcelled as well.
        shadowOf(frames).receiveResult(request, shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
        idle();
        return picker;
    }

    /** The intent as the other activity gets it on a device: its own copy of the extras, not the same lists. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading must start at offset 0, where writeToParcel began; without the rewind,
        // createFromParcel would read from the end of the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static void tap(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        idle();
    }

    private FramesActivity.SandboxView photoIn(int cellId) {
        // The photo view is the first child of the cell's FrameLayout.
        return (FramesActivity.SandboxView) ((FrameLayout) frames.findViewById(cellId)).getChildAt(0);
    }

    private static int centre(FramesActivity.SandboxView view) {
        Bitmap bitmap = view.getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertColour(int expected, int actual) {
        // A tolerance of 8 per channel absorbs JPEG rounding of the solid colours; alpha is not
        // compared.
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    private static void touch(View view, long time, int action) {
        // Both coordinates are 20 px inside the view, and downTime is 0 for every event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 20, 20, 0));
    }

    /** A double tap on a cell's photo opens its menu; the item at this place is picked. */
    private void menu(int cellId, int item) {
        View photo = photoIn(cellId);
        // Down/up pairs 50 ms long and 100 ms apart keep the second down well inside the
        // platform's double-tap timeout, so the view sees a double tap.
        long now = SystemClock.uptimeMillis();
        touch(photo, now, MotionEvent.ACTION_DOWN);
        touch(photo, now + 50, MotionEvent.ACTION_UP);
        touch(photo, now + 150, MotionEvent.ACTION_DOWN);
        touch(photo, now + 200, MotionEvent.ACTION_UP);
        // The menu is the latest popup window, and its children are the items in order; the tests
        // use item 0 as Edit and item 1 as Change.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.getChildAt(item).performClick();
        idle();
    }

    @Test
    public void photosFromThePickerThenBorderColourAndSaveOpenTheShareScreen() {
        startWithTwoPhotos(2);
        // Taking the intro here also clears it from the queue, so later checks see only what comes
        // after.
        assertEquals(DefaultIntro.class.getName(), shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
        assertColour(Color.RED, centre(photoIn(R.id.frame1)));
        assertColour(Color.GREEN, centre(photoIn(R.id.frame2)));

        ((SeekBar) frames.findViewById(R.id.seekbar_border)).setProgress(10);
        idle();
        // A border progress of 10 is expected to give each cell a left margin of 12 px.
        assertEquals(12, ((ViewGroup.MarginLayoutParams) frames.findViewById(R.id.frame1).getLayoutParams()).leftMargin);

        // Tools are found by string tag on the decor view; tag 500 opens a colour dialog, which is
        // accepted without touching it.
        frames.getWindow().getDecorView().findViewWithTag("500").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        View canvas = frames.findViewById(R.id.frame_layout);
        assertEquals(Color.GREEN, ((ColorDrawable) canvas.getBackground()).getColor());

        // Tag 503 saves the collage and starts ShareActivity with the saved file's Uri.
        frames.getWindow().getDecorView().findViewWithTag("503").performClick();
        Intent share = shadowOf(frames).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(Environment.getExternalStorageDirectory(), "imageforaddingstickerandtext.jpg");
        assertEquals(Uri.fromFile(saved), share.getData());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved picture is as wide as the on-screen canvas, and pixel (2, 2) lies in the green
        // border.
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertColour(Color.GREEN, picture.getPixel(2, 2));
    }

    /** Double-tap on cell 1, Edit: ImageRemake turns the photo right, Apply, Done; its result goes back. */
    private void editTheFirstPhoto() {
        // Item 0 of the double-tap menu starts ImageRemake with the three tool titles.
        menu(R.id.frame1, 0);
        Intent edit = shadowOf(frames).getNextStartedActivity();
        assertEquals(ImageRemake.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getStringArrayExtra("tool_title").length);

        // Built from the editor's intent as it is, without a parcel round trip.
        ImageRemake remake = Robolectric.buildActivity(ImageRemake.class, edit).setup().get();
        idle();
        ((ViewGroup) remake.findViewById(R.id.btn_gallery)).findViewById(8).performClick();
        idle();
        remake.findViewById(R.id.rotate_right).performClick();
        idle();
        remake.findViewById(R.id.pic_apply_txt).performClick();
        idle();
        remake.findViewById(R.id.pic_done_txt).performClick();
        idle();
        assertEquals(9, shadowOf(remake).getResultCode());
        // Result code 9 is handed back with ImageRemake's intent, and the editor is expected to
        // put the saved photo into the cell.
        shadowOf(frames).receiveResult(edit, 9, shadowOf(remake).getResultIntent());
        idle();
    }

    @Test
    public void saveAsksForEveryCellFirstAlsoAfterAnEdit() {
        frames = Robolectric.buildActivity(FramesActivity.class, new Intent().putExtra("frame_number", 2)).setup().get();
        // Only frame1 of the two-cell style 2 gets a photo.
        frames.findViewById(R.id.frame1).performClick();
        pick(0);
        // Drains the intro, so the next check sees only what save starts.
        shadowOf(frames).getNextStartedActivity();
        frames.getWindow().getDecorView().findViewWithTag("503").performClick();
        // With a cell still empty, save starts nothing.
        assertNull(shadowOf(frames).getNextStartedActivity());

        editTheFirstPhoto();
        frames.getWindow().getDecorView().findViewWithTag("503").performClick();
        // The edited photo does not count for the empty cell, so save still starts nothing.
        assertNull(shadowOf(frames).getNextStartedActivity());
    }

    @Test
    public void editSendsThePhotoToImageRemakeAndItsResultReplacesItThenBackClearsTheTemporaryFolder() {
        startWithTwoPhotos(2);
        // Drains the intro so the next started activity is ImageRemake.
        shadowOf(frames).getNextStartedActivity();
        editTheFirstPhoto();

        Bitmap edited = photoIn(R.id.frame1).getBitmap();
        // The rotated photo is taller than wide, and frame2 is untouched.
        assertTrue(edited.getHeight() > edited.getWidth());
        assertColour(Color.RED, centre(photoIn(R.id.frame1)));
        assertColour(Color.GREEN, centre(photoIn(R.id.frame2)));
        // The folder exists after an edit; back is expected to delete it and then finish.
        File temp = new File(Environment.getExternalStorageDirectory(), "InstaPicFramesTemp");
        assertTrue(temp.isDirectory());

        frames.onBackPressed();
        assertFalse(temp.exists());
        assertTrue(frames.isFinishing());
    }

    @Test
    public void changeReplacesThatOnePhotoAndTheIntroDoesNotComeAgain() {
        startWithTwoPhotos(2);
        shadowOf(frames).getNextStartedActivity();
        // Item 1 of the menu on frame2 starts the picker again for that one cell.
        menu(R.id.frame2, 1);
        SelectImagesActivity picker = pick(2);
        // The picker is sent frame_count 2 for this two-cell style.
        assertEquals(2, picker.getIntent().getIntExtra("frame_count", 0));
        assertColour(Color.RED, centre(photoIn(R.id.frame1)));
        assertColour(Color.BLUE, centre(photoIn(R.id.frame2)));
        // The intro is not started again, so the queue is empty.
        assertNull(shadowOf(frames).getNextStartedActivity());
    }

    @Test
    public void patternRatioAndAStyleWithTheSameCellsKeepThePhotos() {
        startWithTwoPhotos(2);
        shadowOf(frames).getNextStartedActivity();
        View canvas = frames.findViewById(R.id.frame_layout);
        // Tag 501 opens the backgrounds panel; item 0 of bg_gallery sets pettern1 and starts no
        // activity.
        frames.getWindow().getDecorView().findViewWithTag("501").performClick();
        ((ViewGroup) frames.findViewById(R.id.bg_gallery)).findViewById(0).performClick();
        assertNull(shadowOf(frames).getNextStartedActivity());
        // Matching constant states shows the background comes from the same drawable resource.
        assertEquals(frames.getDrawable(R.drawable.pettern1).getConstantState(), canvas.getBackground().getConstantState());

        // Tag 505 reuses bg_gallery for ratios; item 1 makes height two thirds of width, so 600
        // wide gives 400 high.
        frames.getWindow().getDecorView().findViewWithTag("505").performClick();
        ((ViewGroup) frames.findViewById(R.id.bg_gallery)).findViewById(1).performClick();
        assertEquals(canvas.getLayoutParams().width * 2 / 3, canvas.getLayoutParams().height);

        frames.getWindow().getDecorView().findViewWithTag("504").performClick();
        // Style thumbnails in llframes have ids offset by frameResIds.length, so this id picks
        // style 3.
        frames.findViewById(R.id.llframes).findViewById(3 + frames.frameResIds.length).performClick();
        idle();
        assertEquals(3, frames.frameStyle);
        // Style 3 keeps the red and green photos in the same cells.
        assertColour(Color.RED, centre(photoIn(R.id.frame1)));
        assertColour(Color.GREEN, centre(photoIn(R.id.frame2)));
    }

    // The bottom handle (id 8) dragged down grows the selected top cell of a two-row frame.
    @Test
    public void draggingTheBottomHandleDownGrowsTheCell() {
        startWithTwoPhotos(3);
        View photo = photoIn(R.id.frame1);
        long now = SystemClock.uptimeMillis();
        // A single tap selects frame1, so the handles act on that cell.
        touch(photo, now, MotionEvent.ACTION_DOWN);
        touch(photo, now + 50, MotionEvent.ACTION_UP);
        idle();
        View cell = frames.findViewById(R.id.frame1);
        int before = cell.getLayoutParams().height;
        // Handle id 8 is looked up only inside frame_layout.
        View handle = frames.findViewById(R.id.frame_layout).findViewById(8);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, now + 400, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The move goes from y 10 to y 40, so the height must grow by exactly 30 px.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, now + 450, MotionEvent.ACTION_MOVE, 10, 40, 0));
        assertEquals(before + 30, cell.getLayoutParams().height);
    }

    // The backgrounds tool makes the canvas take touches; a drag there before any cell is chosen moves nothing.
    @Test
    public void draggingOnTheCanvasBeforeACellIsChosenChangesNothing() {
        startWithTwoPhotos(3);
        View canvas = frames.findViewById(R.id.frame_layout);
        frames.getWindow().getDecorView().findViewWithTag("501").performClick();
        int before = frames.findViewById(R.id.frame1).getLayoutParams().height;
        long now = SystemClock.uptimeMillis();
        // The touch lands on the border between the cells, so the canvas itself gets it.
        View.OnTouchListener border = shadowOf(canvas).getOnTouchListener();
        // The listener is called directly, so no hit testing decides which view gets the touch.
        border.onTouch(canvas, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        border.onTouch(canvas, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 40, 0));
        // Both the cell height and the photo must be unchanged.
        assertEquals(before, frames.findViewById(R.id.frame1).getLayoutParams().height);
        assertColour(Color.RED, centre(photoIn(R.id.frame1)));
    }

    // Closing the ad panel empties the panel, not the collage.
    @Test
    public void closingTheAdPanelKeepsThePhotos() {
        startWithTwoPhotos(2);
        // Clear then dismiss are called with a null view, in the order the panel uses them.
        new FramesClearClickListener(frames).onClick(null);
        new FramesDismissClickListener(frames).onClick(null);
        assertColour(Color.RED, centre(photoIn(R.id.frame1)));
        // frame1's grandparent is still frame_layout, so the cells were not detached from the
        // canvas.
        assertEquals(R.id.frame_layout, ((View) frames.findViewById(R.id.frame1).getParent().getParent()).getId());
    }
}
