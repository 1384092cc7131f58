/*
 * Switches the 4-grid PIP editor to one of nine bundled layouts, chosen by the clicked view's id 0
 * to 8. Each layout decodes four masks into cachedBitmap7 to cachedBitmap10 and a pip4grid bitmap
 * into cachedBitmap11, then wraps all five in BitmapDrawables for setMaskDrawables. Afterwards the
 * bitmaps held from the previous choice in cachedBitmap12 to cachedBitmap16 are recycled, and the
 * new five are stored there. Clicks are ignored while the activity's adShowing flag is set.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PipMaskClickListener3 implements View.OnClickListener {
final EditorActivity_4GridPip activity;

PipMaskClickListener3(EditorActivity_4GridPip editorActivity_4GridPip) {
	activity = editorActivity_4GridPip;
}

@Override
public void onClick(View v) {
	// While an ad is showing the click is dropped entirely, so nothing is decoded or recycled.
	if (!activity.adShowing) {
		try {
			// The layout number is the view id plus 1, so id 0 uses pipmask4grid_1_1 to _1_4 with
			// pip4grid_1_1, and id 8 uses the _9_ resources.
			switch (v.getId()) {
			case 0:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_1_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_1_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_1_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_1_4);

				// The fifth bitmap comes from the pip4grid resources rather than the masks, and
				// each layout uses its _1 variant.
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_1_1);
				// setMaskDrawables receives the four masks in order 1 to 4 and then the pip4grid
				// drawable; every case keeps this same argument order.
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 1 selects layout 2 with the same five-bitmap pattern.
			case 1:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_2_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_2_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_2_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_2_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_2_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 2 selects layout 3.
			case 2:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_3_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_3_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_3_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_3_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_3_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 3 selects layout 4.
			case 3:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_4_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_4_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_4_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_4_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_4_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 4 selects layout 5.
			case 4:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_5_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_5_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_5_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_5_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_5_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 5 selects layout 6.
			case 5:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_6_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_6_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_6_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_6_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_6_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 6 selects layout 7.
			case 6:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_7_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_7_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_7_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_7_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_7_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 7 selects layout 8.
			case 7:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_8_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_8_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_8_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_8_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_8_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			// Id 8 selects layout 9, the last one.
			case 8:
				activity.cachedBitmap7 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_9_1);
				activity.cachedBitmap8 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_9_2);
				activity.cachedBitmap9 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_9_3);
				activity.cachedBitmap10 = BitmapFactory
						.decodeResource(activity.resources,
								R.drawable.pipmask4grid_9_4);
				activity.cachedBitmap11 = BitmapFactory.decodeResource(
						activity.resources, R.drawable.pip4grid_9_1);
				activity.setMaskDrawables(
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap7),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap8),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap9),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap10),
						new BitmapDrawable(activity.resources,
								activity.cachedBitmap11));
				break;
			}
		} catch (Exception e) {
			System.gc();
			e.printStackTrace();
		}
		// The previous layout's bitmaps are recycled only now, after setMaskDrawables has received
		// the new drawables, and each one is skipped if it is null or already recycled.
		if (activity.cachedBitmap12 != null
				&& !activity.cachedBitmap12.isRecycled()) {
			activity.cachedBitmap12.recycle();
			activity.cachedBitmap12 = null;
		}
		// Fields 12 to 16 are then set to the same bitmaps as 7 to 11, so the next click can
		// release this set.
		activity.cachedBitmap12 = activity.cachedBitmap7;

		if (activity.cachedBitmap13 != null
				&& !activity.cachedBitmap13.isRecycled()) {
			activity.cachedBitmap13.recycle();
			activity.cachedBitmap13 = null;
		}
		// Same release-then-store step for the second mask.
		activity.cachedBitmap13 = activity.cachedBitmap8;

		if (activity.cachedBitmap14 != null
				&& !activity.cachedBitmap14.isRecycled()) {
			activity.cachedBitmap14.recycle();
			activity.cachedBitmap14 = null;
		}
		// Same step for the third mask.
		activity.cachedBitmap14 = activity.cachedBitmap9;

		if (activity.cachedBitmap15 != null
				&& !activity.cachedBitmap15.isRecycled()) {
			activity.cachedBitmap15.recycle();
			activity.cachedBitmap15 = null;
		}
		// Same step for the fourth mask.
		activity.cachedBitmap15 = activity.cachedBitmap10;

		if (activity.cachedBitmap16 != null
				&& !activity.cachedBitmap16.isRecycled()) {
			activity.cachedBitmap16.recycle();
			activity.cachedBitmap16 = null;
		}
		// Same step for the pip4grid bitmap.
		activity.cachedBitmap16 = activity.cachedBitmap11;
	}

}
}
