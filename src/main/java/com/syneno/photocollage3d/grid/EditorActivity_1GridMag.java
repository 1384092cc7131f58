/*
 * Runs a one-photo collage editor. onCreate takes a single image path from the launching intent,
 * builds the masked frame area, then starts an interstitial load, a native ad load and an
 * asynchronous image load. Stickers become ClipArt views on mainFrame through a StickerFragment,
 * and applyMask swaps the frame mask and background around inflatedView. saveLayoutToFile renders
 * a FrameLayout to PNG, and showAdThenOpen can show the interstitial before opening the share
 * screen. While the native ad popup is up, popupShown blocks button clicks and photo touches.
 * SandboxView draws the photo and pans, scales and rotates it with one- or two-finger gestures.
 */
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.veldevia.multitouch.ClipArt;
import com.photo.sharekit.Photoshare;
import com.syneno.photocollage3d.MaskFrameLayout;
import com.syneno.photocollage3d.MultiTouchTracker;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.Vector2D;
import com.syneno.photocollage3d.fragments.OnStickerSelectedListener;
import com.syneno.photocollage3d.fragments.StickerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are shared with the nested SandboxView and with listener and task classes that receive
 * this activity. SandboxView writes touchX and touchY, and reads popupShown, targetViewId and
 * maskedFrame.
 */
public class EditorActivity_1GridMag extends Activity implements View.OnClickListener ,OnStickerSelectedListener{

	/**
	 * Tags the Photoshare launch so that onActivityResult can recognise its return and clear the
	 * save throttle.
	 */
	private static int photoshareRequestCode=3;
	/**
	 * Filled from the "imagePathList" extra. onCreate accepts the list only when it holds exactly
	 * one path.
	 */
	private ArrayList<String> imagePaths;
	String imagePath;
	MaskFrameLayout maskedFrame;
	Resources resources;
	Context context;
	private LinearLayout pipFrameGallery;
	private FrameLayout oneFrameLayout;
	private FrameLayout inflateLayout;
	View inflatedView;
	FrameLayout mainFrame;
	LinearLayout popupButton;
	FrameLayout adPlaceholder;
	LinearLayout containerLayout;
	Animation scaleAnimation;
	ImageView popUpImage;
	/**
	 * The instance built in onCreate is not added to any layout here. It only receives
	 * checkadVisibility calls when the popup opens or closes.
	 */
	ClipArt clipArt;
	/**
	 * Chooses which loaded ad the popup shows. When true, onClick inflates the app-install layout
	 * with appInstallAd; otherwise it inflates the content layout with contentAd.
	 */
	boolean isAppInstallAd;

	/**
	 * True from the moment the popup button is clicked until back closes the popup. While it is
	 * true, onClick ignores every button and SandboxView applies no gesture.
	 */
	boolean popupShown=false;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	
	/**
	 * Nine previews. populateGallery sets each preview's ImageView id to its index 0..8, which
	 * matches the positions in maskDrawables and pipDrawables, also nine entries each.
	 */
	private int[] previewIcons = { R.drawable.prev_one1,
            R.drawable.prev_one2, R.drawable.prev_one3, R.drawable.prev_one4,
            R.drawable.prev_one5, R.drawable.prev_one6, R.drawable.prev_one7,
            R.drawable.prev_one8, R.drawable.prev_one9 };

	int[] maskDrawables = { R.drawable.one_frame_mask1,
			R.drawable.one_frame_mask2, R.drawable.one_frame_mask3,
			R.drawable.one_frame_mask4, R.drawable.one_frame_mask5,
			R.drawable.one_frame_mask6, R.drawable.one_frame_mask7,
			R.drawable.one_frame_mask8, R.drawable.one_frame_mask9 };

	int[] pipDrawables = { R.drawable.one_frame_pip1,
			R.drawable.one_frame_pip2, R.drawable.one_frame_pip3,
			R.drawable.one_frame_pip4, R.drawable.one_frame_pip5,
			R.drawable.one_frame_pip6, R.drawable.one_frame_pip7,
			R.drawable.one_frame_pip8, R.drawable.one_frame_pip9 };

	/**
	 * onCreate configures both option sets identically: no dithering, purgeable pixel memory.
	 */
	BitmapFactory.Options decodeOptionsAlt;
	BitmapFactory.Options decodeOptions;
	ProgressDialog progressDialog;
	private InterstitialAd interstitialAd;
	/**
	 * Static copy of positionInGrid, so the value is shared by every instance of this activity.
	 */
	static int gridPosition;
	int positionInGrid;

	/**
	 * Taken from Display.getWidth in onCreate. addClipArt uses it as the raw width on API 17 and
	 * above.
	 */
	int screenWidth;
	/**
	 * Last touch position in SandboxView coordinates. It is written only when the touched view's
	 * id equals targetViewId.
	 */
	int touchX;
	int touchY;

	/**
	 * Each new clip art takes the current value and then increments it, so the first sticker gets
	 * id 1000, the second 1001, and so on.
	 */
	private int nextClipArtId=1000;
	int targetViewId;
	private Display display;

	/**
	 * Adds a sticker to mainFrame, or does nothing for a null bitmap. ClipArt receives the display
	 * size: on API 17+ it is screenWidth and Display.getHeight. On older devices it is read
	 * through reflection, and any failure is printed and leaves the size at 0. If only the height
	 * call fails, width keeps its value and height stays 0.
	 */
	@SuppressWarnings("deprecation")
	private void addClipArt(Context context, Bitmap bm) {

		if (bm != null) {

			int rawWidth = 0;
			int rawHeight = 0;

			if (Build.VERSION.SDK_INT >= 17) {
				rawWidth = screenWidth;
				rawHeight = display.getHeight();

			} else {
				// read the raw display size through reflection
				try {
					// A missing method throws NoSuchMethodException here, before either invoke, so
					// both sizes stay 0.
					Method mGetRawH = Display.class.getMethod("getRawHeight");
					Method mGetRawW = Display.class.getMethod("getRawWidth");

					try {
						rawWidth = (Integer) mGetRawW.invoke(display);
						rawHeight = (Integer) mGetRawH.invoke(display);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}
			final ClipArt clipArt = new ClipArt(context, bm, rawWidth, rawHeight);
			mainFrame.addView(clipArt);
			// The id is set after addView. Each sticker gets a distinct id from the counter.
			clipArt.setId(nextClipArtId++);
			clipArt.setOnClickListener(new Grid1ClickListener(this));
		}
	}
	
	/**
	 * Walks the tree depth first. It detaches every background drawable's callback, then empties
	 * each ViewGroup after its children have been processed.
	 */
	private void recycleView(View v) {

		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}

		if (v instanceof ViewGroup) {
			// The child count is read on each pass, but nothing is removed until the loop ends, so
			// every child is visited.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				recycleView(((ViewGroup) v).getChildAt(i));
			}
			// Some ViewGroup subclasses, such as AdapterView, throw on removeAllViews. The
			// exception is ignored so the walk continues.
			try {
				((ViewGroup) v).removeAllViews();
			} catch (UnsupportedOperationException e) {
			}
		}
	}
	/**
	 * Assigns the popup layout's views to the ad's asset slots, fills headline, body,
	 * call-to-action and icon, and wires the close button. setNativeAd comes last, after every
	 * asset view is registered.
	 */
	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {
		
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new RemoveViewsClickListener1(this));
		

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd
				.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd
				.getIcon().getDrawable());

		List<NativeAd.Image> images = nativeAppInstallAd.getImages();
		// Only the first image is shown. An empty list leaves the image view as inflated.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}

		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Same binding as populateAppInstallAd, for the content layout. The logo is optional and its
	 * view is hidden when the ad has none.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new RemoveViewsClickListener2(this));

		
		((TextView) adView.getHeadlineView())
		.setText(nativeContentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());

		((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);

		((Button) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		// A content ad may come without a logo. GONE also removes the logo view's space from the
		// layout.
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
		adView.setNativeAd(nativeContentAd);
		
	}

	/**
	 * Opens the share screen with the image URI as intent data and an ad id extra. The result
	 * returns through onActivityResult under photoshareRequestCode.
	 */
	final void openPhotoshare(Uri uriToShare) {
		Intent intent=new Intent(EditorActivity_1GridMag.this,Photoshare.class);
		intent.setData(uriToShare);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
		startActivityForResult(intent,photoshareRequestCode);
	}

	/**
	 * Loads into the interstitial built in onCreate. showAdThenOpen shows it only once isLoaded
	 * reports true.
	 */
	final void loadInterstitialAd(){
		AdRequest adRequest=new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Builds a loader that accepts both app-install and content formats, with load and failure
	 * listeners bound to this activity. It runs from onCreate and again each time back closes the
	 * popup.
	 */
	final void loadNativeAds(){
		AdLoader				adLoader;
		String AD_UNIT_ID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

		 adLoader=new AdLoader.Builder(getApplicationContext(), AD_UNIT_ID)
		.forAppInstallAd(new AppInstallAdListener2(this))
		 .forContentAd(new ContentAdLoadedListener1(this))
		.withAdListener(new AdFailedListener1(this))
		 .build();
		 
		 AdRequest request =
                 new AdRequest.Builder().build();
		 adLoader.loadAd(request);
		 
	}
	/**
	 * Writes a PNG of the layout to imagePath and returns the cached bitmap. A write failure
	 * deletes the file, and the bitmap is returned either way.
	 */
	public Bitmap saveLayoutToFile(FrameLayout view, String imagePath) {

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		// Keeps the previous cache bitmap so it can be recycled after the new one is captured,
		// unless both are the same object.
		previousBitmap = drawingCacheBitmap;
		drawingCacheBitmap = view.getDrawingCache();

		FileOutputStream os = null;
		try {

			// Creates the fixed "Collage 3D" folder under external storage. The file is still
			// written to imagePath as given.
			String dirPath = Environment.getExternalStorageDirectory()
					+ File.separator + "Collage 3D" + File.separator;
			new File(dirPath).mkdirs();
			os = new FileOutputStream(imagePath);
			// A false result from compress becomes an exception, so the catch deletes the partly
			// written file.
			if (!drawingCacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
				throw new IOException("The PNG could not be written.");
			}
			os.flush();
			os.close();
		} catch (Exception e) {
			new File(imagePath).delete();
		} finally {
			view.destroyDrawingCache();
			// After a successful write the stream is already closed; this second close covers the
			// failure paths, and its errors are ignored.
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}

		// Example: on a second save the old cache bitmap differs from the new one and is not yet
		// recycled, so it is recycled here.
		if (previousBitmap != null && previousBitmap != drawingCacheBitmap) {
			if (!previousBitmap.isRecycled()) {
				previousBitmap.recycle();
				previousBitmap = null;
			}
		}
		System.gc();
		return drawingCacheBitmap;
	}
	
	/**
	 * Must run after setContentView, since it looks up ids in the activity layout. The frame
	 * layout is inflated into inflateLayout, and maskedFrame and oneFrameLayout are found inside
	 * that inflated view.
	 */
	void initViews() {

		progressDialog=new ProgressDialog(this);
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		pipFrameGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);

		// With attachToRoot false, mainFrame is used only to build layout params. The view is
		// attached to inflateLayout on the next line.
		View frameView = getLayoutInflater()
				.inflate(R.layout.frameinflate_for1grid, mainFrame, false);
		inflateLayout.addView(frameView);
		maskedFrame = (MaskFrameLayout) frameView
				.findViewById(R.id.one_maskedframelayout1);
		oneFrameLayout = (FrameLayout) frameView
				.findViewById(R.id.one_framelayout2);

		pipFrameGallery.setVisibility(View.VISIBLE);

	}

	@Override
	public void onStickerSelected(int resId) {
		// If decodeResource returns null, addClipArt adds nothing.
		addClipArt(this, (BitmapFactory.decodeResource(getResources(), resId)));
	}
	/**
	 * Sets the new mask, puts the background on oneFrameLayout, and then re-adds inflatedView.
	 * Clearing maskedFrame first detaches inflatedView if it is already there, because addView
	 * rejects a view that still has a parent.
	 */
	void applyMask(Drawable drawable, Drawable background) {

		maskedFrame.setmDrawableMask(drawable);
		oneFrameLayout.setBackgroundDrawable(background);
		maskedFrame.removeAllViews();
		maskedFrame.addView(inflatedView);

	}
	/**
	 * With a loaded interstitial, opening the share screen is left to AdCloseListener, which is
	 * given the URI. Without one, the share screen opens at once.
	 */
	public void showAdThenOpen(Uri data) {
		if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdCloseListener(this, data));
        }else{
        openPhotoshare(data);}
	}
	void loadImageAsync(){
		new ImageLoadTask1(this).execute();
	}
	/**
	 * Inflates one gallery row per preview icon. Each ImageView gets its index as id, and all of
	 * them share a click listener bound to this activity.
	 */
	void populateGallery() {
		for (int i = 0; i < previewIcons.length; i++) {

			View v = getLayoutInflater().inflate(
					R.layout.galleryinflate_layout, null);
			ImageView pip_image = ((ImageView) v.findViewById(R.id.lookup_img));
			pip_image.setId(i);
			pip_image.setImageResource(previewIcons[i]);
			pip_image.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			pipFrameGallery.addView(v);
			pip_image.setOnClickListener(new EditorOneGridClickListener(this));
		}
	}
	/**
	 * Only ClipArt children of mainFrame are touched; any other child is skipped.
	 */
	public void disableAllClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if (mainFrame.getChildAt(i) instanceof ClipArt) {
				((ClipArt) mainFrame.getChildAt(i)).disableAll();
			}
		}

	}
	/**
	 * onDestroy recycles each of these bitmap fields that is still live and sets it to null.
	 */
	Bitmap mainBitmap = null;
	private Bitmap spareBitmap = null;
	Bitmap firstBitmap = null;
	Bitmap secondBitmap = null;
	Bitmap thirdBitmap = null;
	Bitmap fourthBitmap = null;
	private Bitmap drawingCacheBitmap = null;
	private Bitmap previousBitmap = null;
	/**
	 * elapsedRealtime of the last accepted save. Zero lets the next save through at once.
	 */
	private long lastSaveTime = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode==photoshareRequestCode) {
			// Clearing the throttle lets the user save again right after returning from the share
			// screen.
			lastSaveTime=0;
			
		}
	}
	@Override
	public void onBackPressed() {
		// onCreate sets the container INVISIBLE and this hides it as GONE, so only an open popup
		// matches VISIBLE. Otherwise back behaves normally.
		if(containerLayout.getVisibility()==View.VISIBLE){
			// A fresh native ad is requested each time the popup closes.
			loadNativeAds();
			adPlaceholder.removeAllViews();
			containerLayout.setVisibility(View.GONE);
			popupShown=false;
			clipArt.checkadVisibility(popupShown);
		}else
		super.onBackPressed();
	}
	@Override
	public void onClick(View view) {
		// Clicks count only when no visible fragment is tagged "stickerFragment" and the popup is
		// closed.
		if ((getFragmentManager().findFragmentByTag("stickerFragment")==null||!getFragmentManager().findFragmentByTag("stickerFragment").isVisible())&&!popupShown) {
		
		if(view.getId()==R.id.Sticker_btn){
			disableAllClipArts();
			StickerFragment stickerFragment=new StickerFragment();
			stickerFragment.setListener(this);
			// Tagging the fragment lets the guard above, and the save branch, find it later.
			getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment,"stickerFragment").commit();

		}

		if(view.getId()==R.id.save){
			// Unlike the outer guard, saving needs no fragment with this tag at all, even a hidden
			// one.
			if ((getFragmentManager().findFragmentByTag("stickerFragment")==null)) {
				// Example: last save at 5000 ms and a click at 12000 ms gives 7000 < 10000, so the
				// click is dropped. A click at 15000 ms gives exactly 10000 and proceeds.
				if (SystemClock.elapsedRealtime() - lastSaveTime  < 10000) {
	                // Too soon.
	                return;
	            }
				
	            lastSaveTime = SystemClock.elapsedRealtime();
			// Clip arts are disabled before ImageSaveTask1 runs.
			disableAllClipArts();

			new ImageSaveTask1(this).execute();}
		}
		if(view.getId()==R.id.popupButton_mag){
			
			// Anim on popup
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();
			
			// The button is hidden and disabled so the popup cannot be opened a second time while
			// it is up.
			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);

			containerLayout.setVisibility(View.VISIBLE);
			popupShown=true;
			// popupShown is set before the ad view is built, so clicks and photo touches are
			// blocked from this point.
			clipArt.checkadVisibility(popupShown);

			if (containerLayout.getVisibility() == View.VISIBLE) {

				if (isAppInstallAd) {
					NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.ad_app_install_popup, null);
					populateAppInstallAd(appInstallAd, appInstallAdView);
					// Clearing the placeholder keeps only one ad view in it.
					adPlaceholder.removeAllViews();
					adPlaceholder.addView(appInstallAdView);
				} else {
					NativeContentAdView contentAdView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.native_content_ads, null);
					populateContentAd(contentAd, contentAdView);
					adPlaceholder.removeAllViews();
					adPlaceholder.addView(contentAdView);
				}

			}
		}
		
		}}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window flags are set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_editor_mag);

		// Mobile Ads is initialised before the interstitial and native loaders are created further
		// down.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		popupButton = (LinearLayout) findViewById(R.id.popupButton_mag);
		adPlaceholder=(FrameLayout) findViewById(R.id.popup_adplaceholder_mag);
		containerLayout = (LinearLayout) findViewById(R.id.layoutContainer_mag);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale);
		popUpImage = (ImageView) findViewById(R.id.popUpImageView_mag);
		this.context = this;
		resources = context.getResources();

		imagePaths = new ArrayList<String>();

		imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		positionInGrid = getIntent().getIntExtra("positionOfImageInGrid", 0);
		gridPosition = positionInGrid;

		// A null list or any size other than one shows a toast and calls finish().
		if (imagePaths != null && imagePaths.size() == 1)
			imagePath = imagePaths.get(0);

		else {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.image_not_supported),
					Toast.LENGTH_SHORT).show();
			finish();
		}
		decodeOptions=new BitmapFactory.Options();
		decodeOptions.inDither=false;
		// Purgeable decoding lets the system reclaim pixel memory on older platforms; it is
		// ignored on newer ones.
		decodeOptions.inPurgeable=true;
		
		decodeOptionsAlt=new BitmapFactory.Options();
		decodeOptionsAlt.inDither=false;
		decodeOptionsAlt.inPurgeable=true;
		
		
		display=getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int width = display.getWidth();
		screenWidth = width;
		
		// initViews must run after setContentView and before loadImageAsync, since it sets
		// maskedFrame and oneFrameLayout.
		initViews();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

		
		loadInterstitialAd();
		loadImageAsync();
		clipArt=new ClipArt(context);
		Bitmap bm = BitmapFactory.decodeResource(getResources(),R.drawable.next_btn_insta);
		// Both sides come from the bitmap width, so the image is square. Example: a 100 px wide
		// bitmap gives a 120 × 120 view.
		int bm_width = (int) (bm.getWidth() * 1.2);
		int bm_height = (int) (bm.getWidth() * 1.2);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.width = bm_width;
		layoutParams.height = bm_height;
		popUpImage.setLayoutParams(layoutParams);
		
		containerLayout.setVisibility(View.INVISIBLE);
		
		popupButton.setOnClickListener(this);

		scaleAnimation.setRepeatCount(Animation.INFINITE);
		
		loadNativeAds();

	}	 

		 /**
		  * Recycles the held bitmaps, clears inflatedView and empties the view tree under
		  * R.id.parent. Any exception is swallowed, which skips the steps after it.
		  */
		 @Override
		 protected void onDestroy() {
		  super.onDestroy();
		  try {
		   if (firstBitmap != null) {
		    if (!firstBitmap.isRecycled()) {
		     firstBitmap.recycle();
		     firstBitmap = null;
		    }
		   }
		   if (secondBitmap != null) {
		    if (!secondBitmap.isRecycled()) {
		     secondBitmap.recycle();
		     secondBitmap = null;
		    }
		   }
		   if (thirdBitmap != null) {
		    if (!thirdBitmap.isRecycled()) {
		     thirdBitmap.recycle();
		     thirdBitmap = null;
		    }
		   }
		   if (fourthBitmap != null) {
		    if (!fourthBitmap.isRecycled()) {
		     fourthBitmap.recycle();
		     fourthBitmap = null;
		    }
		   }
		   if (drawingCacheBitmap != null) {
		    if (!drawingCacheBitmap.isRecycled()) {
		     drawingCacheBitmap.recycle();
		     drawingCacheBitmap = null;
		    }
		   }
		   if (previousBitmap != null) {
		    if (!previousBitmap.isRecycled()) {
		     previousBitmap.recycle();
		     previousBitmap = null;
		    }
		   }
		   if (mainBitmap != null) {
		    if (!mainBitmap.isRecycled()) {
		     mainBitmap.recycle();
		     mainBitmap = null;
		    }
		   }
		   
		   
		   inflatedView = null;
		   Log.i("Activity 1 ", "memory cleared");
		   recycleView(findViewById(R.id.parent));
		   System.gc();

		  } catch (Exception e) {
		  }
		 }
		
	/**
	 * Draws one bitmap and lets the user pan it with one finger and scale or rotate it with two.
	 * Position, scale and rotation are kept as separate values and rebuilt into a matrix on every
	 * draw.
	 */
	public static class SandboxView extends View implements View.OnTouchListener {

		/**
		 * The first draw moves the translation to the view centre, and that happens only once.
		 * Later size changes do not recentre the bitmap.
		 */
		private boolean centered = false;
		private final Bitmap bitmap;
		private final int bitmapHeight;
		private final int bitmapWidth;
		private Vector2D currentPoint1 = null;
		private Vector2D currentPoint2 = null;
		private Matrix matrix = new Matrix();
		private Vector2D previousPoint1 = null;
		private Vector2D previousPoint2 = null;
		Paint paint;
		final EditorActivity_1GridMag activity;
		/**
		 * Kept in radians and converted by toDegrees when the matrix is built.
		 */
		private float rotation = 0f;
		private float scale = 1.0f;
		public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
		private Vector2D translation = new Vector2D();

		/**
		 * Example: pi radians gives 180 degrees.
		 */
		private float toDegrees(float rad) {
			return (float) (rad * 180.0d / 3.141592653589793d);
		}

		
		/**
		 * bm must be non-null, because its size is read at once. Filtering and antialiasing smooth
		 * the bitmap when it is scaled or rotated.
		 */
		public SandboxView(final EditorActivity_1GridMag activity,
				Context context, Bitmap bm) {
			super(context);
			this.activity = activity;
			this.bitmap = bm;
			this.bitmapWidth = bm.getWidth();
			this.bitmapHeight = bm.getHeight();
			setOnTouchListener(this);
			paint = new Paint();
			paint.setFilterBitmap(true);
			paint.setAntiAlias(true);
			paint.setDither(true);
		}

		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (!this.centered) {
				int dw = getWidth();
				int dh = getHeight();
				this.translation.set(dw / 2, dh / 2);
				this.centered = true;
			}

			// Order matters. The bitmap centre is moved to the origin, then rotated and scaled
			// about that centre, then placed at translation. Example: a 200×100 bitmap in a
			// 400×400 view shifts by -100,-50 and then +200,+200, so its top-left lands at 100,150
			// and the bitmap is centred.
			this.matrix.reset();
			this.matrix.postTranslate((-this.bitmapWidth) / 2.0f,
					(-this.bitmapHeight) / 2.0f);
			this.matrix.postRotate(toDegrees(this.rotation));
			this.matrix.postScale(this.scale, this.scale);
			this.matrix.postTranslate(this.translation.getX(),
					this.translation.getY());
			canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			// With the popup open, nothing moves, but the method still returns true and consumes
			// the event.
			if(!activity.popupShown){
			activity.disableAllClipArts();
			if(v.getId()==activity.targetViewId){
			activity.touchX = (int) event.getX();
			activity.touchY = (int) event.getY();
			
			// Touches on or past any edge are rejected. Returning false on a down event means the
			// rest of that gesture is not delivered to this listener.
			if(activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= v.getWidth()||activity.touchY >= v.getHeight())
				{
					return false;
				}
					
				// ignore touches on transparent parts of the mask
				if(activity.maskedFrame.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == 0){
					return false;}
			
			}
			// The point fields are cleared on each event and refilled only for one or two active
			// pointers.
			this.currentPoint2 = null;
			this.currentPoint1 = null;
			this.previousPoint2 = null;
			this.previousPoint1 = null;
			try {
				this.touchTracker.updatePointers(event);

				if (this.touchTracker.countActivePointers() == 1) {
					this.currentPoint1 = this.touchTracker.getCurrentPoint(0);
					this.previousPoint1 = this.touchTracker
							.getPreviousPoint(0);
					// Adds the finger's movement since the previous event, so the bitmap follows
					// the finger.
					this.translation.add(this.touchTracker
							.getPointerVector(0));
				} else if (this.touchTracker.countActivePointers() == 2) {
					this.currentPoint1 = this.touchTracker.getCurrentPoint(0);
					this.previousPoint1 = this.touchTracker
							.getPreviousPoint(0);
					this.currentPoint2 = this.touchTracker.getCurrentPoint(1);
					this.previousPoint2 = this.touchTracker
							.getPreviousPoint(1);

					Vector2D currentVector = this.touchTracker
							.getPointerDelta(0, 1);
					Vector2D previousVector = this.touchTracker
							.getPreviousDelta(0, 1);

					float currentLength = currentVector.length();
					float previousLength = previousVector.length();
					// The zero guard avoids dividing by zero. Example: finger distance growing
					// from 100 to 150 multiplies scale by 1.5.
					if (previousLength != 0) {
						float scaleFactor = currentLength / previousLength;
						this.scale *= scaleFactor;
					}

					// Subtracting the angle between the previous and current finger vectors turns
					// the stored rotation with the fingers.
					this.rotation -= Vector2D.angleBetween(currentVector,
							previousVector);
				}
				// Redraws so onDraw rebuilds the matrix from the updated values.
				invalidate();
				
				
			} catch (Throwable th) {
				
			}
			
		}
			// Every touch that passes the checks above is consumed, even when the tracker update
			// threw.
			return true;
		}
	}
	
}
