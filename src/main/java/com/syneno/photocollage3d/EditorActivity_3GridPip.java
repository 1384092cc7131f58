/*
 * Lets the user place three picked photos inside three shaped masks laid over a frame in a square
 * area, switch among thirteen mask-and-frame sets and sixteen backgrounds, add stickers and text
 * as movable clip-art overlays, mirror the layout, and save or share the result. onCreate reads
 * exactly three image paths from the intent, sizes the square area to the screen width, binds the
 * views and starts a background load task. Helper listeners and tasks receive this activity and
 * work through its package-private fields. Inside each mask a SandboxView turns one- and
 * two-finger gestures into a translation, scale and rotation that onDraw applies through a Matrix,
 * and it ignores touches on transparent mask pixels. An interstitial ad is shown before sharing,
 * and a native ad popup sets popupShown, which blocks tool clicks and photo gestures until back
 * closes it.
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
import android.os.Build;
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

public class EditorActivity_3GridPip extends Activity implements View.OnClickListener, View.OnTouchListener, OnStickerSelectedListener {

	/**
	 * Set to this activity in onCreate; used for the toast in onActivityResult and to build
	 * adClipArt.
	 */
	Context context;

	// FRAMELAYOUT
	FrameLayout mainFrame;
	/**
	 * Receives the inflated three-mask layout in bindViews; the mirror button flips this layout
	 * with setScaleX.
	 */
	private FrameLayout inflateLayout;
	/**
	 * Gets the current frame drawable as its background in applyMaskDrawables.
	 */
	private FrameLayout bgFrame;
	SquareImageView squareImage;

	// POPUP LAYOUT
	LinearLayout popupButton;

	// CLIP ART
	ClipArt adClipArt;

	// ARRAY LIST
	private ArrayList<String> imagePathList;
	/**
	 * Its background switches between save and savegreen; onClick disables it when the sticker
	 * picker opens, and onStickerSelected enables it again.
	 */
	private ImageButton saveButton;

	// BACKGROUND
	private LinearLayout pipGalleryLayout, backgroundGalleryLayout;

	// DIMENSIONS
	private Display display;
	/**
	 * Display width read in onCreate; it sets the side of the square mainFrame, the target width
	 * for decoding a picked image, the size of rendered text bitmaps and the clip-art width on API
	 * 17 and above.
	 */
	int screenWidth;

	// INT
	int gridPosition;
	/**
	 * Each new clip art takes the current value as its view id and then increments it, so the
	 * first gets 1000 and the second 1001.
	 */
	private int nextClipArtId = 1000;
	/**
	 * 0 while unmirrored and 1 while mirrored; the mirror button moves it between those two
	 * values.
	 */
	private int mirrorState = 0;
	/**
	 * elapsedRealtime of the last accepted save; onClick ignores save clicks less than 10000 ms
	 * after it, and a return from the share screen resets it to 0 so the next save is accepted at
	 * once.
	 */
	private long lastSaveTime = 0;
	/**
	 * The three ids are compared with the touched view's id in SandboxView.onTouch to pick which
	 * mask bitmap to test; touchX and touchY hold the coordinates of the last touch tested there.
	 */
	int maskFrame1Id, maskFrame2Id, maskFrame3Id, touchX, touchY;

	// BOOLEANS
	boolean useAppInstallAd;
	/**
	 * True while the ad popup is open; onClick returns early and SandboxView consumes touches
	 * without moving the photo.
	 */
	boolean popupShown = false;

	// STRING
	String imagePath1, imagePath2, imagePath3;

	// REQUEST ID
	private static int REQUEST_PICK_IMAGE = 123;
	/**
	 * onActivityResult tells results apart by these codes: a text result restores the text icon,
	 * and a share result resets the save throttle.
	 */
	private static int REQUEST_TEXT = 1;
	private static int REQUEST_SHARE = 3;

	// RESOURCES
	Resources resources;

	// AD
	NativeAppInstallAd appInstallAd;
	/**
	 * onClick binds appInstallAd into the popup when useAppInstallAd is true and contentAd
	 * otherwise, so the chosen one must be assigned before the popup button is clicked.
	 */
	NativeContentAd contentAd;

	// IMAGE VIEWS
	private ImageView mirrorImage;
	/**
	 * Each tool icon has a plain and a green background drawable; onClick turns the pressed tool
	 * green and resets the others to plain.
	 */
	private ImageView textImage;
	private ImageView stickerImage;
	private ImageView changeBackgroundImage;
	private ImageView pipFrameImage;
	ImageView popUpImage;

	// FRAME MASK
	MaskFrameLayout maskFrameLayout1, maskFrameLayout2, maskFrameLayout3;
	/**
	 * The views that applyMaskDrawables puts back into the three mask layouts; onBackPressed sets
	 * them to null before releasing the view tree.
	 */
	View contentView1, contentView2, contentView3;

	// LAYOUT CONTAINER
	LinearLayout layoutContainer;

	// FRAME LAYOUT AD
	FrameLayout adContainer;

	// ANIMATION
	Animation scaleAnimation;

	// URI
	Uri imageUri;

	/**
	 * Created in onCreate, which gives it its ad unit, starts its first load and attaches
	 * PipAdClosedListener; showAdOrShare shows it only once it reports loaded.
	 */
	private InterstitialAd interstitialAd;

	// IMAGE PREVIEW
	private int[] pipPreviewIds = { R.drawable.pipprev3_1, R.drawable.pipprev3_2, R.drawable.pipprev3_3, R.drawable.pipprev3_4, R.drawable.pipprev3_5, R.drawable.pipprev3_6, R.drawable.pipprev3_7, R.drawable.pipprev3_8,
			R.drawable.pipprev3_9, R.drawable.pipprev3_10, R.drawable.pipprev3_11, R.drawable.pipprev3_12, R.drawable.pipprev3_13, };

	// MASK ID
	int[] pipMaskIds1 = { R.drawable.pipmask3grid_1_1, R.drawable.pipmask3grid_2_1, R.drawable.pipmask3grid_3_1, R.drawable.pipmask3grid_4_1, R.drawable.pipmask3grid_5_1, R.drawable.pipmask3grid_6_1,
			R.drawable.pipmask3grid_7_1, R.drawable.pipmask3grid_8_1, R.drawable.pipmask3grid_9_1, R.drawable.pipmask3grid_10_1, R.drawable.pipmask3grid_11_1, R.drawable.pipmask3grid_12_1, R.drawable.pipmask3grid_13_1, };

	/**
	 * Entry i of pipMaskIds1, pipMaskIds2, pipMaskIds3 and pipFrameIds carries the same set number
	 * as pipPreviewIds entry i; each array holds thirteen entries.
	 */
	int[] pipMaskIds2 = { R.drawable.pipmask3grid_1_2, R.drawable.pipmask3grid_2_2, R.drawable.pipmask3grid_3_2, R.drawable.pipmask3grid_4_2, R.drawable.pipmask3grid_5_2, R.drawable.pipmask3grid_6_2,
			R.drawable.pipmask3grid_7_2, R.drawable.pipmask3grid_8_2, R.drawable.pipmask3grid_9_2, R.drawable.pipmask3grid_10_2, R.drawable.pipmask3grid_11_2, R.drawable.pipmask3grid_12_2, R.drawable.pipmask3grid_13_2, };

	int[] pipMaskIds3 = { R.drawable.pipmask3grid_1_3, R.drawable.pipmask3grid_2_3, R.drawable.pipmask3grid_3_3, R.drawable.pipmask3grid_4_3, R.drawable.pipmask3grid_5_3, R.drawable.pipmask3grid_6_3,
			R.drawable.pipmask3grid_7_3, R.drawable.pipmask3grid_8_3, R.drawable.pipmask3grid_9_3, R.drawable.pipmask3grid_10_3, R.drawable.pipmask3grid_11_3, R.drawable.pipmask3grid_12_3, R.drawable.pipmask3grid_13_3, };

	// FRAME ID
	int[] pipFrameIds = { R.drawable.pip3grid_1_1, R.drawable.pip3grid_2_1, R.drawable.pip3grid_3_1, R.drawable.pip3grid_4_1, R.drawable.pip3grid_5_1, R.drawable.pip3grid_6_1, R.drawable.pip3grid_7_1,
			R.drawable.pip3grid_8_1, R.drawable.pip3grid_9_1, R.drawable.pip3grid_10_1, R.drawable.pip3grid_11_1, R.drawable.pip3grid_12_1, R.drawable.pip3grid_13_1, };

	// BACKGROUND ID
	private int[] backgroundIds = { R.drawable.backgroundgallery, R.drawable.gradiantsmall1, R.drawable.gradiantsmall2, R.drawable.gradiantsmall3, R.drawable.gradiantsmall4, R.drawable.gradiantsmall5,
			R.drawable.gradiantsmall6, R.drawable.gradiantsmall7, R.drawable.gradiantsmall8, R.drawable.gradiantsmall9, R.drawable.gradiantsmall10, R.drawable.gradiantsmall11, R.drawable.gradiantsmall12,
			R.drawable.gradiantsmall13, R.drawable.gradiantsmall14, R.drawable.gradiantsmall15, };

	// BITMAPS

	Bitmap cachedBitmap1 = null;
	/**
	 * cachedBitmap1 to cachedBitmap15 are package-private; onBackPressed recycles each one that is
	 * non-null and not yet recycled, then clears it.
	 */
	Bitmap cachedBitmap2 = null;
	Bitmap cachedBitmap3 = null;
	Bitmap cachedBitmap4 = null;
	Bitmap cachedBitmap5 = null;

	/**
	 * Decoded from the picker result at screen width and handed to PipBlurTask; onBackPressed
	 * recycles it.
	 */
	private Bitmap pickedBitmap = null;
	Bitmap cachedBitmap6 = null;
	Bitmap cachedBitmap7 = null;
	Bitmap cachedBitmap8 = null;
	Bitmap cachedBitmap9 = null;
	Bitmap cachedBitmap10 = null;
	Bitmap cachedBitmap11 = null;
	Bitmap cachedBitmap12 = null;
	Bitmap cachedBitmap13 = null;
	Bitmap cachedBitmap14 = null;
	Bitmap cachedBitmap15 = null;

	/**
	 * The bitmap last captured by saveLayoutAsPng; the capture before it moves to
	 * previousDrawingCache and is recycled on the next save unless it is the same object.
	 */
	private Bitmap drawingCache = null;
	private Bitmap previousDrawingCache = null;
	/**
	 * The drawing cache from the latest renderTextBitmap call, kept so onBackPressed can recycle
	 * it.
	 */
	private Bitmap textBitmap = null;

	/**
	 * Center-crops to a square whose side is the shorter edge. For 400x300, newWidth and newHeight
	 * are both 300, cropW is 50 and cropH is clamped from -50 to 0, so columns 50 to 349 are kept;
	 * for 300x400, cropH is 50 and cropW is 0. A square input comes back at full size with no
	 * offset.
	 */
	public static Bitmap cropToSquare(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int newWidth = (height > width) ? width : height;
		int newHeight = (height > width) ? height - (height - width) : height;
		int cropW = (width - height) / 2;
		cropW = (cropW < 0) ? 0 : cropW;
		int cropH = (height - width) / 2;
		cropH = (cropH < 0) ? 0 : cropH;
		Bitmap cropImg = Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight);
		return cropImg;
	}

	/**
	 * Walks the tree depth first, clearing each background drawable's callback so the drawable no
	 * longer refers to its view, then removes children from every group after all of them have
	 * been visited.
	 */
	private void recycleViewTree(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				recycleViewTree(((ViewGroup) v).getChildAt(i));
			}
			// AdapterView subclasses throw UnsupportedOperationException from removeAllViews, so
			// the exception is swallowed and the walk goes on.
			try {
				((ViewGroup) v).removeAllViews();
			} catch (UnsupportedOperationException ex) {
			}
		}
	}

	/*
	 * DISPATCH TOUCH EVENT ON FRAMES
	 */

	private void dispatchTouchToSandbox(FrameLayout maskLayout, MotionEvent event) {

		// When the layout's first child is a SandboxView, dispatching to it runs that view's own
		// touch listener; otherwise the layout itself gets the event.
		if (maskLayout.getChildAt(0) instanceof SandboxView) {
			maskLayout.getChildAt(0).dispatchTouchEvent(event);
		} else {
			maskLayout.dispatchTouchEvent(event);
		}
	}

	/*
	 * BIND APP INSTALL ADS
	 */

	private void bindAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
		// Registers each asset view before setNativeAd, so the SDK knows which views show the
		// headline, image, body, action and icon of this ad.
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

		// The popup's close control is wired to PipCloseClickListener, which receives this
		// activity.
		View adLayout = adView.findViewById(R.id.close_ad_popup);
		adLayout.setOnClickListener(new PipCloseClickListener(this));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

		// Only the first image is shown; an empty list leaves the image view as it was inflated.
		List<NativeAd.Image> images = nativeAppInstallAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/*
	 * BIND CONTENT ADS
	 */

	private void bindContentAd(NativeContentAd contentAd, NativeContentAdView adView) {

		// Works like bindAppInstallAd for content ads, with a logo view in place of an app icon.
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

		// The close control in this layout uses PipResetClickListener instead of the close
		// listener used for app install ads.
		View adLayout = adView.findViewById(R.id.close_ad_content);
		adLayout.setOnClickListener(new PipResetClickListener(this));

		((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(contentAd.getBody());
		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(contentAd.getCallToAction());

		((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());

		// A content ad may come without a logo; the logo view is then GONE so it takes no space,
		// and it is made VISIBLE again when one exists.
		NativeAd.Image logoImage = contentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		List<NativeAd.Image> images = contentAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(contentAd);
	}

	/*
	 * OPEN IMAGE PICKER
	 */

	final void openImagePicker() {
		// The picker's answer comes back through onActivityResult under REQUEST_PICK_IMAGE, with
		// the chosen file path in the NewImagePath extra.
		Intent intent = new Intent(EditorActivity_3GridPip.this, MyImagePickerActivity.class);
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	final void openShareActivity() {
		// imageUri goes out as the intent data, so it must point at the saved image before this is
		// called; the return under REQUEST_SHARE resets the save throttle.
		Intent intent = new Intent(EditorActivity_3GridPip.this, Photoshare.class);
		intent.setData(imageUri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");

		startActivityForResult(intent, REQUEST_SHARE);
	}

	/*
	 * LOAD INTERSTITIAL AD
	 */
	final void loadInterstitialAd() {
		// interstitialAd must already exist, as onCreate ensures by constructing it and setting
		// its ad unit before this call; the request adds a test device through addTestDevice.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	/*
	 * LOAD APP INSTALL AND CONTENT ADS
	 */
	final void loadNativeAds() {

		// Builds a new loader on every call, with listeners for app install ads, content ads and
		// load failures; onCreate calls it once, and closing the popup with back calls it again
		// for a fresh ad.
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");

		builder.forAppInstallAd(new AppInstallAdLoadedListener2(EditorActivity_3GridPip.this));

		builder.forContentAd(new ContentAdLoadedListener2(EditorActivity_3GridPip.this));

		AdLoader adLoader = builder.withAdListener(new PipAdFailedListener(EditorActivity_3GridPip.this)).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Captures the layout through its drawing cache and writes it as PNG to filePath. A write
	 * failure deletes the file, so the caller finds none.
	 */
	public Bitmap saveLayoutAsPng(FrameLayout layout, String filePath) {
		String rootPath;
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		// The old capture is kept in previousDrawingCache before the new one replaces it, so it
		// can be recycled once the new file is written.
		previousDrawingCache = drawingCache;
		drawingCache = layout.getDrawingCache();
		FileOutputStream out = null;
		try {
			// mkdirs creates the Collage 3D folder on external storage, while filePath is opened
			// as given, so it must name a file in a directory that exists.
			rootPath = Environment.getExternalStorageDirectory() + File.separator + "Collage 3D" + File.separator;
			File rootdirectory = new File(rootPath);
			rootdirectory.mkdirs();
			out = new FileOutputStream(filePath);
			// A false result from compress is turned into an IOException, so the catch block
			// deletes the partial file.
			if (!drawingCache.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("The PNG could not be written.");
			}
			out.flush();
			out.close();
		} catch (Exception e) {
			new File(filePath).delete();
		} finally {
			// Closes the stream again when an exception skipped the close inside the try block.
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
			layout.destroyDrawingCache();
		}

		// The old capture is recycled only when it is a different object from the new one and not
		// already recycled, so the bitmap returned below stays usable.
		if (previousDrawingCache != null) {
			if (previousDrawingCache != drawingCache) {
				if (!previousDrawingCache.isRecycled()) {
					previousDrawingCache.recycle();
					previousDrawingCache = null;
				}
			}
		}

		System.gc();
		return drawingCache;
	}

	/*
	 * Render the text into a bitmap of screen width size
	 */

	public Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface typeface) {
		// The TextView is never attached to a window, so it is sized and laid out by hand to a
		// screenWidth square before it is drawn and its drawing cache is read.
		TextView textView = new TextView(EditorActivity_3GridPip.this);
		textView.setTextColor(Color.WHITE);
		textView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
		textView.setText(text);
		textView.setTypeface(typeface);
		textView.setTextSize(textSize);
		// A color of 0 is fully transparent, which would make the text invisible, so it is
		// replaced with white.
		if (textColor == 0) {
			textColor = Color.WHITE;
		}
		textView.setTextColor(textColor);
		Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A detached view has zero size until layout is called; without this call nothing would be
		// drawn.
		textView.layout(0, 0, screenWidth, screenWidth);
		textView.draw(canvas);
		textView.setDrawingCacheEnabled(true);
		// The result is stored in textBitmap so onBackPressed can recycle it.
		textBitmap = textView.getDrawingCache();
		return textBitmap;
	}

	/*
	 * INFLATING THE FRAMES
	 */

	void bindViews() {
		// Must run after setContentView, since every lookup here reads the activity layout; it
		// also fetches the three mask layouts and bgFrame that applyMaskDrawables and SandboxView
		// rely on, and starts with the frame gallery shown and its icon green.
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		pipGalleryLayout = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		backgroundGalleryLayout = (LinearLayout) findViewById(R.id.BackgroundGallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		squareImage = (SquareImageView) findViewById(R.id.squareImageview);
		saveButton = (ImageButton) findViewById(R.id.save);
		pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
		changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		mirrorImage = (ImageView) findViewById(R.id.Mirror_image);
		textImage = (ImageView) findViewById(R.id.Text_image);

		// Inflating against mainFrame without attaching gives the root layout params of
		// mainFrame's type, and the view is then added to inflateLayout instead.
		View v = getLayoutInflater().inflate(R.layout.frameinflate_for3grid, mainFrame, false);
		inflateLayout.addView(v);
		maskFrameLayout1 = (MaskFrameLayout) v.findViewById(R.id.three_maskedframelayout1);
		maskFrameLayout2 = (MaskFrameLayout) v.findViewById(R.id.three_maskedframelayout2);
		maskFrameLayout3 = (MaskFrameLayout) v.findViewById(R.id.three_maskedframelayout3);
		bgFrame = (FrameLayout) v.findViewById(R.id.three_framelayout4);
		pipGalleryLayout.setVisibility(View.VISIBLE);
		backgroundGalleryLayout.setVisibility(View.GONE);
		pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
		changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
		stickerImage.setBackgroundResource(R.drawable.sticker);
		mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
		textImage.setBackgroundResource(R.drawable.text);
		saveButton.setBackgroundResource(R.drawable.save);
	}

	// APPLY A STICKER TO THE IMAGE

	@Override
	public void onStickerSelected(int id) {
		// The sticker id is a drawable resource id; the decoded bitmap becomes a new clip art, and
		// saving is allowed again after the Sticker button had disabled it.
		Bitmap clipartBitmap = BitmapFactory.decodeResource(getResources(), id);
		addClipArt(EditorActivity_3GridPip.this, clipartBitmap);
		stickerImage.setBackgroundResource(R.drawable.sticker);

		// ALLOW SAVE BUTTON CLICK
		findViewById(R.id.save).setEnabled(true);

	}

	/*
	 * ADD A CLIPART TO THE LAYOUT AND SET AN ID FOR IT
	 */

	@TargetApi(17)
	@SuppressWarnings("deprecation")
	public void addClipArt(Context context, Bitmap clipartBitmap) {

		// A null bitmap, such as a failed decode, adds nothing.
		if (clipartBitmap != null) {
			int width = 0;
			int height = 0;

			// Below API 17 the raw display size is read through reflection
			try {
				// On API 17 and above the size is screenWidth by display.getHeight(); below that,
				// the raw size comes from getRawWidth and getRawHeight looked up by reflection,
				// and any failure prints its trace and leaves the size at 0.
				if (Build.VERSION.SDK_INT >= 17) {
					width = screenWidth;
					height = display.getHeight();
				} else {
					Method mGetRawH = Display.class.getMethod("getRawHeight");
					Method mGetRawW = Display.class.getMethod("getRawWidth");
					try {
						width = (Integer) mGetRawW.invoke(display);
						height = (Integer) mGetRawH.invoke(display);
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

			ClipArt clipart = new ClipArt(context, clipartBitmap, width, height);

			// Clip arts are direct children of mainFrame, where disableAllClipArts looks for them.
			mainFrame.addView(clipart);
			clipart.setId(nextClipArtId++);
			clipart.setOnClickListener(new PipApplyClickListener(this));
		}
	}

	/*
	 * SET THE MASKS AND FRAME AND PUT THE IMAGES BACK INTO THE MASKED FRAMES
	 */
	void applyMaskDrawables(Drawable mask1, Drawable mask2, Drawable mask3, Drawable frame) {
		// Masks are set before the content views go back in; clearing each layout first leaves the
		// content view as child 0, which onTouch and dispatchTouchToSandbox inspect. contentView1
		// to contentView3 must be non-null, because addView rejects null.
		maskFrameLayout1.setmDrawableMask(mask1);
		maskFrameLayout2.setmDrawableMask(mask2);
		maskFrameLayout3.setmDrawableMask(mask3);
		bgFrame.setBackgroundDrawable(frame);
		maskFrameLayout1.removeAllViews();
		maskFrameLayout1.addView(contentView1);
		maskFrameLayout2.removeAllViews();
		maskFrameLayout2.addView(contentView2);
		maskFrameLayout3.removeAllViews();
		maskFrameLayout3.addView(contentView3);
	}

	/* LOAD THE SELECTED IMAGES IN THE BACKGROUND */
	void loadSelectedImages() {
		// Runs asynchronously, so the masks are not filled when this returns; onCreate calls it
		// only when all three image paths are present.
		new GridPipLoadTask(this).execute();
	}

	/* FILL THE PIP FRAME GALLERY */
	void populatePipGallery() {
		// Each preview's id is set to its index, 0 to 12, the same index used in the mask and
		// frame arrays; inflating with a null root leaves no layout params, so they are set
		// explicitly.
		for (int i = 0; i < pipPreviewIds.length; i++) {
			View itemView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
			ImageView previewImage = (ImageView) itemView.findViewById(R.id.lookup_img);
			previewImage.setId(i);
			previewImage.setImageResource(pipPreviewIds[i]);
			previewImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			pipGalleryLayout.addView(itemView);
			previewImage.setOnClickListener(new PipMaskClickListener2(this));
		}
	}

	/* FILL THE BACKGROUND GALLERY */
	void populateBackgroundGallery() {
		// Same pattern for the sixteen backgrounds, giving ids 0 to 15; these ids overlap the
		// frame previews' ids, and PipBackgroundClickListener handles these clicks.
		for (int i = 0; i < backgroundIds.length; i++) {
			View itemView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
			ImageView previewImage = (ImageView) itemView.findViewById(R.id.lookup_img);
			previewImage.setId(i);
			previewImage.setImageResource(backgroundIds[i]);
			previewImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			backgroundGalleryLayout.addView(itemView);
			previewImage.setOnClickListener(new PipBackgroundClickListener(this));
		}
	}

	/* ADD THE TEXT TO THE IMAGE AS A CLIPART */
	void addTextClipArt() {
		// Reads the text, size, color and typeface that TextActivity keeps in static fields;
		// onActivityResult calls this only for a RESULT_OK text result.
		Bitmap tempBitmap = renderTextBitmap(TextActivity.savedText, TextActivity.savedTextSize, TextActivity.savedTextColor, TextActivity.savedTypeface);
		addClipArt(EditorActivity_3GridPip.this, tempBitmap);
	}

	/* SHOW AD OR OPEN ACTIVITY */
	public void showAdOrShare() {
		// If the interstitial has not loaded, sharing opens at once; when the ad is shown, this
		// method does not open the share screen.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();

		} else {
			openShareActivity();
		}
	}

	/*
	 * DISABLE ALL CLIPART
	 */

	public void disableAllClipArts() {
		// Only direct children of mainFrame are checked, matching where addClipArt places clip
		// arts.
		for (int i = 0; i < mainFrame.getChildCount(); ++i) {
			View child = mainFrame.getChildAt(i);
			if (child instanceof ClipArt) {

				((ClipArt) child).disableAll();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The three request checks are independent ifs, so at most the one matching requestCode
		// acts; a null decode of the picked file shows a toast instead of starting the blur task.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
			String imageFilePath = data.getStringExtra("NewImagePath");

			ImageResizer imageResizer = new ImageResizer(getApplicationContext());
			pickedBitmap = imageResizer.decodeScaledBitmap(imageFilePath, screenWidth);

			if (pickedBitmap != null) {
				new PipBlurTask(this).execute(pickedBitmap);
			} else {
				Toast.makeText(context, getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			}
		}
		// The text icon returns to plain whether the text screen was confirmed or cancelled; only
		// RESULT_OK adds the text.
		if (requestCode == REQUEST_TEXT) {
			textImage.setBackgroundResource(R.drawable.text);
			if (resultCode == RESULT_OK) {
				addTextClipArt();
			}
		}
		if (requestCode == REQUEST_SHARE) {
			lastSaveTime = 0;
			saveButton.setBackgroundResource(R.drawable.save);
		}

	}

	/*
	 * Hide the AD popup when back pressed, otherwise release bitmaps and views.
	 */

	@Override
	public void onBackPressed() {

		// With the popup open, back only closes it: a new native ad is requested, the old ad view
		// is removed, and popupShown is cleared and passed to adClipArt.checkadVisibility.
		if (layoutContainer.getVisibility() == View.VISIBLE) {
			loadNativeAds();

			adContainer.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			popupShown = false;

			adClipArt.checkadVisibility(popupShown);

		} else {
			// Otherwise the activity handles back first, and the bitmaps and views are then
			// released.
			super.onBackPressed();

			// Each cached bitmap is recycled at most once; the field is cleared only inside the
			// not-recycled branch, so an already recycled bitmap keeps its reference.
			if (cachedBitmap1 != null) {
				if (!cachedBitmap1.isRecycled()) {
					cachedBitmap1.recycle();
					cachedBitmap1 = null;
				}
			}
			if (cachedBitmap2 != null) {
				if (!cachedBitmap2.isRecycled()) {
					cachedBitmap2.recycle();
					cachedBitmap2 = null;
				}
			}
			if (cachedBitmap3 != null) {
				if (!cachedBitmap3.isRecycled()) {
					cachedBitmap3.recycle();
					cachedBitmap3 = null;
				}
			}
			if (cachedBitmap4 != null) {
				if (!cachedBitmap4.isRecycled()) {
					cachedBitmap4.recycle();
					cachedBitmap4 = null;
				}
			}
			if (cachedBitmap5 != null) {
				if (!cachedBitmap5.isRecycled()) {
					cachedBitmap5.recycle();
					cachedBitmap5 = null;
				}
			}
			if (cachedBitmap6 != null) {
				if (!cachedBitmap6.isRecycled()) {
					cachedBitmap6.recycle();
					cachedBitmap6 = null;
				}
			}
			if (cachedBitmap7 != null) {
				if (!cachedBitmap7.isRecycled()) {
					cachedBitmap7.recycle();
					cachedBitmap7 = null;
				}
			}
			if (cachedBitmap8 != null) {
				if (!cachedBitmap8.isRecycled()) {
					cachedBitmap8.recycle();
					cachedBitmap8 = null;
				}

			}
			if (cachedBitmap9 != null) {
				if (!cachedBitmap9.isRecycled()) {
					cachedBitmap9.recycle();
					cachedBitmap9 = null;
				}
			}
			if (cachedBitmap10 != null) {
				if (!cachedBitmap10.isRecycled()) {
					cachedBitmap10.recycle();
					cachedBitmap10 = null;
				}
			}
			if (cachedBitmap11 != null) {
				if (!cachedBitmap11.isRecycled()) {
					cachedBitmap11.recycle();
					cachedBitmap11 = null;
				}
			}
			if (cachedBitmap12 != null) {
				if (!cachedBitmap12.isRecycled()) {
					cachedBitmap12.recycle();
					cachedBitmap12 = null;
				}
			}
			if (cachedBitmap13 != null) {
				if (!cachedBitmap13.isRecycled()) {
					cachedBitmap13.recycle();
					cachedBitmap13 = null;
				}
			}
			if (cachedBitmap14 != null) {
				if (!cachedBitmap14.isRecycled()) {
					cachedBitmap14.recycle();
					cachedBitmap14 = null;
				}
			}
			if (cachedBitmap15 != null) {
				if (!cachedBitmap15.isRecycled()) {
					cachedBitmap15.recycle();
					cachedBitmap15 = null;
				}
			}

			// The save captures and the rendered text bitmap are released the same way as the
			// cached bitmaps.
			if (drawingCache != null) {
				if (!drawingCache.isRecycled()) {
					drawingCache.recycle();
					drawingCache = null;
				}
			}
			if (previousDrawingCache != null) {
				if (!previousDrawingCache.isRecycled()) {
					previousDrawingCache.recycle();
					previousDrawingCache = null;
				}
			}

			if (textBitmap != null) {
				if (!textBitmap.isRecycled()) {
					textBitmap.recycle();
					textBitmap = null;
					System.gc();
				}
			}

			if (pickedBitmap != null) {
				if (!pickedBitmap.isRecycled()) {
					pickedBitmap.recycle();
					pickedBitmap = null;
				}
			}

			// The content views are cleared before the tree walk so these fields no longer hold
			// the photo views.
			contentView1 = null;
			contentView2 = null;
			contentView3 = null;

			// Starts the release walk from the activity layout's root view, found by its id.
			recycleViewTree(findViewById(R.id.parent));

			System.gc();
		}
	}

	/*
	 * Handle the popup, save and tool buttons.
	 */

	@Override
	public void onClick(View v) {
		// Clicks are ignored while the sticker picker is visible or the ad popup is open.
		if ((getFragmentManager().findFragmentByTag("stickerFragment") != null && getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) || popupShown) {

			return;
		}

		switch (v.getId()) {

		// Stops the button's scale animation, hides and disables the button, shows the container,
		// sets popupShown, then inflates and binds the ad format that useAppInstallAd selects.
		case R.id.popupButton:
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();

			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);

			layoutContainer.setVisibility(View.VISIBLE);

			popupShown = true;

			adClipArt.checkadVisibility(popupShown);

			if (layoutContainer.getVisibility() == View.VISIBLE) {
				if (useAppInstallAd) {

					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
					bindAppInstallAd(appInstallAd, adView);

					adContainer.removeAllViews();
					adContainer.addView(adView);

				} else {

					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);

					bindContentAd(contentAd, adView);

					adContainer.removeAllViews();
					adContainer.addView(adView);
				}
			}
			break;

		case R.id.save:

			// The icons change before the throttle check, so even an ignored click turns the save
			// icon green. With a save at 5000 ms, a click at 12000 ms gives 7000, under 10000, and
			// is ignored; a click at 15001 ms starts a new save.
			pipFrameImage.setBackgroundResource(R.drawable.pipframe);
			changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
			stickerImage.setBackgroundResource(R.drawable.sticker);
			mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
			textImage.setBackgroundResource(R.drawable.text);
			saveButton.setBackgroundResource(R.drawable.savegreen);
			if (SystemClock.elapsedRealtime() - lastSaveTime < 10000) {

				return;

			}

			lastSaveTime = SystemClock.elapsedRealtime();

			// Clip arts are disabled before SaveImageTask2 starts.
			disableAllClipArts();

			new SaveImageTask2(EditorActivity_3GridPip.this).execute();

			break;

		// Shows the frame gallery and hides the background gallery; the background button does the
		// reverse.
		case R.id.Pipframe_btn:
			disableAllClipArts();
			pipGalleryLayout.setVisibility(View.VISIBLE);
			backgroundGalleryLayout.setVisibility(View.GONE);
			pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
			changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
			stickerImage.setBackgroundResource(R.drawable.sticker);
			mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
			textImage.setBackgroundResource(R.drawable.text);
			saveButton.setBackgroundResource(R.drawable.save);
			break;

		case R.id.ChangeBackground_btn:
			disableAllClipArts();
			pipGalleryLayout.setVisibility(View.GONE);
			backgroundGalleryLayout.setVisibility(View.VISIBLE);
			pipFrameImage.setBackgroundResource(R.drawable.pipframe);
			changeBackgroundImage.setBackgroundResource(R.drawable.changebackgroundgreen);
			stickerImage.setBackgroundResource(R.drawable.sticker);
			mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
			textImage.setBackgroundResource(R.drawable.text);
			saveButton.setBackgroundResource(R.drawable.save);
			break;

		// The fragment's tag, stickerFragment, is the one the guard at the top of onClick looks
		// up; saving stays disabled until onStickerSelected enables it.
		case R.id.Sticker_btn:
			disableAllClipArts();
			StickerFragment stickerFragment = new StickerFragment();
			stickerFragment.setListener(this);
			getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment").commit();
			pipFrameImage.setBackgroundResource(R.drawable.pipframe);
			changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
			stickerImage.setBackgroundResource(R.drawable.stickergreen);
			mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
			textImage.setBackgroundResource(R.drawable.text);
			saveButton.setBackgroundResource(R.drawable.save);
			saveButton.setEnabled(false);

			break;

		// TextActivity answers under REQUEST_TEXT, where onActivityResult restores the icon and
		// adds the text if it was confirmed.
		case R.id.Text_btn:
			pipFrameImage.setBackgroundResource(R.drawable.pipframe);
			changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
			stickerImage.setBackgroundResource(R.drawable.sticker);
			mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
			textImage.setBackgroundResource(R.drawable.textgreen);
			saveButton.setBackgroundResource(R.drawable.save);
			disableAllClipArts();

			Intent myIntent = new Intent(EditorActivity_3GridPip.this, TextActivity.class);
			startActivityForResult(myIntent, REQUEST_TEXT);
			break;

		// A scaleX of -1 flips inflateLayout, with its masks, frame and photos, horizontally; a
		// second press sets it back to 1 and mirrorState back to 0.
		case R.id.Mirror_btn:
			if (mirrorState == 0) {
				inflateLayout.setScaleX(-1.0f);
				mirrorState++;
			} else {
				inflateLayout.setScaleX(1.0f);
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

	// CREATE

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout is set before any lookup, the display is read before mainFrame
		// is sized, and the interstitial is created before loadInterstitialAd uses it. The finish
		// call for missing paths does not return early, so the rest of this method still runs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editorpip);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		adContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImage = (ImageView) findViewById(R.id.popUpImageView);

		int imageIndex = 0;
		context = EditorActivity_3GridPip.this;
		resources = context.getResources();
		imagePathList = new ArrayList<>();
		imagePathList = getIntent().getStringArrayListExtra("imagePathList");
		gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);

		// Exactly three paths are accepted; any other count leaves the paths null, which leads to
		// the toast and finish below.
		if ((imagePathList != null) && (imagePathList.size() == 3)) {
			imagePath1 = imagePathList.get(imageIndex++);
			imagePath2 = imagePathList.get(imageIndex++);
			imagePath3 = imagePathList.get(imageIndex++);
		}

		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth(); // deprecated

		bindViews();

		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		loadInterstitialAd();

		interstitialAd.setAdListener(new PipAdClosedListener(this));

		// mainFrame's params are cast to RelativeLayout.LayoutParams, so its parent must be a
		// RelativeLayout; it is made a screenWidth square.
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
		params1.width = screenWidth;
		params1.height = screenWidth;
		mainFrame.setLayoutParams(params1);

		if (imagePath1 != null && imagePath2 != null && imagePath3 != null) {
			loadSelectedImages();
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();

			finish();
		}

		adClipArt = new ClipArt(context);

		Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.save);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both sides come from the save icon's width, so a 100-pixel-wide icon gives an 80x80
		// popup image.
		lp.width = (int) (bMap.getWidth() * 0.80);
		lp.height = (int) (bMap.getWidth() * 0.80);
		popUpImage.setLayoutParams(lp);

		// The container starts INVISIBLE; onBackPressed treats only VISIBLE as an open popup.
		layoutContainer.setVisibility(View.INVISIBLE);

		popupButton.setOnClickListener(this);

		// SETTING THE REPEAT COUNT TO INFINITY

		scaleAnimation.setRepeatCount(Animation.INFINITE);

		loadNativeAds();

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (maskFrameLayout3.getChildCount() > 0 && maskFrameLayout3.getChildAt(0) instanceof SandboxView) {

			dispatchTouchToSandbox(maskFrameLayout2, event);

		} else if (maskFrameLayout2.getChildCount() > 0 && maskFrameLayout2.getChildAt(0) instanceof SandboxView) {

			dispatchTouchToSandbox(maskFrameLayout1, event);

		}

		return false;
	}


/**
 * A non-static inner class reaching the activity through vector. It draws one bitmap moved, scaled
 * and rotated by gestures, and touches on transparent mask pixels fall through.
 */
public class SandboxView extends View implements View.OnTouchListener {

  private final int bitmapWidth;
  private final int bitmapHeight;

  private final Bitmap bitmap;
  private Matrix matrix = new Matrix();
  private Vector2D translation = new Vector2D();
  private float scale = 1.0f;
  private float rotation = 0.0f;
  /**
   * Public so code outside this view can reach it; onTouch feeds it each event and reads pointer
   * positions and deltas from it.
   */
  public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
  /**
   * The view's size is unknown in the constructor, so the first onDraw centers the bitmap and sets
   * this flag.
   */
  private boolean initialized = false;

  private Vector2D firstPt = null;
  private Vector2D secondPt = null;
  private Vector2D firstStartPt = null;
  private Vector2D secondStartPt = null;
  final EditorActivity_3GridPip vector;

  Paint paint;

  /**
   * Caches the bitmap size for onDraw, listens to its own touches, and uses a filtering,
   * anti-aliased paint so scaled and rotated bitmaps are drawn smoothly.
   */
  public SandboxView(Context context, Bitmap parmBitmap) {
    super(context);
    vector=EditorActivity_3GridPip.this;
    bitmap = parmBitmap;

    bitmapWidth = bitmap.getWidth();
    bitmapHeight = bitmap.getHeight();

    setOnTouchListener(this);

    paint = new Paint();
    paint.setFilterBitmap(true);
    paint.setAntiAlias(true);
    paint.setDither(true);
  }

  /**
   * Rotation is kept in radians and converted for Matrix.postRotate; for example, PI/2 becomes 90.
   */
  private float toDegrees(float radians) {
    return (float) (radians * 180.0 / Math.PI);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // A 600x400 view puts the bitmap center at (300, 200).
    if (!initialized) {
      int screenWidth = getWidth();
      int screenHeight = getHeight();

      translation.set(screenWidth / 2, screenHeight / 2);

      initialized = true;
    }

    // The bitmap center is moved to the origin, rotated, scaled, then moved to translation, so it
    // turns and scales about its own center. A 200x100 bitmap at scale 2 and center (300, 200)
    // covers 100 to 500 by 100 to 300.
    matrix.reset();
    matrix.postTranslate(-(bitmapWidth) / 2.0f, -(bitmapHeight) / 2.0f);
    matrix.postRotate(toDegrees(rotation));
    matrix.postScale(scale, scale);
    matrix.postTranslate(translation.getX(), translation.getY());

    canvas.drawBitmap(bitmap, matrix, paint);
  }

  /**
   * Consumes touches without acting while the popup is open; otherwise it disables clip arts,
   * rejects touches outside the matching mask's opaque area, and updates the transform.
   */
  @Override
  public boolean onTouch(View view, final MotionEvent motionEvent) {

    if (vector.popupShown) {

      return true;
    }
    vector.disableAllClipArts();

    boolean done = true;

    // Ignore touches outside the view or on transparent parts of the mask
    if (view.getId() == vector.maskFrame3Id) {
        vector.touchX = (int) motionEvent.getX();
        vector.touchY = (int) motionEvent.getY();

      if ((vector.touchX > 0) && (vector.touchY > 0)) {
        if (vector.touchX < view.getWidth() && vector.touchY < view.getHeight()) {
          int touchColor = vector.maskFrameLayout3.getMaskBitmap().getPixel(vector.touchX, vector.touchY);
          if (touchColor == 0)
            return false;
        } else
          return false;
      } else
        return false;
    }

    // Same test against mask 2's bitmap when the view is mask 2.
    if (view.getId() == vector.maskFrame2Id) {
        vector.touchX = (int) motionEvent.getX();
        vector.touchY = (int) motionEvent.getY();

      if ((vector.touchX > 0) && (vector.touchY > 0)) {
        if (vector.touchX < view.getWidth() && vector.touchY < view.getHeight()) {
          int touchColor = vector.maskFrameLayout2.getMaskBitmap().getPixel(vector.touchX, vector.touchY);
          if (touchColor == 0)
            return false;
        } else
          return false;
      } else
        return false;
    }

    // Same test against mask 1's bitmap when the view is mask 1.
    if (view.getId() == vector.maskFrame1Id) {
        vector.touchX = (int) motionEvent.getX();
        vector.touchY = (int) motionEvent.getY();

      if ((vector.touchX > 0) && (vector.touchY > 0)) {
        if (vector.touchX < view.getWidth() && vector.touchY < view.getHeight()) {
          int touchColor = vector.maskFrameLayout1.getMaskBitmap().getPixel(vector.touchX, vector.touchY);
          if (touchColor == 0)
            return false;
        } else
          return false;
      } else
        return false;
    }

    // These points are cleared at the start of each accepted touch and set again from the tracker
    // below.
    firstPt = null;
    secondPt = null;
    firstStartPt = null;
    secondStartPt = null;

    try {
      touchTracker.updatePointers(motionEvent);

      // One finger moves the image center by that pointer's movement.
      if (touchTracker.countActivePointers() == 1) {
        firstPt = touchTracker.getCurrentPoint(0);
        firstStartPt = touchTracker.getPreviousPoint(0);

        // One finger moves the image center by the pointer's movement.
        translation.add(touchTracker.getPointerVector(0));

      } else if (touchTracker.countActivePointers() == 2) {
        // Two fingers scale by the ratio of the current to the previous finger distance and rotate
        // by the angle between the two finger vectors; a distance change from 100 to 150
        // multiplies scale by 1.5.
        firstPt = touchTracker.getCurrentPoint(0);
        firstStartPt = touchTracker.getPreviousPoint(0);

        secondPt = touchTracker.getCurrentPoint(1);
        secondStartPt = touchTracker.getPreviousPoint(1);

        Vector2D f1 = touchTracker.getPointerDelta(0, 1);
        Vector2D f2 = touchTracker.getPreviousDelta(0, 1);

        float scale1 = f1.length();
        float scale2 = f2.length();

        // A previous distance of 0 would divide by zero, so scale is left unchanged then.
        if (scale2 != 0.0f)
          scale = (scale1 / scale2) * scale;

        float theta = Vector2D.angleBetween(f1, f2);
        rotation -= theta;
      }

      // Redraws so onDraw rebuilds the matrix from the new values.
      invalidate();
    } catch (Throwable t) {

    }

    // Accepted touches return true, so the rest of the gesture keeps arriving; an exception thrown
    // while tracking is swallowed and leaves the transform as it was.
    return done;
  }
}
}
