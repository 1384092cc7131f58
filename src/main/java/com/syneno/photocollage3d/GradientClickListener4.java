/*
 * Swaps the background of the poster activity's square image view when a gradient thumbnail is
 * clicked, keyed by the clicked view's id: id 0 opens the image picker, and ids 1 to 15 decode the
 * matching bundled gradient. spareBitmap17 holds the bitmap on screen and spareBitmap18 the one it
 * replaces, which is recycled once the view shows the new one. Clicks are ignored while the
 * activity's popup is visible.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Click Listener to get call back on selection of gradient.
 * */
class GradientClickListener4 implements View.OnClickListener {
	EditorActivity_4GridPoster activity;
	
	GradientClickListener4(EditorActivity_4GridPoster activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// While popupVisible is true nothing runs, so neither bitmap field is touched.
		if (!activity.popupVisible) {

			// Keeps the current bitmap so it can be recycled after the switch; ids outside 1 to 15
			// don't reassign spareBitmap17 here, and for ids outside 0 to 15 the two fields stay
			// equal, so nothing is recycled.
			activity.spareBitmap18 = activity.spareBitmap17;
			switch (v.getId()) {
			// Id 0 leaves the background as it is here and hands off to the activity's picker.
			case 0:

				activity.launchImagePicker();

				break;
			// Each of ids 1 to 15 decodes a new bitmap from its gradiantbig resource and shows it
			// at once, before the old bitmap is recycled below.
			case 1:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig1);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;

			case 2:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig2);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 3:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig3);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 4:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig4);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 5:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig5);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 6:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig6);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 7:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig7);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 8:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig8);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);

				break;
			case 9:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig9);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 10:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig10);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);

				break;
			case 11:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig11);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 12:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig12);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 13:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig13);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;
			case 14:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig14);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;

			case 15:
				activity.spareBitmap17 = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.gradiantbig15);
				activity.squareImageView.setImageBitmap(activity.spareBitmap17);
				break;

			// Ids outside 0 to 15 change nothing.
			default:
				break;
			}
			// Worked case: tap id 1, then id 3; on the second tap spareBitmap18 holds the
			// gradiantbig1 bitmap and spareBitmap17 the fresh gradiantbig3 one, so they differ and
			// the first is recycled. The view already shows the new bitmap by then, so the
			// recycled one is no longer drawn.
			if (activity.spareBitmap18 != null && activity.spareBitmap18 != activity.spareBitmap17) {
				if (!activity.spareBitmap18.isRecycled()) {
					activity.spareBitmap18.recycle();
					activity.spareBitmap18 = null;
				}
			}

		}
	}
}
