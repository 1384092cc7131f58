/*
 * Handles a click on EditorActivity_6Grid3D while no popup shows. It moves the seven displayed
 * bitmaps from cachedBitmap7 to cachedBitmap13 into the kept slots cachedBitmap14 to
 * cachedBitmap20, recycling whatever a slot held unless it is that same object. It then starts
 * BitmapLoadTask6 with the clicked view's id as the index. The kept slots hold the outgoing
 * bitmaps until the next click replaces them.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class FilterClickListener6 implements View.OnClickListener {
	final EditorActivity_6Grid3D activity;

	FilterClickListener6(EditorActivity_6Grid3D editorActivity_6Grid3D) {
		activity = editorActivity_6Grid3D;
	}

	@Override
	public void onClick(View view) {
		if (!activity.popupVisible) {
			// The whole handover sits inside the try, so a failure while recycling also lands in
			// the catch below, before any task starts.
			try {
				// The slot handover runs before the task starts, so it reads the masks on screen,
				// and a mask still on screen is not recycled.
				// Recycle the previously kept masks and keep the current ones
				if ((activity.cachedBitmap14 != null) && (activity.cachedBitmap14 != activity.cachedBitmap7) && (!activity.cachedBitmap14.isRecycled())) {
					activity.cachedBitmap14.recycle();
					activity.cachedBitmap14 = null;
				}
				activity.cachedBitmap14 = activity.cachedBitmap7;
				if ((activity.cachedBitmap15 != null) && (activity.cachedBitmap15 != activity.cachedBitmap8) && (!activity.cachedBitmap15.isRecycled())) {
					activity.cachedBitmap15.recycle();
					activity.cachedBitmap15 = null;
				}
				activity.cachedBitmap15 = activity.cachedBitmap8;
				if ((activity.cachedBitmap16 != null) && (activity.cachedBitmap16 != activity.cachedBitmap9) && (!activity.cachedBitmap16.isRecycled())) {
					activity.cachedBitmap16.recycle();
					activity.cachedBitmap16 = null;
				}
				activity.cachedBitmap16 = activity.cachedBitmap9;
				if ((activity.cachedBitmap17 != null) && (activity.cachedBitmap17 != activity.cachedBitmap10) && (!activity.cachedBitmap17.isRecycled())) {
					activity.cachedBitmap17.recycle();
					activity.cachedBitmap17 = null;
				}
				activity.cachedBitmap17 = activity.cachedBitmap10;
				if ((activity.cachedBitmap18 != null) && (activity.cachedBitmap18 != activity.cachedBitmap11) && (!activity.cachedBitmap18.isRecycled())) {
					activity.cachedBitmap18.recycle();
					activity.cachedBitmap18 = null;
				}
				activity.cachedBitmap18 = activity.cachedBitmap11;
				if ((activity.cachedBitmap19 != null) && (activity.cachedBitmap19 != activity.cachedBitmap12) && (!activity.cachedBitmap19.isRecycled())) {
					activity.cachedBitmap19.recycle();
					activity.cachedBitmap19 = null;
				}
				activity.cachedBitmap19 = activity.cachedBitmap12;
				if ((activity.cachedBitmap20 != null) && (activity.cachedBitmap20 != activity.cachedBitmap13) && (!activity.cachedBitmap20.isRecycled())) {
					activity.cachedBitmap20.recycle();
					activity.cachedBitmap20 = null;
				}
				activity.cachedBitmap20 = activity.cachedBitmap13;
				// view.getId() is the index BitmapLoadTask6 uses into each mask array, so the id
				// of every view using this listener must be in range.
				new BitmapLoadTask6(activity).execute(new Integer[] { Integer.valueOf(view.getId()) });
			} catch (Exception e) {
				if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
					activity.progressDialog.dismiss();
				}
				System.gc();
				e.printStackTrace();
			}
		}
	}
}
