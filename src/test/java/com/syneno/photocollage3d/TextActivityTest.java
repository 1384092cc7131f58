/*
 * Exercises TextActivity through its views and through four static fields (savedText,
 * savedTypeface, savedTextColor, savedTextSize). These hold the text and style when Done is
 * pressed, and they also seed the style of the next screen that opens. The statics are reset
 * before each test so that choices made in one test cannot change what the next one sees.
 */
package com.syneno.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Before
    public void clearStatics() {
        TextActivity.savedText = null;
        TextActivity.savedTypeface = null;
        TextActivity.savedTextColor = 0;
        TextActivity.savedTextSize = 0;
    }

    private static TextActivity open() {
        return Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    @Test
    public void doneLeavesTheTextWithTheChosenFontSizeAndColourInTheStatics() {
        TextActivity activity = open();
        EditText editor = activity.findViewById(R.id.text_edt);
        editor.setText("Happy day");
        ((Gallery) activity.findViewById(R.id.font_style_ga)).performItemClick(null, 3, 3);
        // The size gallery is opened with its button before one of its entries is picked.
        activity.findViewById(R.id.font_size_but).performClick();
        ((Gallery) activity.findViewById(R.id.font_size_ga)).performItemClick(null, 5, 5);
        activity.findViewById(R.id.font_color_but).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the colour dialog's positive click reach the activity before Done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.text_done_but).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("Happy day", TextActivity.savedText);
        // This test's expected results are size 42 for size entry 5 and green for the colour the
        // dialog accepts unchanged.
        assertEquals(42f, TextActivity.savedTextSize, 0f);
        assertEquals(Color.GREEN, TextActivity.savedTextColor);
        assertNotSame(Typeface.DEFAULT, TextActivity.savedTypeface);
        // The saved typeface is the same instance the editor uses, not an equal copy.
        assertSame(TextActivity.savedTypeface, editor.getTypeface());
        assertEquals("Calcula.ttf", shadowOf(TextActivity.savedTypeface).getFontDescription().getFamilyName());
    }

    /**
     * Text made only of spaces counts as blank: Done shows the toast and the screen does not
     * finish.
     */
    @Test
    public void blankTextIsRefusedAndTheScreenStaysOpen() {
        TextActivity activity = open();
        ((EditText) activity.findViewById(R.id.text_edt)).setText("   ");
        activity.findViewById(R.id.text_done_but).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("Please Enter Some Message", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Style 9 and size 19 are picked without pressing Done, and a second screen still opens with
     * them. This shows the picks are stored in the statics as soon as they are made.
     */
    @Test
    public void theNextScreenOpensWithTheLastChosenStyle() {
        TextActivity first = open();
        ((Gallery) first.findViewById(R.id.font_style_ga)).performItemClick(null, 9, 9);
        ((Gallery) first.findViewById(R.id.font_size_ga)).performItemClick(null, 19, 19);
        EditText editor = open().findViewById(R.id.text_edt);
        // getTextSize() returns pixels, so the expected 98 sp is multiplied by scaledDensity; the
        // 0.01 tolerance covers float rounding.
        assertEquals(98f * editor.getResources().getDisplayMetrics().scaledDensity, editor.getTextSize(), 0.01f);
        assertSame(TextActivity.savedTypeface, editor.getTypeface());
        assertEquals("beacon.ttf", shadowOf(editor.getTypeface()).getFontDescription().getFamilyName());
    }
}
