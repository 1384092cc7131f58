package com.syneno.photocollage3d;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class TextDialogConfirmListener implements OnClickListener
	{
		final EditorActivity_2GridPoster poster;
		final Dialog dialog;
		final EditText text;
		
		TextDialogConfirmListener(EditorActivity_2GridPoster poster,Dialog dialog,EditText text)
		{
			this.poster = poster;
			this.dialog  = dialog; 
			this.text = text;
		}
		 @Override
		 public void onClick(View v) {
			        // Copies the dialog text into the caption. TextSubmitClickListener reopens the
			        // dialog with the caption's text.
			        dialog.dismiss();  
		        	poster.textView.setText(text.getText().toString());
			        
			    }
			   
	}
