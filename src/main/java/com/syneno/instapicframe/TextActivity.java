/*
 * Lets the user type a message and choose its font, colour and size, keeping those choices in
 * static fields that outlive this activity instance. onCreate restores the editor from the
 * statics, wires four buttons to onClick, and gives the two galleries adapters and item listeners
 * that receive this activity. onClick toggles the style and size panels or opens the colour
 * picker. On done, it stores the text and finishes with RESULT_OK.
 */
package com.syneno.instapicframe;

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
	private Button styleButton, colorButton, sizeButton, doneButton;
	private Gallery fontStyleGallery,fontSizeGallery;
	private LinearLayout fontStyleLayout,fontSizeLayout;
	EditText textEdit;
	/**
	 * Static, so these values persist across launches in the same process. In onCreate, a zero
	 * colour, zero size or null typeface counts as unset and is replaced with a default.
	 */
	static int textColor;
	static float textSize;
	static String messageText;
	static Typeface typeface;
	/**
	 * Ten font preview drawables.
	 */
	Integer[] fontImages = {
			R.drawable.font1_creator,
			R.drawable.font2_gangnam,
			R.drawable.font3_greet,
			R.drawable.calcula,
			R.drawable.font5_little,
			R.drawable.font6_miss,
			R.drawable.font7_miss,
			R.drawable.font8_postoffice,
			R.drawable.font9_riesling,
			R.drawable.beacon
			};
	
	/**
	 * Twenty size preview drawables.
	 */
	Integer[] sizeImages = {
			R.drawable.text_22,
			R.drawable.text_26,
			R.drawable.text_30,
			R.drawable.text_34,
			R.drawable.text_38,
			R.drawable.text_42,
			R.drawable.text_46,
			R.drawable.text_50,
			R.drawable.text_54,
			R.drawable.text_58,
			R.drawable.text_62,
			R.drawable.text_66,
			R.drawable.text_70,
			R.drawable.text_74,
			R.drawable.text_78,
			R.drawable.text_82,
			R.drawable.text_86,
			R.drawable.text_90,
			R.drawable.text_94,
			R.drawable.text_98,
			};
	
	public void showColorPicker(){
    	// Always opens at this fixed initial colour rather than the current textColor;
    	// TextColorPickerListener receives this activity.
    	AmbilWarnaDialog aDialog = new AmbilWarnaDialog(TextActivity.this, 0xff00ff00,
 				new TextColorPickerListener(TextActivity.this));
 		aDialog.show();
}
	@Override
	public void onClick(View v) {
	    // The style and size buttons each show their own panel and hide the other, so at most one
	    // panel is visible.
	    if (v.getId() == R.id.font_style_but) {
	    	fontStyleLayout.setVisibility(View.VISIBLE);
	    	fontSizeLayout.setVisibility(View.GONE);
	    }
		if (v.getId() == R.id.font_color_but)
			showColorPicker();
		if (v.getId() == R.id.font_size_but) {
			fontSizeLayout.setVisibility(View.VISIBLE);
			fontStyleLayout.setVisibility(View.GONE);
		}
		if (v.getId() == R.id.text_done_but) {
			// messageText is overwritten before validation, so even a rejected blank entry
			// replaces the previous message.
			messageText=textEdit.getText().toString();
			// Trimming makes whitespace-only input count as empty: a toast appears and the
			// activity stays open.
			if(messageText.trim().length()==0)
				Toast.makeText(getApplicationContext(), "Please Enter Some Message", Toast.LENGTH_SHORT).show();
			else{
				// The Intent carries no extras; the message and style stay in the static fields.
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
				}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textsyles);
		textEdit = (EditText) findViewById(R.id.text_edt);
		if (typeface == null) {
			textEdit.setTypeface(Typeface.DEFAULT);
			typeface=Typeface.DEFAULT;
		}
		else
			textEdit.setTypeface(typeface);
		// A colour of 0 counts as unset and becomes white, so a stored fully transparent colour,
		// whose int value is 0, also becomes white.
		if (textColor == 0) {
			textEdit.setTextColor(Color.WHITE);
			textColor=Color.WHITE;
		}
		else
			textEdit.setTextColor(textColor);
		if (textSize == 0) {
			// setTextSize(float) takes scaled pixels, so the default here is 100sp.
			textEdit.setTextSize(100);
			textSize=100;
		}
		else
			textEdit.setTextSize(textSize);		
		fontStyleLayout=(LinearLayout)findViewById(R.id.fint_style_lay);
		fontSizeLayout=(LinearLayout)findViewById(R.id.font_size_lay);
		// Only the style panel is visible at first.
		fontSizeLayout.setVisibility(View.GONE);
		styleButton = (Button) findViewById(R.id.font_style_but);
		styleButton.setOnClickListener(this);
		colorButton = (Button) findViewById(R.id.font_color_but);
		colorButton.setOnClickListener(this);
		sizeButton = (Button) findViewById(R.id.font_size_but);
		sizeButton.setOnClickListener(this);
		doneButton = (Button) findViewById(R.id.text_done_but);
		doneButton.setOnClickListener(this);
		fontStyleGallery=(Gallery)findViewById(R.id.font_style_ga);
		// Both gallery adapters and both item listeners are given this activity.
		fontStyleGallery.setAdapter( new TextIconGridAdapter(this,this));
		fontStyleGallery.setOnItemClickListener(new TextFontItemClickListener(this));
		fontSizeGallery=(Gallery)findViewById(R.id.font_size_ga);
		fontSizeGallery.setAdapter(new TextImageGridAdapter(this, this));
		fontSizeGallery.setOnItemClickListener(new TextSizeItemClickListener(this));
	}
}
