/*
 * Runs a five-cell picture-in-picture collage editor whose five photo paths arrive in the
 * launching intent. onCreate sizes the main frame to a square as wide as the screen, inflates five
 * masked cells plus a bottom frame, and starts PipLoadImagesTask to fill them; applyMaskDrawables
 * later swaps the cell shapes and the frame overlay. Toolbar clicks, all routed through onClick,
 * switch between the frame and background galleries, open the sticker fragment or TextActivity,
 * mirror the collage, or start PipSaveImageTask. Stickers and text become ClipArt views stacked on
 * the main frame. An interstitial ad can run before sharing, and a native ad fills a popup. While
 * that popup is shown, clicks and cell touches are ignored. The inner SandboxView draws one photo
 * that can be panned, pinched and rotated, and it only accepts touches on pixels that the cell's
 * mask leaves visible.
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
import android.view.Display;
import android.view.LayoutInflater;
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

/**
 * The activity is its own click, touch and sticker-selection listener, so every toolbar button and
 * the popup button arrive in onClick below.
 */
public class EditorActivity_5GridPip extends Activity implements View.OnTouchListener, View.OnClickListener,OnStickerSelectedListener{

	/**
	 * mainFrame is the square collage container, and every ClipArt is added to it as a child.
	 * contentFrame receives the inflated native ad view when the popup opens.
	 */
	FrameLayout mainFrame, contentFrame;
	/**
	 * Holds the inflated five-cell layout. The mirror button flips only this view's horizontal
	 * scale.
	 */
	private FrameLayout Inflatelayout;
	private Display display;
	private ImageButton saveButton;
	private FrameLayout bottomFrame;
	private LinearLayout pipFrameGallery, backgroundGallery;
	Context activityContext;
	Resources resources;
	/**
	 * Screen width in pixels. It is the side of the square main frame, the side of rendered text
	 * bitmaps and the target size for picked images.
	 */
	int screenWidth;
	int gridPosition;
	Animation scaleAnimation;
	ImageView popUpImage;
	private ImageView pipFrameImage, changeBackgroundImage, stickerImage,
			mirrorImage, textImage;
	SquareImageView squareImageView;

	/**
	 * These are set only when the intent carries exactly five paths. If imagePath1 stays null,
	 * onCreate skips image loading and finishes the activity.
	 */
	String imagePath1,imagePath2,imagePath3,imagePath4,imagePath5;
	private ArrayList<String> imagePaths;
	/**
	 * The content view of each masked cell. applyMaskDrawables re-attaches these, so each must be
	 * assigned and free of any other parent before it runs.
	 */
	View maskContent1, maskContent2, maskContent3, maskContent4, maskContent5;
	/**
	 * Request codes for startActivityForResult. onActivityResult compares against them to tell the
	 * picker, text and share results apart.
	 */
	private static int pickImageRequest=123, textRequest=1, shareRequest=3;

	private InterstitialAd interstitialAd;
	LinearLayout layoutContainer;
	MaskFrameLayout maskFrame1, maskFrame2, maskFrame3, maskFrame4, maskFrame5;
	/**
	 * Chooses which of the two loaded native ads, and which popup layout, the popup button
	 * inflates.
	 */
	boolean isAppInstallAd;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	LinearLayout popupButtonLayout;
	/**
	 * This ClipArt is never added to a layout. It is only used to pass the popup's visibility
	 * through checkadVisibility.
	 */
	ClipArt adClipArt;
	Uri shareUri;
	/**
	 * While true, onClick ignores every button and SandboxView ignores touches. It is set when the
	 * popup opens and cleared by the back button.
	 */
	boolean popupShown=false;

	/**
	 * Eight thumbnails, the same count as each mask array below. populatePipGallery gives each
	 * thumbnail its array index as its view id.
	 */
	private int[] pipPreviewIds={ R.drawable.pipprev5_1,R.drawable.pipprev5_2,
			R.drawable.pipprev5_3,R.drawable.pipprev5_4,R.drawable.pipprev5_5,
			R.drawable.pipprev5_6,R.drawable.pipprev5_7,R.drawable.pipprev5_8};
	//mask drawables
	 // Index 0 = Layout1-C1, Index 1= Layout2-C1,...
	
	 // Index 0 = Layout1-C2, Index 1= Layout2-C2,...
	
	// Index 0 = Layout1-C3, Index 1= Layout2-C3,...
	
	// Index 0 = Layout1-C4, Index 1= Layout2-C4,...
	
	// Index 0 = Layout1-C5, Index 1= Layout2-C5,...
	
	 // Index 0 = Layout1-frame, Index 1= Layout2-frame,...
	 

	int[] pipMask1Ids = { R.drawable.pipmask5grid_1_1, R.drawable.pipmask5grid_2_1,
			R.drawable.pipmask5grid_3_1, R.drawable.pipmask5grid_4_1, R.drawable.pipmask5grid_5_1,
			R.drawable.pipmask5grid_6_1, R.drawable.pipmask5grid_7_1, R.drawable.pipmask5grid_8_1 };

	int[] pipMask2Ids = { R.drawable.pipmask5grid_1_2, R.drawable.pipmask5grid_2_2,
			R.drawable.pipmask5grid_3_2, R.drawable.pipmask5grid_4_2, R.drawable.pipmask5grid_5_2,
			R.drawable.pipmask5grid_6_2, R.drawable.pipmask5grid_7_2, R.drawable.pipmask5grid_8_2 };

	int[] pipMask3Ids = { R.drawable.pipmask5grid_1_3, R.drawable.pipmask5grid_2_3,
			R.drawable.pipmask5grid_3_3, R.drawable.pipmask5grid_4_3, R.drawable.pipmask5grid_5_3,
			R.drawable.pipmask5grid_6_3, R.drawable.pipmask5grid_7_3, R.drawable.pipmask5grid_8_3 };

	int[] pipMask4Ids = { R.drawable.pipmask5grid_1_4, R.drawable.pipmask5grid_2_4,
			R.drawable.pipmask5grid_3_4, R.drawable.pipmask5grid_4_4, R.drawable.pipmask5grid_5_4,
			R.drawable.pipmask5grid_6_4, R.drawable.pipmask5grid_7_4, R.drawable.pipmask5grid_8_4 };

	int[] pipMask5Ids = { R.drawable.pipmask5grid_1_5, R.drawable.pipmask5grid_2_5,
			R.drawable.pipmask5grid_3_5, R.drawable.pipmask5grid_4_5, R.drawable.pipmask5grid_5_5,
			R.drawable.pipmask5grid_6_5, R.drawable.pipmask5grid_7_5, R.drawable.pipmask5grid_8_5 };

	/**
	 * Frame overlay per layout, applied to the bottom frame. Layouts 6 and 7 use a transparent
	 * drawable, so no overlay is visible for them.
	 */
	int[] pipGridIds = { R.drawable.pip5grid_1_1, R.drawable.pip5grid_2_1,
			R.drawable.pip5grid_3_1, R.drawable.pip5grid_4_1, R.drawable.pip5grid_5_1,
			R.drawable.transparent, R.drawable.transparent, R.drawable.pip5grid_8_1 };

	/** Array of background drawables shown in the background gallery */
	private int[] backgroundIds = { R.drawable.backgroundgallery, R.drawable.gradiantsmall1,
			R.drawable.gradiantsmall2, R.drawable.gradiantsmall3,
			R.drawable.gradiantsmall4,R.drawable.gradiantsmall5,R.drawable.gradiantsmall6,
			R.drawable.gradiantsmall7,R.drawable.gradiantsmall8,R.drawable.gradiantsmall9,
			R.drawable.gradiantsmall10,R.drawable.gradiantsmall11,R.drawable.gradiantsmall12,
			R.drawable.gradiantsmall13,R.drawable.gradiantsmall14,R.drawable.gradiantsmall15};

	/**
	 * Unique id given to each new instance of clipArts to be
	 * used for accessing views 
	 */
	private int nextClipArtId = 1;
	/**
	 * Toggled between 0 and 1 by the mirror button. A value of 1 means the collage is currently
	 * flipped.
	 */
	private int mirrorState = 0;

	/* Bitmap Objects */
	Bitmap scratchBitmap1 = null, scratchBitmap2 = null, scratchBitmap3 = null,
			scratchBitmap4 = null, scratchBitmap5 = null,
			scratchBitmap6 = null, scratchBitmap7 = null;
	
	/**
	 * The last image returned by the picker, decoded and scaled to the screen width. onBackPressed
	 * recycles it.
	 */
	private Bitmap pickedBitmap=null;
	
	/**
	 * onBackPressed recycles every non-null scratch bitmap in this group and in the groups that
	 * follow.
	 */
	Bitmap scratchBitmap8 = null, scratchBitmap9 = null, scratchBitmap10 = null,
			scratchBitmap11 = null, scratchBitmap12 = null, scratchBitmap13 = null;
	
	Bitmap scratchBitmap14 = null,scratchBitmap15 = null, scratchBitmap16 = null,scratchBitmap17 = null;

	Bitmap scratchBitmap18=null, scratchBitmap19=null, scratchBitmap20=null, scratchBitmap21=null;
	
	/**
	 * drawingCacheBitmap is the latest saved capture. previousCacheBitmap keeps the prior capture
	 * so it can be recycled once a different one replaces it. textBitmap is the last rendered
	 * text.
	 */
	private Bitmap drawingCacheBitmap = null, previousCacheBitmap=null, textBitmap=null;

	/**
	 * SandboxView.onTouch compares the touched view's id with these ids to decide which cell's
	 * mask to test.
	 */
	int maskViewId1, maskViewId2, maskViewId3, maskViewId4, maskViewId5;
	/**
	 * The last touch position inside a cell, in that view's coordinates, written by
	 * SandboxView.onTouch.
	 */
	int touchX, touchY;

	/**
	 * Center-crops to a square whose side is the shorter edge. For 400x300, newWidth and newHeight
	 * are both 300, cropW = 50, and cropH = -50 is clamped to 0, so the crop starts at (50, 0).
	 * For 300x400 the crop starts at (0, 50).
	 */
	public static Bitmap cropToSquare(Bitmap bitmap){
	    int width  = bitmap.getWidth();
	    int height = bitmap.getHeight();
	    int newWidth = (height > width) ? width : height;
	    int newHeight = (height > width)? height - ( height - width) : height;
	    int cropW = (width - height) / 2;
	    cropW = (cropW < 0)? 0: cropW;
	    int cropH = (height - width) / 2;
	    cropH = (cropH < 0)? 0: cropH;
	    Bitmap cropImg = Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight);

	    return cropImg;
	}

	/**
	 * The order matters: views must be bound before mainFrame's layout params are read, and the
	 * interstitial must exist before loadInterstitialAd uses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editorpip);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButtonLayout = (LinearLayout)findViewById(R.id.popupButton);
		contentFrame = (FrameLayout)findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout)findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImage = (ImageView)findViewById(R.id.popUpImageView);

		activityContext = this;
		resources = activityContext.getResources();
		
		// The empty list is replaced at once by the intent extra, which can be null. The size
		// check below covers that case.
		imagePaths=new ArrayList<>();
		imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);

		// Only a non-null list of exactly five entries fills the paths. Any other size leaves
		// imagePath1 null and leads to the toast-and-finish branch below.
		if (!(imagePaths == null) && imagePaths.size() == 5) {
			imagePath1 = imagePaths.get(0);
			imagePath2 = imagePaths.get(1);
			imagePath3 = imagePaths.get(2);
			imagePath4 = imagePaths.get(3);
			imagePath5 = imagePaths.get(4);
		}

		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();

		// bindViews assigns mainFrame and the masked cells, and both are needed by the sizing code
		// and the image loading below.
		bindViews();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		loadInterstitialAd();

		interstitialAd.setAdListener(new InterstitialCloseListener(this));

		// The cast requires mainFrame's parent to be a RelativeLayout. Both sides are set to
		// screenWidth, which makes the collage square.
		RelativeLayout.LayoutParams parms =
				(RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
		parms.width = screenWidth;
		parms.height = screenWidth;
		mainFrame.setLayoutParams(parms);

		if(imagePath1 != null) {
			loadImages();
		}
		else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			// finish() does not leave this method, so the ad and popup setup below still runs
			// before the activity closes.
			finish();
		}

		adClipArt=new ClipArt(activityContext);
		Bitmap resImage=BitmapFactory.decodeResource(getResources(), R.drawable.save);
		LinearLayout.LayoutParams parms1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both sides use the save icon's width, so the popup image is a square at 80% of it. A 100
		// px icon gives 80x80.
		parms1.width = (int) (resImage.getWidth() * 0.8);
		parms1.height = (int) (resImage.getWidth() * 0.8);
		popUpImage.setLayoutParams(parms1);
		layoutContainer.setVisibility(View.INVISIBLE);
		popupButtonLayout.setOnClickListener(this);
		// An infinitely repeating scale animation. It is cancelled and reset when the popup button
		// is tapped.
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();

	}
	
	/**
	 * Binds the toolbar and galleries, inflates the five-cell layout into Inflatelayout, and marks
	 * the frame gallery as the active tab when the screen opens.
	 */
	void bindViews() {
		Inflatelayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		pipFrameGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		squareImageView=(SquareImageView)findViewById(R.id.squareImageview);
		saveButton = (ImageButton) findViewById(R.id.save);
		pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
		changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		mirrorImage = (ImageView) findViewById(R.id.Mirror_image);
		textImage = (ImageView) findViewById(R.id.Text_image);

		LayoutInflater li = getLayoutInflater();

		// The inflate uses mainFrame as the parent so the layout params resolve, but it is not
		// attached there. It is added to Inflatelayout on the next line instead, and the masked
		// cells are then found inside this child.
		View child = li.inflate(R.layout.frameinflate_for5grid, mainFrame, false);
		// adding the inflated layout to container framelayout
		Inflatelayout.addView(child);

		maskFrame1 = (MaskFrameLayout) child
				.findViewById(R.id.five_maskedframelayout1);
		maskFrame2 = (MaskFrameLayout) child
				.findViewById(R.id.five_maskedframelayout2);
		maskFrame3 = (MaskFrameLayout) child
				.findViewById(R.id.five_maskedframelayout3);
		maskFrame4 = (MaskFrameLayout) child
				.findViewById(R.id.five_maskedframelayout4);
		maskFrame5 = (MaskFrameLayout) child
				.findViewById(R.id.five_maskedframelayout5);
		bottomFrame = (FrameLayout) child.findViewById(R.id.five_framelayout6);

		// By Default Pipframe gallery appears
		// when this activity launches.
		pipFrameGallery.setVisibility(View.VISIBLE);
		backgroundGallery.setVisibility(View.GONE);

		pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
		changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
		stickerImage.setBackgroundResource(R.drawable.sticker);
		mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
		textImage.setBackgroundResource(R.drawable.text);
		saveButton.setBackgroundResource(R.drawable.save);
	}


	/**
	 * The index is used directly as a drawable resource id, decoded and added as a clip art. The
	 * save button, which Sticker_btn disabled, is enabled again.
	 */
	@Override
	public void onStickerSelected(int index) {

		Bitmap bitmap=BitmapFactory.decodeResource(getResources(),index);

		addClipArt(EditorActivity_5GridPip.this, bitmap);

		stickerImage.setBackgroundResource(R.drawable.sticker);
		findViewById(R.id.save).setEnabled(true);
	}


	
	/**
	 * Adds the bitmap as a movable clip art on top of the main frame.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void addClipArt(Context context, Bitmap bitmapToLoadFrom) {

		// A null bitmap adds nothing.
		if (bitmapToLoadFrom == null) {

		} else {

			int rawWidth = 0;
			int rawHeight = 0;

			// From API 17 the size comes from the screen width and the display height. On older
			// APIs it is looked up by reflection, and if that lookup fails both values stay 0.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				rawWidth = screenWidth;
				rawHeight = display.getHeight();
			} else {
				Method mGetRawH = null, mGetRawW = null;

				try {
					mGetRawH = Display.class.getMethod("getRawHeight");
					mGetRawW = Display.class.getMethod("getRawWidth");
					rawWidth = (Integer) mGetRawW.invoke(display);
					rawHeight = (Integer) mGetRawH.invoke(display);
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
			ClipArt clipArtObject = new ClipArt(context, bitmapToLoadFrom,
					rawWidth, rawHeight);

			// Each clip art is stacked on mainFrame above the collage, which is why
			// disableAllClipArts scans mainFrame's children.
			mainFrame.addView(clipArtObject);

			// Ids count up from 1, one for each clip art added during this activity's lifetime.
			clipArtObject.setId(nextClipArtId++);

			clipArtObject.setOnClickListener(new ActionClickListener3(this));
		}
	}


	/**
	 * Function to apply the given mask drawables to the maskedFrameLayouts and
	 * the frame drawable to the bottom frame. Also, Resets contentView
	 * of all maskedFrameLayouts
	 * */
	void applyMaskDrawables(Drawable mask1, Drawable mask2, Drawable mask3,
			Drawable mask4, Drawable mask5, Drawable frameResId) {

		// Each cell gets its own shape. The bottom frame then receives the layout's overlay
		// drawable.
		maskFrame1.setmDrawableMask(mask1);
		maskFrame2.setmDrawableMask(mask2);
		maskFrame3.setmDrawableMask(mask3);
		maskFrame4.setmDrawableMask(mask4);
		maskFrame5.setmDrawableMask(mask5);
		bottomFrame.setBackgroundDrawable(frameResId);

		// Each cell is emptied before its content is added back, because a view that already has a
		// parent cannot be added a second time.
		maskFrame1.removeAllViews();
		maskFrame1.addView(maskContent1);
		maskFrame2.removeAllViews();
		maskFrame2.addView(maskContent2);
		maskFrame3.removeAllViews();
		maskFrame3.addView(maskContent3);
		maskFrame4.removeAllViews();
		maskFrame4.addView(maskContent4);
		maskFrame5.removeAllViews();
		maskFrame5.addView(maskContent5);

	}


	/**
	 * The images are loaded on a background task, so they are still arriving after onCreate
	 * returns.
	 */
	void loadImages(){

		PipLoadImagesTask loadImagesAsyncTask=new PipLoadImagesTask(this);
		loadImagesAsyncTask.execute();

	}
	/** Function to load the pip frame gallery previews */
	void populatePipGallery() {

		// Sets up galleries
		for (int i = 0; i < pipPreviewIds.length; i++) {
			// Each thumbnail is inflated without a parent, so its layout params are replaced just
			// below with wrap-content values for the horizontal gallery.
			View v = getLayoutInflater().inflate(
					R.layout.galleryinflate_layout, null);
			ImageView temp = (ImageView) v.findViewById(R.id.lookup_img);
			// The view id equals the array index, 0 to 7 here. The background gallery reuses ids 0
			// to 15 in a separate container.
			temp.setId(i);
			temp.setImageResource(pipPreviewIds[i]);
			temp.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			pipFrameGallery.addView(v);
			temp.setOnClickListener(new PipMaskClickListener4(this));
		}
	}

	/**
	 * Uses the same pattern as the frame gallery, with sixteen background thumbnails, each holding
	 * its index as its id and sharing one GradientClickListener5.
	 */
	void populateBackgroundGallery() {
		for (int i = 0; i < backgroundIds.length; i++) {
			View v = getLayoutInflater().inflate(
					R.layout.galleryinflate_layout, null);
			ImageView temp = (ImageView) v.findViewById(R.id.lookup_img);
			temp.setId(i);
			temp.setImageResource(backgroundIds[i]);
			temp.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			backgroundGallery.addView(v);
			temp.setOnClickListener(new GradientClickListener5(this));
		}
	}

	/**
	 * Builds a request that registers a test device and loads the interstitial that
	 * showAdThenShare checks with isLoaded.
	 */
	final void loadInterstitialAd(){
		AdRequest adRequest=new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * One loader accepts either an app-install or a content ad, and its listeners decide which of
	 * the two the popup will show. onBackPressed calls this again so the next popup gets a fresh
	 * ad.
	 */
	final void loadNativeAds(){
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
				"YOUR_NATIVE_AD_UNIT_ID");
		builder.forAppInstallAd(new PipAppInstallAdListener2(this));
		builder.forContentAd(new PipContentAdListener(this));
		AdLoader adLoader = builder.withAdListener(new PipAdListener3(this)).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The asset views are registered first, then filled, and setNativeAd is called last so the SDK
	 * binds the ad to views that are already populated.
	 */
	private void populateAppInstallAd(
			NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

		// Get the view objects from their containers.
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
	    adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
	    adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
	    adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
	    adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
	    // The close button inside the ad view gets its own listener, separate from onClick.
	    adView.findViewById(R.id.close_ad_popup).setOnClickListener(new PipClearClickListener2(this));

		// Set the text and image assets.
		((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
	    ((TextView)adView.getBodyView()).setText(nativeAppInstallAd.getBody());
	    ((Button)adView.getCallToActionView()).setVisibility(View.VISIBLE);
	    ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
	    ((ImageView)adView.getIconView()).setImageDrawable(
	            nativeAppInstallAd.getIcon().getDrawable());

		// Only the first image is shown. An empty list leaves the image view with no drawable.
		List<NativeAd.Image> images = nativeAppInstallAd.getImages();
	    if (images.size() > 0) {
	        ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
	    }

		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Follows the same register, fill and bind order as populateAppInstallAd, with an optional
	 * logo added.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		// Set the headline asset and the assets from their containers.
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new PipResetClickListener3(this));
		
		// Populate the ad view with the ad assets.
		((TextView)adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		((TextView)adView.getBodyView()).setText(nativeContentAd.getBody());
		((Button)adView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		// Content ads may come without a logo. In that case the logo view is hidden instead of
		// being left empty.
		NativeAd.Image logoImage = nativeContentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView)adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}
		// The body runs only when at least one image exists, and then uses the first one.
		if (!(nativeContentAd.getImages().size() <= 0)) {
			((ImageView)adView.getImageView()).setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
		}
		adView.setNativeAd(nativeContentAd);
	}

	/** Function to save entire collage view as image in device */
	public Bitmap saveLayoutToFile(FrameLayout frameToSave,
			final String finalPath) {

		// Renders the frame into its drawing cache. That cached bitmap is both written to disk and
		// returned.
		frameToSave.setDrawingCacheEnabled(true);

		frameToSave.buildDrawingCache();

		// The old capture is kept only so it can be recycled below once a different bitmap
		// replaces it.
		previousCacheBitmap = drawingCacheBitmap;
		drawingCacheBitmap = frameToSave.getDrawingCache();

		FileOutputStream stream = null;
		try {
			// Creates the "Collage 3D" folder in external storage. The result of mkdirs is not
			// checked, and finalPath is chosen by the caller.
			File saveimagepath = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "Collage 3D" + File.separator);
			saveimagepath.mkdirs();

			stream = new FileOutputStream(finalPath);

			// PNG is lossless, so the quality value of 100 has no effect. A write error
			// deletes the file, and the captured bitmap is still returned.
			if (!drawingCacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
				// A failed compress is turned into an exception so the catch block below deletes
				// the partial file.
				throw new IOException("The PNG could not be written.");
			}
			stream.flush();
			stream.close();

		} catch (Exception e) {
			new File(finalPath).delete();
		} finally {
			// The drawing cache is released whether or not the write succeeded. Closing the stream
			// again here is harmless after the close above.
			frameToSave.destroyDrawingCache();
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
				}
			}
		}
		// The old capture is recycled only when it exists, differs from the new one and is still
		// live. On the first save it is null, so nothing is recycled.
		if (previousCacheBitmap != null &&
				previousCacheBitmap != drawingCacheBitmap &&
				(!previousCacheBitmap.isRecycled())) {
			previousCacheBitmap.recycle();
			previousCacheBitmap = null;
		}
		System.gc();
		return drawingCacheBitmap;
	}

	/**
	 * Renders a custom textView to a Bitmap according to user inputted parameters
	 *
	 * @param font Font objects loaded as typeface
	 * @return Returns bitmap, if operation successful
	 */

	public Bitmap renderTextBitmap(String text, float textSize,
			int textColor, Typeface font) {
		// The text is drawn by a throwaway TextView laid out as a screenWidth square.
		TextView tv = new TextView(this);
		tv.setTextColor(Color.WHITE);
		tv.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));

		tv.setText(text);

		tv.setTypeface(font);
		tv.setTextSize(textSize);
		// A color of 0, which is the same value as Color.TRANSPARENT, is rendered in white.
		if(textColor == 0) {
			tv.setTextColor(Color.WHITE);
		} else {
			tv.setTextColor(textColor);
		}

		Bitmap bit = Bitmap.createBitmap(screenWidth, screenWidth,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bit);

		tv.layout(0, 0, screenWidth, screenWidth);
		tv.draw(c);
		tv.setDrawingCacheEnabled(true);

		// The result is the TextView's drawing cache. It is stored in textBitmap so onBackPressed
		// can recycle it.
		textBitmap = tv.getDrawingCache();

		return textBitmap;
	}

	/**
	 * Reads the text settings that TextActivity stores in static fields. It is called only after
	 * that activity returns RESULT_OK.
	 */
	void addTextSticker(){
		addClipArt(EditorActivity_5GridPip.this,
				renderTextBitmap(
						TextActivity.savedText,
						TextActivity.savedTextSize,
						TextActivity.savedTextColor,
						TextActivity.savedTypeface));
	}

	/**
	 * Shows the interstitial if one has loaded. Otherwise it goes straight to the share screen.
	 */
	public void showAdThenShare() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			openPhotoshare();
		}
	}

	final void openImagePicker(){
		Intent pickImage=new Intent(EditorActivity_5GridPip.this, MyImagePickerActivity.class);
		startActivityForResult(pickImage, pickImageRequest);
	}

	/**
	 * shareUri is passed as the intent data. When the share screen returns, onActivityResult
	 * resets the save icon.
	 */
	final void openPhotoshare(){
		Intent intent = new Intent(EditorActivity_5GridPip.this, Photoshare.class);
		intent.setData(shareUri);
		intent.putExtra("NativeAdId", "YOUR_FACEBOOK_NATIVE_AD_ID");
		startActivityForResult(intent, shareRequest);
	}

	/**
	 * Only ClipArt children of mainFrame are affected. Toolbar actions and every SandboxView touch
	 * call this first.
	 */
	public void disableAllClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if(mainFrame.getChildAt(i) instanceof ClipArt) {
				ClipArt temp = (ClipArt) mainFrame.getChildAt(i);
				temp.disableAll();
				temp = null;
			} 
		}
	}

	/**
	 * Back has two roles. With the popup open it only closes the popup and requests a new native
	 * ad. Otherwise the activity finishes and its bitmaps are freed.
	 */
	@Override
	public void onBackPressed() {

		if(layoutContainer.getVisibility()==View.VISIBLE){

			loadNativeAds();
			contentFrame.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			popupShown=false;
			adClipArt.checkadVisibility(popupShown);
		}else{
			// The activity is asked to finish first. The bitmaps are then recycled, and each field
			// is nulled only if its bitmap was not already recycled.
			super.onBackPressed();

			if (scratchBitmap1 != null) {
				if (!scratchBitmap1.isRecycled()) {
					scratchBitmap1.recycle();
					scratchBitmap1 = null;
				}
			}

			if (scratchBitmap2 != null) {
				if (!scratchBitmap2.isRecycled()) {
					scratchBitmap2.recycle();
					scratchBitmap2 = null;
				}
			}

			if (scratchBitmap3 != null) {
				if (!scratchBitmap3.isRecycled()) {
					scratchBitmap3.recycle();
					scratchBitmap3 = null;
				}
			}

			if (scratchBitmap4 != null) {
				if (!scratchBitmap4.isRecycled()) {
					scratchBitmap4.recycle();
					scratchBitmap4 = null;
				}
			}

			if (scratchBitmap5 != null) {
				if (!scratchBitmap5.isRecycled()) {
					scratchBitmap5.recycle();
					scratchBitmap5 = null;
				}
			}

			if (scratchBitmap6 != null) {
				if (!scratchBitmap6.isRecycled()) {
					scratchBitmap6.recycle();
					scratchBitmap6 = null;
				}
			}

			if (scratchBitmap7 != null) {
				if (!scratchBitmap7.isRecycled()) {
					scratchBitmap7.recycle();
					scratchBitmap7 = null;
				}
			}

			if (scratchBitmap8 != null) {
				if (!scratchBitmap8.isRecycled()) {
					scratchBitmap8.recycle();
					scratchBitmap8 = null;
				}
			}

			if (scratchBitmap9 != null) {
				if (!scratchBitmap9.isRecycled()) {
					scratchBitmap9.recycle();
					scratchBitmap9 = null;
				}
			}

			if (scratchBitmap10 != null) {
				if (!scratchBitmap10.isRecycled()) {
					scratchBitmap10.recycle();
					scratchBitmap10 = null;
				}
			}

			if (scratchBitmap11 != null) {
				if (!scratchBitmap11.isRecycled()) {
					scratchBitmap11.recycle();
					scratchBitmap11 = null;
				}
			}

			if (scratchBitmap12 != null) {
				if (!scratchBitmap12.isRecycled()) {
					scratchBitmap12.recycle();
					scratchBitmap12 = null;
				}
			}

			if (scratchBitmap13 != null) {
				if (!scratchBitmap13.isRecycled()) {
					scratchBitmap13.recycle();
					scratchBitmap13 = null;
				}
			}

			if (scratchBitmap14 != null) {
				if (!scratchBitmap14.isRecycled()) {
					scratchBitmap14.recycle();
					scratchBitmap14 = null;
				}
			}

			if (scratchBitmap15 != null) {
				if (!scratchBitmap15.isRecycled()) {
					scratchBitmap15.recycle();
					scratchBitmap15 = null;
				}
			}

			if (scratchBitmap16 != null) {
				if (!scratchBitmap16.isRecycled()) {
					scratchBitmap16.recycle();
					scratchBitmap16 = null;
				}
			}

			if (scratchBitmap17 != null) {
				if (!scratchBitmap17.isRecycled()) {
					scratchBitmap17.recycle();
					scratchBitmap17 = null;
				}
			}

			if (scratchBitmap18 != null) {
				if (!scratchBitmap18.isRecycled()) {
					scratchBitmap18.recycle();
					scratchBitmap18 = null;
				}
			}

			if (scratchBitmap19 != null) {
				if (!scratchBitmap19.isRecycled()) {
					scratchBitmap19.recycle();
					scratchBitmap19 = null;
				}
			}

			if (scratchBitmap20 != null) {
				if (!scratchBitmap20.isRecycled()) {
					scratchBitmap20.recycle();
					scratchBitmap20 = null;
				}
			}

			if (scratchBitmap21 != null) {
				if (!scratchBitmap21.isRecycled()) {
					scratchBitmap21.recycle();
					scratchBitmap21 = null;
				}
			}

			if (drawingCacheBitmap != null) {
				if (!drawingCacheBitmap.isRecycled()) {
					drawingCacheBitmap.recycle();
					drawingCacheBitmap = null;
				}
			}

			if (previousCacheBitmap != null) {
				if (!previousCacheBitmap.isRecycled()) {
					previousCacheBitmap.recycle();
					previousCacheBitmap = null;
				}
			}

			if (textBitmap != null) {
				if (!textBitmap.isRecycled()) {
					textBitmap.recycle();
					textBitmap = null;
					System.gc();
				}
			}

			if (pickedBitmap!=null) {
				if (!pickedBitmap.isRecycled()) {
					pickedBitmap.recycle();
					pickedBitmap = null;
				}
			}

			// Dropping these references lets the cell content views be collected together with the
			// released view tree.
			maskContent1 = null;
			maskContent2 = null;
			maskContent3 = null;
			maskContent4 = null;
			maskContent5 = null;

			// Walks the whole tree from the root view, detaching background callbacks and removing
			// children.
			releaseView(findViewById(R.id.parent));

			System.gc();
		}
	}

	@Override
	public void onClick(View clickedView) {

		// Clicks are ignored while the sticker fragment is visible or the ad popup is open.
		if (getFragmentManager().findFragmentByTag("stickerFragment") == null ||
				!getFragmentManager().findFragmentByTag("stickerFragment").isVisible()){
			if(!popupShown){
				switch (clickedView.getId()) {
				// Stops the pulsing animation, hides the popup button and fills the popup with
				// whichever native ad type was loaded last.
				case R.id.popupButton:
					scaleAnimation.cancel();
					scaleAnimation.reset();
					popupButtonLayout.clearAnimation();
					popupButtonLayout.setVisibility(View.INVISIBLE);
					popupButtonLayout.setEnabled(false);
					layoutContainer.setVisibility(View.VISIBLE);
					popupShown=true;
					adClipArt.checkadVisibility(popupShown);
					if(layoutContainer.getVisibility()==View.VISIBLE){
						if(isAppInstallAd){
							NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
									.inflate(R.layout.ad_app_install_popup, null);

							populateAppInstallAd(appInstallAd, adView);

							contentFrame.removeAllViews();
							contentFrame.addView(adView);
						}else{
							NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
									.inflate(R.layout.native_content_ads, null);

							// Locate the view that will hold the headline, set its text, and call the
							// NativeContentAdView's setHeadlineView method to register it.
							populateContentAd(contentAd, adView);
							contentFrame.removeAllViews();
							contentFrame.addView(adView);
						}
					}
					break;

				// Freezes all clip arts before PipSaveImageTask captures the collage, and
				// highlights the save icon.
				case R.id.save:
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.sticker);
					mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
					textImage.setBackgroundResource(R.drawable.text);
					saveButton.setBackgroundResource(R.drawable.savegreen);
					disableAllClipArts();
					PipSaveImageTask saveImageAsyncTask=new PipSaveImageTask(this);
					saveImageAsyncTask.execute();
					break;

				// The frame and background galleries share one spot. Exactly one of them is
				// visible after this case or the next.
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

				// The tag "stickerFragment" is what the check at the top of onClick looks up. Save
				// stays disabled until onStickerSelected runs.
				case R.id.Sticker_btn:
					disableAllClipArts();
					StickerFragment sticker = new StickerFragment();
					sticker.setListener(this);
					getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, sticker,"stickerFragment").commit();

					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.stickergreen);
					mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
					textImage.setBackgroundResource(R.drawable.text);
					saveButton.setBackgroundResource(R.drawable.save);
					saveButton.setEnabled(false);
					break;

				// The result comes back with textRequest, and onActivityResult adds the text
				// sticker only on RESULT_OK.
				case R.id.Text_btn:
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.sticker);
					mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
					textImage.setBackgroundResource(R.drawable.textgreen);
					saveButton.setBackgroundResource(R.drawable.save);
					disableAllClipArts();
					startActivityForResult(new Intent(this, TextActivity.class), textRequest);
					break;

				// Toggles Inflatelayout between a scaleX of -1 and 1, and mirrorState records
				// which one is active.
				case R.id.Mirror_btn:
					//mirror operation

					if(mirrorState==0){
						Inflatelayout.setScaleX(-1);
						mirrorState++;
					}else{
						Inflatelayout.setScaleX(1);
						mirrorState--;
					}
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.sticker);
					mirrorImage.setBackgroundResource(R.drawable.mirrorgreen);
					textImage.setBackgroundResource(R.drawable.text);
					saveButton.setBackgroundResource(R.drawable.save);
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The picker returns a file path in "NewImagePath". It is decoded at screen width, and a
		// null decode shows the unsupported-image toast.
		if(requestCode==pickImageRequest&&resultCode== android.app.Activity.RESULT_OK){
			String croppedImage = data.getStringExtra("NewImagePath");
			pickedBitmap = new ImageResizer(getApplicationContext()).decodeScaledBitmap(croppedImage, screenWidth);
			if(pickedBitmap!=null)
			{
				PipLoadBitmapTask loadBitmapTask=new PipLoadBitmapTask(this);
				loadBitmapTask.execute(pickedBitmap);
			}else{
				Toast.makeText(activityContext, getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			}
		}

		// The text icon is reset whether or not the user confirmed, but a sticker is added only on
		// RESULT_OK.
		if(requestCode==textRequest){
			textImage.setBackgroundResource(R.drawable.text);
			if(resultCode== android.app.Activity.RESULT_OK){
				addTextSticker();
			}
		}
		if(requestCode==shareRequest){
			saveButton.setBackgroundResource(R.drawable.save);
		}
	}

	/**
	 * Forwards the touch to the masked frame below the last one
	 * whose content is a SandboxView.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Finds the highest-numbered cell whose first child is a SandboxView and forwards the
		// event to the cell one below it. For example, if cell 5 holds a SandboxView, cell 4's
		// content receives the event.
		if(maskFrame5.getChildCount() > 0 && maskFrame5.getChildAt(0) instanceof SandboxView){
			dispatchToSandbox(maskFrame4,event);
		}
		else if(maskFrame4.getChildCount() > 0 && maskFrame4.getChildAt(0) instanceof SandboxView){
			dispatchToSandbox(maskFrame3,event);
		}
		else if(maskFrame3.getChildCount() > 0 && maskFrame3.getChildAt(0) instanceof SandboxView){
			dispatchToSandbox(maskFrame2,event);
		}
		else if(maskFrame2.getChildCount() > 0 && maskFrame2.getChildAt(0) instanceof SandboxView){
			dispatchToSandbox(maskFrame1,event);
		}
		// Returning false leaves the event unconsumed for the view that received it.
		return false;
	}

	/**
	 * Recurses depth-first through the tree. Containers whose removeAllViews throws
	 * UnsupportedOperationException keep their children, and the exception is ignored.
	 */
	private void releaseView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}

		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				releaseView(((ViewGroup) view).getChildAt(i));
			}

			try {
				((ViewGroup) view).removeAllViews();
			} catch (UnsupportedOperationException e) {
			}
		}
	}

	/**
	 * Sends the event straight to the cell's SandboxView when it has one, and otherwise to the
	 * cell frame.
	 */
	private void dispatchToSandbox(FrameLayout framelayout, MotionEvent event){
		if(framelayout.getChildAt(0)instanceof SandboxView){
			(framelayout.getChildAt(0)).dispatchTouchEvent(event);
		}
		else{
			framelayout.dispatchTouchEvent(event);
		}
	}

/** * A class definition to create a custom view 
 *  which receives touch events to add panning, zooming and
 *  rotating capabilities to the underlying image
 */
public class SandboxView extends View implements View.OnTouchListener {

	/**
	 * The enclosing activity, which provides the popup flag, the mask ids, the masked cells and
	 * the shared touch coordinates.
	 */
	final EditorActivity_5GridPip activity;

	private final Bitmap image;
	private final int imageWidth;
	private final int imageHeight;
	private Paint paint;

	/**
	 * The matrix is rebuilt from scratch on every draw out of translation, scale and rotation.
	 */
	private Matrix transform = new Matrix();
	
	/**
	 * The position of the image center in view coordinates. It is set to the view center on the
	 * first draw and moved by one-finger drags.
	 */
	private Vector2D translation = new Vector2D();
	/**
	 * scale multiplies with each pinch, and rotation is kept in radians.
	 */
	private float scale = 1.0f;
	private float rotation = 0.0f;
	/**
	 * Only pointer indexes 0 and 1 are read from this tracker below.
	 */
	private MultiTouchTracker gestureTracker = new MultiTouchTracker(2);
	
	/**
	 * Becomes true after the first draw, once the view size is known, so the image is centered
	 * only once.
	 */
	private boolean centered = false;
	
	/**
	 * The current and previous positions of the first two pointers for the latest event, reset at
	 * the start of each touch.
	 */
	private Vector2D p0 = null;
	private Vector2D p1 = null;
	private Vector2D p0start = null;
	private Vector2D p1start = null;
	
	/**
	 * Caches the bitmap's size, registers itself as its own touch listener and enables filtering
	 * so scaled or rotated drawing stays smooth.
	 */
	public SandboxView(Context context, Bitmap image) {
		super(context);
		this.activity = EditorActivity_5GridPip.this;
		this.image = image;
		this.imageWidth = image.getWidth();
		this.imageHeight = image.getHeight();
		setOnTouchListener(this);
		
		paint = new Paint();
	    paint.setFilterBitmap(true);
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	}
	
	/**
	 * Converts radians to degrees for Matrix.postRotate. For example, π/2 gives 90.
	 */
	private float radiansToDegrees(float radians) {
		return (float) (radians * 180.0 / Math.PI);
	}
	
	@Override
	protected void onDraw(final Canvas canvas) 
	{	
		super.onDraw(canvas);
		
		// Center the image within the view region only if the translation vector to center has not been set.
		if (!centered) {
			// getWidth and getHeight are only valid after layout, which is why centering waits for
			// the first draw. A 600x600 view puts the center at (300, 300).
			final int viewWidth = getWidth();
			final int viewHeight = getHeight();
			translation.set(viewWidth / 2, viewHeight / 2);
			centered = true;
		}
		
		transform.reset();
		
		// Moving the image center to the origin first makes the rotation and scale pivot on the
		// image center. For a 200x100 image the shift is (-100, -50), and the final translate then
		// places that center at translation.
		transform.postTranslate(-imageWidth / 2.0f, -imageHeight / 2.0f);
		
		transform.postRotate(radiansToDegrees(rotation));
		
		transform.postScale(scale, scale);

		transform.postTranslate(translation.getX(), translation.getY());
		
		canvas.drawBitmap(image, transform, paint); 
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// While the popup is open the touch is ignored but still reported as handled.
		if(!activity.popupShown){
			activity.disableAllClipArts();
			// The cell hit test rejects touches at or below 0 or at or beyond the view size, so
			// getPixel only sees in-view coordinates. A 500 px wide view rejects x = 500. A
			// transparent mask pixel means the touch is outside the cell's shape, and false leaves
			// the event unhandled.
			if (view.getId() == activity.maskViewId5) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame5.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}
			}
			// Each following block repeats the same bounds and mask check against its own cell's
			// mask bitmap.
			if (view.getId() == activity.maskViewId4) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame4.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}

			if (view.getId() == activity.maskViewId3) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}

			if (view.getId() == activity.maskViewId2) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame2.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}

			if (view.getId() == activity.maskViewId1) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}
			
			p0 = null;
			p1 = null;
			p0start = null;
			p1start = null;
			
			try {
				// The tracker records where the pointers are now and where they were at the
				// previous event. The deltas below compare those two states.
				gestureTracker.updatePointers(event);
				
				// With one finger, translation moves by the finger's movement.
				if (gestureTracker.countActivePointers() == 1) {
					// With one finger, the image center moves by that finger's displacement since
					// the last event.
					p0 = gestureTracker.getCurrentPoint(0);
					p0start = gestureTracker.getPreviousPoint(0);
					translation.add(gestureTracker.getPointerVector(0));
				} 
				else if (gestureTracker.countActivePointers() == 2) {
					p0 = gestureTracker.getCurrentPoint(0);
					p0start = gestureTracker.getPreviousPoint(0);
					p1 = gestureTracker.getCurrentPoint(1);
					p1start = gestureTracker.getPreviousPoint(1);
					
					// v1 is the current vector between the two fingers and v2 is the previous one.
					// Their lengths drive the scale and their angle drives the rotation.
					final Vector2D v1 = gestureTracker.getPointerDelta(0, 1);
					final Vector2D v2 = gestureTracker.getPreviousDelta(0, 1);
					
					float l1 = v1.length();
					float l2 = v2.length();
					
					// Scales by the ratio of the finger distances, so going from 100 to 150 px
					// multiplies scale by 1.5. A previous distance of 0 skips scaling and avoids a
					// division by zero.
					if (l2 != 0)
						scale *= l1 / l2;

					rotation -= Vector2D.angleBetween(v1, v2);						
				}
				// invalidate triggers onDraw, which rebuilds the matrix from the updated values.
				// Any failure inside this try is discarded, and the event still counts as handled.
				invalidate();
			} catch (Throwable exc) {} 
		}
		return true;
	}
}
}
