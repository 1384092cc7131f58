/*
 * Hosts StickerFragment in a plain Activity whose content is a disabled view with id R.id.save,
 * and records the listener's sticker code in picked. The tests check that tapping a sticker
 * reports its drawable and removes the fragment, that a group button changes the grid's stickers
 * and markers, and that Back removes the fragment without a pick and enables save.
 */
package com.syneno.photocollage3d.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.syneno.photocollage3d.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerFragmentTest {
    private Activity host;
    private View save;
    private StickerFragment fragment;
    private int picked;

    @Before
    public void openPicker() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        save = new View(host);
        save.setId(R.id.save);
        // Save starts disabled, so finding it enabled after Back shows that the fragment enabled
        // it.
        save.setEnabled(false);
        host.setContentView(save);
        fragment = new StickerFragment();
        fragment.setListener(new OnStickerSelectedListener() {
            public void onStickerSelected(int stickerCode) {
                picked = stickerCode;
            }
        });
        // The fragment is added over the save view in android.R.id.content, and the idle runs the
        // commit.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GridView grid() {
        return fragment.getView().findViewById(R.id.stickerGridView);
    }

    @Test
    public void aTappedStickerGoesToTheListenerAndThePickerCloses() {
        grid().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.birthday04, picked);
        // The fragment removed itself after reporting the pick.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void aGroupButtonChoosesTheStickersTheGridShows() {
        fragment.getView().findViewById(R.id.stickerGroup3).performClick();
        // Group 3 holds 26 stickers, and its last entry, index 25, reports emotion26.
        assertEquals(26, grid().getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.markerGroup3).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.markerGroup1).getVisibility());
        grid().performItemClick(null, 25, 25);
        assertEquals(R.drawable.emotion26, picked);
    }

    @Test
    public void backClosesThePickerAndEnablesSave() {
        fragment.getView().findViewById(R.id.imgButtonBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // picked stays 0, so Back reported no sticker.
        assertEquals(0, picked);
        assertFalse(fragment.isAdded());
        assertTrue(save.isEnabled());
    }
}
