package com.syneno.photocollage3d;

import android.view.View;
import android.view.View.OnClickListener;

class TextSubmitClickListener implements OnClickListener{

		final EditorActivity_2GridPoster poster;
		
		TextSubmitClickListener(EditorActivity_2GridPoster poster)
		{
			this.poster = poster;
		}
		 @Override
		 public void onClick(View v) {
			        // Not gated on popupShown. An empty caption passes an empty string to
			        // showTextDialog.
			        poster.showTextDialog(poster.textView.getEditableText().toString());
			       
			    }
			   
}
