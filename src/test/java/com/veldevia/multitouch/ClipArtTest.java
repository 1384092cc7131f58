/*
 * Checks the ClipArt sticker view in a FrameLayout. It lays out 250 px wide and shows the given
 * bitmap itself. A one-finger drag shifts its left and top margins by the finger's travel, and its
 * del button removes it from the parent.
 */
package com.veldevia.multitouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipArtTest {

    private static void touch(ClipArt clipArt, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event with the same down and event time. It is recycled after dispatch, as
        // obtain() takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        clipArt.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragMovesTheBoxAndDelRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ClipArt clipArt = new ClipArt(activity, sticker, 720, 1280);
        parent.addView(clipArt);
        shadowOf(Looper.getMainLooper()).idle();
        // The width is 250 px, however small the 40 x 40 sticker.
        assertEquals(250, clipArt.getWidth());
        assertSame(sticker, ((android.graphics.drawable.BitmapDrawable) clipArt.getImageView().getDrawable()).getBitmap());

        touch(clipArt, MotionEvent.ACTION_DOWN, 100, 100);
        // Down at (100, 100) and a move to (150, 130) is 50 px right and 30 px down. From margins
        // of 0 that gives 50 and 30.
        touch(clipArt, MotionEvent.ACTION_MOVE, 150, 130);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clipArt.getLayoutParams();
        assertEquals(50, params.leftMargin);
        assertEquals(30, params.topMargin);

        clipArt.findViewById(R.id.del).performClick();
        assertEquals(0, parent.getChildCount());
    }
}
