/*
 * Edits a two-photo collage: the two image paths passed in the launching intent are shown in
 * masked frames over a template, stickers can be layered on top, and saveLayoutToPng captures the
 * square layout as a PNG while shareWithAd opens the share activity. onCreate reads the paths,
 * makes the main frame a square as wide as the screen, builds the views, starts image loading
 * through a task, and starts ad loading. The inner SandboxView draws one photo through a matrix
 * built from translation, scale and rotation, and turns one- and two-finger touches into pan,
 * pinch-zoom and twist. Touches on fully transparent mask pixels are ignored. The shared
 * inputLocked flag is set while the popup ad is showing and blocks editing and button clicks until
 * back or a close button clears it.
 */
package com.syneno.photocollage3d.collage_3d;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.photo.sharekit.Photoshare;
import com.syneno.photocollage3d.MaskFrameLayout;
import com.syneno.photocollage3d.MultiTouchTracker;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.Vector2D;
import com.syneno.photocollage3d.fragments.OnStickerSelectedListener;
import com.syneno.photocollage3d.fragments.StickerFragment;
import com.veldevia.multitouch.ClipArt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, touch listener and sticker-selection listener, so one onClick
 * handles the sticker, save and popup buttons.
 */
public class EditorActivity_2Grid3D extends Activity implements View.OnClickListener,
		View.OnTouchListener, OnStickerSelectedListener {
	FrameLayout popupAdPlaceholder;
	/**
	 * All four template arrays have twelve entries, so a gallery index from 0 to 11 is valid in
	 * each of them.
	 */
	private int[] previewImageIds = { R.drawable.two_prev1, R.drawable.two_prev2,
			R.drawable.two_prev3, R.drawable.two_prev4, R.drawable.two_prev5, R.drawable.two_prev6,
			R.drawable.two_prev7, R.drawable.two_prev8, R.drawable.two_prev9,
			R.drawable.two_prev10, R.drawable.two_prev11, R.drawable.two_prev12 };

	int[] maskIds1 = {

	R.drawable.two_mask1_1, R.drawable.two_mask2_1, R.drawable.two_mask3_1,
			R.drawable.two_mask4_1, R.drawable.two_mask5_1,
			R.drawable.two_mask6_1, R.drawable.two_mask7_1,
			R.drawable.two_mask8_1, R.drawable.two_mask9_1,
			R.drawable.two_mask10_1, R.drawable.two_mask11_1,
			R.drawable.two_mask12_1 };

	int[] maskIds2 = {

	R.drawable.two_mask1_2, R.drawable.two_mask2_2, R.drawable.two_mask3_2,
			R.drawable.two_mask4_2, R.drawable.two_mask5_2,
			R.drawable.two_mask6_2, R.drawable.two_mask7_2,
			R.drawable.two_mask8_2, R.drawable.two_mask9_2,
			R.drawable.two_mask10_2, R.drawable.two_mask11_2,
			R.drawable.two_mask12_2 };

	int[] imageIds = { R.drawable.two1, R.drawable.two2, R.drawable.two3,
			R.drawable.two4, R.drawable.two5, R.drawable.two6, R.drawable.two7,
			R.drawable.two8, R.drawable.two9, R.drawable.two10,
			R.drawable.two11, R.drawable.two12 };

	/**
	 * Next id for a new clip art, used and then incremented in addClipArt: the first sticker gets
	 * 1000, the next 1001, and so on for this activity instance.
	 */
	private int CLIPART_ID_INCREMENT = 1000;

	Resources resources;
	Context context;
	private ArrayList<String> imagePathList;
	String imagePath1;
	String imagePath2;
	BitmapFactory.Options decodeOptionsFirst, decodeOptionsSecond;
	int screenWidth;
	/**
	 * Read from the intent extra positionOfImageInGrid, defaulting to 0 when absent.
	 */
	int imagePosition; // position in grid view

	private static int ACTIVITY_RESULT = 123;
	private static int SELECT_REQUEST_CODE = 1;
	FrameLayout mainFrame;
	private FrameLayout inflateLayout;
	private LinearLayout galleryLayout;
	private FrameLayout thirdFrame;
	private ImageView stickerImage;
	View contentView1, contentView2;

	private Display display;
	MaskFrameLayout maskFrame1, maskFrame2;
	ProgressDialog progressDialog;

	ImageView popUpImage;
	LinearLayout layoutContainer;
	LinearLayout popupButton;
	ClipArt clipArt;
	Animation scaleAnimation;
	/**
	 * Compared with the touched view's id in SandboxView.onTouch to choose which mask bitmap the
	 * hit test reads.
	 */
	int maskFrame1Id, maskFrame2Id;
	private int screenHeight;
	private InterstitialAd interstitialAd;
	/**
	 * True while the popup ad container is open; onClick and SandboxView.onTouch do nothing while
	 * it is set.
	 */
	boolean inputLocked = false;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	/**
	 * Chooses which native ad layout, and which stored ad object, the popup binds when it opens.
	 */
	boolean showAppInstallAd;

	/**
	 * Scans only the direct children of mainFrame, so a clip art nested inside another group is
	 * not reached. Called before opening the sticker picker, before saving, and on every accepted
	 * photo touch, so no sticker stays selected in a capture.
	 */
	public void deselectClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if (mainFrame.getChildAt(i) instanceof ClipArt) {
				ClipArt art = (ClipArt) mainFrame.getChildAt(i);
				art.disableAll();
			}
		}
	}

	/**
	 * The URI travels as the intent data and the native ad id as an extra; starting for result
	 * with SHARE_REQUEST_CODE lets onActivityResult recognise the return from this screen.
	 */
	private void shareImage(Uri uri) {

		Intent intent = new Intent(EditorActivity_2Grid3D.this, Photoshare.class);

		intent.setData(uri);

		intent.putExtra(
				"NativeAdId",
				getResources().getString(R.string.save_page_native_ad_id));

		EditorActivity_2Grid3D.this.startActivityForResult(intent, SHARE_REQUEST_CODE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SHARE_REQUEST_CODE) {
			// Clearing lastSaveTime lifts the ten-second save throttle in onClick, so the user can
			// save again right after coming back from sharing.
			lastSaveTime = 0;
		}
	}

	/**
	 * One loader requests either an app-install or a content native ad, and each listener receives
	 * this activity. Called from onCreate and each time the popup is closed with back, so the next
	 * popup has a fresh ad.
	 */
	final void loadNativeAds() {
		AdLoader.Builder builder = new AdLoader.Builder(
				getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");

		builder.forAppInstallAd(new Grid2AppInstallAdListener(this));

		builder.forContentAd(new Grid2ContentAdListener(this));

		AdLoader adLoader = builder.withAdListener(new Grid2AdFailListener(this)).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * interstitialAd must already exist with its unit id set; onCreate does both before calling
	 * this.
	 */
	final void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		interstitialAd.loadAd(adRequest);

	}

	/**
	 * Renders the layout through its drawing cache, writes it as a PNG to pngFileToSave and
	 * returns the captured bitmap. If writing fails, the file is deleted and the bitmap is still returned.
	 */
	public Bitmap saveLayoutToPng(FrameLayout layout, String pngFileToSave) {
		// Enabling and building the drawing cache renders the layout into a bitmap, and
		// getDrawingCache returns that bitmap.
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		// The earlier capture is kept so it can be recycled once the new one exists.
		previousComposeBitmap = composeBitmap;
		composeBitmap = layout.getDrawingCache();
		FileOutputStream fOut = null;
		try {
			// mkdirs creates a fixed folder under external storage, while the stream opens
			// pngFileToSave exactly as given, so the folder only helps when that path lies inside
			// it.
			String parentDir = Environment.getExternalStorageDirectory()
					+ File.separator + "Collage 3D" + File.separator;

			File file = new File(parentDir);
			file.mkdirs();
			fOut = new FileOutputStream(pngFileToSave);
			// A false result from compress becomes an exception so the catch block deletes the
			// partly written file.
			if (!composeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
				throw new IOException("The PNG could not be written.");
			}
			fOut.flush();
			fOut.close();
		} catch (Exception e) {
			new File(pngFileToSave).delete();
		} finally {
			layout.destroyDrawingCache();
			// Closes the stream again for the path where an exception skipped the close in the try
			// block.
			if (fOut != null) {
				try {
					fOut.close();
				} catch (Exception e) {
				}
			}
		}

		// The identity check stops the bitmap about to be returned from being recycled when the
		// cache hands back the same instance twice.
		if (previousComposeBitmap != null
				&& previousComposeBitmap != composeBitmap
				&& !previousComposeBitmap.isRecycled()) {
			previousComposeBitmap.recycle();
			previousComposeBitmap = null;
		}

		System.gc(); // suggest Garbage Collector
		return composeBitmap;
	}

	/*
	 * initialising all the required views of layout
	 */
	void initViews() {

		// Must run after setContentView because every lookup here reads the content view. The
		// two-grid frame is inflated with mainFrame only as the source of layout params and is
		// attached to inflateLayout; the mask frames and third frame are then found inside it.
		progressDialog = new ProgressDialog(EditorActivity_2Grid3D.this);
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		galleryLayout = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		View stickerButton = findViewById(R.id.Sticker_btn);
		stickerButton.setOnClickListener(this);

		View view = getLayoutInflater().inflate(
				R.layout.frameinflate_for2grid, mainFrame, false);
		inflateLayout.addView(view);

		maskFrame1 = (MaskFrameLayout) view
				.findViewById(R.id.two_maskedframelayout1);
		maskFrame2 = (MaskFrameLayout) view
				.findViewById(R.id.two_maskedframelayout2);
		thirdFrame = (FrameLayout) view.findViewById(R.id.two_framelayout3);

		galleryLayout.setVisibility(View.VISIBLE);

		stickerImage.setImageResource(R.drawable.sticker);

	}

	@Override
	public void onStickerSelected(int resId) {
		// Decodes the sticker resource at full size; addClipArt ignores a null result, so a failed
		// decode adds nothing.
		addClipArt(EditorActivity_2Grid3D.this, BitmapFactory.decodeResource(getResources(),
				resId));
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void addClipArt(Context context, Bitmap bmp) {
		if (bmp != null) {
			int w = 0, h = 0;

			try {
				if (Build.VERSION.SDK_INT >= 17) {
					w = screenWidth;
					h = display.getHeight();
				} else {
					Method mGetRawH = Display.class.getMethod("getRawHeight");
					Method mGetRawW = Display.class.getMethod("getRawWidth");
					try {
						w = (Integer) mGetRawW.invoke(display);
						h = (Integer) mGetRawH.invoke(display);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			} catch (NoSuchMethodException e2) {
				e2.printStackTrace();
			}
			ClipArt clipArt = new ClipArt(context, bmp, w, h);

			mainFrame.addView(clipArt);
			// The id is set after the view is added and comes from the running counter, so every
			// sticker in this activity gets a different id.
			clipArt.setId(CLIPART_ID_INCREMENT++);
			clipArt.setOnClickListener(new Grid2ShowClickListener(this));
		}
	}

	/*
	 * setting the given masks to the mask frames
	 */
	void setMaskDrawables(Drawable mask1, Drawable mask2, Drawable frame) {

		// contentView1 and contentView2 must be set before this runs. Each frame is emptied before
		// its content view is added, so calling this again for another template leaves one child
		// per frame.
		maskFrame1.setmDrawableMask(mask1);
		maskFrame2.setmDrawableMask(mask2);
		thirdFrame.setBackgroundDrawable(frame);

		// add view after setting drawables
		maskFrame1.removeAllViews();
		maskFrame1.addView(contentView1);
		maskFrame2.removeAllViews();
		maskFrame2.addView(contentView2);
	}

	public void shareWithAd(Uri uri) {
		// The share activity is started first and the interstitial is shown over it only if it has
		// already loaded; otherwise sharing goes ahead with no ad. The listener is attached after
		// show.
		shareImage(uri);
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Grid2AdClosedListener(this));
		}
	}

	/*
	 * Loading bitmaps from the given image paths
	 */
	void loadSourceImages() {
		new Grid2SandboxLoadTask(this).execute();
	}

	/*
	 * populating the gallery view with the preview images set in drawables
	 */
	void populateGallery() {

		// Each thumbnail's id is set to its index, which is how its position in the gallery is
		// known. Items are inflated with no parent, so their layout params are set explicitly.
		for (int i = 0; i < previewImageIds.length; i++) {

			View view = getLayoutInflater().inflate(
					R.layout.galleryinflate_layout, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.lookup_img);
			imageView.setId(i);
			// Set preview image
			imageView.setImageResource(previewImageIds[i]);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			galleryLayout.addView(view);
			// add click listener to the preview image, identified by its
			// position in gallery
			imageView.setOnClickListener(new Grid2ThumbClickListener(this));
		}

	}

	@Override
	public void onBackPressed() {

		// While the popup is open, back closes it instead of leaving: it requests a new native ad,
		// clears the placeholder, unlocks input and reports the unlocked state to clipArt.
		// Otherwise back behaves as usual.
		if (layoutContainer.getVisibility() == View.VISIBLE) {
			loadNativeAds();
			popupAdPlaceholder.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			inputLocked = false;
			clipArt.checkadVisibility(inputLocked);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {

		// Every button is ignored while the sticker fragment is visible, and again while input is
		// locked.
		if (getFragmentManager().findFragmentByTag("stickerFragment") == null
				|| !getFragmentManager().findFragmentByTag("stickerFragment")
						.isVisible()) {
			if (!inputLocked) {
				switch (v.getId()) {
				case R.id.Sticker_btn:
					deselectClipArts();
					StickerFragment stickerFragment = new StickerFragment();
					stickerFragment.setListener(this);
					getFragmentManager().beginTransaction()
							.replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment")
							.commit();
					break;
				case R.id.save:
					// Saving needs no sticker fragment at all, even a hidden one, and at least
					// 10,000 ms since the last accepted save. For example, with a save at 20,000
					// ms elapsed realtime, a click at 27,000 gives 7,000 and is dropped, while a
					// click at 30,000 goes through. lastSaveTime is set before the task starts, so
					// quick repeated taps are dropped.
					if ((getFragmentManager().findFragmentByTag("stickerFragment") == null)
							&& (SystemClock.elapsedRealtime() - lastSaveTime >= 10000L)) {
						lastSaveTime = SystemClock.elapsedRealtime();
						deselectClipArts();

						new Grid2SaveImageTask(this).execute();
					}

					break;
				case R.id.popupButton:
					// Stops the pulsing animation, then hides and disables the button so the popup
					// cannot be opened twice. After that it shows the container and locks input.
					scaleAnimation.cancel();
					scaleAnimation.reset();
					popupButton.clearAnimation();
					popupButton.setVisibility(View.INVISIBLE);
					popupButton.setEnabled(false);
					layoutContainer.setVisibility(View.VISIBLE);
					inputLocked = true;
					clipArt.checkadVisibility(inputLocked);
					if (layoutContainer.getVisibility() == View.VISIBLE) {
						// Binds the stored ad object that matches the flag and replaces whatever
						// the placeholder held.
						if (showAppInstallAd) {
							NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
									.inflate(
											R.layout.ad_app_install_popup,
											null);
							bindAppInstallAd(appInstallAd, adView);
							popupAdPlaceholder.removeAllViews();
							popupAdPlaceholder.addView(adView);
						} else {
							NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
									.inflate(
											R.layout.native_content_ads,
											null);
							bindContentAd(contentAd, adView);
							popupAdPlaceholder.removeAllViews();
							popupAdPlaceholder.addView(adView);
						}
					}

					break;
				default:
					break;
				}
			}
		}

	}

	/**
	 * Registers each asset view by id, wires the close button, fills headline, body, call to
	 * action and icon, and shows the first image only when the ad has one. setNativeAd comes last,
	 * after every asset view is registered.
	 */
	private void bindAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {
		adView.setHeadlineView(adView
				.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

		// close button listener
		View closeButton = adView
				.findViewById(R.id.close_ad_popup);
		closeButton.setOnClickListener(new Grid2ResetClickListener(this));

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
	 * Same binding for a content ad. The logo is optional: it is hidden when the ad has none and
	 * shown otherwise. The close button uses a different listener from the app-install popup.
	 */
	private void bindContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		View closeButton = adView
				.findViewById(R.id.close_ad_content);
		closeButton.setOnClickListener(new Grid2UndoClickListener(this));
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
		List<NativeAd.Image> images = nativeContentAd.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}
		// make sure you have assigned our native ad object to our native view.
		adView.setNativeAd(nativeContentAd);
	}

	private static int SHARE_REQUEST_CODE = 3;


	private int selectedIndex = 0;

	/**
	 * Elapsed realtime in milliseconds of the last accepted save, with 0 meaning none yet; onClick
	 * reads it for the throttle.
	 */
	private long lastSaveTime = 0;

	private Bitmap cachedBitmap1 = null;
	private Bitmap cachedBitmap2 = null;
	/**
	 * Frame and clip bitmaps held here are recycled in onDestroy.
	 */
	Bitmap frameBitmap1 = null;
	Bitmap frameBitmap2 = null;
	private Bitmap cachedBitmap3 = null;
	Bitmap clipBitmap1 = null;
	Bitmap clipBitmap2 = null;
	Bitmap clipBitmap3 = null;
	Bitmap clipBitmap4 = null;
	Bitmap clipBitmap5 = null;
	Bitmap clipBitmap6 = null;
	private Bitmap cachedBitmap4 = null;
	private Bitmap cachedBitmap5 = null;

	/**
	 * composeBitmap is the latest capture returned by saveLayoutToPng; previousComposeBitmap holds
	 * the capture before it until it is recycled.
	 */
	private Bitmap composeBitmap = null;
	private Bitmap previousComposeBitmap = null;
	private Bitmap cachedBitmap6 = null;

	/**
	 * Last touch point in view-local pixels, written by SandboxView.onTouch and used for the mask
	 * pixel test.
	 */
	int touchX, touchY;

	/**
	 * Rreleasing all descendents of the given root view to reclaim some memory
	 * 
	 * @param v
	 *            root view in which all descendents will be released
	 */
	private void releaseViewTree(View v) {
		// Works depth-first: it detaches the background drawable's callback, releases every child,
		// then removes the children. ViewGroups such as AdapterView throw
		// UnsupportedOperationException from removeAllViews, and that exception is ignored.
		if (v.getBackground() != null) {
			// Release drawable:
			v.getBackground().setCallback(null);
		}
		if (v instanceof ViewGroup) {
			// Recurse child views:
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				releaseViewTree(((ViewGroup) v).getChildAt(i));
			}
			// Remove all children if possible:
			try {
				((ViewGroup) v).removeAllViews();
			} catch (UnsupportedOperationException ex) {

			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any findViewById call below.
		setContentView(R.layout.activity_editor3d);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		popupAdPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale);
		popUpImage = (ImageView) findViewById(R.id.popUpImageView);
		context = this;
		resources = context.getResources();

		// Initialize image path list
		imagePathList = new ArrayList<String>();

		// Initialize array list with image paths from intent
		imagePathList = getIntent().getStringArrayListExtra("imagePathList");
		imagePosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		// Exactly two paths are required; a missing extra or any other count shows a toast and
		// calls finish, and the rest of onCreate still runs.
		if (imagePathList != null && imagePathList.size() == 2) {
			imagePath1 = imagePathList.get(0);
			imagePath2 = imagePathList.get(1);
		} else {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.image_not_supported),
					Toast.LENGTH_SHORT).show();
			finish();
		}
		decodeOptionsFirst = new BitmapFactory.Options();
		decodeOptionsFirst.inDither = false; // Disable Dithering mode
		decodeOptionsFirst.inPurgeable = true; // Tell to gc that whether it
												// needs free memory, the
												// Bitmap can be cleared

		decodeOptionsSecond = new BitmapFactory.Options();
		decodeOptionsSecond.inDither = false; // Disable Dithering mode
		decodeOptionsSecond.inPurgeable = true; // Bitmap can be cleared when memory is needed

		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// Initialize views
		initViews();

		// Set mainFrame height according to screen dimension
		RelativeLayout.LayoutParams mainFrameParams = (RelativeLayout.LayoutParams) mainFrame
				.getLayoutParams();
		// The collage area is square with the screen width as its side; for example, a
		// 1080-pixel-wide screen gives 1080 by 1080.
		mainFrameParams.width = screenWidth;
		mainFrameParams.height = screenWidth;
		mainFrame.setLayoutParams(mainFrameParams);

		interstitialAd = new InterstitialAd(EditorActivity_2Grid3D.this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));

		// The unit id must be set before loading, so this order is required.
		loadInterstitialAd();

		loadSourceImages();

		// This ClipArt is not added to any layout; it only receives checkadVisibility calls with
		// the lock state.
		clipArt = new ClipArt(context);

		Bitmap popImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.save);
		LinearLayout.LayoutParams ViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both sides are taken from the save drawable's width, so the popup image is square: a
		// 200-pixel-wide drawable gives 160 by 160.
		ViewParams.width = (int) (popImage.getWidth() * 0.8);
		ViewParams.height = (int) (popImage.getWidth() * 0.8);
		popUpImage.setLayoutParams(ViewParams);

		// Starts invisible, not gone. onBackPressed tests for VISIBLE, so back works normally
		// until the popup is opened.
		layoutContainer.setVisibility(View.INVISIBLE);

		popupButton.setOnClickListener(this);
		// Repeats until the popup button handler cancels it.
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each field bitmap is recycled once, guarded by null and isRecycled checks. Content views
		// are dropped and the view tree under R.id.parent is released. Any exception is swallowed
		// so destruction finishes.
		try {

			if (clipBitmap1 != null && !clipBitmap1.isRecycled()) {
				clipBitmap1.recycle();
				clipBitmap1 = null;
			}

			if (clipBitmap2 != null && !clipBitmap2.isRecycled()) {
				clipBitmap2.recycle();
				clipBitmap2 = null;
			}

			if (clipBitmap3 != null && !clipBitmap3.isRecycled()) {
				clipBitmap3.recycle();
				clipBitmap3 = null;
			}

			if (clipBitmap4 != null && !clipBitmap4.isRecycled()) {
				clipBitmap4.recycle();
				clipBitmap4 = null;
			}

			if (clipBitmap5 != null && !clipBitmap5.isRecycled()) {
				clipBitmap5.recycle();
				clipBitmap5 = null;
			}

			if (clipBitmap6 != null && !clipBitmap6.isRecycled()) {
				clipBitmap6.recycle();
				clipBitmap6 = null;
			}

			if (composeBitmap != null && !composeBitmap.isRecycled()) {
				composeBitmap.recycle();
				composeBitmap = null;
			}

			if (previousComposeBitmap != null
					&& !previousComposeBitmap.isRecycled()) {
				previousComposeBitmap.recycle();
				previousComposeBitmap = null;
			}

			if (frameBitmap1 != null) {
				if (!frameBitmap1.isRecycled()) {
					frameBitmap1.recycle();
					frameBitmap1 = null;
				}
			}

			if (frameBitmap2 != null) {
				if (!frameBitmap2.isRecycled()) {
					frameBitmap2.recycle();
					frameBitmap2 = null;
				}
			}

			contentView1 = null;
			contentView2 = null;
			Log.i("Activity 2 ", "memory cleared");

			releaseViewTree(findViewById(R.id.parent));
			System.gc();
		} catch (Exception e) {

		}

	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When maskFrame2's first child is a SandboxView, the event is forwarded to maskFrame1.
		// Returning false leaves the event to normal handling as well.
		if (maskFrame2.getChildCount() > 0 && maskFrame2.getChildAt(0) instanceof SandboxView) {
				dispatchTouchToLayout(maskFrame1, event);
		}

		return false;
	}

	private void dispatchTouchToLayout(FrameLayout layout, MotionEvent event) {
		// Sends the event to the SandboxView child when it is the first child, otherwise to the
		// layout itself.
		if (layout.getChildAt(0) instanceof SandboxView)
			layout.getChildAt(0).dispatchTouchEvent(event);
		else
			layout.dispatchTouchEvent(event);
	}

/**
 * Inner, non-static view that reaches the activity's lock, mask frames and touch fields. It keeps
 * one photo's pan, zoom and rotation state.
 */
public class SandboxView extends View implements
		View.OnTouchListener {

	private Matrix matrix = new Matrix();
	/*
	 * Translation in pixels
	 */
	private Vector2D translation = new Vector2D();

	/*
	 * Scaling factor
	 */
	private float scale = 1.0f;
	/*
	 * Rotation angle in radians
	 */
	private float rotation = 0.0f;

	public MultiTouchTracker touchTracker = new MultiTouchTracker(2);

	private final Bitmap bitmap;
	private final int bitmapWidth;
	private final int bitmapHeight;
	Paint pt;
	/**
	 * Width and height are only known after layout, so the first onDraw centres the photo and sets
	 * this flag so later draws keep the user's translation.
	 */
	private boolean initialized = false;

	private Vector2D firstPoint = null;
	private Vector2D secondPoint = null;
	private Vector2D firstPointStart = null;
	private Vector2D secondPointStart = null;
	
	final EditorActivity_2Grid3D activity;

	/**
	 * bitmap must be non-null because its size is read at once. The paint uses filtering and
	 * anti-aliasing for smoother scaled and rotated drawing.
	 */
	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.activity = EditorActivity_2Grid3D.this;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();

		setOnTouchListener(this);
		pt = new Paint();
		pt.setFilterBitmap(true);
		pt.setAntiAlias(true);
		pt.setDither(true);
	}

	private float toDegrees(float angleInRadians) {
		return (float) (angleInRadians * 180.0 / Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!this.initialized) {
			int w = this.getWidth();
			int h = this.getHeight();

			// centers the image in the view
			translation.set(w / 2, h / 2);

			this.initialized = true;
		}

		// The matrix is rebuilt from state on every draw. Example: a 400 by 300 bitmap with
		// translation (300, 300), scale 2 and rotation 0 maps corner (0, 0) to (-200, -150), then
		// (-400, -300), then (-100, 0).
		matrix.reset();

		// translate the bitmap to the origin
		matrix.postTranslate(-this.bitmapWidth / 2.0f, -this.bitmapHeight / 2.0f);

		// rotate around current pivot (which is now the origin)
		matrix.postRotate(toDegrees(rotation));

		// scale around the origin
		matrix.postScale(scale, scale);

		// translate to new position
		matrix.postTranslate(translation.getX(), translation.getY());

		// paint the bitmap to the canvas
		canvas.drawBitmap(bitmap, matrix, pt);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// While input is locked the event is consumed and nothing changes.
		if (!activity.inputLocked) {
			activity.deselectClipArts();
			// On the view whose id matches a mask frame, the point must lie strictly inside the
			// view and on a mask pixel whose value is not 0, meaning not fully transparent.
			// Otherwise false is returned and the event is not consumed. x or y equal to 0 is
			// rejected too.
			if (v.getId() == activity.maskFrame2Id) {

				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
						&& activity.touchY < v.getHeight()) {
					if (activity.maskFrame2.getMaskBitmap().getPixel(
							activity.touchX, activity.touchY) == 0) {
						// transperent;
						return false;
					}
				} else {
					return false;
				}
			}

			if (v.getId() == activity.maskFrame1Id) {

				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
						&& activity.touchY < v.getHeight()) {

					if (activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX,
							activity.touchY) == 0) {
						// transperent;
						return false;
					}

				} else {
					return false;
				}
			}

			// Point fields are cleared on every event and set again only for the pointer counts
			// handled below.
			firstPoint = null;
			secondPoint = null;
			firstPointStart = null;
			secondPointStart = null;

			try {
				this.touchTracker.updatePointers(event);
				// One pointer pans: the pointer's movement vector is added to translation.
				if (touchTracker.countActivePointers() == 1) {
					firstPoint = touchTracker.getCurrentPoint(0);
					firstPointStart = touchTracker.getPreviousPoint(0);

					translation.add(touchTracker.getPointerVector(0));

				} else if (touchTracker.countActivePointers() == 2) {
					firstPoint = touchTracker.getCurrentPoint(0);
					firstPointStart = touchTracker.getPreviousPoint(0);

					secondPoint = touchTracker.getCurrentPoint(1);
					secondPointStart = touchTracker.getPreviousPoint(1);
					Vector2D currentDelta = touchTracker.getPointerDelta(0, 1);
					Vector2D lastDelta = touchTracker.getPreviousDelta(0, 1);

					// Zoom multiplies scale by the ratio of finger distances. For example, fingers
					// moving from 100 to 150 pixels apart with scale 1.2 give 1.8. A previous
					// distance of 0 is skipped to avoid dividing by zero.
					float currentDistance = currentDelta.length();
					float lastDistance = lastDelta.length();

					// pinch to zoom:
					if (lastDistance != 0) {
						this.scale = currentDistance / lastDistance * this.scale;
					}

					// twist to rotate:
					this.rotation -= Vector2D.angleBetween(currentDelta, lastDelta);

				}

				// Schedules onDraw, which rebuilds the matrix from the new state.
				invalidate();
			} catch (Throwable t) {
				// Any error from the tracker is swallowed and the event is still consumed.
				return true;
			}
		}

		// Returning true keeps this view receiving the later events of the gesture.
		return true;
	}
}
}
