/*
 * Handles a click on EditorActivity_5Grid3D while no popup shows. It moves the six displayed
 * bitmaps from cachedBitmap7 to cachedBitmap12 into the kept slots cachedBitmap13 to
 * cachedBitmap18, recycling whatever a slot held unless it is that same object. It then starts
 * BitmapLoadTask5 with the clicked view's id as the index to decode.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class FilterClickListener5 implements View.OnClickListener {
	final EditorActivity_5Grid3D activity;

	FilterClickListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		activity = editorActivity_5Grid3D;
	}

	@Override
	public void onClick(View view) {
		if (!activity.popupVisible) {
			// Recycle the previously kept masks and keep the current ones
			if ((activity.cachedBitmap13 != null) && (activity.cachedBitmap13 != activity.cachedBitmap7) && (!activity.cachedBitmap13.isRecycled())) {
				activity.cachedBitmap13.recycle();
				activity.cachedBitmap13 = null;
			}
			activity.cachedBitmap13 = activity.cachedBitmap7;
			if ((activity.cachedBitmap14 != null) && (activity.cachedBitmap14 != activity.cachedBitmap8) && (!activity.cachedBitmap14.isRecycled())) {
				activity.cachedBitmap14.recycle();
				activity.cachedBitmap14 = null;
			}
			activity.cachedBitmap14 = activity.cachedBitmap8;
			if ((activity.cachedBitmap15 != null) && (activity.cachedBitmap15 != activity.cachedBitmap9) && (!activity.cachedBitmap15.isRecycled())) {
				activity.cachedBitmap15.recycle();
				activity.cachedBitmap15 = null;
			}
			activity.cachedBitmap15 = activity.cachedBitmap9;
			if ((activity.cachedBitmap16 != null) && (activity.cachedBitmap16 != activity.cachedBitmap10) && (!activity.cachedBitmap16.isRecycled())) {
				activity.cachedBitmap16.recycle();
				activity.cachedBitmap16 = null;
			}
			activity.cachedBitmap16 = activity.cachedBitmap10;
			if ((activity.cachedBitmap17 != null) && (activity.cachedBitmap17 != activity.cachedBitmap11) && (!activity.cachedBitmap17.isRecycled())) {
				activity.cachedBitmap17.recycle();
				activity.cachedBitmap17 = null;
			}
			activity.cachedBitmap17 = activity.cachedBitmap11;
			if ((activity.cachedBitmap18 != null) && (activity.cachedBitmap18 != activity.cachedBitmap12) && (!activity.cachedBitmap18.isRecycled())) {
				activity.cachedBitmap18.recycle();
				activity.cachedBitmap18 = null;
			}
			activity.cachedBitmap18 = activity.cachedBitmap12;
			// The view id must be a valid index into every mask array, since BitmapLoadTask5 uses
			// it directly.
			try {
				// The slot handover above ran first, so it kept the masks on screen.
				new BitmapLoadTask5(activity).execute(new Integer[] { view.getId() });
			} catch (Exception e) {
				// The dialog may not be up if the failure came before onPreExecute, hence the null
				// and isShowing checks.
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				System.gc();
				e.printStackTrace();
			}
		}
	}
}
