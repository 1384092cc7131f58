/*
 * Runs the photo editor for a single picture placed in a masked frame. onCreate reads the chosen
 * path from the intent, sizes the collage area to a screen-width square, binds the toolbar and
 * galleries, starts loading the picture, and requests an interstitial ad and native ads. Toolbar
 * clicks in onClick switch between the frame and background galleries, open the sticker fragment
 * or the text screen, mirror the collage, or start a throttled save. Stickers and rendered text
 * become ClipArt views stacked on mainFrame. Results from the picker, text and share activities
 * come back through onActivityResult, and onBackPressed either closes the ad popup or recycles
 * every held bitmap. The inner SandboxView lets the picture be dragged, pinch-scaled and rotated
 * inside the mask.
 */
package com.syneno.photocollage3d;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.veldevia.multitouch.ClipArt;
import com.photo.sharekit.Photoshare;
import com.syneno.photocollage3d.fragments.OnStickerSelectedListener;
import com.syneno.photocollage3d.fragments.StickerFragment;
import com.syneno.photocollage3d.util.MyImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EditorActivity_1GridPip extends Activity implements
		View.OnClickListener, OnStickerSelectedListener {
	/**
	 * Frame thumbnails shown in the frame gallery; the three frame arrays each hold 15 entries in
	 * the same order, so one index names a preview, its mask and its grid drawable.
	 */
	private int[] pipPreviewIds = { R.drawable.pipprev1, R.drawable.pipprev2,
			R.drawable.pipprev3, R.drawable.pipprev4, R.drawable.pipprev5,
			R.drawable.pipprev6, R.drawable.pipprev7, R.drawable.pipprev8,
			R.drawable.pipprev9, R.drawable.pipprev10, R.drawable.pipprev11,
			R.drawable.pipprev12, R.drawable.pipprev13, R.drawable.pipprev14,
			R.drawable.pipprev15 };

	/**
	 * Mask drawables, index-aligned with pipPreviewIds and pipGridIds.
	 */
	int[] pipMaskIds = { R.drawable.pipmask1grid_1, R.drawable.pipmask1grid_2,
			R.drawable.pipmask1grid_3, R.drawable.pipmask1grid_4,
			R.drawable.pipmask1grid_5, R.drawable.pipmask1grid_6,
			R.drawable.pipmask1grid_7, R.drawable.pipmask1grid_8,
			R.drawable.pipmask1grid_9, R.drawable.pipmask1grid_10,
			R.drawable.pipmask1grid_11, R.drawable.pipmask1grid_12,
			R.drawable.pipmask1grid_13, R.drawable.pipmask1grid_14,
			R.drawable.pipmask1grid_15 };

	/**
	 * Frame overlay drawables, index-aligned with pipPreviewIds and pipMaskIds.
	 */
	int[] pipGridIds = { R.drawable.pip1grid_1, R.drawable.pip1grid_2,
			R.drawable.pip1grid_3, R.drawable.pip1grid_4,
			R.drawable.pip1grid_5, R.drawable.pip1grid_6,
			R.drawable.pip1grid_7, R.drawable.pip1grid_8,
			R.drawable.pip1grid_9, R.drawable.pip1grid_10,
			R.drawable.pip1grid_11, R.drawable.pip1grid_12,
			R.drawable.pip1grid_13, R.drawable.pip1grid_14,
			R.drawable.pip1grid_15 };

	/**
	 * Background thumbnails, 16 entries; entry 0 is a different drawable from the 15 gradients
	 * that follow it.
	 */
	private int[] backgroundIds = { R.drawable.backgroundgallery,
			R.drawable.gradiantsmall1, R.drawable.gradiantsmall2,
			R.drawable.gradiantsmall3, R.drawable.gradiantsmall4,
			R.drawable.gradiantsmall5, R.drawable.gradiantsmall6,
			R.drawable.gradiantsmall7, R.drawable.gradiantsmall8,
			R.drawable.gradiantsmall9, R.drawable.gradiantsmall10,
			R.drawable.gradiantsmall11, R.drawable.gradiantsmall12,
			R.drawable.gradiantsmall13, R.drawable.gradiantsmall14,
			R.drawable.gradiantsmall15 };

	
	/**
	 * Mirror toggle for the Mirror button, only ever 0 (normal) or 1 (flipped).
	 */
	private int mirrorState = 0;
	
	private FrameLayout pictureFrame;

	/**
	 * Container whose drawable mask clips the picture; inflatedView is re-added to it whenever the
	 * mask changes.
	 */
	MaskFrameLayout maskFrame;

	private LinearLayout pipFrameGallery, backgroundGallery;
	LinearLayout popupButton;
	FrameLayout popupAdPlaceholder;
	FrameLayout mainFrame;
	private FrameLayout inflateLayout;
	private ImageView pipFrameImage, changeBackgroundImage, stickerImage, mirrorImage,
			textImage;
	private ImageButton saveButton;
	LinearLayout layoutContainer;
	ImageView popUpImage;

	ClipArt clipArtHelper;

	Animation popupAnimation;
	/**
	 * True while the native ad popup is open; onClick and SandboxView.onTouch ignore input while
	 * it is set.
	 */
	boolean popupShowing = false;
	/**
	 * Read by the popup button branch of onClick to choose between appInstallAd and contentAd and
	 * their layouts.
	 */
	boolean showAppInstallAd;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;

	SquareImageView squareImageView;

	private InterstitialAd interstitialAd;

	View inflatedView;

	/**
	 * Request codes that onActivityResult uses to tell the picker, text and share results apart.
	 */
	private static int IMAGE_PICK_REQUEST = 123;
	private static int TEXT_REQUEST = 1;
	private static int SHARE_REQUEST = 3;

	private Display display;

	int screenWidth;

	/**
	 * Next id for a new ClipArt view, starting at 1000 and incremented by one for each view added.
	 */
	private int nextViewId = 1000;

	/**
	 * Elapsed-realtime milliseconds of the last accepted save, used to throttle saves to one per
	 * 10 seconds; 0 lets the next press through.
	 */
	private long lastSaveTime = 0;

	Context context;
	Resources resources;

	/**
	 * Filled from the launching intent; imagePath is taken from it only when it holds exactly one
	 * entry.
	 */
	private ArrayList<String> imagePathList;

	int positionOfImageInGrid;
	String imagePath;
	Uri imageUri;

	/**
	 * Last touch point, in the touched view's coordinates, recorded by SandboxView when the touch
	 * lands on the mask target.
	 */
	int touchX;
	int touchY;

	/**
	 * View id compared with the touched view in SandboxView.onTouch; only touches on that view are
	 * hit-tested against the mask's transparent pixels.
	 */
	int maskTargetId;

	Bitmap pictureBitmap = null;
	Bitmap maskBitmap = null;
	Bitmap frameBitmap = null;
	Bitmap backgroundBitmap = null;
	Bitmap stickerBitmap = null;
	Bitmap previousBitmap = null;
	Bitmap tempBitmap = null;
	Bitmap textBitmap = null;
	Bitmap exportBitmap = null;
	private Bitmap drawingCacheBitmap = null;
	private Bitmap previousDrawingBitmap = null;
	private Bitmap textRenderBitmap = null;

	private Bitmap decodedBitmap = null;

	/**
	 * Returns a centered square crop whose side is the shorter edge, so only the longer axis is
	 * trimmed. For 400x300, cropWidth is 300, cropHeight is 300, x is 50 and y is 0; for 300x400,
	 * cropHeight is 400 - 100 = 300, x is 0 and y is 50; a square input keeps its full size.
	 */
	public static Bitmap centerCropSquare(Bitmap bitmap) {
		int inputWidth = bitmap.getWidth();
		int inputHeight = bitmap.getHeight();
		int cropWidth = inputHeight > inputWidth ? inputWidth : inputHeight;
		int cropHeight = inputHeight > inputWidth ? inputHeight
				- (inputHeight - inputWidth) : inputHeight;
		int x = (inputWidth - inputHeight) / 2 < 0 ? 0 : (inputWidth - inputHeight) / 2;
		int y = (inputHeight - inputWidth) / 2 < 0 ? 0 : (inputHeight - inputWidth) / 2;
		bitmap = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
		return bitmap;
	}

	/**
	 * Walks the view tree depth first, clearing each background's callback so drawables no longer
	 * point back at views, then empties every ViewGroup after its children are handled.
	 */
	private void recycleViewTree(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				recycleViewTree(((ViewGroup) v).getChildAt(i));
			// Some ViewGroup subclasses, such as AdapterView, throw UnsupportedOperationException
			// from removeAllViews, so that case is ignored and the walk goes on.
			try {
				((ViewGroup) v).removeAllViews();
			} catch (java.lang.UnsupportedOperationException e) {
			}
		}
	}

	/**
	 * Maps the popup layout's views onto the install ad's roles, fills headline, body,
	 * call-to-action and icon, and shows the first image only when the ad supplies one.
	 * setNativeAd comes last, after every role view has been assigned.
	 */
	private void populateAppInstallAdView(
			NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {
		adView.setHeadlineView(adView
				.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

		View atgButton = adView.findViewById(R.id.close_ad_popup);
		// The close button inside the ad popup gets its own listener.
		atgButton.setOnClickListener(new EditorActivityResetClickListener(
				EditorActivity_1GridPip.this));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd
				.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd
				.getIcon().getDrawable());

		List<NativeAd.Image> images = nativeAppInstallAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Fills the content ad layout the same way; the logo view is hidden when the ad has no logo
	 * and shown otherwise, and the main image is set only when at least one image exists.
	 */
	private void populateContentAdView(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));

		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		View atgButton = adView.findViewById(R.id.close_ad_content);
		atgButton.setOnClickListener(new EditorActivityClearClickListener(
				EditorActivity_1GridPip.this));
		((TextView) adView.getHeadlineView()).setText(nativeContentAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage
					.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		if (nativeContentAd.getImages().size() > 0) {
			((ImageView) adView.getImageView())
					.setImageDrawable(nativeContentAd.getImages().get(0)
							.getDrawable());
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeContentAd);
	}

	/**
	 * Binds the toolbar and galleries, inflates the one-picture frame layout into inflateLayout
	 * and finds the mask and picture containers in it. It starts with the frame gallery visible
	 * and the frame icon highlighted; it needs setContentView to have run first.
	 */
	void bindViews() {

		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);

		pipFrameGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		squareImageView = (SquareImageView) findViewById(R.id.squareImageview);

		saveButton = (ImageButton) findViewById(R.id.save);

		pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);

		changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);

		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		mirrorImage = (ImageView) findViewById(R.id.Mirror_image);
		textImage = (ImageView) findViewById(R.id.Text_image);

		// Inflated with mainFrame as the parent for layout parameters only (attach is false), then
		// added to inflateLayout.
		View temp = getLayoutInflater().inflate(
				R.layout.frameinflate_for1grid, mainFrame, false);
		inflateLayout.addView(temp);

		maskFrame = (MaskFrameLayout) temp
				.findViewById(R.id.one_maskedframelayout1);

		pictureFrame = (FrameLayout) temp
				.findViewById(R.id.one_framelayout2);

		pipFrameGallery.setVisibility(View.VISIBLE);
		backgroundGallery.setVisibility(View.GONE);

		pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
		changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
		stickerImage.setBackgroundResource(R.drawable.sticker);
		mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
		textImage.setBackgroundResource(R.drawable.text);
		saveButton.setBackgroundResource(R.drawable.save);
	}

	@Override
	public void onStickerSelected(int resId) {

		// Decoded into a local that shadows the stickerBitmap field, so the field is not set here.
		// The save button, disabled when the sticker fragment opens, is enabled again once a
		// sticker is picked.
		Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(),
				resId);
		addClipArt(this, stickerBitmap);
		stickerImage.setBackgroundResource(R.drawable.sticker);
		findViewById(R.id.save).setEnabled(true);
	}

	@TargetApi(17)
	public void addClipArt(Context context, Bitmap mBitmap) {

		if (mBitmap == null)
			return;
		int realWidth = 0;
		int realHeight = 0;
		try {
			int sdk = android.os.Build.VERSION.SDK_INT;
			if (sdk >= 17) {
				realWidth = screenWidth;
				realHeight = display.getHeight();

			} else {
				// Raw display size through the hidden Display methods
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");

				try {
					realWidth = (Integer) mGetRawW.invoke(display);
					realHeight = (Integer) mGetRawH.invoke(display);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		ClipArt clipArt = new ClipArt(context, mBitmap, realWidth, realHeight);
		mainFrame.addView(clipArt);

		// Ids increase by one per call, so each ClipArt gets its own id from 1000 upward.
		clipArt.setId(nextViewId++);

		clipArt.setOnClickListener(new PipToggleClickListener(this));

	}

	/**
	 * The mask is set before the views are re-added, so inflatedView is drawn through the new
	 * mask; inflatedView must not be null and must not belong to another parent when this runs.
	 */
	void setMaskAndBackground(Drawable maskDrawable, Drawable backgroundDrawable) {

		maskFrame.setmDrawableMask(maskDrawable);
		pictureFrame.setBackgroundDrawable(backgroundDrawable);
		maskFrame.removeAllViews();
		maskFrame.addView(inflatedView);
	}

	void loadSelectedImage() {
		PipLoadTask loader = new PipLoadTask(this);
		loader.execute();
	}

	/**
	 * Adds one thumbnail per frame preview; each image view's id becomes its array index (0 to
	 * 14), which is the only link from a click back to the three frame arrays.
	 */
	void populatePipGallery() {
		for (int i = 0; i < pipPreviewIds.length; i++) {
			View view1 = getLayoutInflater().inflate(
					R.layout.galleryinflate_layout, null);
			ImageView In_lookup_img = (ImageView) view1
					.findViewById(R.id.lookup_img);
			In_lookup_img.setId(i);
			In_lookup_img.setImageResource(pipPreviewIds[i]);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			In_lookup_img.setLayoutParams(layoutParams);
			pipFrameGallery.addView(view1);

			In_lookup_img.setOnClickListener(new PipGridClickListener(this));
		}
	}

	/**
	 * Same pattern for backgrounds, with ids 0 to 15; these ids repeat the frame gallery's ids, so
	 * the two galleries use separate click listeners.
	 */
	void populateBackgroundGallery() {
		for (int i = 0; i < backgroundIds.length; i++) {
			View view1 = getLayoutInflater().inflate(
					R.layout.galleryinflate_layout, null);
			ImageView In_lookup_img = (ImageView) view1
					.findViewById(R.id.lookup_img);
			In_lookup_img.setId(i);
			In_lookup_img.setImageResource(backgroundIds[i]);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			In_lookup_img.setLayoutParams(layoutParams);
			backgroundGallery.addView(view1);
			In_lookup_img
					.setOnClickListener(new PipGradientClickListener(this));
		}
	}

	/**
	 * Uses the text, size, color and typeface held in TextActivity's static fields, which
	 * onActivityResult calls for only after TextActivity returns RESULT_OK.
	 */
	void applyTextFromActivity() {
		Bitmap bmp = renderTextToBitmap(TextActivity.savedText,
				TextActivity.savedTextSize, TextActivity.savedTextColor,
				TextActivity.savedTypeface);
		addClipArt(this, bmp);
	}

	/**
	 * Lays out a TextView as a screen-width square and returns its drawing cache. A color of 0
	 * falls back to white. The returned bitmap is also kept in textRenderBitmap, which
	 * onBackPressed recycles.
	 */
	public Bitmap renderTextToBitmap(String text, float textSize, int color,
			Typeface typeface) {

		// Create the TextView and set its properties
		TextView textView = new TextView(this);
		textView.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
		textView.setLayoutParams(params);
		textView.setText(text);
		textView.setTypeface(typeface);
		textView.setTextSize(textSize);
		textView.setTextColor(color == 0 ? Color.WHITE : color);

		// Create a new Bitmap and Canvas the same size as the TextView
		Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// Render the text
		textView.layout(0, 0, screenWidth, screenWidth);
		textView.draw(canvas);

		textView.setDrawingCacheEnabled(true);
		textRenderBitmap = textView.getDrawingCache();
		return textRenderBitmap;
	}

	public Bitmap saveLayoutAsPng(FrameLayout frameLayout, String path) {
		frameLayout.setDrawingCacheEnabled(true);
		frameLayout.buildDrawingCache();

		FileOutputStream out = null;

		// The previous cache bitmap is kept so it can be recycled below once a different bitmap
		// has replaced it.
		previousDrawingBitmap = drawingCacheBitmap;
		drawingCacheBitmap = frameLayout.getDrawingCache();
		// The "Collage 3D" directory is created, but the file is written to the given path. A failed
		// write deletes the file, and the cache bitmap is still returned.
		try {
			final String bitmapDir = Environment.getExternalStorageDirectory()
					+ File.separator + "Collage 3D" + File.separator;
			File myDir = new File(bitmapDir);
			myDir.mkdirs();
			out = new FileOutputStream(path);
			// compress returns false rather than throwing when encoding fails, so that case is
			// turned into an exception and handled by the same delete path.
			if (!drawingCacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("The PNG could not be written.");
			}
			out.flush();
			out.close();
		} catch (Exception e) {
			new File(path).delete();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
			frameLayout.destroyDrawingCache();

		}
		// Recycles the older capture only when it differs from the new one and is still live, so
		// the returned bitmap is never recycled here.
		if (previousDrawingBitmap != null
				&& previousDrawingBitmap != drawingCacheBitmap
				&& !previousDrawingBitmap.isRecycled()) {
			previousDrawingBitmap.recycle();
			previousDrawingBitmap = null;
		}
		System.gc();
		return drawingCacheBitmap;
	}

	/**
	 * When no interstitial is loaded yet, the share screen opens at once.
	 */
	public void showInterstitialOrShare() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			openShareActivity();
		}
	}

	/**
	 * Only direct children of mainFrame that are ClipArt are affected; this runs before saving and
	 * before most tool changes.
	 */
	public void disableAllClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if (mainFrame.getChildAt(i) instanceof ClipArt) {
				ClipArt clipArt = (ClipArt) mainFrame.getChildAt(i);
				clipArt.disableAll();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		String newImagePath;
		// The picked file is decoded scaled against screenWidth; a null result (unreadable or
		// unsupported file) shows a toast and skips the blur task.
		if (requestCode == IMAGE_PICK_REQUEST && resultCode == Activity.RESULT_OK) {
			newImagePath = intent.getStringExtra("NewImagePath");
			ImageResizer loaderTask = new ImageResizer(getApplicationContext());
			decodedBitmap = loaderTask.decodeScaledBitmap(newImagePath,
					screenWidth);
			if (decodedBitmap != null) {
				EditorActivityBlurTask blurTask = new EditorActivityBlurTask(
						EditorActivity_1GridPip.this);
				blurTask.execute(decodedBitmap);
			} else {
				Toast.makeText(context,
						getResources().getString(R.string.image_not_supported),
						Toast.LENGTH_SHORT).show();
			}
		}
		// The text icon is reset on every return from TextActivity, including a cancel; text is
		// added only on RESULT_OK.
		if (requestCode == TEXT_REQUEST) {
			textImage.setBackgroundResource(R.drawable.text);
			if (resultCode == Activity.RESULT_OK) {
				applyTextFromActivity();

			}
		}
		// Returning from sharing clears the save throttle so the user can save again at once, and
		// removes the save highlight.
		if (requestCode == SHARE_REQUEST) {
			lastSaveTime = 0;
			saveButton.setBackgroundResource(R.drawable.save);
		}
	}

	@Override
	public void onBackPressed() {
		// When the ad popup is open, Back only closes it, empties the placeholder and requests
		// fresh native ads; otherwise the activity finishes.
		if (layoutContainer.getVisibility() == View.VISIBLE) {
			loadNativeAds();
			popupAdPlaceholder.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			popupShowing = false;
			clipArtHelper.checkadVisibility(popupShowing);
		} else {
			super.onBackPressed();
			// After super.onBackPressed each held bitmap that exists and is not yet recycled is
			// recycled and cleared, then the view tree is detached.
			if (pictureBitmap != null && !pictureBitmap.isRecycled()) {
				pictureBitmap.recycle();
				pictureBitmap = null;
			}
			if (maskBitmap != null && !maskBitmap.isRecycled()) {
				maskBitmap.recycle();
				maskBitmap = null;
			}
			if (frameBitmap != null && !frameBitmap.isRecycled()) {
				frameBitmap.recycle();
				frameBitmap = null;
			}
			if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
				stickerBitmap.recycle();
				stickerBitmap = null;
			}
			if (previousBitmap != null && !previousBitmap.isRecycled()) {
				previousBitmap.recycle();
				previousBitmap = null;
			}
			if (tempBitmap != null && !tempBitmap.isRecycled()) {
				tempBitmap.recycle();
				tempBitmap = null;
			}
			if (textBitmap != null && !textBitmap.isRecycled()) {
				textBitmap.recycle();
				textBitmap = null;
			}
			if (exportBitmap != null && !exportBitmap.isRecycled()) {
				exportBitmap.recycle();
				exportBitmap = null;
			}
			if (drawingCacheBitmap != null && !drawingCacheBitmap.isRecycled()) {
				drawingCacheBitmap.recycle();
				drawingCacheBitmap = null;
			}
			if (previousDrawingBitmap != null
					&& !previousDrawingBitmap.isRecycled()) {
				previousDrawingBitmap.recycle();
				previousDrawingBitmap = null;
			}
			if (textRenderBitmap != null && !textRenderBitmap.isRecycled()) {
				textRenderBitmap.recycle();
				textRenderBitmap = null;
				System.gc();
			}
			if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
				decodedBitmap.recycle();
				decodedBitmap = null;
			}
			inflatedView = null;
			recycleViewTree(findViewById(R.id.parent));
			System.gc();
		}

	}

	/**
	 * True only when a fragment tagged "stickerFragment" exists and is visible; the tag must match
	 * the one used in the Sticker_btn branch.
	 */
	private boolean areTheSticekrsShowing() {
		return (getFragmentManager().findFragmentByTag("stickerFragment") != null && getFragmentManager()
				.findFragmentByTag("stickerFragment").isVisible());

	}

	@Override
	public void onClick(View v) {
		// All clicks are ignored while the sticker fragment is visible or the ad popup is open.
		if (!areTheSticekrsShowing() && popupShowing == false) {
			switch (v.getId()) {
			case R.id.popupButton:
				// The pulsing animation is stopped and the button hidden and disabled before the
				// popup is shown, so it cannot be pressed twice.
				popupAnimation.cancel();
				popupAnimation.reset();
				popupButton.clearAnimation();
				popupButton.setVisibility(View.INVISIBLE);
				popupButton.setEnabled(false);
				layoutContainer.setVisibility(View.VISIBLE);
				popupShowing = true;
				clipArtHelper.checkadVisibility(popupShowing);
				if (layoutContainer.getVisibility() == View.VISIBLE) {
					if (showAppInstallAd) {
						NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
								.inflate(
										R.layout.ad_app_install_popup,
										null);
						populateAppInstallAdView(appInstallAd, adView);
						popupAdPlaceholder.removeAllViews();
						popupAdPlaceholder.addView(adView);
					} else {
						NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
								.inflate(
										R.layout.native_content_ads,
										null);
						populateContentAdView(contentAd, adView);
						popupAdPlaceholder.removeAllViews();
						popupAdPlaceholder.addView(adView);
					}
				}
				break;
			case R.id.save:
				pipFrameImage.setBackgroundResource(R.drawable.pipframe);
				changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
				stickerImage.setBackgroundResource(R.drawable.sticker);
				mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
				textImage.setBackgroundResource(R.drawable.text);
				saveButton.setBackgroundResource(R.drawable.savegreen);

				// A save is accepted only if 10000 ms have passed since the last one; for example
				// a press at 50000 ms after one accepted at 45000 ms is ignored. Clip arts are
				// disabled first so the save does not capture their editing state.
				if (SystemClock.elapsedRealtime() - lastSaveTime >= 10000) {
					lastSaveTime = SystemClock.elapsedRealtime();
					disableAllClipArts();
					SaveImageTask7 imageLoadTask = new SaveImageTask7(
							EditorActivity_1GridPip.this);
					imageLoadTask.execute();
				}
				break;
			case R.id.Pipframe_btn:
				disableAllClipArts();
				pipFrameGallery.setVisibility(View.VISIBLE);
				backgroundGallery.setVisibility(View.GONE);
				pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
				changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
				stickerImage.setBackgroundResource(R.drawable.sticker);
				mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
				textImage.setBackgroundResource(R.drawable.text);
				saveButton.setBackgroundResource(R.drawable.save);

				break;
			case R.id.ChangeBackground_btn:
				disableAllClipArts();
				pipFrameGallery.setVisibility(View.GONE);
				backgroundGallery.setVisibility(View.VISIBLE);
				pipFrameImage.setBackgroundResource(R.drawable.pipframe);
				changeBackgroundImage.setBackgroundResource(R.drawable.changebackgroundgreen);
				stickerImage.setBackgroundResource(R.drawable.sticker);
				mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
				textImage.setBackgroundResource(R.drawable.text);
				saveButton.setBackgroundResource(R.drawable.save);
				break;
			case R.id.Sticker_btn:
				disableAllClipArts();
				StickerFragment stickerFragment = new StickerFragment();
				stickerFragment.setListener(this);
				getFragmentManager().beginTransaction()
						.replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment")
						.commit();
				pipFrameImage.setBackgroundResource(R.drawable.pipframe);
				changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
				stickerImage.setBackgroundResource(R.drawable.stickergreen);
				mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
				textImage.setBackgroundResource(R.drawable.text);
				saveButton.setBackgroundResource(R.drawable.save);
				// Saving stays disabled while stickers are being chosen; onStickerSelected turns
				// it back on.
				saveButton.setEnabled(false);
				break;

			case R.id.Text_btn:
				pipFrameImage.setBackgroundResource(R.drawable.pipframe);
				changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
				stickerImage.setBackgroundResource(R.drawable.sticker);
				mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
				textImage.setBackgroundResource(R.drawable.textgreen);
				saveButton.setBackgroundResource(R.drawable.save);
				disableAllClipArts();
				startActivityForResult(
						new Intent(EditorActivity_1GridPip.this,
								TextActivity.class), TEXT_REQUEST);
				break;
			case R.id.Mirror_btn:
				// Flips only inflateLayout horizontally through scaleX; ClipArt views are added to
				// mainFrame instead.
				if (mirrorState == 0) {
					inflateLayout.setScaleX(-1);
					mirrorState++;
				} else {
					inflateLayout.setScaleX(1);
					mirrorState--;
				}
				pipFrameImage.setBackgroundResource(R.drawable.pipframe);
				changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
				stickerImage.setBackgroundResource(R.drawable.sticker);
				mirrorImage.setBackgroundResource(R.drawable.mirrorgreen);
				textImage.setBackgroundResource(R.drawable.text);
				saveButton.setBackgroundResource(R.drawable.save);
				break;
			}
		}
	}

	final void openImagePicker() {

		Intent intent = new Intent(
				EditorActivity_1GridPip.this,
				MyImagePickerActivity.class);
		startActivityForResult(intent, IMAGE_PICK_REQUEST);
	}

	final void openShareActivity() {
		Intent sharedIntent = new Intent(
				EditorActivity_1GridPip.this,
				Photoshare.class);
		// Sends whatever imageUri holds, which is null until it is assigned.
		sharedIntent.setData(imageUri);
		sharedIntent.putExtra("NativeAdId", "YOUR_SHARE_NATIVE_AD_ID");
		startActivityForResult(sharedIntent, SHARE_REQUEST);

	}

	final void requestInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * One loader asks for either an install ad or a content ad, each format with its own listener,
	 * plus a general ad listener.
	 */
	final void loadNativeAds() {
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
		builder.forAppInstallAd(new GridOneAppInstallAdListener(
				EditorActivity_1GridPip.this));

		builder.forContentAd(new EditorNativeAdLoadListener(
				EditorActivity_1GridPip.this));
		AdLoader adLoader = builder.withAdListener(
				new EditorActivityAdListener(
						EditorActivity_1GridPip.this)).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before any findViewById, and bindViews relies on it.
		setContentView(R.layout.activity_editorpip);

		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		popupAdPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
		popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale);

		popUpImage = (ImageView) findViewById(R.id.popUpImageView);
		context = this;
		resources = context.getResources();
		imagePathList = new ArrayList<String>();
		// The new list is replaced at once by the intent extra, which can be null; imagePath stays
		// null unless exactly one path was passed.
		imagePathList = getIntent().getStringArrayListExtra("imagePathList");
		positionOfImageInGrid = getIntent().getIntExtra(
				"positionOfImageInGrid", 0);
		if (imagePathList != null && imagePathList.size() == 1) {
			imagePath = imagePathList.get(0);
		}

		display = getWindowManager().getDefaultDisplay();

		screenWidth = display.getWidth();

		bindViews();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		requestInterstitialAd();
		interstitialAd.setAdListener(new PipAdListener(
				EditorActivity_1GridPip.this));

		// mainFrame is made a square as wide as the screen; the cast requires its parent to be a
		// RelativeLayout.
		RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) mainFrame
				.getLayoutParams();
		params8.width = screenWidth;
		params8.height = screenWidth;
		mainFrame.setLayoutParams(params8);

		// Without a usable path the activity shows a toast and calls finish, but finish does not
		// return from onCreate, so the remaining setup below still runs.
		if (imagePath != null) {
			loadSelectedImage();
		} else {

			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.image_not_supported),
					Toast.LENGTH_SHORT).show();
			finish();
		}

		clipArtHelper = new ClipArt(context);

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.save);
		LinearLayout.LayoutParams popUpParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The popup image is made square at 80% of the save drawable's width; a 100 px wide
		// drawable gives 80 x 80.
		popUpParams.width = (int) (bitmap.getWidth() * 0.8);
		popUpParams.height = (int) (bitmap.getWidth() * 0.8);
		popUpImage.setLayoutParams(popUpParams);

		// The popup container starts invisible; onBackPressed treats only VISIBLE as an open
		// popup.
		layoutContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		popupAnimation.setRepeatCount(Animation.INFINITE);

		loadNativeAds();
	}

/**
 * Draws a bitmap under a translate, rotate and scale transform and updates that transform from
 * one- or two-finger touches. Its state is kept in position, scale and rotation, and onTouch reads
 * and writes the outer activity's touch and popup fields.
 */
public class SandboxView extends View implements
		View.OnTouchListener {
	public MultiTouchTracker pointerTracker = new MultiTouchTracker(2);

	final EditorActivity_1GridPip activity;

	private final int bitmapWidth;

	private final int bitmapHeight;

	private boolean initialized = false;

	private final Bitmap bitmap;

	private Matrix matrix = new Matrix();

	private Vector2D position = new Vector2D();

	/**
	 * Zoom factor applied about the bitmap center; 1.0 draws at native size.
	 */
	private float scale = 1.0f;

	/**
	 * Rotation in radians; onDraw converts it to degrees for Matrix.
	 */
	private float rotation = 0.0f;

	private Vector2D touchPoint1 = null;
	private Vector2D touchPoint2 = null;
	private Vector2D startPoint1 = null;
	private Vector2D startPoint2 = null;

	Paint paint;

	public SandboxView(
			Context context,
			Bitmap bitmap) {
		super(context);
		this.activity = EditorActivity_1GridPip.this;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();

		this.setOnTouchListener(this);

		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	/**
	 * Converts radians to degrees; for example pi/2 gives 90.
	 */
	private float toDegrees(float f) {
		return (float) (f * 180.0 / Math.PI);
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The view has no size in its constructor, so the bitmap is centered on the first draw,
		// once getWidth and getHeight are known.
		if (!this.initialized) {
			int width = getWidth();
			int height = getHeight();

			position.set(width / 2, height / 2);
			this.initialized = true;
		}
		this.matrix.reset();

		// Moving the bitmap center to the origin first makes the rotation and scale turn about
		// that center. For a 200x100 bitmap at scale 2 with position (300, 300) and no rotation,
		// the corner (0, 0) goes to (-100, -50), then (-200, -100), then (100, 200).
		this.matrix.postTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f);
		this.matrix.postRotate(toDegrees(rotation));
		this.matrix.postScale(scale, scale);
		this.matrix.postTranslate(position.getX(), position.getY());

		canvas.drawBitmap(bitmap, matrix, paint);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = true;

		// While the ad popup is open, the touch is consumed with no change.
		if (!activity.popupShowing) {

			activity.disableAllClipArts();
			if (v.getId() == activity.maskTargetId) {

				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();
				// On the mask target, a touch on or outside the view's edge, or on a transparent
				// mask pixel, returns false so the event is not consumed by this view.
				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= v.getWidth()
						|| activity.touchY >= v.getHeight()) {
					return false;
				}

				int touchPixel = activity.maskFrame.getMaskBitmap().getPixel(activity.touchX,
						activity.touchY);
				if (touchPixel == Color.TRANSPARENT) {
					return false;
				}
			}
			// These per-event points are cleared each time and filled again below from the
			// tracker.
			touchPoint1 = touchPoint2 = startPoint1 = startPoint2 = null;

			try {
				// Let the pointerTracker inspect the event to figure out
				// current
				// pointer positions.
				this.pointerTracker.updatePointers(event);

				int countActivePointers = pointerTracker
						.countActivePointers();
				// One pointer drags the picture; two pointers scale and rotate it but do not move
				// it, and any other count changes nothing.
				if (countActivePointers == 1) {
					touchPoint1 = pointerTracker.getCurrentPoint(0);
					startPoint1 = pointerTracker.getPreviousPoint(0);
					// With one pointer, position moves by the pointer's movement.
					position.add(pointerTracker.getPointerVector(0));

				} else if (countActivePointers == 2) {
					touchPoint1 = pointerTracker.getCurrentPoint(0);
					startPoint1 = pointerTracker.getPreviousPoint(0);
					touchPoint2 = pointerTracker.getCurrentPoint(1);
					startPoint2 = pointerTracker.getPreviousPoint(1);

					Vector2D currentDelta = pointerTracker
							.getPointerDelta(0, 1);
					Vector2D previousDelta = pointerTracker
							.getPreviousDelta(0, 1);

					float currentDistance = currentDelta.length();
					float previousDistance = previousDelta.length();

					// The scale is multiplied by the ratio of the new finger spacing to the old;
					// fingers going from 100 px to 150 px apart multiply it by 1.5. A zero
					// previous spacing is skipped to avoid dividing by zero.
					if (previousDistance != 0) {
						float adjustAmount = (currentDistance / previousDistance);
						scale = this.scale * adjustAmount;
					}

					float angleBetween = Vector2D.angleBetween(
							currentDelta, previousDelta);

					rotation -= angleBetween;
				}

				// Any throwable from the tracker or vector math is swallowed, so a bad event
				// leaves the transform as it was and the touch is still reported as handled.
				this.invalidate();
			} catch (Throwable t) {

			}
		}
		return result;
	}

}
}
