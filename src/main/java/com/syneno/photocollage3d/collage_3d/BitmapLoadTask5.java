/*
 * Reloads the mask set for EditorActivity_5Grid3D off the UI thread after a filter click.
 * onPreExecute shows the activity's shared progress dialog, and doInBackground decodes five masks
 * and one clip art for the given index into cachedBitmap7 to cachedBitmap12. onPostExecute then
 * wraps them as drawables for applyMasks and dismisses the dialog. The bitmaps pass between the
 * threads only through those activity fields.
 */
package com.syneno.photocollage3d.collage_3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

class BitmapLoadTask5 extends AsyncTask<Integer, Void, Void> {
	final EditorActivity_5Grid3D activity;

	BitmapLoadTask5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	protected void applyBitmaps(Void result) {
		super.onPostExecute(result);
		activity.applyMasks(new BitmapDrawable(activity.resources, activity.cachedBitmap7), new BitmapDrawable(activity.resources, activity.cachedBitmap8), new BitmapDrawable(activity.resources, activity.cachedBitmap9),
				new BitmapDrawable(activity.resources, activity.cachedBitmap10), new BitmapDrawable(activity.resources, activity.cachedBitmap11), new BitmapDrawable(activity.resources, activity.cachedBitmap12));
		activity.progressDialog.dismiss();
	}

	protected Void loadBitmaps(Integer[] params) {
		// params[0] indexes every id array, so it must be in range for maskIds1 to maskIds5 and
		// clipArtIds; an index of 2 decodes maskIds1[2] through clipArtIds[2].
		int i = params[0].intValue();
		activity.cachedBitmap7 = BitmapFactory.decodeResource(activity.resources, activity.maskIds1[i], activity.decodeOptions1);
		activity.cachedBitmap8 = BitmapFactory.decodeResource(activity.resources, activity.maskIds2[i], activity.decodeOptions1);
		activity.cachedBitmap9 = BitmapFactory.decodeResource(activity.resources, activity.maskIds3[i], activity.decodeOptions1);
		activity.cachedBitmap10 = BitmapFactory.decodeResource(activity.resources, activity.maskIds4[i], activity.decodeOptions1);
		activity.cachedBitmap11 = BitmapFactory.decodeResource(activity.resources, activity.maskIds5[i], activity.decodeOptions1);
		// Only the clip art uses decodeOptions2; the masks use decodeOptions1.
		activity.cachedBitmap12 = BitmapFactory.decodeResource(activity.resources, activity.clipArtIds[i], activity.decodeOptions2);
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
