package com.syneno.instapicframe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class FramesActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	private float downX;
	boolean backgroundChanged;
	int borderWidth = 5;
	private int defaultSize, currentWidth = 0, defaultHeight = 0;
	int frameStyle, selectedIndex = -1;
	FrameLayout firstFrame;


	Animation slideAnimation;
	/**
	 * Width and height both come from halfWidth - widthDiff, so the centred frame is always
	 * square.
	 */
	private void setCenteredSize(FrameLayout.LayoutParams params, int halfWidth, int widthDiff) {
		params.gravity = Gravity.CENTER;
		params.width = halfWidth - widthDiff;
		params.height = halfWidth - widthDiff;
	}

	// Moves a horizontal divider handle and resizes the frames above and below it,
	// keeping each frame at least defaultSize high.
	private void resizeHeight(View view, int dx, int dy, FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout leftTopFrame, FrameLayout rightBottomFrame, FrameLayout secondRightBottom, FrameLayout topLeftCorner, FrameLayout bottomRightCorner, FrameLayout topRightCorner) {
		ViewGroup.LayoutParams topLayout = null;
		ViewGroup.LayoutParams leftBottomLayout = null;
		ViewGroup.LayoutParams rightTopLayout = null;
		ViewGroup.LayoutParams bottomLayout = null;
		if (topFrame != null) {
			topLayout = topFrame.getLayoutParams();
		}
		if (leftTopFrame != null) {
			leftBottomLayout = leftTopFrame.getLayoutParams();
		}
		if (bottomFrame != null) {
			bottomLayout = bottomFrame.getLayoutParams();
			// rightBottomFrame is dereferenced whenever bottomFrame is non-null, so callers must
			// pass both or neither.
			rightTopLayout = rightBottomFrame.getLayoutParams();
		}

		int h6 = 0, h1 = 0, h5 = 0;
		if (secondRightBottom != null) {
			h6 = secondRightBottom.getHeight();
		}
		if (bottomRightCorner != null) {
			h1 = bottomRightCorner.getHeight();
		}
		if (topLeftCorner != null) {
			h5 = topLeftCorner.getHeight();
		}

		// When moving down, id 7 limits on topLeftCorner and id 8 limits on topRightCorner. When
		// moving up, the two swap.
		if (dy > 0) {
			if (view.getId() == 7) {
				if ((h5 > (defaultSize + h1))) {
					if (h5 != (defaultSize + h1)) {
						// Clamps dy so the limiting frame stops exactly at the floor. With h5=300,
						// defaultSize=100, h1=50 and dy=180, newHei=120 is under 150, so dy drops
						// to 150 and h5 ends at 150.
						int newHei = h5 - Math.abs(dy);
						if (newHei <= (defaultSize + h1)) {
							int number = (defaultSize + h1) - newHei;
							dy = dy - number;
						}
					}

					// The handle moves by the clamped dy, which keeps it lined up with the frame
					// edges changed below.
					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
			if (view.getId() == 8) {
				// Without a topRightCorner frame, the limit is the stored defaultHeight.
				int h4 = defaultHeight;
				if (topRightCorner != null) {
					h4 = topRightCorner.getHeight();
				}
				if ((h4 > (defaultSize + h6))) {
					if (h4 != (defaultSize + h6)) {
						int newHei = h4 - Math.abs(dy);
						if (newHei <= (defaultSize + h6)) {
							int number = (defaultSize + h6) - newHei;
							dy = dy - number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
		} else {
			if (view.getId() == 7) {
				int h4 = defaultHeight;
				if (topRightCorner != null) {
					h4 = topRightCorner.getHeight();
				}
				if ((h4 > (defaultSize + h6))) {
					if (h4 != (defaultSize + h6)) {
						int newHei = h4 - Math.abs(dy);
						if (newHei <= (defaultSize + h6)) {
							int number = (defaultSize + h6) - newHei;
							// dy is negative here, so adding the overshoot shrinks its magnitude
							// toward zero.
							dy = dy + number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
			if (view.getId() == 8) {
				if ((h5 > (defaultSize + h1))) {
					if (h5 != (defaultSize + h1)) {
						int newHei = h5 - Math.abs(dy);
						if (newHei <= (defaultSize + h1)) {
							int number = (defaultSize + h1) - newHei;
							dy = dy + number;
						}
					}
					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
		}
	}

	// Moves a vertical divider handle and resizes the frames on either side of it,
	// keeping each frame at least defaultSize wide.
	private void resizeWidth(View view, int dx, int dy, FrameLayout topFrame, FrameLayout secondLeftFrame, FrameLayout leftFrame, FrameLayout rightFrame, FrameLayout secondRightFrame) {
		ViewGroup.LayoutParams topLayout = null;
		ViewGroup.LayoutParams bottomLayout = null;
		if (topFrame != null) {
			topLayout = topFrame.getLayoutParams();
		}
		if (secondLeftFrame != null) {
			bottomLayout = secondLeftFrame.getLayoutParams();
		}

		int w2 = 0, w3 = 0, w4 = 0;
		if (rightFrame != null) {
			w2 = rightFrame.getWidth();
		}
		if (secondRightFrame != null) {
			w3 = secondRightFrame.getWidth();
		}
		if (leftFrame != null) {
			w4 = leftFrame.getWidth();
		}

		if (dx > 0) {
			if (view.getId() == 6) {
				// For id 6 moving right, the limit is the stored currentWidth rather than a
				// measured width, against defaultSize plus leftFrame's width.
				if ((currentWidth > (defaultSize + w4))) {
					if (currentWidth != (defaultSize + w4)) {
						int newWid = currentWidth - Math.abs(dx);
						if (newWid <= (defaultSize + w4)) {
							// With currentWidth=400, defaultSize=100, w4=150 and dx=200,
							// newWid=200 is under 250, so dx becomes 150.
							int number = (defaultSize + w4) - newWid;
							dx = dx - number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}

			if (view.getId() == 5) {
				if ((w2 > (defaultSize + w3))) {
					if (w2 != (defaultSize + w3)) {
						int newWid = w2 - Math.abs(dx);
						if (newWid <= (defaultSize + w3)) {
							int number = (defaultSize + w3) - newWid;
							dx = dx - number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}
		} else {
			if (view.getId() == 6) {
				if ((w2 > (defaultSize + w3))) {
					if (w2 != (defaultSize + w3)) {
						int newWid = w2 - Math.abs(dx);
						if (newWid <= (defaultSize + w3)) {
							int number = (defaultSize + w3) - newWid;
							dx = dx + number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}

			if (view.getId() == 5) {
				// This test reads firstFrame's measured width, but the clamp below uses
				// currentWidth.
				if ((firstFrame.getWidth() > (defaultSize + w4))) {
					if (currentWidth != (defaultSize + w4)) {
						int newWid = currentWidth - Math.abs(dx);
						if (newWid <= (defaultSize + w4)) {
							int number = (defaultSize + w4) - newWid;
							dx = dx + number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}

		}
	}

	/**
	 * Shows a drag handle only on the sides of the selected frame that border another frame. An
	 * edge exactly borderWidth from the canvas edge counts as the outer border and gets none.
	 */
	private void positionHandles(FrameLayout layout) {
		int layoutHeight = layout.getBottom() - layout.getTop();
		int layoutCenterY = layout.getTop() + (layoutHeight) / 2;
		// The handle spans half the frame and is centred on it. With top=5 and height 400, the
		// centre is 205, so a 200px handle starts at 105.
		int verticalOffset = layoutCenterY - layout.getHeight() / 4;

		int layoutWidth = layout.getRight() - layout.getLeft();
		int layoutCenterX = layout.getLeft() + (layoutWidth) / 2;
		int horizontalOffset = layoutCenterX - layout.getWidth() / 4;

		// Hides all four first, so handles from a previously selected frame never remain visible.
		topHandle.setVisibility(View.GONE);
		leftHandle2.setVisibility(View.GONE);
		bottomHandle.setVisibility(View.GONE);
		leftHandle.setVisibility(View.GONE);

		if (layout.getLeft() != borderWidth) {
			leftHandle2.setVisibility(View.VISIBLE);
			// Raised above the frame views so it receives touches over them.
			leftHandle2.bringToFront();
			leftHandleParams2.height = layout.getHeight() / 2;
			leftHandleParams2.topMargin = verticalOffset;
			int left = layout.getLeft();
			leftHandleParams2.leftMargin = left;
			leftHandle2.setLayoutParams(leftHandleParams2);
		}

		int widthDiff = canvasLayout2.getWidth() - layout.getRight();
		if (widthDiff != borderWidth) {
			leftHandle.setVisibility(View.VISIBLE);
			leftHandle.bringToFront();
			leftHandleParams.height = layout.getHeight() / 2;
			leftHandleParams.topMargin = verticalOffset;
			// leftHandle sits on the frame's right edge, inset by its own width so it stays inside
			// the frame.
			int right = layout.getRight() - leftHandle.getLayoutParams().width;
			leftHandleParams.leftMargin = right;
			leftHandle.setLayoutParams(leftHandleParams);
		}

		if (layout.getTop() != borderWidth) {
			topHandle.setVisibility(View.VISIBLE);
			topHandle.bringToFront();
			topHandleParams.width = layout.getWidth() / 2;
			topHandleParams.leftMargin = horizontalOffset;
			int top = layout.getTop();
			topHandleParams.topMargin = top;
			topHandle.setLayoutParams(topHandleParams);
		}

		int heightDiff = canvasLayout2.getHeight() - layout.getBottom();
		if (heightDiff != borderWidth) {
			bottomHandle.setVisibility(View.VISIBLE);
			bottomHandle.bringToFront();
			bottomHandleParams.width = layout.getWidth() / 2;
			bottomHandleParams.leftMargin = horizontalOffset;
			// Inset by the handle's own height so it stays inside the frame's bottom edge.
			int bottom = layout.getBottom() - bottomHandle.getLayoutParams().height;
			bottomHandleParams.topMargin = bottom;
			bottomHandle.setLayoutParams(bottomHandleParams);
		}
	}



	private float exifRotation;
	ImageView previewImage2;
	boolean isEditing;
	RelativeLayout container;
	int currentImageIndex;
	RelativeLayout canvasLayout2;
	SharedPreferences preferences;
	private View topHandle, bottomHandle, leftHandle, leftHandle2;
	private RelativeLayout.LayoutParams topHandleParams, bottomHandleParams, leftHandleParams2,
			leftHandleParams;




	private int backgroundResId = 0;
	private boolean initialized = false;

	/**
	 * A SandboxView child gets the event directly. Otherwise the container dispatches it to its
	 * own children.
	 */
	private void forwardTouchEvent(FrameLayout containerLayout, MotionEvent event) {
		if (containerLayout.getChildAt(0) instanceof SandboxView) {
			containerLayout.getChildAt(0).dispatchTouchEvent(event);
		} else {
			containerLayout.dispatchTouchEvent(event);
		}
	}

	private void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView appInstallAdView) {
		appInstallAdView.setHeadlineView(appInstallAdView.findViewById(ViewIds.popup_appinstall_headline));
		appInstallAdView.setImageView(appInstallAdView.findViewById(ViewIds.popup_appinstall_image));
		appInstallAdView.setBodyView(appInstallAdView.findViewById(ViewIds.popup_appinstall_body));
		appInstallAdView.setCallToActionView(appInstallAdView.findViewById(ViewIds.popup_appinstall_call_to_action));
		appInstallAdView.setIconView(appInstallAdView.findViewById(ViewIds.popup_appinstall_app_icon));
		View clearImageButton = appInstallAdView.findViewById(ViewIds.close_ad_popup);
		clearImageButton.setOnClickListener(new FramesClearClickListener(this));

		((TextView) appInstallAdView.getHeadlineView()).setText(appInstallAd.getHeadline());
		((TextView) appInstallAdView.getBodyView()).setText(appInstallAd.getBody());
		((Button) appInstallAdView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) appInstallAdView.getCallToActionView()).setText(appInstallAd.getCallToAction());
		((ImageView) appInstallAdView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());

		// Only the first image is shown. With an empty list, the image view keeps whatever it
		// held.
		List<NativeAd.Image> images = appInstallAd.getImages();
		if (images.size() > 0) {
			((ImageView) appInstallAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		// setNativeAd comes after every asset view is registered and filled, so the SDK sees the
		// final views.
		appInstallAdView.setNativeAd(appInstallAd);
	}

	private void populateContentAd(NativeContentAd contentAd, NativeContentAdView contentAdView) {
		contentAdView.setHeadlineView(contentAdView.findViewById(ViewIds.contentAdsTitle));
		contentAdView.setBodyView(contentAdView.findViewById(ViewIds.contentAdsBody));
		contentAdView.setImageView(contentAdView.findViewById(ViewIds.contentAdsImage));
		contentAdView.setCallToActionView(contentAdView.findViewById(ViewIds.contentAction));
		contentAdView.setLogoView(contentAdView.findViewById(ViewIds.contentAdsLogo));
		View clearImageButton = contentAdView.findViewById(ViewIds.close_ad_content);
		clearImageButton.setOnClickListener(new FramesDismissClickListener(this));

		((TextView) contentAdView.getHeadlineView()).setText(contentAd.getHeadline());
		((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
		((Button) contentAdView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
		((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());

		NativeAd.Image logoImage = contentAd.getLogo();

		// Content ads may have no logo, so the logo view is hidden instead of left stale.
		if (logoImage == null) {
			contentAdView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			contentAdView.getLogoView().setVisibility(View.VISIBLE);
		}

		if (contentAd.getImages().size() > 0) {
			((ImageView) contentAdView.getImageView()).setImageDrawable(contentAd.getImages().get(0).getDrawable());
		}
		contentAdView.setNativeAd(contentAd);
	}

	private void deleteRecursively(File file) {
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			// Children go first because File.delete does not remove a non-empty directory.
			for (File childFile : childFiles) {
				deleteRecursively(childFile);
				deleteImageFile(childFile.getPath());
			}
		}
		file.delete();
		deleteImageFile(file.getPath());
		// Each deleted path is rescanned so the media index drops the entry.
		MediaScannerConnection.scanFile(this, new String[] { file.getPath().toString() }, null, new SilentScanListener(this));
	}

	private void scanMediaFile(String path, boolean purgeCache) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { path }, null, new DeleteUriOnScanListener(this, purgeCache));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadImageList(ArrayList<String> imagePaths) {
		// i is 1-based, and currentImageIndex takes that 1-based value before the view is added.
		for (int i = 1; i <= imagePaths.size(); i++) {
			// Rotation and scaled size are computed before decoding, one path at a time.
			exifRotation = getExifRotation(imagePaths.get(i - 1));
			computeScaledSize(imagePaths.get(i - 1));
			Bitmap loadedBitmap = decodeScaledBitmap(imagePaths.get(i - 1));
			currentImageIndex = i;
			if (loadedBitmap != null) {
				addSandboxView(loadedBitmap);
			} else {
				// Removes the undecodable path from the caller's list. The i-- makes the next
				// path, now shifted into this slot, get processed rather than skipped. Afterwards
				// the list holds only decoded images.
				imagePaths.remove(i - 1);
				i--;
				Toast.makeText(getApplicationContext(), "image format not supported", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private String saveBitmap(String folderName, int quality, Bitmap bitmap) {
		String resultPath = null;
		String directoryPath = Environment.getExternalStorageDirectory() + File.separator + folderName + File.separator;
		new File(directoryPath).mkdirs();
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			// A random UUID name means the existing-file branch below is practically never taken,
			// and an earlier save is never overwritten.
			resultPath = (directoryPath + UUID.randomUUID().toString() + ".jpg");
			File file = new File(resultPath);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				file.delete();
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
			try {
				// quality is the JPEG quality, 0 to 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bufferedOutputStream);
				bufferedOutputStream.flush();
			} catch (NullPointerException nullPointerExceptione) {
				// bitmap may be null
			}
			// If the bitmap was null, the NullPointerException is swallowed. An empty file is
			// still closed and scanned.
			bufferedOutputStream.close();
			MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null, new FramesMediaScanListener(this));
		} catch (FileNotFoundException fileNotFoundException) {
		} catch (IOException e) {
		}
		// resultPath is set before the file is opened, so it is returned even when opening or
		// writing fails. A non-null result does not prove the image was written.
		return resultPath;
	}

	/**
	 * index must be within patternResIds. Choosing a pattern clears the colour selection by
	 * setting selectedIndex to -1.
	 */
	private void setBackgroundFrame(int index) {
		canvasLayout2.refreshDrawableState();
		canvasLayout2.setBackgroundResource(patternResIds[index]);
		selectedIndex = -1;
		backgroundResId = patternResIds[index];
		backgroundChanged = true;
		// Styles 82 and up are re-laid out with the current border width after the background
		// changes. Styles 36 to 81 only reapply the pattern.
		if (frameStyle >= 82) {
			layoutFrames2(borderWidth);
		}
		if (frameStyle >= 36 && frameStyle < 82) {
			canvasLayout2.setBackgroundResource(patternResIds[index]);
		}
	}

}
