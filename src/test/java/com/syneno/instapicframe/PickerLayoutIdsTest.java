/*
 * Checks that this package's LayoutIds and ViewIds holder values point at the shared picker and
 * sticker layouts. A single test inflates each layout, then asserts the classes of the views
 * looked up by those ids, and that one layout id equals the generated R value.
 */
package com.syneno.instapicframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared picker and sticker layouts, inflated by the holder values this package writes out. */
@RunWith(RobolectricTestRunner.class)
public class PickerLayoutIdsTest {

    private static View inflate(int layout) {
        Context context = RuntimeEnvironment.getApplication();
        // Inflating against a throwaway FrameLayout without attaching resolves layout params from
        // the root, as an adapter inflating a row does.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void holderValuesInflateTheViewsTheirCallersCast() {
        assertTrue(inflate(LayoutIds.galary_folder_fragment).findViewById(ViewIds.listViewImageFolders) instanceof ListView);
        View row = inflate(LayoutIds.galary_list_items);
        assertTrue(row.findViewById(ViewIds.imageViewThumbnail) instanceof ImageView);
        assertTrue(row.findViewById(ViewIds.textViewFolderName) instanceof TextView);
        assertTrue(inflate(LayoutIds.gallery_fragment).findViewById(ViewIds.gallery_grid) instanceof GridView);
        View cell = inflate(LayoutIds.gallery_fragment_thumbnail);
        assertTrue(cell.findViewById(ViewIds.root) instanceof FrameLayout);
        assertTrue(cell.findViewById(ViewIds.thumbnail_image) instanceof ImageView);
        View stickers = inflate(LayoutIds.sticker_fragment_layout);
        assertTrue(stickers.findViewById(ViewIds.stickerGridView) instanceof GridView);
        assertTrue(stickers.findViewById(ViewIds.stickerGroup6) instanceof ImageView);
        // markerGroup6 only has to exist; its type is not checked.
        assertTrue(stickers.findViewById(ViewIds.markerGroup6) != null);
        assertTrue(stickers.findViewById(ViewIds.imgButtonBack) instanceof LinearLayout);
        assertTrue(stickers.findViewById(ViewIds.buttonTick) instanceof LinearLayout);
        assertTrue(stickers.findViewById(ViewIds.titleActionBar) instanceof TextView);
        // The sticker layout's holder value must be the generated R value itself.
        assertEquals(R.layout.sticker_fragment_layout, LayoutIds.sticker_fragment_layout);
    }
}
