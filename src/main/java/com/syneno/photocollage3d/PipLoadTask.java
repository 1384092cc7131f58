/*
 * Loads the image at pip.imagePath on a worker thread, scaled to the screen width, then on the
 * main thread builds the editing view around it and applies the mask and overlay picked by
 * positionOfImageInGrid. All state lives on the EditorActivity_1GridPip passed in: doInBackground
 * writes frameBitmap, and onPostExecute reads it back after AsyncTask runs the background step. A
 * null result shows an unsupported-image toast and closes the activity; otherwise the galleries
 * are filled and a blur task starts on the frame.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.syneno.photocollage3d.util.ToastHelper;

class PipLoadTask extends AsyncTask<String, String, String> {
	ProgressDialog progressDialog;
	final EditorActivity_1GridPip pip;

	
	public PipLoadTask(EditorActivity_1GridPip pip) {
		this.pip			=	pip;
		progressDialog = new ProgressDialog(pip);
		
	}

	@Override
	protected String doInBackground(String... params) {
		

		pip.frameBitmap = new ImageResizer(pip.context).decodeScaledBitmap(pip.imagePath, pip.screenWidth);
		return null;
	}

	@Override
	protected void onPostExecute(String unsued) {
		// Dismissed first so the blocking dialog from onPreExecute closes on both the success and
		// the failure path.
		progressDialog.dismiss();
		if (pip.frameBitmap!=null) {
			
			pip.inflatedView 				= 		pip.new SandboxView(pip.context,pip.frameBitmap);
			// View.generateViewId exists only from API 17; older devices fall back to the fixed id
			// 1, and maskTargetId records whichever id was set.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
				pip.maskTargetId	=	View.generateViewId();
				pip.inflatedView.setId(pip.maskTargetId);
			}else {
				pip.inflatedView.setId(1);
				pip.maskTargetId	=	1;
			}
			
				pip.backgroundBitmap		=	BitmapFactory.decodeResource(pip.resources, pip.pipMaskIds[pip.positionOfImageInGrid]);
				
				pip.stickerBitmap		=	BitmapFactory.decodeResource(pip.resources, pip.pipGridIds[pip.positionOfImageInGrid]);
			
			pip.setMaskAndBackground(new BitmapDrawable(pip.resources,pip.backgroundBitmap), new BitmapDrawable(pip.resources,pip.stickerBitmap));
			
			// Bitmaps from the previous load are recycled before the new pair takes their place.
			if (pip.previousBitmap!=null && !pip.previousBitmap.isRecycled()) {
				pip.previousBitmap.recycle();
				pip.previousBitmap	=	null;
			}
			pip.previousBitmap	=	pip.backgroundBitmap;
			
			if (pip.tempBitmap!=null && !pip.tempBitmap.isRecycled()) {
				pip.tempBitmap.recycle();
				pip.tempBitmap	=	null;
			}
			pip.tempBitmap	=	pip.stickerBitmap;
			
			pip.populatePipGallery();
			pip.populateBackgroundGallery();
			
			if (pip.frameBitmap!=null) {
				new EditorActivityBlurTask(pip).execute(pip.frameBitmap);
			}
			
			ToastHelper toastHelper	=	new ToastHelper();
			toastHelper.showDesignToast(pip);
		}else {
			Toast.makeText(pip.context,pip.getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			pip.finish();
		}
	
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
	}
}
