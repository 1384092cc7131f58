/*
 * Swaps the 4-grid PIP editor's square background to a bundled gradient chosen by the clicked
 * view's id, or opens the image picker for id 0. The previous bitmap is kept in cachedBitmap18
 * during the swap and recycled afterwards, so only the newly shown bitmap stays referenced from
 * cachedBitmap17. Clicks are ignored while the activity's adShowing flag is set.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class GradientClickListener3 implements View.OnClickListener {
final EditorActivity_4GridPip activity;

GradientClickListener3(EditorActivity_4GridPip editorActivity_4GridPip) {
	activity = editorActivity_4GridPip;
}

@Override
public void onClick(View v) {
	if (!activity.adShowing) {
		// Keep a handle on the current bitmap so it can be released once a replacement is
		// displayed.
		activity.cachedBitmap18 = activity.cachedBitmap17;
		switch (v.getId()) {
			// Id 0 opens the picker and leaves cachedBitmap17 as it is, so the recycle check below
			// finds both fields equal and releases nothing.
			case 0:
				activity.openImagePicker();
				break;
			// Ids 1 to 15 each decode the matching gradiantbig resource, for example id 3 loads
			// gradiantbig3; each click decodes a new bitmap, even if the same id was chosen
			// before.
			case 1:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig1);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 2:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig2);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 3:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig3);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 4:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig4);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 5:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig5);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 6:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig6);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 7:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig7);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 8:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig8);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 9:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig9);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 10:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig10);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 11:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig11);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 12:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig12);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 13:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig13);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 14:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig14);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
			case 15:
				activity.cachedBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig15);
				activity.squareImageView.setImageBitmap(activity.cachedBitmap17);
				break;
		}
		// Recycle the old bitmap only when it was actually replaced; for ids outside 1 to 15 both
		// fields reference the same bitmap, and recycling it would release the one still
		// displayed. Example: choosing id 1 and then id 5 recycles the gradiantbig1 bitmap after
		// gradiantbig5 is shown.
		if ((activity.cachedBitmap18 != null) && (activity.cachedBitmap18 != activity.cachedBitmap17) &&
				(!(activity.cachedBitmap18.isRecycled()))) {
			activity.cachedBitmap18.recycle();
			activity.cachedBitmap18 = null;
		}
	}
}
}
