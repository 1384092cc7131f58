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
 * Editor for the two-photo magazine grid, like the other Mag editors: two masked frames holding
 * movable photos under an overlay frame, the template strip, stickers added as ClipArt views on
 * mainFrame, saving at most once per 10 seconds, and the ads around sharing. ImageLoadTask2 loads
 * the photos, GridClickListener2 switches templates, ImageSaveTask2 saves.
 */
public class EditorActivity_2GridMag extends Activity implements View.OnClickListener, OnStickerSelectedListener {

	private static int photoshareRequestCode = 3;
	/** Static, like the siblings' grid positions: the template index shown last. */
	static int lastImagePosition;
	Context context;
	Resources resources;
	int screenWidth;
	int imagePosition;
	String firstImagePath, secondImagePath;
	BitmapFactory.Options downsampleOptions, decodeOptions;
	ProgressDialog progressDialog;
	FrameLayout mainFrame;
	private Display display;
	private LinearLayout galleryLayout;
	private MaskFrameLayout maskFrame1, maskFrame2;
	private FrameLayout overlayFrame;
	View maskView1, maskView2;
	int frame1Id, frame2Id;
	Bitmap sourceBitmap1, sourceBitmap2, maskBitmap1, maskBitmap2, pipBitmap1;
	/** The masks and pip shown before, kept so that the next load can recycle them. */
	Bitmap pipBitmap2, gridBitmap1, gridBitmap2;
	private Bitmap collageBitmap;

	boolean isPopupShown = false;
	boolean isInstallAd;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	ImageView popUpImageView;
	LinearLayout popupButton;
	Animation scaleAnimation;
	FrameLayout adPlaceholder;
	LinearLayout popupContainer;
	ClipArt adOverlay;
	private InterstitialAd interstitialAd;
	private int nextClipArtId = 1000;
	private long lastSaveTime = 0;

	/** The preview, mask and pip arrays line up by template index (0 to 8). */
	private int[] previewIcons = { R.drawable.prev_two1, R.drawable.prev_two2, R.drawable.prev_two3,
			R.drawable.prev_two4, R.drawable.prev_two5, R.drawable.prev_two6, R.drawable.prev_two7,
			R.drawable.prev_two8, R.drawable.prev_two9 };

	int[] maskIds1 = { R.drawable.two_frame_mask1_1, R.drawable.two_frame_mask2_1,
			R.drawable.two_frame_mask3_1, R.drawable.two_frame_mask4_1, R.drawable.two_frame_mask5_1,
			R.drawable.two_frame_mask6_1, R.drawable.two_frame_mask7_1, R.drawable.two_frame_mask8_1,
			R.drawable.two_frame_mask9_1 };

	int[] maskIds2 = { R.drawable.two_frame_mask1_2, R.drawable.two_frame_mask2_2,
			R.drawable.two_frame_mask3_2, R.drawable.two_frame_mask4_2, R.drawable.two_frame_mask5_2,
			R.drawable.two_frame_mask6_2, R.drawable.two_frame_mask7_2, R.drawable.two_frame_mask8_2,
			R.drawable.two_frame_mask9_2 };

	int[] pipIds = { R.drawable.two_frame_pip1, R.drawable.two_frame_pip2, R.drawable.two_frame_pip3,
			R.drawable.two_frame_pip4, R.drawable.two_frame_pip5, R.drawable.two_frame_pip6,
			R.drawable.two_frame_pip7, R.drawable.two_frame_pip8, R.drawable.two_frame_pip9 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_editor_mag);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		popupButton = (LinearLayout) findViewById(R.id.popupButton_mag);
		adPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder_mag);
		popupContainer = (LinearLayout) findViewById(R.id.layoutContainer_mag);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImageView = (ImageView) findViewById(R.id.popUpImageView_mag);
		context = this;
		resources = getResources();

		ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		imagePosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		lastImagePosition = imagePosition;
		// Exactly two paths are accepted; as in the siblings, finish() does not leave onCreate.
		if (imagePaths != null && imagePaths.size() == 2) {
			firstImagePath = imagePaths.get(0);
			secondImagePath = imagePaths.get(1);
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported),
					Toast.LENGTH_SHORT).show();
			finish();
		}
		// The masks are decoded at half size, the pip at full size.
		downsampleOptions = new BitmapFactory.Options();
		downsampleOptions.inSampleSize = 2;
		downsampleOptions.inDither = false;
		downsampleOptions.inPurgeable = true;
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDither = false;
		decodeOptions.inPurgeable = true;

		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();

		initViews();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		requestInterstitialAd();
		new ImageLoadTask2(this).execute();
		adOverlay = new ClipArt(context);
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) (bm.getWidth() * 1.2), (int) (bm.getWidth() * 1.2));
		popUpImageView.setLayoutParams(layoutParams);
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
		View frameView = getLayoutInflater().inflate(R.layout.frameinflate_for2grid, mainFrame, false);
		inflateLayout.addView(frameView);
		maskFrame1 = (MaskFrameLayout) frameView.findViewById(R.id.two_maskedframelayout1);
		maskFrame2 = (MaskFrameLayout) frameView.findViewById(R.id.two_maskedframelayout2);
		overlayFrame = (FrameLayout) frameView.findViewById(R.id.two_framelayout3);
		galleryLayout.setVisibility(View.VISIBLE);
	}

	/** mask1 and mask2 go on the masked frames, pip on the overlay; the photos are put back. */
	void applyMaskDrawables(Drawable mask1, Drawable mask2, Drawable pip) {
		maskFrame1.setmDrawableMask(mask1);
		maskFrame2.setmDrawableMask(mask2);
		overlayFrame.setBackgroundDrawable(pip);
		maskFrame1.removeAllViews();
		maskFrame1.addView(maskView1);
		maskFrame2.removeAllViews();
		maskFrame2.addView(maskView2);
	}

	/** One preview per template; the view id is the template index GridClickListener2 loads. */
	void populateGallery() {
		for (int i = 0; i < previewIcons.length; i++) {
			View v = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
			ImageView preview = (ImageView) v.findViewById(R.id.lookup_img);
			preview.setId(i);
			preview.setImageResource(previewIcons[i]);
			preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			galleryLayout.addView(v);
			preview.setOnClickListener(new GridClickListener2(this));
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
			ClipArt clipArt = new ClipArt(context, bm, screenWidth, display.getHeight());
			mainFrame.addView(clipArt);
			// Ids from 1000 stay clear of the template ids 0 to 8.
			clipArt.setId(nextClipArtId++);
			clipArt.setOnClickListener(new ShowAdClickListener2(this));
		}
	}

	final void requestInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	final void loadNativeAds() {
		AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
				.forAppInstallAd(new AppInstallAdListener22(this))
				.forContentAd(new ContentAdLoadedListener2(this))
				.withAdListener(new AdFailedListener2(this)).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/** The request code brings the save throttle back to 0 in onActivityResult. */
	final void startPhotoshare(Uri uri) {
		Intent intent = new Intent(this, Photoshare.class);
		intent.setData(uri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
		startActivityForResult(intent, photoshareRequestCode);
	}

	/** Shares at once unless an interstitial is loaded; then its close listener shares. */
	public void showAdThenShare(Uri uri) {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdClosedListener2(this, uri));
		} else {
			startPhotoshare(uri);
		}
	}

	/** Writes the layout's drawing cache as a PNG to path; a failed write leaves no file. */
	public Bitmap saveCollageToFile(FrameLayout layout, String path) {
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
			if (os != null) {
				new File(path).delete();
			}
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
			adPlaceholder.removeAllViews();
			popupContainer.setVisibility(View.GONE);
			isPopupShown = false;
			adOverlay.checkadVisibility(isPopupShown);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing while the sticker picker is visible or the ad popup is shown.
		StickerFragment shown = (StickerFragment) getFragmentManager().findFragmentByTag("stickerFragment");
		if ((shown != null && shown.isVisible()) || isPopupShown) {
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
			new ImageSaveTask2(this).execute();
		}
		if (view.getId() == R.id.popupButton_mag) {
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();
			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);
			popupContainer.setVisibility(View.VISIBLE);
			isPopupShown = true;
			adOverlay.checkadVisibility(isPopupShown);
			// isInstallAd says which of the loaded ads is shown.
			adPlaceholder.removeAllViews();
			adPlaceholder.addView(isInstallAd ? installAdView() : contentAdView());
		}
	}

	private View installAdView() {
		NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new RemoveViewsClickListener3(this));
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
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new RemoveViewsClickListener4(this));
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
	public static class SandboxView extends View implements View.OnTouchListener {
		final EditorActivity_2GridMag activity;
		private final Bitmap bitmap;
		private final Matrix matrix = new Matrix();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		private final MultiTouchTracker touchTracker = new MultiTouchTracker(2);
		private final Vector2D translation = new Vector2D();
		private boolean centered = false;
		private float scale = 1.0f;
		private float rotation = 0.0f;

		public SandboxView(EditorActivity_2GridMag activity, Context context, Bitmap bitmap) {
			super(context);
			this.activity = activity;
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
			if (!activity.isPopupShown) {
				activity.disableAllClipArts();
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
