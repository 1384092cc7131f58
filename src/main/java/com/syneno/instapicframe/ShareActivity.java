/*
 * Shows the photo passed in the launching intent and lets the user lay text and picture stickers
 * over it as ClipArt views inside finalImageLayout. Once decoded, the source image is removed.
 * Text stickers come back from TextActivity through onActivityResult, and picture stickers come
 * from StickerFragment through onSelected. Sharing captures the layout's drawing cache, saves it
 * as a JPEG and opens Photoshare; when that screen returns, an interstitial is shown if one has
 * loaded. A native ad is loaded into a popup, and the back key closes that popup before it leaves
 * the activity.
 */
package com.syneno.instapicframe;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * Touches on the canvas and taps on all three tool buttons call disableAllClipArts first, so no
 * sticker stays selected when another action starts or the canvas is captured.
 */
public class ShareActivity extends Activity implements View.OnTouchListener,
		StickerSelectListener {
	/**
	 * These are compared with the clicked view's tag, parsed as an integer, in shreStkrTxtClick,
	 * so the layout's button tags must be these decimal strings.
	 */
	private final int textButtonTag = 600;
	private final int stickerButtonTag = 601;
	private final int shareButtonTag = 602;

	private final String imagePathKey = "final_img_path";
	private final String emptyString = "";

	private final String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
	/**
	 * This is the drawing cache of finalImageLayout captured for sharing. It belongs to the view,
	 * so clearCachedBitmap drops the reference and destroys the cache once the JPEG is written.
	 */
	private Bitmap cachedBitmap = null;

	/**
	 * These codes tell the share screen's return, which may show the interstitial, apart from the
	 * text editor's return under textRequestCode, which adds a text sticker.
	 */
	private final int shareRequestCode = 30;

	private final int textRequestCode = 1;

	private final int defaultTag = 600;

	private Bitmap photoBitmap = null;
	/**
	 * It holds only the most recent text render, and onDestroy recycles whichever one it holds.
	 */
	private Bitmap textBitmap = null;

	private FrameLayout finalImageLayout;
	private DisplayMetrics displayMetrics;
	private ImageView frameImage;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;

	private int screenHeight, screenWidth;

	private int sdkVersion;

	LinearLayout popupButton;
	FrameLayout adPlaceholder;
	LinearLayout layoutContainer;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	Animation scaleAnimation;
	ImageView popUpImage;
	/**
	 * While busy is true, shreStkrTxtClick ignores every tool button; onBackPressed sets it back
	 * to false when it closes the ad popup.
	 */
	boolean flag, busy = false;
	ClipArt clipArt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_share);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		popupButton = (LinearLayout) findViewById(ViewIds.popupButton);
		adPlaceholder = (FrameLayout) findViewById(ViewIds.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(ViewIds.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), AnimRes.scale);

		popUpImage = (ImageView) findViewById(ViewIds.popUpImageView);
		frameImage = (ImageView) findViewById(ViewIds.frameImageview);
		finalImageLayout = (FrameLayout) findViewById(ViewIds.finalImageLayout);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) finalImageLayout
				.getLayoutParams();

		sdkVersion = android.os.Build.VERSION.SDK_INT;
		displayMetrics = new DisplayMetrics();

		// The screen size is read once here, and addClipArt hands it to every ClipArt on API 17
		// and later.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		finalImageLayout.setOnTouchListener(this);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// This one request object is reused for every interstitial load in shareImage.
		adRequest = new AdRequest.Builder().build();

		// This must run before the frame image is set, since it fills photoBitmap; a missing or
		// failing Uri leaves photoBitmap null and the frame image unchanged.
		loadIntentImage();

		if (photoBitmap != null)
			frameImage.setImageBitmap(photoBitmap);
		Bitmap bt = BitmapFactory.decodeResource(getResources(),
				R.drawable.next_btn_insta);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// The popup image is made square from the button bitmap's width; for example, an 80 px
		// wide bitmap gives 88 x 88 (80 * 1.10, truncated).
		layoutParam.width = (int) (bt.getWidth() * 1.10);
		layoutParam.height = (int) (bt.getWidth() * 1.10);

		popUpImage.setLayoutParams(layoutParam);

		// The ad popup starts hidden, and onBackPressed treats its being visible as the popup
		// being open.
		layoutContainer.setVisibility(View.INVISIBLE);

		popupButton.setOnClickListener(new ShareAdToggleListener(this));

		scaleAnimation.setRepeatCount(Animation.INFINITE);

		loadAds();
		// This ClipArt is never added to the layout; it only receives checkadVisibility calls from
		// onBackPressed.
		clipArt = new ClipArt(getApplicationContext());
	}

	@SuppressWarnings("deprecation")
	final void loadAds() {
		AdLoader.Builder builder = new AdLoader.Builder(
				getApplicationContext(), "YOUR_NATIVE_ADVANCED_AD_UNIT_ID");

		builder.forAppInstallAd(new ShareAppInstallAdListener(this));
		builder.forContentAd(new ShareContentAdListener(this));

		AdLoader adLoader = builder.withAdListener(new ShareAdListener(this))
				.build();

		adLoader.loadAd(new AdRequest.Builder().build());

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		disableAllClipArts();
		return true;
	}

	/**
	 * Writes the bitmap as a JPEG with a random UUID name under outputDirName on external storage.
	 * It returns that path even when the write failed and the file was deleted, so callers must
	 * check File.exists. A finished write is passed to the media scanner and then releases the
	 * captured drawing cache.
	 */
	private String saveBitmap(String outputDirName, int jpegQuality,
			Bitmap bitmap) {
		String dirPath = Environment.getExternalStorageDirectory()
				+ File.separator + outputDirName + File.separator;
		File dirs = new File(dirPath);
		// The result of mkdirs is ignored; if the directory is missing, the FileOutputStream below
		// throws FileNotFoundException, which deletes the path, and the path is still returned.
		dirs.mkdirs();
		String path = null;
		try {

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 5;
			path = dirPath + UUID.randomUUID().toString() + ".jpg";
			File f = new File(path);
			// If a file of the same name already exists, it is deleted and created again before
			// writing.
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				f.delete();
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			OutputStream outStream = null;

			outStream = new FileOutputStream(f);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
					outStream);
			try {
				// A null bitmap or a failed write deletes the file, so no share screen opens.
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality,
						bufferedOutputStream)) {
					throw new IOException("The JPEG could not be written.");
				}
				bufferedOutputStream.flush();
			} catch (NullPointerException e) {
				f.delete();
			} finally {
				bufferedOutputStream.close();
			}

			// This also runs after the NullPointerException branch, so a file that was just
			// deleted is still passed to the scanner.
			MediaScannerConnection.scanFile(this, new String[] { f.toString() },
					null, new ShareMediaScanListener(this));

			// The drawing cache has to stay alive until compress has finished, which is why it is
			// cleared only here.
			clearCachedBitmap();

		} catch (FileNotFoundException e1) {
			new File(path).delete();
		} catch (IOException e1) {
			new File(path).delete();
		}
		return path;
	}

	/**
	 * Handles taps on the three tool buttons, choosing the action by the view's tag, and does
	 * nothing while the sticker picker is visible or busy is set. A tag that is not a decimal
	 * number makes parseInt throw, and a null tag throws from toString.
	 */
	public void shreStkrTxtClick(View v) {
		if ((getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager()
				.findFragmentByTag("stickerFragment").isVisible()) && !busy) {
			Intent intent = null;
			switch (Integer.parseInt(v.getTag().toString())) {
			case textButtonTag:

				disableAllClipArts();
				intent = new Intent(this, TextActivity.class);
				startActivityForResult(intent, textRequestCode);

				break;
			case stickerButtonTag:

				disableAllClipArts();
				StickerFragment stickerFragment = new StickerFragment();
				stickerFragment.setListener(this);
				// Using replace in the single holder means repeated opens never stack pickers, and
				// the tag is what lets the guard above find the picker.
				getFragmentManager()
						.beginTransaction()
						.replace(ViewIds.stickerFragmentHolder,
								stickerFragment, "stickerFragment").commit();

				break;
			case shareButtonTag:

				disableAllClipArts();
				captureDrawing();

				break;
			default:

				break;
			}
		}
	}

	private void captureDrawing() {
		// Turning the cache on before getDrawingCache makes the layout render its current
		// children, stickers included, into one bitmap.
		finalImageLayout.setDrawingCacheEnabled(true);
		cachedBitmap = finalImageLayout.getDrawingCache();
		shareImage();

	}

	private void shareImage() {
		// The interstitial starts loading before the save, so it can load while the share screen
		// is open; onActivityResult shows it only once it has loaded.
		interstitialAd.loadAd(adRequest);
		String path = saveBitmap("Collage 3D", 100, cachedBitmap);

		File imageFile = new File(path);

		boolean imageExists = imageFile.exists();

		// A failed save leaves no file, so the share screen does not open.
		if (imageExists) {
			Uri imageUri = Uri.fromFile(imageFile);

			Intent intent = new Intent(this, Photoshare.class);
			intent.setData(imageUri);
			intent.putExtra("NativeAdId", "YOUR_FACEBOOK_PLACEMENT_ID");
			startActivityForResult(intent, shareRequestCode);
		}
		System.gc();
	}

	/**
	 * Renders a single line of text into a bitmap just large enough for it, with the baseline
	 * drawn at |ascent| so the tallest glyphs reach the top edge. For example, an ascent of -37.1
	 * and a descent of 9.8 give a height of (int)(9.8 + 37.1 + 0.5) = 47, and the width is
	 * measureText rounded the same way. Empty text measures 0 wide and returns null, which
	 * addClipArt skips.
	 */
	public Bitmap createTextBitmap(String text, float textSize, int textColor,
			Typeface typeface) {
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);

		textPaint.setColor(textColor);

		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		float baseline = Math.abs(textPaint.ascent());

		int textWidth = (int) (textPaint.measureText(text) + 0.5f);
		int textHeight = (int) (textPaint.descent() + baseline + 0.5f);

		if (textWidth == 0) {
			return null;
		}

		textBitmap = Bitmap.createBitmap(textWidth, textHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(textBitmap);
		canvas.drawText(text, 0, baseline, textPaint);
		return textBitmap;
	}

	/**
	 * Reads the text settings that TextActivity left in its static fields, so it should run only
	 * after that activity returns RESULT_OK.
	 */
	void addTextSticker() {

		addClipArt(this, createTextBitmap(TextActivity.messageText,
				TextActivity.textSize, TextActivity.textColor,
				TextActivity.typeface));
	}

	@Override
	public void onSelected(int drawableId) {

		addClipArt(this,
				BitmapFactory.decodeResource(getResources(), drawableId));
	}

	/**
	 * Adds a sticker view on top of the canvas, sized against the screen; a null bitmap adds
	 * nothing.
	 */
	public void addClipArt(Context context, Bitmap bitmap) {
		if (bitmap != null) {

			int width = 0, height = 0;

			if (Build.VERSION.SDK_INT >= 17) {
				width = screenWidth;
				height = screenHeight;

			} else {
				// Below API 17 the raw display size is read by reflection; if that fails, width
				// and height stay 0 and ClipArt receives 0 x 0.
				Method mGetRawH = null, mGetRawW = null;

				try {
					mGetRawH = Display.class.getMethod("getRawHeight");
					mGetRawW = Display.class.getMethod("getRawWidth");
					Display display = getWindowManager().getDefaultDisplay();
					width = (Integer) mGetRawW.invoke(display);
					height = (Integer) mGetRawH.invoke(display);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}

			// This local variable shadows the clipArt field. Each sticker becomes a new child of
			// finalImageLayout, which is why it appears in the captured drawing.
			ClipArt clipArt = new ClipArt(context, bitmap, width, height);

			finalImageLayout.addView(clipArt);
			clipArt.setOnClickListener(new ShareCloseClickListener(this));

		}

	}

	/**
	 * The instanceof check skips every child that is not a ClipArt, such as the frame image.
	 */
	public void disableAllClipArts() {
		for (int i = 0; i < finalImageLayout.getChildCount(); i++) {
			if (finalImageLayout.getChildAt(i) instanceof ClipArt) {
				((ClipArt) finalImageLayout.getChildAt(i)).disableAll();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// If the text editor is cancelled, no sticker is added.
		if (requestCode == textRequestCode && resultCode == RESULT_OK)

		{
			addTextSticker();
		}

		// The share screen's return shows the interstitial whatever its result code, but only when
		// the ad has finished loading.
		if (requestCode == shareRequestCode && interstitialAd.isLoaded())
			interstitialAd.show();

	}

	/**
	 * When no capture is held, this does nothing.
	 */
	private void clearCachedBitmap() {
		if (cachedBitmap != null) {
			cachedBitmap = null;
			finalImageLayout.clearDisappearingChildren();
			finalImageLayout.destroyDrawingCache();
			System.gc();
		}
	}

	@Override
	protected void onDestroy() {
		// Each bitmap is recycled only if it is still held and not already recycled, so cleanup
		// never recycles the same bitmap twice.
		if (photoBitmap != null && !photoBitmap.isRecycled()) {
			photoBitmap.recycle();
			photoBitmap = null;
			System.gc();
		}

		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
			cachedBitmap = null;
			System.gc();
		}

		if (textBitmap != null && !textBitmap.isRecycled()) {
			textBitmap.recycle();
			textBitmap = null;
			System.gc();
		}

		super.onDestroy();
	}

	/**
	 * Decodes the intent's Uri into photoBitmap and then removes the source, through MediaStore on
	 * API 11 and later and by deleting the file otherwise. Removal happens only when the Uri's
	 * path names an existing file. Every exception is swallowed, which leaves photoBitmap as far
	 * as it got.
	 */
	private void loadIntentImage() {
		try {
			Uri imageUri = getIntent().getData();

			if (imageUri != null) {

				photoBitmap = MediaStore.Images.Media.getBitmap(
						getContentResolver(), imageUri);

				// A null decode shows a toast but still goes on to remove the source.
				if (photoBitmap == null)
					Toast.makeText(getApplicationContext(),
							"in sufficient Memory", Toast.LENGTH_SHORT).show();

				File deletableImage = new File(imageUri.getPath());

				if (deletableImage.exists()) {
					if (sdkVersion >= 11) {
						deleteFromMediaStore(getApplicationContext()
								.getContentResolver(), deletableImage);
					} else {
						deletableImage.delete();
					}
				}
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {

		// Back closes an open ad popup first instead of leaving the activity.
		if (layoutContainer.getVisibility() == View.VISIBLE) {
			loadAds();
			adPlaceholder.removeAllViews();

			layoutContainer.setVisibility(View.GONE);
			busy = false;
			clipArt.checkadVisibility(busy);
		} else
			super.onBackPressed();

	}

	/**
	 * Deletes the MediaStore Files row whose DATA column equals the file's canonical path. If no
	 * row matched and the absolute path differs, as it can when the path passes through a symbolic
	 * link, it tries again with the absolute path.
	 */
	private void deleteFromMediaStore(ContentResolver cr, File file) {
		String filePath;
		try {
			filePath = file.getCanonicalPath();
		} catch (IOException e) {
			filePath = file.getAbsolutePath();
		}

		Uri uri = MediaStore.Files.getContentUri("external");
		int result = cr.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
				new String[] { filePath });

		if (result == 0) {
			String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(filePath))
				cr.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
						new String[] { absolutePath });

		}
	}

	/**
	 * Registers each asset view with the ad view, fills those views from the ad and calls
	 * setNativeAd last, so the registered views are bound to this ad. The close button gets
	 * ShareClearAdClickListener, and only the first image is shown, or none when the list is
	 * empty.
	 */
	void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {
		adView.setHeadlineView(adView
				.findViewById(ViewIds.popup_appinstall_headline));
		adView.setImageView(adView
				.findViewById(ViewIds.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(ViewIds.popup_appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(ViewIds.popup_appinstall_call_to_action));
		adView.setIconView(adView
				.findViewById(ViewIds.popup_appinstall_app_icon));

		adView.findViewById(ViewIds.close_ad_popup).setOnClickListener(
				new ShareClearAdClickListener(this));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView())
				.setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd
				.getCallToAction());

		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd
				.getIcon().getDrawable());

		List<NativeAd.Image> images = nativeAppInstallAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Follows the same binding order as populateAppInstallAd, for a content ad, with a logo view
	 * in place of the app icon.
	 */
	void populateContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView contentAdView) {
		contentAdView.setHeadlineView(contentAdView
				.findViewById(ViewIds.contentAdsTitle));
		contentAdView.setBodyView(contentAdView
				.findViewById(ViewIds.contentAdsBody));
		contentAdView.setImageView(contentAdView
				.findViewById(ViewIds.contentAdsImage));
		contentAdView.setCallToActionView(contentAdView
				.findViewById(ViewIds.contentAction));
		contentAdView.setLogoView(contentAdView
				.findViewById(ViewIds.contentAdsLogo));

		contentAdView.findViewById(ViewIds.close_ad_content)
				.setOnClickListener(new ShareClearAdButtonListener(this));

		((TextView) contentAdView.getHeadlineView())
				.setText(nativeContentAd.getHeadline());
		((TextView) contentAdView.getBodyView()).setText(nativeContentAd
				.getBody());
		((Button) contentAdView.getCallToActionView())
				.setVisibility(View.VISIBLE);
		((Button) contentAdView.getCallToActionView())
				.setText(nativeContentAd.getCallToAction());

		((TextView) contentAdView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());
		NativeAd.Image logoImage = nativeContentAd.getLogo();

		// A content ad may have no logo; in that case the logo view is hidden, and otherwise it is
		// filled and made visible.
		if (logoImage == null) {
			contentAdView.getLogoView().setVisibility(View.GONE);
		} else {

			((ImageView) contentAdView.getLogoView())
					.setImageDrawable(logoImage.getDrawable());
			contentAdView.getLogoView().setVisibility(View.VISIBLE);
		}

		if (nativeContentAd.getImages().size() > 0) {
			((ImageView) contentAdView.getImageView())
					.setImageDrawable(((NativeAd.Image) nativeContentAd
							.getImages().get(0)).getDrawable());
		}
		contentAdView.setNativeAd(nativeContentAd);
	}
}
