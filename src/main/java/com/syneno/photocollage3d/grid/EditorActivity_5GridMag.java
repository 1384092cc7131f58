package com.syneno.photocollage3d.grid;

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
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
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
import java.util.ArrayList;

/**
 * Editor for the five-photo magazine grid, like the other Mag editors: five masked frames holding
 * movable photos under an overlay frame, the template strip, stickers added as ClipArt views on
 * mainFrame, saving at most once per 10 seconds, and the ads around sharing. Grid5SetupTask loads
 * the photos, Grid5ItemClickListener switches templates, Grid5SaveImageTask saves.
 */
public class EditorActivity_5GridMag extends Activity implements View.OnClickListener, OnStickerSelectedListener {

	private static int photoshareRequestCode = 3;
	/** Static, like the siblings' grid positions: the template index shown last. */
	static int lastPosition;
	Context appContext;
	Resources resources;
	int screenWidth;
	int imagePosition;
	String imagePath1, imagePath2, imagePath3, imagePath4, imagePath5;
	BitmapFactory.Options sampleOptions, fullOptions;
	ProgressDialog progressDialog;
	FrameLayout mainFrame;
	private Display display;
	private LinearLayout galleryLayout;
	private MaskFrameLayout[] maskFrames;
	private FrameLayout overlayFrame;
	View gridView1, gridView2, gridView3, gridView4, gridView5;
	int maskViewId1, maskViewId2, maskViewId3, maskViewId4, maskViewId5;
	/** bitmap1 to 5 are the photos, 7 to 11 the masks and 12 the pip of the template shown. */
	Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap7, bitmap8, bitmap9, bitmap10, bitmap11, bitmap12;
	/** The masks and pip shown before, kept so that the next load can recycle them. */
	Bitmap bitmap13, bitmap14, bitmap15, bitmap16, bitmap17, bitmap18;
	private Bitmap collageBitmap;

	boolean popupShown = false;
	boolean isAppInstallAd;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	ImageView popupImageView;
	LinearLayout popupButton;
	Animation scaleAnimation;
	FrameLayout adContainer;
	LinearLayout popupContainer;
	ClipArt adClipArt;
	private InterstitialAd interstitialAd;
	private int nextClipArtId = 1000;
	private long lastSaveTime = 0;

	/** The preview, mask and pip arrays line up by template index (0 to 5). */
	private int[] previewIcons = { R.drawable.prev_five1, R.drawable.prev_five2, R.drawable.prev_five3,
			R.drawable.prev_five4, R.drawable.prev_five5, R.drawable.prev_five6 };

	int[] maskIds1 = { R.drawable.five_frame_mask1_1, R.drawable.five_frame_mask2_1, R.drawable.five_frame_mask3_1,
			R.drawable.five_frame_mask4_1, R.drawable.five_frame_mask5_1, R.drawable.five_frame_mask6_1 };

	int[] maskIds2 = { R.drawable.five_frame_mask1_2, R.drawable.five_frame_mask2_2, R.drawable.five_frame_mask3_2,
			R.drawable.five_frame_mask4_2, R.drawable.five_frame_mask5_2, R.drawable.five_frame_mask6_2 };

	int[] maskIds3 = { R.drawable.five_frame_mask1_3, R.drawable.five_frame_mask2_3, R.drawable.five_frame_mask3_3,
			R.drawable.five_frame_mask4_3, R.drawable.five_frame_mask5_3, R.drawable.five_frame_mask6_3 };

	int[] maskIds4 = { R.drawable.five_frame_mask1_4, R.drawable.five_frame_mask2_4, R.drawable.five_frame_mask3_4,
			R.drawable.five_frame_mask4_4, R.drawable.five_frame_mask5_4, R.drawable.five_frame_mask6_4 };

	int[] maskIds5 = { R.drawable.five_frame_mask1_5, R.drawable.five_frame_mask2_5, R.drawable.five_frame_mask3_5,
			R.drawable.five_frame_mask4_5, R.drawable.five_frame_mask5_5, R.drawable.five_frame_mask6_5 };

	int[] pipIds = { R.drawable.five_frame_pip1, R.drawable.five_frame_pip2, R.drawable.five_frame_pip3,
			R.drawable.five_frame_pip4, R.drawable.five_frame_pip5, R.drawable.five_frame_pip6 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_editor_mag);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		popupButton = (LinearLayout) findViewById(R.id.popupButton_mag);
		adContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder_mag);
		popupContainer = (LinearLayout) findViewById(R.id.layoutContainer_mag);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popupImageView = (ImageView) findViewById(R.id.popUpImageView_mag);
		appContext = this;
		resources = getResources();

		ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		imagePosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		lastPosition = imagePosition;
		// Exactly five paths are accepted; as in the siblings, finish() does not leave onCreate.
		if (imagePaths != null && imagePaths.size() == 5) {
			imagePath1 = imagePaths.get(0);
			imagePath2 = imagePaths.get(1);
			imagePath3 = imagePaths.get(2);
			imagePath4 = imagePaths.get(3);
			imagePath5 = imagePaths.get(4);
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported),
					Toast.LENGTH_SHORT).show();
			finish();
		}
		// The masks are decoded at half size, the pip at full size.
		sampleOptions = new BitmapFactory.Options();
		sampleOptions.inSampleSize = 2;
		sampleOptions.inDither = false;
		sampleOptions.inPurgeable = true;
		fullOptions = new BitmapFactory.Options();
		fullOptions.inDither = false;
		fullOptions.inPurgeable = true;

		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();

		initViews();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		loadInterstitialAd();
		new Grid5SetupTask(this).execute();
		adClipArt = new ClipArt(appContext);
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) (bm.getWidth() * 1.2), (int) (bm.getWidth() * 1.2));
		popupImageView.setLayoutParams(layoutParams);
		popupContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();
	}

	void initViews() {
		progressDialog = new ProgressDialog(this);
		FrameLayout inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		galleryLayout = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		View frameView = getLayoutInflater().inflate(R.layout.frameinflate_for5grid, mainFrame, false);
		inflateLayout.addView(frameView);
		maskFrames = new MaskFrameLayout[] { (MaskFrameLayout) frameView.findViewById(R.id.five_maskedframelayout1),
				(MaskFrameLayout) frameView.findViewById(R.id.five_maskedframelayout2),
				(MaskFrameLayout) frameView.findViewById(R.id.five_maskedframelayout3),
				(MaskFrameLayout) frameView.findViewById(R.id.five_maskedframelayout4),
				(MaskFrameLayout) frameView.findViewById(R.id.five_maskedframelayout5) };
		overlayFrame = (FrameLayout) frameView.findViewById(R.id.five_framelayout6);
		galleryLayout.setVisibility(View.VISIBLE);
	}

	/** Mask k goes on masked frame k, which gets photo k back; pip goes on the overlay. */
	void applyMaskDrawables(Drawable mask1, Drawable mask2, Drawable mask3, Drawable mask4, Drawable mask5, Drawable pip) {
		Drawable[] masks = { mask1, mask2, mask3, mask4, mask5 };
		View[] photos = { gridView1, gridView2, gridView3, gridView4, gridView5 };
		for (int i = 0; i < maskFrames.length; i++) {
			maskFrames[i].setmDrawableMask(masks[i]);
			maskFrames[i].removeAllViews();
			maskFrames[i].addView(photos[i]);
		}
		overlayFrame.setBackgroundDrawable(pip);
	}

	/** One preview per template; the view id is the template index Grid5ItemClickListener loads. */
	void populateGallery() {
		for (int i = 0; i < previewIcons.length; i++) {
			View v = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
			ImageView preview = (ImageView) v.findViewById(R.id.lookup_img);
			preview.setId(i);
			preview.setImageResource(previewIcons[i]);
			preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			galleryLayout.addView(v);
			preview.setOnClickListener(new Grid5ItemClickListener(this));
		}
	}

	public void disableAllClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if (mainFrame.getChildAt(i) instanceof ClipArt) {
				((ClipArt) mainFrame.getChildAt(i)).disableAll();
			}
		}
	}

	@Override
	public void onStickerSelected(int resId) {
		Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
		if (bm != null) {
			ClipArt clipArt = new ClipArt(appContext, bm, screenWidth, display.getHeight());
			mainFrame.addView(clipArt);
			// Ids from 1000 stay clear of the template ids 0 to 5.
			clipArt.setId(nextClipArtId++);
			clipArt.setOnClickListener(new Grid5ClickListener(this));
		}
	}

	final void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	final void loadNativeAds() {
		AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
				.forAppInstallAd(new Grid5AppInstallAdListener(this))
				.forContentAd(new Grid5ContentAdLoadedListener(this))
				.withAdListener(new Grid5AdListener(this)).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/** The request code brings the save throttle back to 0 in onActivityResult. */
	final void openShareActivity(Uri uri) {
		Intent intent = new Intent(this, Photoshare.class);
		intent.setData(uri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
		startActivityForResult(intent, photoshareRequestCode);
	}

	/** Shares at once unless an interstitial is loaded; then its close listener shares. */
	public void showAdThenShare(Uri uri) {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Grid5AdClosedListener(this, uri));
		} else {
			openShareActivity(uri);
		}
	}

	/** Writes the layout's drawing cache as a PNG to path; a failed write leaves no file. */
	public Bitmap saveLayoutToFile(FrameLayout layout, String path) {
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		Bitmap previous = collageBitmap;
		collageBitmap = layout.getDrawingCache();
		FileOutputStream os = null;
		try {
			new File(Environment.getExternalStorageDirectory() + File.separator + "Collage 3D" + File.separator).mkdirs();
			os = new FileOutputStream(path);
			if (!collageBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
				throw new IOException("The PNG could not be written.");
			}
			os.flush();
			os.close();
		} catch (Exception e) {
			new File(path).delete();
		} finally {
			layout.destroyDrawingCache();
			if (os != null) {
				try {
					os.close();
				} catch (Exception ignored) {
				}
			}
		}
		if (previous != null && previous != collageBitmap && !previous.isRecycled()) {
			previous.recycle();
		}
		return collageBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == photoshareRequestCode) {
			lastSaveTime = 0;
		}
	}

	@Override
	public void onBackPressed() {
		// An open ad popup is closed first, and fresh native ads are requested.
		if (popupContainer.getVisibility() == View.VISIBLE) {
			loadNativeAds();
			adContainer.removeAllViews();
			popupContainer.setVisibility(View.GONE);
			popupShown = false;
			adClipArt.checkadVisibility(popupShown);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing while the sticker picker is visible or the ad popup is shown.
		StickerFragment shown = (StickerFragment) getFragmentManager().findFragmentByTag("stickerFragment");
		if ((shown != null && shown.isVisible()) || popupShown) {
			return;
		}
		if (view.getId() == R.id.Sticker_btn) {
			disableAllClipArts();
			StickerFragment stickerFragment = new StickerFragment();
			stickerFragment.setListener(this);
			getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment").commit();
		}
		// Saving needs the sticker picker gone altogether, and saves closer than 10 s are dropped.
		if (view.getId() == R.id.save && shown == null
				&& SystemClock.elapsedRealtime() - lastSaveTime >= 10000) {
			lastSaveTime = SystemClock.elapsedRealtime();
			disableAllClipArts();
			new Grid5SaveImageTask(this).execute();
		}
		if (view.getId() == R.id.popupButton_mag) {
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();
			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);
			popupContainer.setVisibility(View.VISIBLE);
			popupShown = true;
			adClipArt.checkadVisibility(popupShown);
			// isAppInstallAd says which of the loaded ads is shown.
			adContainer.removeAllViews();
			adContainer.addView(isAppInstallAd ? installAdView() : contentAdView());
		}
	}

	private View installAdView() {
		NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new Grid5CloseAdClickListener(this));
		((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
		((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());
		if (appInstallAd.getImages().size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(appInstallAd.getImages().get(0).getDrawable());
		}
		adView.setNativeAd(appInstallAd);
		return adView;
	}

	private View contentAdView() {
		NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new Grid5DismissAdClickListener(this));
		((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(contentAd.getBody());
		((Button) adView.getCallToActionView()).setText(contentAd.getCallToAction());
		// The logo is optional; its view is hidden when the ad has none.
		if (contentAd.getLogo() == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(contentAd.getLogo().getDrawable());
		}
		if (contentAd.getImages().size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(contentAd.getImages().get(0).getDrawable());
		}
		adView.setNativeAd(contentAd);
		return adView;
	}

	/**
	 * Draws one photo that can be dragged with one finger and pinch-scaled and rotated with two.
	 * A touch outside the view or on a transparent pixel of its frame's mask is left to the
	 * frames below; while the ad popup is shown touches are taken but change nothing.
	 */
	public class SandboxView extends View implements View.OnTouchListener {
		private final Bitmap bitmap;
		private final Matrix matrix = new Matrix();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		private final MultiTouchTracker touchTracker = new MultiTouchTracker(2);
		private final Vector2D translation = new Vector2D();
		private boolean centered = false;
		private float scale = 1.0f;
		private float rotation = 0.0f;

		public SandboxView(Context context, Bitmap bitmap) {
			super(context);
			this.bitmap = bitmap;
			setOnTouchListener(this);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The photo is centred on the first draw, once the view has its size.
			if (!centered) {
				translation.set(getWidth() / 2, getHeight() / 2);
				centered = true;
			}
			// Photo centre to the origin, rotate and scale there, then move it to translation.
			matrix.reset();
			matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
			matrix.postRotate((float) Math.toDegrees(rotation));
			matrix.postScale(scale, scale);
			matrix.postTranslate(translation.getX(), translation.getY());
			canvas.drawBitmap(bitmap, matrix, paint);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (!popupShown) {
				disableAllClipArts();
				int x = (int) event.getX(), y = (int) event.getY();
				Bitmap mask = ((MaskFrameLayout) getParent()).getMaskBitmap();
				if (x <= 0 || y <= 0 || x >= getWidth() || y >= getHeight() || (mask != null && mask.getPixel(x, y) == 0)) {
					return false;
				}
				try {
					touchTracker.updatePointers(event);
					if (touchTracker.countActivePointers() == 1) {
						// The finger's movement since the last event moves the photo.
						translation.add(touchTracker.getPointerVector(0));
					} else if (touchTracker.countActivePointers() == 2) {
						Vector2D current = touchTracker.getPointerDelta(0, 1);
						Vector2D previous = touchTracker.getPreviousDelta(0, 1);
						if (previous.length() != 0) {
							scale *= current.length() / previous.length();
						}
						rotation -= Vector2D.angleBetween(current, previous);
					}
					invalidate();
				} catch (Throwable t) {
					// A pointer the tracker cannot follow drops just this event, as in the siblings.
				}
			}
			return true;
		}
	}
}
