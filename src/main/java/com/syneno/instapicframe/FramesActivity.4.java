package com.syneno.instapicframe;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FramesActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
	private int referenceHeight = 0;
	private int defaultSize;

	int frameStyle;

	private Context context;

	private final int borderSize;

	// Sizes
	private int frameSize;
	private int frameHeight, pendingCount; // scaled image width and height

	private int sdkVersion;

	RelativeLayout container;
	private FrameLayout frame2,fourthFrame,fifthFrame,sixthFrame,seventhFrame, eighthFrame;
	private FrameLayout ninthFrame;
	FrameLayout firstFrame, frame3;
	private ImageView previewImage,backgroundImage;
	private Drawable maskDrawable;

	SharedPreferences preferences;

	private float exifRotation;

	/**
	 * Moves a divider by delta pixels: parent2 loses delta in height and parent1 gains it, so a
	 * positive delta shrinks parent2 and a negative one shrinks parent1. The move is clamped so
	 * the shrinking side keeps at least defaultSize beyond the measured neighbour.
	 */
	private void adjustLayoutHeights(View parentView, int position, int delta, FrameLayout parent1,FrameLayout parent2, FrameLayout child1, FrameLayout child2, FrameLayout adjacent) {
		ViewGroup.LayoutParams sp1 = null;
		ViewGroup.LayoutParams sp2 = null;

		if (parent1 != null) {
			sp1 = parent1.getLayoutParams();
		}
		if (parent2 != null) {
			sp2 = parent2.getLayoutParams();
		}

		int firstP = 0;
		if (child1 != null) {
			firstP = child1.getHeight();
		}

		int adjacentP = 0;
		if (adjacent != null) {
			adjacentP = adjacent.getHeight();
		}

		int child2P = 0;
		if (child2 != null) {
			child2P = child2.getHeight();
		}

		if (delta > 0) {
			if (parentView.getId() == 7) {
				if (child2P > adjacentP + defaultSize) {
					if (child2P != adjacentP + defaultSize) {
						// Example: child2P 300, adjacentP 50, defaultSize 100, delta 200. 300 -
						// 200 = 100 is at or below 150, so delta drops by 50 to 150 and child2
						// stops at exactly 150.
						if ((child2P - Math.abs(delta)) <= adjacentP
								+ defaultSize) {
							delta -= adjacentP + defaultSize
									- (child2P - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}

					// The handles get the clamped delta, so they move by the same amount as the
					// layout.
					adjustHandleMargins(parentView, position, delta);
				}
			}
			if (parentView.getId() == 8) {
				// With id 8, referenceHeight checked against firstP limits the move, not child2P.
				if (referenceHeight > defaultSize + firstP) {
					if (referenceHeight != defaultSize + firstP) {
						if ((referenceHeight - Math.abs(delta)) <= defaultSize
								+ firstP) {
							delta -= defaultSize + firstP
									- (referenceHeight - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}

					adjustHandleMargins(parentView, position, delta);
				}
			}
		} else {
			if (parentView.getId() == 7) {
				if (referenceHeight > defaultSize + firstP) {
					if (referenceHeight != defaultSize + firstP) {
						// Example: referenceHeight 300, firstP 50, defaultSize 100, delta -200.
						// 300 - 200 = 100 is at or below 150, so delta rises by 50 to -150.
						if ((referenceHeight - Math.abs(delta)) <= defaultSize
								+ firstP) {
							delta += firstP + defaultSize
									- (referenceHeight - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}
					adjustHandleMargins(parentView, position, delta);
				}
			}
			if (parentView.getId() == 8) {
				if (child2P > adjacentP + defaultSize) {
					if (child2P != adjacentP + defaultSize) {
						if ((child2P - Math.abs(delta)) <= adjacentP
								+ defaultSize) {
							delta += adjacentP + defaultSize
									- (child2P - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}

					adjustHandleMargins(parentView, position, delta);
				}
			}
		}
	}

	/**
	 * Only the bounds are decoded, so no pixels are allocated. Example: a 4000x3000 file with
	 * frameSize 1000 gives a ratio of 1.333, so frameHeight is 1000 and pendingCount is 750.
	 */
	private void computeScaledSize(String selectedImagePath) {

		BitmapFactory.Options optionsCompute = new BitmapFactory.Options();

		optionsCompute.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImagePath, optionsCompute);

		float dstRatio = (float) optionsCompute.outWidth
				/ (float) optionsCompute.outHeight;

		// Fit the longer side to frameSize, keeping the aspect ratio
		float finalWidth;
		float finalHeight;
		if (dstRatio > 1) {
			finalWidth = frameSize;
			finalHeight = finalWidth / dstRatio;
		} else {
			finalHeight = frameSize;
			finalWidth = finalHeight * dstRatio;
		}

		frameHeight = (int) finalWidth;
		pendingCount = (int) finalHeight;

	}

	private Bitmap decodeScaledBitmap(String imagePath) {

		int scale = 1;
		Bitmap bMap = null;
		try {

			// Decode image size only
			BitmapFactory.Options optionsCompute = new BitmapFactory.Options();
			optionsCompute.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(imagePath), null,
					optionsCompute);
			int outWidth = optionsCompute.outWidth;
			int outHeight = optionsCompute.outHeight;

			int finalWidth = frameHeight;
			int finalHeight = pendingCount;

			// Halves by powers of two while half the width still exceeds the target. Example:
			// width 4000, target 1000: 2000 > 1000 gives scale 2, then 1000 > 1000 fails, so scale
			// stays 2. Only the width drives the sample size.
			while (true) {
				if ((outWidth / 2) > finalWidth) {
					outWidth /= 2;
					outHeight /= 2;
					scale *= 2;
				} else
					break;
			}

			// Reuse the options for the full decode
			optionsCompute.inJustDecodeBounds = false;
			optionsCompute.inDither = false;
			optionsCompute.inSampleSize = scale;
			// With density scaling off, the decoded size matches the halved outWidth and outHeight
			// that the matrix is computed from.
			optionsCompute.inScaled = false;
			optionsCompute.inPreferredConfig = Bitmap.Config.ARGB_8888;

			// Decode the bitmap with inSampleSize set
			Bitmap scaledBitmap = BitmapFactory.decodeStream(
					new FileInputStream(imagePath), null, optionsCompute);

			float scaleWidth;
			float scaleHeight;

			// The matrix makes up the rest of the scaling after sampling, for example 1000 / 2000
			// = 0.5. Rotation is posted after the scale, so it turns the image that is already
			// scaled.
			scaleWidth = (float) finalWidth / (float) outWidth;
			scaleHeight = (float) finalHeight / (float) outHeight;

			Matrix matrixScale = new Matrix();
			matrixScale.postScale(scaleWidth, scaleHeight);
			matrixScale.postRotate(exifRotation);

			bMap = Bitmap.createBitmap(scaledBitmap, 0, 0,
					scaledBitmap.getWidth(), scaledBitmap.getHeight(),
					matrixScale, true);

		} catch (FileNotFoundException e) {
		} catch (Exception e) {
		}
		// If either decode or the bitmap creation throws, this is null.
		return bMap;
	}

	private void setFrameImage(int resourseId) {
		// Only styles 82 and up also show the frame in the preview.
		if (frameStyle >= 82)
			previewImage.setImageResource(resourseId);

		backgroundImage.setImageResource(resourseId);
		// The drawable is kept as well, so the same resource can be used later as a mask.
		maskDrawable = getResources().getDrawable(resourseId);
	}

	/**
	 * switcher is the number of frame cells in use. Cells 1 to switcher get the frame background.
	 */
	private void setFrameBackgrounds(int switcher) {
		switch (switcher) {
		case 1:
			// A single cell is transparent for styles 37 to 81.
			if (frameStyle > 36 && frameStyle < 82)
				firstFrame.setBackgroundColor(getResources().getColor(
						R.color.transparent));
			else
				firstFrame.setBackgroundColor(getResources().getColor(
						R.color.framebg));
			break;
		case 2:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 3:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			if (frameStyle < 82)
				frame3.setBackgroundColor(getResources().getColor(
						R.color.framebg));
			else
				frame3.setBackgroundColor(getResources().getColor(
						R.color.transparent));

			break;
		case 4:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 5:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			// For styles 82 and up, frame3's background is left unchanged here.
			if (frameStyle < 82)
				frame3.setBackgroundColor(getResources().getColor(
						R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 6:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 7:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			seventhFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 8:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			seventhFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			eighthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 9:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			seventhFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			eighthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			ninthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		}

	}

	/**
	 * Looks up the MediaStore row by file path. Deleting through the content URI removes the row,
	 * and the file with it.
	 */
	private void deleteImageFile(String imagePath) {
		String[] projection = { MediaStore.Images.Media._ID };

		String selection = MediaStore.Images.Media.DATA + " = ?";
		String[] selectionArgs = new String[] { imagePath };

		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		ContentResolver contentResolver = getContentResolver();
		Cursor c = contentResolver.query(contentUri, projection, selection,
				selectionArgs, null);

		if (c.moveToFirst()) {
			long id = c.getLong(c
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
			Uri deleteUri = ContentUris.withAppendedId(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			contentResolver.delete(deleteUri, null, null);
		} else {
			File file = new File(imagePath);
			file.delete();
			new ImageScanner().scanFile(context, imagePath, sdkVersion);
		}
		c.close();
	}

}
