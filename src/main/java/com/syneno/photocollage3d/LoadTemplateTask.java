/*
 * Loads the three user photos for the 3-grid poster editor and builds its editing screen. In the
 * background it decodes imagePath1 to imagePath3, scaled against screenWidth, into cachedBitmap3
 * to cachedBitmap5. Back on the UI thread it wraps each photo in a SandboxView, assigns view ids,
 * decodes the mask and grid resources for gridPosition and passes them to setMaskDrawables. If any
 * photo fails to decode, the activity shows a toast and finishes; a non-cancelable progress dialog
 * covers the whole load.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class LoadTemplateTask extends AsyncTask<String, String, String> {
ProgressDialog progress;
final EditorActivity_3GridPoster poster;

public LoadTemplateTask(EditorActivity_3GridPoster editorActivity_3GridPoster) {
	poster = editorActivity_3GridPoster;
	progress = new ProgressDialog(poster);
}

/**
 * Runs on the background thread; params are ignored and the result is always null, because the
 * decoded bitmaps reach the UI step through fields on the activity.
 */
protected String loadTemplateImages(String... params) {
	poster.cachedBitmap3 = new ImageResizer(poster.context)
			.decodeScaledBitmap(poster.imagePath1, poster.screenWidth);
	poster.cachedBitmap4 = new ImageResizer(poster.context)
			.decodeScaledBitmap(poster.imagePath2, poster.screenWidth);
	poster.cachedBitmap5 = new ImageResizer(poster.context)
			.decodeScaledBitmap(poster.imagePath3, poster.screenWidth);
	return null;
}

/**
 * Runs on the UI thread after loadTemplateImages; all three photos must have decoded, otherwise
 * none of the views below are built.
 */
protected void onTemplateLoaded(String result) {
	progress.dismiss();
	if (poster.cachedBitmap3 != null && poster.cachedBitmap4 != null
			&& poster.cachedBitmap5 != null) {
		poster.frameView1 = poster.new SandboxView(poster.context,
				poster.cachedBitmap3);
		poster.frameView2 = poster.new SandboxView(poster.context,
				poster.cachedBitmap4);
		poster.frameView3 = poster.new SandboxView(poster.context,
				poster.cachedBitmap5);

		// View.generateViewId exists only from API 17, so older releases get the fixed ids 1, 2
		// and 3; either way the ids are stored in frame1Id to frame3Id as well as set on the
		// views.
		if (Build.VERSION.SDK_INT >= 17) {
			poster.frame1Id = View.generateViewId();
			poster.frameView1.setId(poster.frame1Id);

			poster.frame2Id = View.generateViewId();
			poster.frameView2.setId(poster.frame2Id);

			poster.frame3Id = View.generateViewId();
			poster.frameView3.setId(poster.frame3Id);
		} else {
			poster.frameView1.setId(1);
			poster.frame1Id = 1;

			poster.frameView2.setId(2);
			poster.frame2Id = 2;

			poster.frameView3.setId(3);
			poster.frame3Id = 3;
		}

		// gridPosition indexes all four resource arrays, so it must be a valid index for each of
		// them.
		poster.cachedBitmap6 = BitmapFactory.decodeResource(
				poster.resources, poster.posterMask1Res[poster.gridPosition]);
		poster.cachedBitmap7 = BitmapFactory.decodeResource(
				poster.resources, poster.posterMask2Res[poster.gridPosition]);
		poster.cachedBitmap8 = BitmapFactory.decodeResource(
				poster.resources, poster.posterMask3Res[poster.gridPosition]);
		poster.cachedBitmap9 = BitmapFactory.decodeResource(
				poster.resources, poster.posterGrid1Res[poster.gridPosition]);
		poster.setMaskDrawables(
				new BitmapDrawable(poster.resources, poster.cachedBitmap6),
				new BitmapDrawable(poster.resources, poster.cachedBitmap7),
				new BitmapDrawable(poster.resources, poster.cachedBitmap8),
				new BitmapDrawable(poster.resources, poster.cachedBitmap9));

		// Only grid positions 2, 3, 4, 8 and 9 get a default caption, each at size 15 in black
		// with the default typeface; other positions get none.
		if (poster.gridPosition == 2) {
			poster.addAutofitText("Friends are the sunshine of life", 15,
					Color.BLACK, Typeface.DEFAULT);
		} else if (poster.gridPosition == 3) {
			poster.addAutofitText("Love is being stupid together", 15,
					Color.BLACK, Typeface.DEFAULT);
		} else if (poster.gridPosition == 4) {
			poster.addAutofitText("Friends make you smile", 15, Color.BLACK, Typeface.DEFAULT);
		} else if (poster.gridPosition == 8) {
			poster.addAutofitText("Friends make you smile", 15, Color.BLACK, Typeface.DEFAULT);
		} else if (poster.gridPosition == 9) {
			poster.addAutofitText("Life's a party, invite yourself", 15, Color.BLACK, Typeface.DEFAULT);
		}
		// Recycle the masks from any earlier load before overwriting cachedBitmap10 to
		// cachedBitmap13, so after these four steps fields 10 to 13 reference the same bitmaps as
		// fields 6 to 9.
		if (poster.cachedBitmap10 != null && !poster.cachedBitmap10.isRecycled()) {
			poster.cachedBitmap10.recycle();
			poster.cachedBitmap10 = null;
		}
		poster.cachedBitmap10 = poster.cachedBitmap6;

		if (poster.cachedBitmap11 != null && !poster.cachedBitmap11.isRecycled()) {
			poster.cachedBitmap11.recycle();
			poster.cachedBitmap11 = null;
		}
		poster.cachedBitmap11 = poster.cachedBitmap7;

		if (poster.cachedBitmap12 != null && !poster.cachedBitmap12.isRecycled()) {
			poster.cachedBitmap12.recycle();
			poster.cachedBitmap12 = null;
		}
		poster.cachedBitmap12 = poster.cachedBitmap8;

		if (poster.cachedBitmap13 != null && !poster.cachedBitmap13.isRecycled()) {
			poster.cachedBitmap13.recycle();
			poster.cachedBitmap13 = null;
		}
		poster.cachedBitmap13 = poster.cachedBitmap9;

		poster.populatePosterGallery();
		poster.populateBackgroundGallery();

		poster.squareImageView.setBackgroundResource(R.drawable.gradiantbig13);
		poster.showTouchHint(poster.context);
	} else {
		Toast.makeText(poster.context, "Image format not supported",
				Toast.LENGTH_SHORT).show();
		poster.finish();
	}
}

@Override
protected String doInBackground(String... params) {
	String result = loadTemplateImages(params);
	return result;
}

@Override
protected void onPostExecute(String result) {
	String templateLoadedResult = result;
	onTemplateLoaded(templateLoadedResult);
}

@Override
protected void onPreExecute() {
	progress.setCancelable(false);
	progress.setMessage("Loading...");
	progress.show();
}
}
