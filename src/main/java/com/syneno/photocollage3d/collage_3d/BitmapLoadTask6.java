/*
 * Reloads the mask set for EditorActivity_6Grid3D off the UI thread after a filter click.
 * onPreExecute shows the activity's shared progress dialog, and doInBackground decodes six masks
 * and one extra image for the given index into cachedBitmap7 to cachedBitmap13. onPostExecute then
 * wraps them as drawables for setMaskDrawables and dismisses the dialog. The bitmaps pass between
 * the threads only through those activity fields.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class BitmapLoadTask6 extends AsyncTask<Integer, Void, Void> {
	final EditorActivity_6Grid3D activity;

	BitmapLoadTask6(EditorActivity_6Grid3D editorActivity_6Grid3D) {
		activity = editorActivity_6Grid3D;
	}

	protected void applyBitmaps(Void result) {
		super.onPostExecute(result);
		// Drawables are passed in field order, cachedBitmap7 first and cachedBitmap13 last.
		activity.setMaskDrawables(new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9), new BitmapDrawable(
				activity.resources, activity.cachedBitmap10), new BitmapDrawable(activity.resources, activity.cachedBitmap11), new BitmapDrawable(activity.resources, activity.cachedBitmap12), new BitmapDrawable(activity.resources, activity.cachedBitmap13));
		activity.progressDialog.dismiss();
	}

	protected Void loadBitmaps(Integer[] params) {
		// params[0] indexes every id array, so it must be in range for maskResources1 to
		// maskResources6 and sixResources; an index of 4 decodes maskResources1[4] through
		// sixResources[4].
		int i = params[0].intValue();
		activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskResources1[i], activity.decodeOptions);
		activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskResources2[i], activity.decodeOptions);
		activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskResources3[i], activity.decodeOptions);
		activity.cachedBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskResources4[i], activity.decodeOptions);
		activity.cachedBitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskResources5[i], activity.decodeOptions);
		activity.cachedBitmap12 = BitmapFactory.decodeResource(activity.resources, activity.maskResources6[i], activity.decodeOptions);
		// Only this last image uses secondDecodeOptions.
		activity.cachedBitmap13 = BitmapFactory.decodeResource(activity.resources, activity.sixResources[i], activity.secondDecodeOptions);
		return null;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return loadBitmaps(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		applyBitmaps(result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.show();
	}
}
