/*
 * Shows one picked image inside a masked 3D frame on a square board, with a gallery of 26 frame
 * styles, stickers layered on top, saving and sharing of the result, and interstitial and native
 * ads. onCreate accepts the intent only when it holds exactly one image path, makes mainFrame a
 * square of screen width, builds the views, and starts preview and ad loading. The inner
 * SandboxView draws a bitmap that one finger drags and two fingers pinch and rotate, and it
 * ignores touches that land on transparent mask pixels of the target view. popupShown is shared
 * state: while the ad popup is open, onClick and SandboxView.onTouch do nothing. commitClipArts
 * runs before the sticker picker opens, before a save and on every sandbox touch.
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
import android.graphics.Color;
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

public class EditorActivity_1Grid3D extends Activity implements View.OnClickListener,
		OnStickerSelectedListener {

	private InterstitialAd interstitialAd;
	/**
	 * Request code for the share screen; onActivityResult compares against it to reset
	 * lastSaveTime, so the 10-second save throttle ends as soon as sharing returns.
	 */
	private static int REQUEST_SHARE = 3;
	/**
	 * Filled from the "imagePathList" extra; any size other than exactly one is rejected in
	 * onCreate.
	 */
	private ArrayList<String> imagePaths;

	private LinearLayout pipGallery;

	private FrameLayout frameContent;
	FrameLayout mainFrame;
	LinearLayout popupButton;
	FrameLayout adPlaceholder;
	LinearLayout popupContainer;
	Animation scaleAnimation;
	ImageView popUpImageView;

	/**
	 * True while the ad popup is open; onClick ignores every button and SandboxView.onTouch
	 * consumes touches without acting while it is set.
	 */
	boolean popupShown = false;

	ClipArt clipArt;

	Bitmap backgroundBitmap = null;
	Bitmap pickedBitmap = null;
	Bitmap scaledBitmap = null;
	Bitmap croppedBitmap = null;
	Bitmap sourceBitmap = null;
	/**
	 * Only touches on the view with this id are tested against the mask bitmap; touches on other
	 * views skip that test.
	 */
	int targetViewId;

	MaskFrameLayout maskFrame;
	View frameView;
	BitmapFactory.Options decodeOptions;

	BitmapFactory.Options secondDecodeOptions;

	ProgressDialog progressDialog;

	NativeAppInstallAd installAd;
	NativeContentAd contentAd;
	boolean isInstallAd;
	String imagePath;

	int gridPosition;
	Context context;

	Resources resources;
	private ImageView stickerImage;
	private FrameLayout inflateLayout;
	private Display display;
	int screenWidth;
	/**
	 * Each sticker takes the next id, so the first gets 1000 and the second 1001, keeping ids
	 * distinct among the ClipArt views.
	 */
	private int nextClipArtId = 1000;
	/**
	 * elapsedRealtime of the last accepted save; starting at 0 lets the first save through at
	 * once.
	 */
	private long lastSaveTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor3d);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		adPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		popupContainer = (LinearLayout) findViewById(R.id.layoutContainer);

		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale);
		popUpImageView = (ImageView) findViewById(R.id.popUpImageView);

		context = EditorActivity_1Grid3D.this;
		resources = context.getResources();
		imagePaths = new ArrayList<String>();
		// Replaces the list created above and can be null when the extra is absent, which the
		// check below handles.
		imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		// finish() does not return from onCreate, so the rest of the setup still runs after the
		// toast.
		if (imagePaths != null && imagePaths.size() == 1) {
			imagePath = imagePaths.get(0);

		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.image_not_supported),
					Toast.LENGTH_SHORT).show();

			finish();
		}

		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDither = false;
		decodeOptions.inPurgeable = true;

		secondDecodeOptions = new BitmapFactory.Options();
		secondDecodeOptions.inDither = false;
		secondDecodeOptions.inPurgeable = true;

		display = getWindowManager().getDefaultDisplay();
		// Used as both width and height of mainFrame, making the board square, and as the sticker
		// display width on newer platforms.
		screenWidth = display.getWidth();
		initViews();
		// mainFrame is only assigned in initViews, so initViews must run before these layout
		// params are read.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainFrame
				.getLayoutParams();
		params.width = screenWidth;
		params.height = screenWidth;
		mainFrame.setLayoutParams(params);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));

		loadInterstitial();

		loadPreviews();
		clipArt = new ClipArt(context);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.save);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The popup icon is a square 80% of the save drawable's width; a 100 px wide drawable
		// gives an 80x80 view, since the height also uses the width.
		param.width = (int) (bitmap.getWidth() * 0.80);
		param.height = (int) (bitmap.getWidth() * 0.80);
		popUpImageView.setLayoutParams(param);
		popupContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		// The popup button pulses endlessly until onClick cancels and resets the animation.
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAd();
	}

	/**
	 * Walks the tree depth-first, detaching background drawable callbacks before removing
	 * children; children are visited before removeAllViews because afterward getChildCount would
	 * be 0.
	 */
	private void releaseViewTree(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				releaseViewTree(((ViewGroup) v).getChildAt(i));
			}
			try {
				((ViewGroup) v).removeAllViews();
			} catch (UnsupportedOperationException e) {
				// AdapterViews, ListViews and potentially other ViewGroups
				// don't support the removeAllViews operation
			}
		}

	}

	/**
	 * Registers each asset view with the ad view, fills text and images from the ad, then calls
	 * setNativeAd last so the ad view is bound once its assets are in place. The main image is set
	 * only when the ad supplies at least one.
	 */
	private void populateInstallAd(NativeAppInstallAd appInstallAd,
			NativeAppInstallAdView adView) {
		adView.setHeadlineView(adView
				.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(
				new Grid1ResetClickListener(EditorActivity_1Grid3D.this));
		((TextView) adView.getHeadlineView()).setText(appInstallAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(appInstallAd
				.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(appInstallAd
				.getIcon().getDrawable());
		List<NativeAd.Image> images = appInstallAd.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}
		adView.setNativeAd(appInstallAd);
	}

	/**
	 * Same binding order as the install ad, plus a logo that is hidden when the ad has none.
	 * Button is a TextView, so both casts on the call-to-action view reach the same view.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		adView.findViewById(R.id.close_ad_content).setOnClickListener(
				new Grid1UndoClickListener(EditorActivity_1Grid3D.this));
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
			((ImageView) adView.getImageView()).setImageDrawable(nativeContentAd
					.getImages().get(0).getDrawable());
		}

		adView.setNativeAd(nativeContentAd);

	}

	/**
	 * Opens the share screen with the saved image's URI and a native ad unit id, for a result
	 * under REQUEST_SHARE.
	 */
	private void startShare(Uri picUri) {
		Intent i = new Intent(EditorActivity_1Grid3D.this, Photoshare.class);
		i.setData(picUri);
		i.putExtra("NativeAdId", getResources().getString(R.string.save_page_native_ad_id));
		startActivityForResult(i, REQUEST_SHARE);

	}

	/**
	 * Loads into the field created in onCreate; showAdThenShare shows it only if isLoaded reports
	 * true by then.
	 */
	final void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * One loader asks for either an app-install or a content ad, each with its own listener given
	 * this activity, plus a failure listener. It runs in onCreate and again whenever back closes
	 * the popup.
	 */
	final void loadNativeAd() {

		AdLoader.Builder builder = new AdLoader.Builder(
				getApplicationContext(),
				"ca-app-pub-0000000000000000/0000000000");
		builder.forAppInstallAd(new AppInstallAdListener(
				EditorActivity_1Grid3D.this));
		builder.forContentAd(new Grid1ContentAdListener(
				EditorActivity_1Grid3D.this));
		AdLoader adLoader = builder
				.withAdListener(new Grid1AdFailListener(this)).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The two most recent snapshots from saveFrame; the older is recycled on the next save, and
	 * onDestroy recycles both.
	 */
	private Bitmap previousBitmap = null;
	private Bitmap currentBitmap = null;

	/**
	 * Snapshots the layout's drawing cache and writes it as PNG to sdfilename, which is the
	 * caller's full path. The directory created below does not decide where the file goes. A write
	 * error deletes the file, and the snapshot is returned either way.
	 */
	public Bitmap saveFrame(FrameLayout layout, String sdfilename) {
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		// Shifts the last snapshot into previousBitmap so it can be recycled once the new one is
		// taken.
		previousBitmap = currentBitmap;

		currentBitmap = layout.getDrawingCache();
		FileOutputStream outputStream = null;

		try {
			String rootDir = Environment.getExternalStorageDirectory()
					+ File.separator + "Collage 3D" + File.separator;
			File path = new File(rootDir);
			path.mkdirs();
			outputStream = new FileOutputStream(sdfilename);
			// compress returning false is turned into an IOException so the catch deletes the
			// partial file.
			if (!currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
				throw new IOException("The PNG could not be written.");
			}
			outputStream.flush();
		} catch (Exception e) {
			new File(sdfilename).delete();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e) {
				}
			}
			// Runs in finally so the cache is dropped on success and on failure alike.
			layout.destroyDrawingCache();

		}

		// The previous snapshot is recycled only when it is a different object from the one being
		// returned, because recycling the returned bitmap would leave the caller with an unusable
		// bitmap.
		if (previousBitmap != null && previousBitmap != currentBitmap) {
			if (!previousBitmap.isRecycled()) {
				previousBitmap.recycle();
				previousBitmap = null;
			}
		}
		System.gc();
		return currentBitmap;
	}

	/**
	 * Parallel arrays of 26 entries: index i in the preview, mask and frame arrays belongs to the
	 * same style, and populateGallery gives each thumbnail the id i.
	 */
	private int[] previewDrawables = { R.drawable.one_prev1,
			R.drawable.one_prev2, R.drawable.one_prev3, R.drawable.one_prev4,
			R.drawable.one_prev5, R.drawable.one_prev6, R.drawable.one_prev7,
			R.drawable.one_prev8, R.drawable.one_prev9, R.drawable.one_prev10,
			R.drawable.one_prev11, R.drawable.one_prev12,
			R.drawable.one_prev13, R.drawable.one_prev14,
			R.drawable.one_prev15, R.drawable.one_prev16,
			R.drawable.one_prev17, R.drawable.one_prev18,
			R.drawable.one_prev19, R.drawable.one_prev20,
			R.drawable.one_prev21, R.drawable.one_prev22,
			R.drawable.one_prev23, R.drawable.one_prev24,
			R.drawable.one_prev25, R.drawable.one_prev26 };

	int[] maskDrawables = { R.drawable.one_mask1, R.drawable.one_mask2,
			R.drawable.one_mask3, R.drawable.one_mask4, R.drawable.one_mask5,
			R.drawable.one_mask6, R.drawable.one_mask7, R.drawable.one_mask8,
			R.drawable.one_mask9, R.drawable.one_mask10,
			R.drawable.one_mask11, R.drawable.one_mask12,
			R.drawable.one_mask13, R.drawable.one_mask14,
			R.drawable.one_mask15, R.drawable.one_mask16,
			R.drawable.one_mask17, R.drawable.one_mask18,
			R.drawable.one_mask19, R.drawable.one_mask20,
			R.drawable.one_mask21, R.drawable.one_mask22,
			R.drawable.one_mask23, R.drawable.one_mask24,
			R.drawable.one_mask25, R.drawable.one_mask26 };

	int[] frameDrawables = { R.drawable.one1, R.drawable.one2, R.drawable.one3,
			R.drawable.one4, R.drawable.one5, R.drawable.one6, R.drawable.one7,
			R.drawable.one8, R.drawable.one9, R.drawable.one10,
			R.drawable.one11, R.drawable.one12, R.drawable.one13,
			R.drawable.one14, R.drawable.one15, R.drawable.one16,
			R.drawable.one17, R.drawable.one18, R.drawable.one19,
			R.drawable.one20, R.drawable.one21, R.drawable.one22,
			R.drawable.one23, R.drawable.one24, R.drawable.one25,
			R.drawable.one26 };

	/**
	 * Inflates the 1-grid frame layout with mainFrame's layout params but unattached, then adds it
	 * to inflateLayout; maskFrame and frameContent come from that inflated tree, so
	 * setMaskAndBackground needs this to have run.
	 */
	void initViews() {
		progressDialog = new ProgressDialog(EditorActivity_1Grid3D.this);
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		pipGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		View frameInflatedLayout = getLayoutInflater().inflate(
				R.layout.frameinflate_for1grid, mainFrame, false);
		inflateLayout.addView(frameInflatedLayout);
		maskFrame = (MaskFrameLayout) frameInflatedLayout
				.findViewById(R.id.one_maskedframelayout1);
		frameContent = (FrameLayout) frameInflatedLayout
				.findViewById(R.id.one_framelayout2);
		pipGallery.setVisibility(View.VISIBLE);
		stickerImage.setBackgroundResource(R.drawable.sticker);
	}

	/**
	 * Last touch position in view pixels, written by SandboxView.onTouch and used to sample the
	 * mask bitmap.
	 */
	int touchX, touchY;

	@Override
	public void onBackPressed() {
		// While the popup is open, back closes it instead of leaving: a fresh native ad is
		// requested, the placeholder is emptied and popupShown is cleared.
		if (popupContainer.getVisibility() == View.VISIBLE) {
			loadNativeAd();
			adPlaceholder.removeAllViews();
			popupContainer.setVisibility(View.GONE);
			popupShown = false;
			clipArt.checkadVisibility(popupShown);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored while the sticker picker is visible or the popup is open.
		if (!(getFragmentManager().findFragmentByTag("stickerFragment") != null && getFragmentManager()
				.findFragmentByTag("stickerFragment").isVisible()) && !popupShown) {
			switch (v.getId()) {

			case R.id.Sticker_btn: {
				// Existing stickers are committed before the picker replaces the fragment holder.
				commitClipArts();
				StickerFragment fragment = new StickerFragment();
				fragment.setListener(this);
				getFragmentManager()
						.beginTransaction()
						.replace(R.id.stickerFragmentHolder, fragment,
								"stickerFragment").commit();
				break;
			}
			case R.id.popupButton:
				// Stops the pulse and disables the button so the popup opens only once;
				// isInstallAd decides which ad layout is inflated and filled.
				scaleAnimation.cancel();
				scaleAnimation.reset();
				popupButton.clearAnimation();
				popupButton.setVisibility(View.INVISIBLE);
				popupButton.setEnabled(false);
				popupContainer.setVisibility(View.VISIBLE);
				popupShown = true;
				clipArt.checkadVisibility(popupShown);
				if (popupContainer.getVisibility() == View.VISIBLE) {
					if (isInstallAd) {
						NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) getLayoutInflater()
								.inflate(R.layout.ad_app_install_popup, null);
						populateInstallAd(installAd, appInstallAdView);
						adPlaceholder.removeAllViews();
						adPlaceholder.addView(appInstallAdView);

					} else {
						NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
								.inflate(R.layout.native_content_ads, null);
						populateContentAd(contentAd, adView);
						adPlaceholder.removeAllViews();
						adPlaceholder.addView(adView);

					}
				}
				break;
			case R.id.save:
				// Stricter than the guard above: a save needs the sticker fragment to be absent,
				// not just hidden.
				if (getFragmentManager().findFragmentByTag("stickerFragment") == null) {
					// Throttles saves to one per 10 s: with the last save at 5000 ms, a click at
					// 12000 ms (7000 elapsed) is ignored and one at 15000 ms is accepted.
					if (SystemClock.elapsedRealtime() - lastSaveTime >= 10000) {
						lastSaveTime = SystemClock.elapsedRealtime();
						// Stickers are committed before the save task snapshots the board.
						commitClipArts();
						new Grid1SaveImageTask(this).execute();
					}
				}

				break;

			default:
				break;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void addStickerView(Context context, Bitmap frameL) {
		// Both sizes stay 0 when the raw-size calls are missing or fail, and the sticker is still
		// created with those sizes.
		float display_width = 0;

		float display_height = 0;
		// A null bitmap, such as a failed decode, adds no sticker.
		if (frameL != null) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				display_width = screenWidth;
				display_height = display.getHeight();
			} else {
				try {
					Method mGetRawH = Display.class.getMethod("getRawHeight");
					Method mGetRawW = Display.class.getMethod("getRawWidth");
					// the height is only read when reading the width succeeded
					try {
						display_width = (Integer) mGetRawW.invoke(display);
						display_height = (Integer) mGetRawH.invoke(display);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}

				} catch (NoSuchMethodException e2) {
					e2.printStackTrace();
				}
			}
			// The local clipArt hides the field of the same name; only the new sticker view is
			// affected here.
			ClipArt clipArt = new ClipArt(context, frameL, (int) display_width,
					(int) display_height);
			mainFrame.addView(clipArt);
			clipArt.setId(nextClipArtId++);
			clipArt.setOnClickListener(new ActionClickListener6(
					EditorActivity_1Grid3D.this));
		}

	}

	@Override
	public void onStickerSelected(int resourceId) {
		// Decodes the sticker at full resource size; a failed decode returns null, which
		// addStickerView ignores.
		Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(),
				resourceId);
		addStickerView(EditorActivity_1Grid3D.this, stickerBitmap);
	}

	/**
	 * Sets the mask, uses the frame drawable as the content background, then makes frameView the
	 * only child of maskFrame; removing all views first keeps addView from failing when frameView
	 * is already a child there. frameView must be set before this runs.
	 */
	void setMaskAndBackground(Drawable mask, Drawable frame) {
		maskFrame.setmDrawableMask(mask);
		frameContent.setBackgroundDrawable(frame);
		maskFrame.removeAllViews();
		maskFrame.addView(frameView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SHARE) {
			lastSaveTime = 0;
		}
	}

	public void showAdThenShare(Uri uri) {
		// The share screen is started first, and the interstitial is shown over it only if one has
		// loaded; its listener is attached after show.
		startShare(uri);
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Grid3DAdListener2(EditorActivity_1Grid3D.this));
		}
	}

	void loadPreviews() {
		new Grid1SandboxLoadTask(this).execute();
	}

	/**
	 * Adds one inflated thumbnail per preview drawable, with the image view's id set to its array
	 * index and a fresh click listener for each.
	 */
	void populateGallery() {
		for (int i = 0; i < previewDrawables.length; i++) {
		View previewDrawable = getLayoutInflater().inflate(
		R.layout.galleryinflate_layout, null);
		ImageView mImageView = (ImageView) previewDrawable
		.findViewById(R.id.lookup_img);
		mImageView.setId(i);
		mImageView.setImageResource(previewDrawables[i]);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
		mImageView.setLayoutParams(params);
		pipGallery.addView(previewDrawable);
	
		mImageView.setOnClickListener(new Grid1ClickListener(this));
	
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each held bitmap is recycled only if non-null and not already recycled; any exception in
		// this cleanup is swallowed.
		try {

			if (pickedBitmap != null) {
				if (!pickedBitmap.isRecycled()) {
					pickedBitmap.recycle();
					pickedBitmap = null;
				}
			}

			if (scaledBitmap != null) {
				if (!scaledBitmap.isRecycled()) {
					scaledBitmap.recycle();
					scaledBitmap = null;
				}
			}

			if (croppedBitmap != null) {
				if (!croppedBitmap.isRecycled()) {
					croppedBitmap.recycle();
					croppedBitmap = null;
				}
			}
			if (sourceBitmap != null) {
				if (!sourceBitmap.isRecycled()) {
					sourceBitmap.recycle();
					sourceBitmap = null;
				}
			}
			if (currentBitmap != null)
				if (!currentBitmap.isRecycled()) {
					currentBitmap.recycle();
					currentBitmap = null;
				}
			if (previousBitmap != null)
				if (!previousBitmap.isRecycled()) {
					previousBitmap.recycle();
					previousBitmap = null;
				}

			if (backgroundBitmap != null) {
				if (!backgroundBitmap.isRecycled()) {
					backgroundBitmap.recycle();
					backgroundBitmap = null;
				}
			}

			frameView = null;

			Log.i("Activity 1 ", "memory cleared");
			// Detaches drawables and empties every view group under the root layout after the
			// bitmaps are released.
			releaseViewTree(findViewById(R.id.parent));

			System.gc();
		} catch (Exception e) {

		}

	}

	/**
	 * Calls disableAll on each direct child of mainFrame that is a ClipArt; other children and
	 * nested views are left alone.
	 */
	public void commitClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if (mainFrame.getChildAt(i) instanceof ClipArt) {
				ClipArt clipArt = ((ClipArt) mainFrame.getChildAt(i));
				clipArt.disableAll();
			}
		}
	}

/**
 * Inner view that draws one bitmap with its center at translation, rotated and scaled about that
 * center, and changes translation, scale and rotation from one- and two-finger touches.
 */
public class SandboxView extends View implements View.OnTouchListener {
	final EditorActivity_1Grid3D activity;

	private Matrix transform = new Matrix();
	private Vector2D translation = new Vector2D();
	private float scale = 1.0f;
	private float rotation = 0.0f;
	/**
	 * Tracks up to two pointers and gives their current and previous positions and deltas between
	 * events.
	 */
	public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
	/**
	 * The view has no size in the constructor, so the first onDraw centers the bitmap in the view
	 * and sets this flag.
	 */
	private boolean initialized = false;
	private final int bitmapWidth;
	private final int bitmapHeight;
	private Vector2D touchDown1 = null;
	private Vector2D touchDown2 = null;
	private Vector2D touchCurrent1 = null;
	private Vector2D touchCurrent2 = null;
	private final Bitmap bitmap;
	Paint paint;

	public SandboxView(Context c,
					   Bitmap bitmap) {
		super(c);
		this.activity = EditorActivity_1Grid3D.this;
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
	 * Converts radians to degrees for Matrix.postRotate, e.g. π gives 180.
	 */
	private float toDegrees(float angle) {
		return (float) ((angle * 180.0) / Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!initialized) {
			int canvasWidth = this.getWidth();
			int canvasHeight = this.getHeight();
			translation.set(canvasWidth / 2, canvasHeight / 2);
			initialized = true;
		}
		// The order is: move the bitmap center to the origin, rotate, scale about the origin, then
		// move to translation. For a 200x100 bitmap with scale 2 and translation (300,300), the
		// center (100,50) lands at (300,300) and the corner (0,0) at (100,200).
		transform.reset();
		transform.postTranslate(-bitmapWidth / 2F, -bitmapHeight / 2F);
		transform.postRotate(toDegrees(rotation));
		transform.postScale(scale, scale);
		transform.postTranslate(translation.getX(), translation.getY());
		canvas.drawBitmap(bitmap, transform, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While the popup is open the touch is consumed with no effect, so nothing moves under it.
		if (!activity.popupShown) {
			activity.commitClipArts();
			int id = v.getId();
			// Only the target view's touches are checked: they must be strictly inside its bounds
			// and on a non-transparent mask pixel, otherwise false passes the event on. getPixel
			// needs the mask bitmap to be at least as large as the view.
			if (id == activity.targetViewId) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX > 0 && activity.touchY > 0
						&& activity.touchX < v.getWidth()
						&& activity.touchY < v.getHeight()) {

					if (activity.maskFrame.getMaskBitmap().getPixel(
							activity.touchX, activity.touchY) == Color.TRANSPARENT) {
						return false;
					}
				} else {
					return false;
				}
			}
			// The touch points are cleared at the start of every event and refilled from the
			// tracker below.
			this.touchDown1 = null;
			this.touchDown2 = null;
			this.touchCurrent1 = null;
			this.touchCurrent2 = null;
			try {
				// Any failure in the tracker or vector math is swallowed and the touch is still
				// reported as handled.
				touchTracker.updatePointers(event);
				if (touchTracker.countActivePointers() == 1) {
					this.touchDown1 = touchTracker.getCurrentPoint(0);
					this.touchCurrent1 = touchTracker.getPreviousPoint(0);
					// One finger moves the translation by the pointer's movement since the last
					// event, so the bitmap is dragged along with the finger.
					this.translation.add(touchTracker.getPointerVector(0));
				} else if (touchTracker.countActivePointers() == 2) {
					this.touchDown1 = touchTracker.getCurrentPoint(0);
					this.touchCurrent1 = touchTracker.getPreviousPoint(0);
					this.touchDown2 = touchTracker.getCurrentPoint(1);
					this.touchCurrent2 = touchTracker.getPreviousPoint(1);
					Vector2D newPt = touchTracker.getPointerDelta(0, 1);
					Vector2D oldPt = touchTracker.getPreviousDelta(0, 1);
					float newDist = newPt.length();
					float oldDist = oldPt.length();
					// Scale is multiplied by newDist/oldDist, e.g. 100 and 200 give 0.5. A zero
					// oldDist is skipped to avoid dividing by zero.
					if (oldDist != 0) {
						this.scale *= (newDist / oldDist);
					}
					// Rotation is kept in radians, since onDraw converts it with toDegrees, and
					// changes by the angle between the current and previous finger-to-finger
					// vectors.
					this.rotation -= Vector2D.angleBetween(newPt, oldPt);
				}
				// Redraws so onDraw rebuilds the matrix from the new translation, scale and
				// rotation.
				invalidate();
			} catch (Throwable t) {
			}
			return true;

		} else {
			return true;
		}
	}
}
}
