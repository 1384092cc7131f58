/*
 * Shows a long, centered toast with a custom layout telling the user to adjust the image with
 * their fingers.
 */
package com.syneno.photocollage3d.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syneno.photocollage3d.R;

public class ToastHelper {
	

	public void showDesignToast(Context context) {
		// The context is cast to Activity, so passing any other context throws.
		LayoutInflater inflate = ((Activity) context).getLayoutInflater();
			View layout = inflate.inflate(R.layout.designtoast,
				(ViewGroup) ((Activity) context)
						.findViewById(R.id.toastcustom));

		TextView text = (TextView) layout.findViewById(R.id.texttoast);
		
		text.setText("Use fingers to adjust image");
		

		Toast toast = new Toast(context);
		toast.setView(layout);
	
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
		toast.show();
	
	}

	


}
