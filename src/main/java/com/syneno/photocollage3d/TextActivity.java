/*
 * Lets the user type a caption and set its typeface, colour and size, keeping each choice in
 * static fields that outlive the activity. onCreate restores the editor from those fields and
 * falls back to defaults when they are unset. Colour comes from an AmbilWarnaDialog, while taps in
 * the two galleries are handled by TextActivityFontListener and TextActivityTextSizeListener. The
 * done button stores the text and returns RESULT_OK only when it contains non-blank characters;
 * otherwise it shows a toast and stays open.
 */
package com.syneno.photocollage3d;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextActivity extends Activity implements View.OnClickListener {

    EditText textEditor;
    private LinearLayout fontStyleLayout, fontSizeLayout;
    private Button fontStyleButton, fontColorButton, fontSizeButton, textDoneButton;
    private Gallery fontStyleGallery, fontSizeGallery;
    /**
     * Static, so the entered text and the saved style below persist across instances of this
     * activity for as long as the process lives.
     */
    static String savedText;

    Integer[] fontDrawables = {R.drawable.font1_creator, R.drawable.font2_gangnam, R.drawable.font3_greet, R.drawable.calcula,
            R.drawable.font5_little, R.drawable.font6_miss, R.drawable.font7_miss, R.drawable.font8_postoffice, R.drawable.font9_riesling, R.drawable.beacon};

    Integer[] textImageDrawables = {R.drawable.text_22, R.drawable.text_26, R.drawable.text_30, R.drawable.text_34, R.drawable.text_38,
            R.drawable.text_42, R.drawable.text_46, R.drawable.text_50, R.drawable.text_54, R.drawable.text_58, R.drawable.text_62,
            R.drawable.text_66, R.drawable.text_70, R.drawable.text_74, R.drawable.text_78, R.drawable.text_82, R.drawable.text_86,
            R.drawable.text_90, R.drawable.text_94, R.drawable.text_98};

    static Typeface savedTypeface;
    static int savedTextColor;
    static float savedTextSize;

    /**
     * The picker always opens on green rather than the saved colour. Cancel changes nothing; OK
     * applies the colour to the editor and stores it in savedTextColor.
     */
    public void showColorPicker() {
        int color = Color.GREEN;
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            public void onOk(AmbilWarnaDialog dialog, int color) {
                // instanceof is false only when textEditor is null, so this guards against a
                // callback arriving without an editor.
                if (!(textEditor instanceof EditText)) {
                    return;
                }
                textEditor.setTextColor(color);
                savedTextColor = color;
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.font_style_but:
                // The style and size panels are mutually exclusive; showing one hides the other.
                fontStyleLayout.setVisibility(View.VISIBLE);
                fontSizeLayout.setVisibility(View.GONE);
                break;

            case R.id.font_size_but:
                fontSizeLayout.setVisibility(View.VISIBLE);
                fontStyleLayout.setVisibility(View.GONE);
                break;

            case R.id.font_color_but:
                showColorPicker();
                break;
            case R.id.text_done_but:
                // savedText is overwritten before the check, so even rejected blank text replaces
                // the previous value.
                savedText = textEditor.getText().toString();
                // Whitespace-only input counts as empty. The result intent carries no data, so the
                // chosen text and style travel only through the static fields.
                if (savedText.trim().length() == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Please Enter Some Message", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textsyles);
        textEditor = (EditText) findViewById(R.id.text_edt);

        // null and 0 mean nothing has been saved yet, giving the defaults: DEFAULT typeface, white
        // and 100 sp. Because 0 is also Color.TRANSPARENT, a fully transparent colour picked
        // earlier is reset to white.
        if (savedTypeface == null) {
            textEditor.setTypeface(Typeface.DEFAULT);
            savedTypeface = Typeface.DEFAULT;
        } else {
            textEditor.setTypeface(savedTypeface);
        }

        if (savedTextColor == 0) {
            textEditor.setTextColor(Color.WHITE);
            savedTextColor = Color.WHITE;
        } else {
            textEditor.setTextColor(savedTextColor);
        }

        if (savedTextSize == 0) {
            textEditor.setTextSize(100);
            savedTextSize = 100;
        } else {
            textEditor.setTextSize(savedTextSize);
        }

        fontStyleLayout = (LinearLayout) findViewById(R.id.fint_style_lay);
        fontSizeLayout = (LinearLayout) findViewById(R.id.font_size_lay);

        // Only the font style panel is visible at first.
        fontSizeLayout.setVisibility(View.GONE);

        fontStyleButton = (Button) findViewById(R.id.font_style_but);
        fontStyleButton.setOnClickListener(this);
        fontColorButton = (Button) findViewById(R.id.font_color_but);
        fontColorButton.setOnClickListener(this);
        fontSizeButton = (Button) findViewById(R.id.font_size_but);
        fontSizeButton.setOnClickListener(this);
        textDoneButton = (Button) findViewById(R.id.text_done_but);
        textDoneButton.setOnClickListener(this);

        fontStyleGallery = (Gallery) findViewById(R.id.font_style_ga);
        // Both galleries pass this activity to their adapters and item listeners, and those
        // classes decide what a tap changes.
        fontStyleGallery.setAdapter(new TextActivityThumbnailAdapter(this, this));
        fontStyleGallery.setOnItemClickListener(new TextActivityFontListener(this));

        fontSizeGallery = (Gallery) findViewById(R.id.font_size_ga);
        fontSizeGallery.setAdapter(new TextActivityStickerAdapter(this, this));
        fontSizeGallery.setOnItemClickListener(new TextActivityTextSizeListener(this));
    }
}
