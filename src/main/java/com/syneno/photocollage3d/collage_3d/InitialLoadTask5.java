/*
 * Performs the first load for EditorActivity_5Grid3D. onPreExecute shows the shared progress
 * dialog, and doInBackground decodes the five photos from imagePath1 to imagePath5 and the mask
 * set for gridPosition into the activity's cachedBitmap fields. onPostExecute builds one
 * SandboxView per photo, gives each a view id, applies the masks, shows a design toast, moves the
 * masks into the kept slots and fills the gallery. If any photo is missing it shows a message and
 * closes the activity instead.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syneno.photocollage3d.ImageResizer;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.util.ToastHelper;

class InitialLoadTask5 extends AsyncTask<String, Void, String> {
	final EditorActivity_5Grid3D activity;

	public InitialLoadTask5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	/**
	 * Runs on the UI thread after loadImages, so every field it reads was written in the
	 * background first.
	 */
	protected void onImagesLoaded(String result) {
		activity.progressDialog.dismiss();
		// Only the five photos are checked; if any is null a short toast shows image_not_supported
		// and the activity finishes before any view is built.
		if ((activity.cachedBitmap1 == null) || (activity.cachedBitmap2 == null) || (activity.cachedBitmap3 == null) || (activity.cachedBitmap4 == null) || (activity.cachedBitmap5 == null)) {
			Toast.makeText(activity.appContext, activity.getResources().getString(R.string.image_not_supported), 0).show();
			activity.finish();
			return;
		}
		activity.contentView1 = new EditorActivity_5Grid3D.SandboxView(activity, activity.appContext, activity.cachedBitmap1);
		activity.contentView2 = new EditorActivity_5Grid3D.SandboxView(activity, activity.appContext, activity.cachedBitmap2);
		activity.contentView3 = new EditorActivity_5Grid3D.SandboxView(activity, activity.appContext, activity.cachedBitmap3);
		activity.contentView4 = new EditorActivity_5Grid3D.SandboxView(activity, activity.appContext, activity.cachedBitmap4);
		activity.contentView5 = new EditorActivity_5Grid3D.SandboxView(activity, activity.appContext, activity.cachedBitmap5);
		// View.generateViewId exists from API level 17, so older devices get the fixed ids 1 to 5;
		// either way the same value goes to the view and to its matching frame id field.
		if (Build.VERSION.SDK_INT >= 17) {
			activity.frame1Id = View.generateViewId();
			activity.contentView1.setId(activity.frame1Id);
			activity.frame2Id = View.generateViewId();
			activity.contentView2.setId(activity.frame2Id);
			activity.frame3Id = View.generateViewId();
			activity.contentView3.setId(activity.frame3Id);
			activity.frame4Id = View.generateViewId();
			activity.contentView4.setId(activity.frame4Id);
			activity.frame5Id = View.generateViewId();
			activity.contentView5.setId(activity.frame5Id);
		} else {
			activity.contentView1.setId(1);
			activity.frame1Id = 1;
			activity.contentView2.setId(2);
			activity.frame2Id = 2;
			activity.contentView3.setId(3);
			activity.frame3Id = 3;
			activity.contentView4.setId(4);
			activity.frame4Id = 4;
			activity.contentView5.setId(5);
			activity.frame5Id = 5;
		}

		// applyMasks receives the freshly decoded bitmaps before the kept slots change.
		activity.applyMasks(new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9),
				new BitmapDrawable(activity.resources, activity.cachedBitmap10), new BitmapDrawable(activity.resources, activity.cachedBitmap11), new BitmapDrawable(activity.resources, activity.cachedBitmap12));

		new ToastHelper().showDesignToast(activity);

		// Recycle the previously kept masks and keep the current ones
		if ((activity.cachedBitmap13 != null) && (!activity.cachedBitmap13.isRecycled())) {
			activity.cachedBitmap13.recycle();
			activity.cachedBitmap13 = null;
		}
		activity.cachedBitmap13 = activity.cachedBitmap7;
		if ((activity.cachedBitmap14 != null) && (!activity.cachedBitmap14.isRecycled())) {
			activity.cachedBitmap14.recycle();
			activity.cachedBitmap14 = null;
		}
		activity.cachedBitmap14 = activity.cachedBitmap8;
		if ((activity.cachedBitmap15 != null) && (!activity.cachedBitmap15.isRecycled())) {
			activity.cachedBitmap15.recycle();
			activity.cachedBitmap15 = null;
		}
		activity.cachedBitmap15 = activity.cachedBitmap9;
		if ((activity.cachedBitmap16 != null) && (!activity.cachedBitmap16.isRecycled())) {
			activity.cachedBitmap16.recycle();
			activity.cachedBitmap16 = null;
		}
		activity.cachedBitmap16 = activity.cachedBitmap10;
		if ((activity.cachedBitmap17 != null) && (!activity.cachedBitmap17.isRecycled())) {
			activity.cachedBitmap17.recycle();
			activity.cachedBitmap17 = null;
		}
		activity.cachedBitmap17 = activity.cachedBitmap11;
		if ((activity.cachedBitmap18 != null) && (!activity.cachedBitmap18.isRecycled())) {
			activity.cachedBitmap18.recycle();
			activity.cachedBitmap18 = null;
		}
		activity.cachedBitmap18 = activity.cachedBitmap12;

		// Runs last, once the frames and masks are in place.
		activity.populateGallery();
	}

	/**
	 * Decodes in a fixed order inside one try: if a step throws, the remaining fields keep their
	 * previous values and the exception is only logged, so onImagesLoaded sees any photo field
	 * still null as missing.
	 */
	protected String loadImages(String[] params) {
		try {
			activity.cachedBitmap1 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath1, activity.screenWidth);
			activity.cachedBitmap2 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath2, activity.screenWidth);
			activity.cachedBitmap3 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath3, activity.screenWidth);
			activity.cachedBitmap4 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath4, activity.screenWidth);
			activity.cachedBitmap5 = new ImageResizer(activity.appContext).decodeScaledBitmap(activity.imagePath5, activity.screenWidth);
			// gridPosition must be a valid index into maskIds1 to maskIds5 and clipArtIds; only
			// the clip art uses decodeOptions2.
			activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[activity.gridPosition], activity.decodeOptions1);
			activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[activity.gridPosition], activity.decodeOptions1);
			activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[activity.gridPosition], activity.decodeOptions1);
			activity.cachedBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[activity.gridPosition], activity.decodeOptions1);
			activity.cachedBitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskIds5[activity.gridPosition], activity.decodeOptions1);
			activity.cachedBitmap12 = BitmapFactory.decodeResource(activity.resources, activity.clipArtIds[activity.gridPosition], activity.decodeOptions2);
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null" before logging.
			Log.i("Activity 5", String.valueOf(e.getMessage()));
		}
		// The result is always null and onImagesLoaded does not read it.
		return null;
	}

	@Override
	protected String doInBackground(String... params) {
		return loadImages(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onImagesLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		// Non-cancelable, so the user cannot dismiss the dialog while decoding runs.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.show();
	}
}
