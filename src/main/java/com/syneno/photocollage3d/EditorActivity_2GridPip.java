/*
 * Two-photo collage editor. onCreate reads two image paths from "imagePathList" and finishes with
 * a toast unless the list holds exactly two. Otherwise it sizes the collage to a screen-wide
 * square and starts SandboxLoadTask. Each photo is a SandboxView inside a MaskFrameLayout whose
 * mask setMaskDrawables sets, with an overlay frame above both. Toolbar taps reach onClick, which
 * switches between the template and background strips, opens the sticker picker, TextActivity or
 * the mirror flip, and starts SavePipImageTask at most once every 10 s; stickers and text become
 * ClipArt views on mainFrameLayout. A native-ad popup sets popupShown, which blocks toolbar taps
 * and photo touches until it closes, and sharing goes through an interstitial when one is loaded.
 */
package com.syneno.photocollage3d;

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
import java.util.ArrayList;

/**
 * Editor for the two-photo picture-in-picture collage: the 3-photo editor with one frame fewer.
 * SandboxLoadTask fills the two masked frames, PipMaskClickListener switches templates,
 * GradientClickListener and PipBitmapLoadTask set the background, SavePipImageTask saves.
 */
public class EditorActivity_2GridPip extends Activity implements View.OnClickListener, OnStickerSelectedListener {

	/**
	 * The activity itself, kept for the listeners and tasks that need a Context.
	 */
	Context activityContext;
	Resources resources;
	FrameLayout mainFrameLayout, adContainer;
	private FrameLayout inflateLayout, overlayFrame;
	SquareImageView squareImageView;
	LinearLayout popupButton;
	View layoutContainer;
	ImageView popUpImageView;
	Animation scaleAnimation;
	/**
	 * Not added to any layout in this class; onClick only passes popupShown to it through
	 * checkadVisibility.
	 */
	ClipArt adClipArt;
	private LinearLayout pipGalleryLayout, backgroundGalleryLayout;
	private ImageView pipFrameImage, changeBackgroundImage, stickerImage, mirrorImage, textImage;
	private ImageButton saveButton;
	private Display display;
	private InterstitialAd interstitialAd;

	/**
	 * screenWidth is the collage side, the text bitmap side and a ClipArt bound. maskFrame1Id and
	 * maskFrame2Id are the ids that SandboxView.onTouch compares with to pick which mask to test.
	 */
	int screenWidth, gridPosition, maskFrame1Id, maskFrame2Id;
	/**
	 * Clip-art ids start at 1000, above the thumbnail ids 0 to 15. mirrorState is 0 or 1, toggled
	 * by the Mirror button.
	 */
	private int nextClipArtId = 1000, mirrorState = 0;
	/**
	 * The elapsedRealtime of the last accepted save tap.
	 */
	private long lastSaveTime = 0;
	/**
	 * useAppInstallAd picks which of the two native ads the popup shows.
	 */
	boolean popupShown = false, useAppInstallAd;
	String imagePath1, imagePath2;
	Uri imageUri;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	MaskFrameLayout maskFrameLayout1, maskFrameLayout2;
	View pipView1, pipView2;

	/**
	 * Request codes matched in onActivityResult.
	 */
	private static int REQUEST_PICK_IMAGE = 123, REQUEST_TEXT = 1, REQUEST_SHARE = 3;

	// Masks of photo 1 and photo 2 and the overlay, one entry per template.
	int[] pipMask1Ids = { R.drawable.pipmask2grid_1_1, R.drawable.pipmask2grid_2_1, R.drawable.pipmask2grid_3_1, R.drawable.pipmask2grid_4_1, R.drawable.pipmask2grid_5_1,
			R.drawable.pipmask2grid_6_1, R.drawable.pipmask2grid_7_1, R.drawable.pipmask2grid_8_1, R.drawable.pipmask2grid_9_1, R.drawable.pipmask2grid_10_1,
			R.drawable.pipmask2grid_11_1, R.drawable.pipmask2grid_12_1, R.drawable.pipmask2grid_13_1, R.drawable.pipmask2grid_14_1, R.drawable.pipmask2grid_15_1 };
	/**
	 * Same index as pipMask1Ids: entry i of pipMask1Ids, pipMask2Ids and pip2GridIds together form
	 * template i, 15 templates in all.
	 */
	int[] pipMask2Ids = { R.drawable.pipmask2grid_1_2, R.drawable.pipmask2grid_2_2, R.drawable.pipmask2grid_3_2, R.drawable.pipmask2grid_4_2, R.drawable.pipmask2grid_5_2,
			R.drawable.pipmask2grid_6_2, R.drawable.pipmask2grid_7_2, R.drawable.pipmask2grid_8_2, R.drawable.pipmask2grid_9_2, R.drawable.pipmask2grid_10_2,
			R.drawable.pipmask2grid_11_2, R.drawable.pipmask2grid_12_2, R.drawable.pipmask2grid_13_2, R.drawable.pipmask2grid_14_2, R.drawable.pipmask2grid_15_2 };
	int[] pip2GridIds = { R.drawable.pip2grid_1_1, R.drawable.pip2grid_2_1, R.drawable.pip2grid_3_1, R.drawable.pip2grid_4_1, R.drawable.pip2grid_5_1,
			R.drawable.pip2grid_6_1, R.drawable.pip2grid_7_1, R.drawable.pip2grid_8_1, R.drawable.pip2grid_9_1, R.drawable.pip2grid_10_1,
			R.drawable.pip2grid_11_1, R.drawable.pip2grid_12_1, R.drawable.pip2grid_13_1, R.drawable.pip2grid_14_1, R.drawable.pip2grid_15_1 };

	/**
	 * Sixteen entries; thumbnail i of the background strip shows entry i.
	 */
	private int[] backgroundIds = { R.drawable.backgroundgallery, R.drawable.gradiantsmall1, R.drawable.gradiantsmall2, R.drawable.gradiantsmall3, R.drawable.gradiantsmall4, R.drawable.gradiantsmall5,
			R.drawable.gradiantsmall6, R.drawable.gradiantsmall7, R.drawable.gradiantsmall8, R.drawable.gradiantsmall9, R.drawable.gradiantsmall10, R.drawable.gradiantsmall11, R.drawable.gradiantsmall12,
			R.drawable.gradiantsmall13, R.drawable.gradiantsmall14, R.drawable.gradiantsmall15 };

	// Photos (maskBitmap1/2), masks and overlay (clipBitmap1/2, stickerBitmap1) and the ones they
	// replace (stickerBitmap2, frameBitmap1/2), gradient (previewBitmap1/2), crop and blur.
	Bitmap maskBitmap1, maskBitmap2, clipBitmap1, clipBitmap2, stickerBitmap1, stickerBitmap2, frameBitmap1, frameBitmap2;
	Bitmap previewBitmap1, previewBitmap2, gridBitmap, backgroundBitmap;

	/** The centred square of side min(width, height). */
	public static Bitmap centerCropSquare(Bitmap bitmap) {
		// Example: 400 by 300 gives a side of 300, taken from x 50, y 0.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int side = Math.min(width, height);
		return Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editorpip);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		adContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		layoutContainer = findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImageView = (ImageView) findViewById(R.id.popUpImageView);
		activityContext = this;
		resources = getResources();

		// Both paths are required. A list of any other size leaves them null, and onCreate
		// finishes below.
		ArrayList<String> imagePathList = getIntent().getStringArrayListExtra("imagePathList");
		gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		if (imagePathList != null && imagePathList.size() == 2) {
			imagePath1 = imagePathList.get(0);
			imagePath2 = imagePathList.get(1);
		}
		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		bindViews();

		// The interstitial starts loading now, so it may be ready by the first share;
		// PipAdCloseListener handles its events.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		loadInterstitialAd();
		interstitialAd.setAdListener(new PipAdCloseListener(this));

		// The collage is a square as wide as the screen.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainFrameLayout.getLayoutParams();
		params.width = screenWidth;
		params.height = screenWidth;
		mainFrameLayout.setLayoutParams(params);

		// Built before the path check; onClick uses it for the ad popup.
		adClipArt = new ClipArt(activityContext);
		// The early return keeps SandboxLoadTask and the ad loading from running for an activity
		// that is already finishing.
		if (imagePath1 == null || imagePath2 == null) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		new SandboxLoadTask(this).execute();

		// The popup icon is a square at 80% of the save icon's width.
		int iconSide = (int) (BitmapFactory.decodeResource(getResources(), R.drawable.save).getWidth() * 0.80);
		popUpImageView.setLayoutParams(new LinearLayout.LayoutParams(iconSide, iconSide));
		// The ad container stays hidden until the popup button is tapped.
		layoutContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAd();
	}

	/**
	 * Must run before anything touches the mask frames, the galleries or the toolbar icons, since
	 * this is where they are looked up.
	 */
	void bindViews() {
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		pipGalleryLayout = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		backgroundGalleryLayout = (LinearLayout) findViewById(R.id.BackgroundGallery);
		mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
		squareImageView = (SquareImageView) findViewById(R.id.squareImageview);
		saveButton = (ImageButton) findViewById(R.id.save);
		pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
		changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		mirrorImage = (ImageView) findViewById(R.id.Mirror_image);
		textImage = (ImageView) findViewById(R.id.Text_image);

		// Inflated against mainFrameLayout for its layout params, then added to inflateLayout,
		// the layer that Mirror flips.
		View frames = getLayoutInflater().inflate(R.layout.frameinflate_for2grid, mainFrameLayout, false);
		inflateLayout.addView(frames);
		maskFrameLayout1 = (MaskFrameLayout) frames.findViewById(R.id.two_maskedframelayout1);
		maskFrameLayout2 = (MaskFrameLayout) frames.findViewById(R.id.two_maskedframelayout2);
		overlayFrame = (FrameLayout) frames.findViewById(R.id.two_framelayout3);
		// The editor opens with the template strip shown and its icon highlighted.
		highlight(pipFrameImage, R.drawable.pipframegreen);
		pipGalleryLayout.setVisibility(View.VISIBLE);
		backgroundGalleryLayout.setVisibility(View.GONE);
	}

	/** Shows every toolbar icon plain, then the given one in its highlighted form. */
	private void highlight(ImageView icon, int highlightedResId) {
		// All six icons are reset first, so at most one stays highlighted; a null icon just resets
		// them all.
		pipFrameImage.setBackgroundResource(R.drawable.pipframe);
		changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
		stickerImage.setBackgroundResource(R.drawable.sticker);
		mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
		textImage.setBackgroundResource(R.drawable.text);
		saveButton.setBackgroundResource(R.drawable.save);
		if (icon != null) {
			icon.setBackgroundResource(highlightedResId);
		}
	}

	/** Sets the two masks and the overlay, then puts each photo back into its masked frame. */
	void setMaskDrawables(Drawable mask1, Drawable mask2, Drawable overlay) {
		// Each frame is emptied before its photo view goes back in, so a frame holds only its one
		// photo. pipView1 and pipView2 have to exist before this is called.
		maskFrameLayout1.setmDrawableMask(mask1);
		maskFrameLayout2.setmDrawableMask(mask2);
		overlayFrame.setBackgroundDrawable(overlay);
		maskFrameLayout1.removeAllViews();
		maskFrameLayout1.addView(pipView1);
		maskFrameLayout2.removeAllViews();
		maskFrameLayout2.addView(pipView2);
	}

	// The thumbnail ids are their indexes (templates 0..14, backgrounds 0..15). No 2-photo
	// previews exist, so the template strip shows each template's overlay.
	void populatePipGallery() {
		// Each thumbnail gets its own listener; the id that addThumbnail sets is the template
		// index.
		for (int i = 0; i < pip2GridIds.length; i++) {
			addThumbnail(pipGalleryLayout, i, pip2GridIds[i]).setOnClickListener(new PipMaskClickListener(this));
		}
	}

	void populateBackgroundGallery() {
		for (int i = 0; i < backgroundIds.length; i++) {
			addThumbnail(backgroundGalleryLayout, i, backgroundIds[i]).setOnClickListener(new GradientClickListener(this));
		}
	}

	private ImageView addThumbnail(LinearLayout gallery, int id, int resId) {
		View itemView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
		ImageView thumbnail = (ImageView) itemView.findViewById(R.id.lookup_img);
		thumbnail.setId(id);
		thumbnail.setImageResource(resId);
		// The thumbnail's params are replaced with wrap-content ones before the item joins the
		// strip.
		thumbnail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		gallery.addView(itemView);
		return thumbnail;
	}

	@Override
	public void onStickerSelected(int resId) {
		// Turns Save back on, which opening the sticker picker turned off.
		addClipArt(BitmapFactory.decodeResource(getResources(), resId));
		stickerImage.setBackgroundResource(R.drawable.sticker);
		saveButton.setEnabled(true);
	}

	/** Adds the bitmap as a clip art on top of the collage; ids count up from 1000. */
	void addClipArt(Bitmap bitmap) {
		if (bitmap != null) {
			ClipArt clipArt = new ClipArt(activityContext, bitmap, screenWidth, display.getHeight());
			mainFrameLayout.addView(clipArt);
			// Post-increment: the first clip art gets 1000, the next 1001.
			clipArt.setId(nextClipArtId++);
			clipArt.setOnClickListener(new ActionClickListener(this));
		}
	}

	/** Renders TextActivity's text into a screen-wide square bitmap. */
	Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface typeface) {
		// The TextView is never attached to a window. The manual layout below gives it a size, so
		// draw has an area to paint.
		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setTypeface(typeface);
		textView.setTextSize(textSize);
		// A colour of 0 is taken as unset and drawn white.
		textView.setTextColor(textColor == 0 ? Color.WHITE : textColor);
		Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
		textView.layout(0, 0, screenWidth, screenWidth);
		textView.draw(new Canvas(bitmap));
		return bitmap;
	}

	public void disableAllClipArts() {
		// Only direct ClipArt children of mainFrameLayout are disabled; other children are left
		// alone.
		for (int i = 0; i < mainFrameLayout.getChildCount(); i++) {
			if (mainFrameLayout.getChildAt(i) instanceof ClipArt) {
				((ClipArt) mainFrameLayout.getChildAt(i)).disableAll();
			}
		}
	}

	final void startImagePicker() {
		// The picked path comes back under REQUEST_PICK_IMAGE and is used for the background.
		startActivityForResult(new Intent(this, MyImagePickerActivity.class), REQUEST_PICK_IMAGE);
	}

	final void startShare() {
		Intent intent = new Intent(this, Photoshare.class);
		// Shares whatever imageUri holds at this moment.
		intent.setData(imageUri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
		startActivityForResult(intent, REQUEST_SHARE);
	}

	public void showInterstitialOrShare() {
		// Without a loaded interstitial the share screen opens straight away; with one, only the
		// ad is shown here.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startShare();
		}
	}

	final void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	final void loadNativeAd() {
		// Either native format may arrive: AppInstallAdListener and ContentAdListener each handle
		// one, and AdFailureListener handles failure.
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
		builder.forAppInstallAd(new AppInstallAdListener(this));
		builder.forContentAd(new ContentAdListener(this));
		builder.withAdListener(new AdFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
	}

	/** Writes the layout's drawing as a PNG to filePath, in the "Collage 3D" folder. */
	public void saveLayoutToPng(FrameLayout layout, String filePath) {
		// The layout is drawn into its drawing cache, which the finally block destroys on every
		// path.
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		FileOutputStream out = null;
		try {
			// Only this folder is created; a filePath anywhere else needs its folder to exist
			// already.
			new File(Environment.getExternalStorageDirectory() + File.separator + "Collage 3D" + File.separator).mkdirs();
			out = new FileOutputStream(filePath);
			if (!layout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("The PNG could not be written.");
			}
			out.flush();
			out.close();
		} catch (Exception e) {
			// Any failure deletes the partial file, and the caller is not told.
			new File(filePath).delete();
		} finally {
			layout.destroyDrawingCache();
			// After a success the stream is closed a second time; errors from that close are
			// ignored.
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the sticker picker or the ad popup is open.
		if ((getFragmentManager().findFragmentByTag("stickerFragment") != null && getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) || popupShown) {
			return;
		}
		switch (v.getId()) {
		// Stops the pulsing button, hides it and shows the ad container. The chosen ad must
		// already be loaded, because the bind methods read it without a null check.
		case R.id.popupButton:
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();
			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);
			layoutContainer.setVisibility(View.VISIBLE);
			popupShown = true;
			adClipArt.checkadVisibility(popupShown);
			adContainer.removeAllViews();
			// An app-install ad and a content ad need different view classes and layouts.
			if (useAppInstallAd) {
				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
				bindAppInstallAd(appInstallAd, adView);
				adContainer.addView(adView);
			} else {
				NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
				bindContentAd(contentAd, adView);
				adContainer.addView(adView);
			}
			break;
		case R.id.save:
			highlight(saveButton, R.drawable.savegreen);
			// One save per 10 s; a share result lifts the wait.
			if (SystemClock.elapsedRealtime() - lastSaveTime >= 10000) {
				lastSaveTime = SystemClock.elapsedRealtime();
				disableAllClipArts();
				new SavePipImageTask(this).execute();
			}
			break;
		case R.id.Pipframe_btn:
			disableAllClipArts();
			// The template and background strips are exclusive: showing one hides the other.
			pipGalleryLayout.setVisibility(View.VISIBLE);
			backgroundGalleryLayout.setVisibility(View.GONE);
			highlight(pipFrameImage, R.drawable.pipframegreen);
			break;
		case R.id.ChangeBackground_btn:
			disableAllClipArts();
			pipGalleryLayout.setVisibility(View.GONE);
			backgroundGalleryLayout.setVisibility(View.VISIBLE);
			highlight(changeBackgroundImage, R.drawable.changebackgroundgreen);
			break;
		case R.id.Sticker_btn:
			disableAllClipArts();
			StickerFragment stickerFragment = new StickerFragment();
			stickerFragment.setListener(this);
			// This tag is the one onClick checks to ignore taps while the picker is visible.
			getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment").commit();
			highlight(stickerImage, R.drawable.stickergreen);
			// Save stays off until a sticker is chosen.
			saveButton.setEnabled(false);
			break;
		case R.id.Text_btn:
			highlight(textImage, R.drawable.textgreen);
			disableAllClipArts();
			startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT);
			break;
		case R.id.Mirror_btn:
			// Flips the photos and frames; clip arts on mainFrameLayout keep their side.
			mirrorState = 1 - mirrorState;
			inflateLayout.setScaleX(mirrorState == 1 ? -1 : 1);
			highlight(mirrorImage, R.drawable.mirrorgreen);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
			// Decoded scaled to screenWidth. A failed decode shows a toast and leaves the
			// background as it was.
			Bitmap picked = new ImageResizer(getApplicationContext()).decodeScaledBitmap(data.getStringExtra("NewImagePath"), screenWidth);
			if (picked != null) {
				new PipBitmapLoadTask(this).execute(picked);
			} else {
				Toast.makeText(activityContext, getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			}
		}
		// The text icon is reset whatever the result. A clip art is added only for RESULT_OK,
		// built from TextActivity's static fields.
		if (requestCode == REQUEST_TEXT) {
			textImage.setBackgroundResource(R.drawable.text);
			if (resultCode == RESULT_OK) {
				addClipArt(renderTextBitmap(TextActivity.savedText, TextActivity.savedTextSize, TextActivity.savedTextColor, TextActivity.savedTypeface));
			}
		}
		if (requestCode == REQUEST_SHARE) {
			// Any return from the share screen resets the save icon.
			lastSaveTime = 0;
			saveButton.setBackgroundResource(R.drawable.save);
		}
	}

	@Override
	public void onBackPressed() {
		// While the ad popup is open, Back closes it (and asks for a new ad) instead of leaving.
		if (layoutContainer.getVisibility() == View.VISIBLE) {
			// Reuses the close button's listener, passing the container as the clicked view.
			new RemoveViewsClickListener(this).onClick(layoutContainer);
		} else {
			super.onBackPressed();
		}
	}

	private void bindAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
		// Asset views are registered before setNativeAd. The icon is read without a null check;
		// only the main image is treated as optional.
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new RemoveViewsClickListener(this));
		((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView) adView.getBodyView()).setText(ad.getBody());
		((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
		if (ad.getImages().size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(ad.getImages().get(0).getDrawable());
		}
		adView.setNativeAd(ad);
	}

	private void bindContentAd(NativeContentAd ad, NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new RemoveViewsClickListenerB(this));
		((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView) adView.getBodyView()).setText(ad.getBody());
		((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
		// The logo may be absent, and then its view is hidden rather than left empty.
		NativeAd.Image logo = ad.getLogo();
		if (logo == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
		}
		if (ad.getImages().size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(ad.getImages().get(0).getDrawable());
		}
		adView.setNativeAd(ad);
	}

	/**
	 * One photo in its masked frame: one finger drags it, two pinch and rotate it. A touch on a
	 * transparent pixel of this photo's mask is refused, so it reaches the photo below.
	 */
	public class SandboxView extends View implements View.OnTouchListener {
		/**
		 * position is the bitmap's centre in view pixels. scale starts at 1 and is multiplied by
		 * each pinch. rotation is in radians and is turned into degrees in onDraw.
		 */
		private final Bitmap bitmap;
		private final Matrix matrix = new Matrix();
		private final Vector2D position = new Vector2D();
		private float scale = 1.0f, rotation = 0.0f;
		private boolean centered = false;
		private final MultiTouchTracker touchTracker = new MultiTouchTracker(2);
		/**
		 * Bitmap filtering, anti-aliasing and dithering smooth the photo when it is scaled or
		 * turned.
		 */
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

		public SandboxView(Context context, Bitmap bitmap) {
			super(context);
			this.bitmap = bitmap;
			setOnTouchListener(this);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Centred on the first draw, when the view's size is known.
			if (!centered) {
				// Integer halves: a 1080 by 1080 view puts the centre at 540, 540.
				position.set(getWidth() / 2, getHeight() / 2);
				centered = true;
			}
			// Bitmap centre to the origin, rotate and scale about it, then move it to position.
			matrix.reset();
			matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
			matrix.postRotate((float) Math.toDegrees(rotation));
			matrix.postScale(scale, scale);
			// Example: a 200 by 100 bitmap at scale 2, with no rotation, at position 540, 540
			// covers 340 to 740 across and 440 to 640 down.
			matrix.postTranslate(position.getX(), position.getY());
			canvas.drawBitmap(bitmap, matrix, paint);
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// While the ad popup is shown the touch is used up and nothing moves.
			if (popupShown) {
				return true;
			}
			// Any touch on a photo first disables every clip art.
			disableAllClipArts();
			int x = (int) event.getX();
			int y = (int) event.getY();
			// The mask test applies only when the touched view's id is one of the two mask-frame
			// ids; any other view goes straight to the gesture.
			if (view.getId() == maskFrame2Id || view.getId() == maskFrame1Id) {
				MaskFrameLayout maskFrame = view.getId() == maskFrame2Id ? maskFrameLayout2 : maskFrameLayout1;
				// Points on the left or top edge, or at or beyond the view's size, are refused
				// too. Only a pixel equal to Color.TRANSPARENT (every channel 0) counts as
				// see-through, so a zero-alpha pixel with colour bits is still accepted.
				if (x <= 0 || y <= 0 || x >= view.getWidth() || y >= view.getHeight() || maskFrame.getMaskBitmap().getPixel(x, y) == Color.TRANSPARENT) {
					return false;
				}
			}
			try {
				touchTracker.updatePointers(event);
				if (touchTracker.countActivePointers() == 1) {
					// One finger moves the photo by the finger's movement.
					position.add(touchTracker.getPointerVector(0));
				} else if (touchTracker.countActivePointers() == 2) {
					Vector2D current = touchTracker.getPointerDelta(0, 1);
					Vector2D previous = touchTracker.getPreviousDelta(0, 1);
					// Guards the division: when the two fingers were at the same point, scale is
					// left as it is.
					if (previous.length() != 0) {
						// Fingers moving from 100 to 150 pixels apart multiply scale by 1.5.
						scale *= current.length() / previous.length();
					}
					rotation -= Vector2D.angleBetween(current, previous);
				}
				invalidate();
			} catch (RuntimeException e) {
				// The tracker throws when a pointer of the pair is missing; the event is dropped.
			}
			// True keeps the gesture's later events coming to this view; the refused mask touch
			// above is the only path that returns false.
			return true;
		}
	}
}
