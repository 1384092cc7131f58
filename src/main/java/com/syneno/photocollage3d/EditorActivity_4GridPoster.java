/*
 * Builds a square, screen-wide poster of four photos, each drawn in its own masked frame and
 * movable by touch, over a chosen background, with stickers, text clip arts and captions layered
 * on top. onCreate reads the four photo paths from the intent, sizes the poster, binds the views,
 * requests the ads and hands filling the frames to FrameSetupTask. After that, onClick routes
 * toolbar taps to the two galleries, the sticker fragment, the text screen or saving, and
 * onActivityResult takes back a picked photo, rendered text or the end of sharing. The native-ad
 * popup sets popupVisible, which blocks toolbar taps and photo touches until it is closed.
 */
package com.syneno.photocollage3d;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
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
import com.syneno.photocollage3d.util.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

/**
 * Editor for the four-photo poster: the 5-photo poster editor cut to four masked frames.
 * FrameSetupTask fills the frames, TemplateClickListener switches templates (some carry a
 * caption), GradientClickListener4 and BitmapLoadTask2 set the background, SaveImageTask5 saves.
 */
public class EditorActivity_4GridPoster extends Activity implements View.OnClickListener, OnStickerSelectedListener {

	/**
	 * Request codes that onActivityResult compares against; each is distinct, so at most one of
	 * its branches matches.
	 */
	private static int REQUEST_PICK_IMAGE = 123, REQUEST_TEXT = 1, REQUEST_SHARE = 3;

	Context context;
	Resources resources;
	FrameLayout mainFrame, adPlaceholder;
	private FrameLayout inflateLayout, overlayFrame;
	SquareImageView squareImageView;
	LinearLayout popupButton;
	View containerLayout;
	ImageView popUpImage;
	Animation scaleAnimation;
	ClipArt adClipArt;
	AutofitTextView overlayText;
	private LinearLayout posterGallery, backgroundGallery;
	private ImageView pipFrameImage, changeBackgroundImage, stickerImage, textImage;
	private ImageButton saveButton;
	private Display display;
	private InterstitialAd interstitialAd;

	/**
	 * screenWidth is the poster's side in pixels and the decode size for picked photos; frameId1
	 * to frameId4 are compared with a touched view's id in SandboxView.onTouch to find that
	 * photo's mask.
	 */
	int screenWidth, gridPosition, frameId1, frameId2, frameId3, frameId4;
	/**
	 * Gallery thumbnails take ids 0 to 15, so clip art ids counting up from 1000 stay apart from
	 * them.
	 */
	private int nextClipArtId = 1000;
	/**
	 * popupVisible is set when the ad popup opens and is checked by onClick and
	 * SandboxView.onTouch; useInstallAd picks which native ad the popup binds.
	 */
	boolean popupVisible = false, useInstallAd;
	/**
	 * All four stay null unless the intent's list holds exactly four paths.
	 */
	String imagePath1, imagePath2, imagePath3, imagePath4;
	Uri photoUri;
	NativeAppInstallAd installAd;
	NativeContentAd contentAd;
	MaskFrameLayout maskFrame1, maskFrame2, maskFrame3, maskFrame4;
	View frameView1, frameView2, frameView3, frameView4;

	// Masks of photos 1 to 4, one entry per template; the frame is posterIds[0] for template 0 and
	// posterIds[1] (none) for the others.
	int[] maskIds1 = { R.drawable.postermask4grid_1_1, R.drawable.postermask4grid_2_1, R.drawable.postermask4grid_3_1, R.drawable.postermask4grid_4_1, R.drawable.postermask4grid_5_1, R.drawable.postermask4grid_6_1 };
	int[] maskIds2 = { R.drawable.postermask4grid_1_2, R.drawable.postermask4grid_2_2, R.drawable.postermask4grid_3_2, R.drawable.postermask4grid_4_2, R.drawable.postermask4grid_5_2, R.drawable.postermask4grid_6_2 };
	int[] maskIds3 = { R.drawable.postermask4grid_1_3, R.drawable.postermask4grid_2_3, R.drawable.postermask4grid_3_3, R.drawable.postermask4grid_4_3, R.drawable.postermask4grid_5_3, R.drawable.postermask4grid_6_3 };
	int[] maskIds4 = { R.drawable.postermask4grid_1_4, R.drawable.postermask4grid_2_4, R.drawable.postermask4grid_3_4, R.drawable.postermask4grid_4_4, R.drawable.postermask4grid_5_4, R.drawable.postermask4grid_6_4 };
	int[] posterIds = { R.drawable.poster4grid_1_1, R.drawable.transparent };

	/**
	 * Sixteen thumbnails; each entry's position in this array becomes its thumbnail's view id in
	 * populateBackgroundGallery.
	 */
	private int[] backgroundIds = { R.drawable.backgroundgallery, R.drawable.gradiantsmall1, R.drawable.gradiantsmall2, R.drawable.gradiantsmall3, R.drawable.gradiantsmall4, R.drawable.gradiantsmall5,
			R.drawable.gradiantsmall6, R.drawable.gradiantsmall7, R.drawable.gradiantsmall8, R.drawable.gradiantsmall9, R.drawable.gradiantsmall10, R.drawable.gradiantsmall11, R.drawable.gradiantsmall12,
			R.drawable.gradiantsmall13, R.drawable.gradiantsmall14, R.drawable.gradiantsmall15 };

	// 1 blurred background, 2 its square crop, 3-6 photos, 7-10 masks, 11 frame, 12-16 the masks and
	// frame they replace, 17 gradient, 18 the gradient it replaces.
	Bitmap spareBitmap1, spareBitmap2, spareBitmap3, spareBitmap4, spareBitmap5, spareBitmap6, spareBitmap7, spareBitmap8, spareBitmap9;
	Bitmap spareBitmap10, spareBitmap11, spareBitmap12, spareBitmap13, spareBitmap14, spareBitmap15, spareBitmap16, spareBitmap17, spareBitmap18;

	/** The centred square of side min(width, height). */
	public static Bitmap centerCropSquare(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// For a 400 x 300 bitmap the side is 300, so the crop starts at x = 50, y = 0 and is 300 x
		// 300.
		int side = Math.min(width, height);
		return Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
	}

	/** Fades the view's background from one colour to another; a negative duration keeps the default. */
	public static void animateBackgroundColor(View view, int fromColor, int toColor, int duration) {
		// ArgbEvaluator interpolates alpha, red, green and blue separately, so a fade to
		// Color.TRANSPARENT also fades the alpha to zero.
		ValueAnimator fade = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
		fade.addUpdateListener(new ColorAnimatorListener(fromColor, view));
		// A duration of zero passes this test and makes the change immediate.
		if (duration >= 0) {
			fade.setDuration(duration);
		}
		fade.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor);
		// The ads library is initialised before the interstitial and native requests below are
		// made.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		adPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		containerLayout = findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImage = (ImageView) findViewById(R.id.popUpImageView);
		context = this;
		resources = getResources();

		ArrayList<String> imagePathList = getIntent().getStringArrayListExtra("imagePathList");
		gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		// Any other list size, or a missing list, leaves every path null, and the imagePath1 check
		// below then closes the screen.
		if (imagePathList != null && imagePathList.size() == 4) {
			imagePath1 = imagePathList.get(0);
			imagePath2 = imagePathList.get(1);
			imagePath3 = imagePathList.get(2);
			imagePath4 = imagePathList.get(3);
		}
		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		// Must run before the layout params are read below, because it is what assigns mainFrame.
		bindViews();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Requested at start so that isLoaded can already be true when showAdOrSharePhoto runs.
		requestInterstitialAd();
		interstitialAd.setAdListener(new PosterAdListener(this));

		// The poster is a square as wide as the screen.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
		params.width = screenWidth;
		params.height = screenWidth;
		mainFrame.setLayoutParams(params);

		// This ClipArt is not added to any layout here; onClick only uses it to pass on the
		// popup's visibility.
		adClipArt = new ClipArt(context);
		if (imagePath1 == null) {
			Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
			// The return keeps FrameSetupTask and the rest of the setup from running without a
			// first photo.
			finish();
			return;
		}
		new FrameSetupTask(this).execute();

		// The popup icon is a square at 80% of the save icon's width.
		int iconSide = (int) (BitmapFactory.decodeResource(getResources(), R.drawable.save).getWidth() * 0.80);
		// The save icon is decoded only to read its width: an icon 100 px wide gives an 80 x 80
		// popup image.
		popUpImage.setLayoutParams(new LinearLayout.LayoutParams(iconSide, iconSide));
		// containerLayout holds the ad popup; it stays hidden until popupButton is tapped, and
		// Back checks its visibility.
		containerLayout.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		// The animation repeats until the popup button's tap cancels and resets it.
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();
	}

	void bindViews() {
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		posterGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
		backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
		mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
		squareImageView = (SquareImageView) findViewById(R.id.squareImageview);
		saveButton = (ImageButton) findViewById(R.id.save);
		pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
		changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
		stickerImage = (ImageView) findViewById(R.id.Sticker_image);
		textImage = (ImageView) findViewById(R.id.Text_image);

		// Inflated against mainFrame for its layout params, then added to inflateLayout.
		View frames = getLayoutInflater().inflate(R.layout.frameinflate_for4grid, mainFrame, false);
		// The four mask frames and overlayFrame are found through this inflated view, not among
		// mainFrame's direct children, which hold only the clip arts and captions that the loops
		// below scan.
		inflateLayout.addView(frames);
		maskFrame1 = (MaskFrameLayout) frames.findViewById(R.id.four_maskedframelayout1);
		maskFrame2 = (MaskFrameLayout) frames.findViewById(R.id.four_maskedframelayout2);
		maskFrame3 = (MaskFrameLayout) frames.findViewById(R.id.four_maskedframelayout3);
		maskFrame4 = (MaskFrameLayout) frames.findViewById(R.id.four_maskedframelayout4);
		overlayFrame = (FrameLayout) frames.findViewById(R.id.four_framelayout5);
		// The editor opens on the template strip, in the same state the Pipframe_btn case sets.
		highlight(pipFrameImage, R.drawable.pipframegreen);
		posterGallery.setVisibility(View.VISIBLE);
		backgroundGallery.setVisibility(View.GONE);
	}

	/** Shows every toolbar icon plain, then the given one in its highlighted form. */
	private void highlight(ImageView icon, int highlightedResId) {
		// The save icon is reset as well, so highlighting any tool also clears the green save
		// icon; a null icon leaves all five plain.
		pipFrameImage.setBackgroundResource(R.drawable.pipframe);
		changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
		stickerImage.setBackgroundResource(R.drawable.sticker);
		textImage.setBackgroundResource(R.drawable.text);
		saveButton.setBackgroundResource(R.drawable.save);
		if (icon != null) {
			icon.setBackgroundResource(highlightedResId);
		}
	}

	/** Sets the four masks and the frame, then puts each photo back into its masked frame. */
	void applyMasks(Drawable mask1, Drawable mask2, Drawable mask3, Drawable mask4, Drawable frame) {
		maskFrame1.setmDrawableMask(mask1);
		maskFrame2.setmDrawableMask(mask2);
		maskFrame3.setmDrawableMask(mask3);
		maskFrame4.setmDrawableMask(mask4);
		overlayFrame.setBackgroundDrawable(frame);
		// A view that already has a parent cannot be added again, so each frame is emptied before
		// its photo view is put back, even into the same frame.
		maskFrame1.removeAllViews();
		maskFrame1.addView(frameView1);
		maskFrame2.removeAllViews();
		maskFrame2.addView(frameView2);
		maskFrame3.removeAllViews();
		maskFrame3.addView(frameView3);
		maskFrame4.removeAllViews();
		maskFrame4.addView(frameView4);
	}

	/**
	 * Adds a template's caption over the poster: half the screen wide, one line that shrinks to fit,
	 * at the bottom centre, flashing yellow for two seconds. Tapping it opens the caption dialog.
	 */
	void addTextOverlay(String text, float textSize, int textColor, Typeface typeface) {
		// Each call adds another view; earlier captions stay in mainFrame, and hideTextOverlays
		// only hides them.
		overlayText = new AutofitTextView(this);
		overlayText.setOnClickListener(new TextSubmitClickListener2(this));
		overlayText.setText(text);
		overlayText.setTextSize(textSize);
		overlayText.setTextColor(textColor);
		overlayText.setTypeface(typeface);
		// On a screen 1080 px wide the caption is 540 px wide, centred horizontally and 10 px
		// above the poster's bottom edge.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		params.setMargins(0, 0, 0, 10);
		overlayText.setLayoutParams(params);
		overlayText.setMaxWidth(screenWidth / 2);
		overlayText.setMaxLines(1);
		overlayText.setSizeToFit();
		overlayText.setBackgroundColor(Color.TRANSPARENT);
		mainFrame.addView(overlayText);
		animateBackgroundColor(overlayText, Color.YELLOW, Color.TRANSPARENT, 2000);
	}

	public void hideTextOverlays() {
		// GONE rather than removal keeps the child count fixed while the loop runs, and a GONE
		// caption takes no space and is not drawn.
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			if (mainFrame.getChildAt(i) instanceof AutofitTextView) {
				mainFrame.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	protected void showTextDialog(String text) {
		// The dialog's field is prefilled with the given text; DialogOkClickListener receives both
		// the dialog and the field.
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoglayout);
		EditText editText = (EditText) dialog.findViewById(R.id.editText1);
		editText.setText(text);
		Button okButton = (Button) dialog.findViewById(R.id.button1);
		okButton.setOnClickListener(new DialogOkClickListener(this, dialog, editText));
		dialog.show();
	}

	public void showFingerHint(Context context) {
		new ToastHelper().showDesignToast(context);
	}

	// The thumbnail ids are their indexes (templates 0..5, backgrounds 0..15). No 4-photo previews
	// exist and most templates have no frame, so the template strip shows each template's first mask.
	void populatePosterGallery() {
		for (int i = 0; i < maskIds1.length; i++) {
			// Each thumbnail gets its own listener, which can read the template index from the
			// clicked view's id.
			addThumbnail(posterGallery, i, maskIds1[i]).setOnClickListener(new TemplateClickListener(this));
		}
	}

	void populateBackgroundGallery() {
		for (int i = 0; i < backgroundIds.length; i++) {
			addThumbnail(backgroundGallery, i, backgroundIds[i]).setOnClickListener(new GradientClickListener4(this));
		}
	}

	private ImageView addThumbnail(LinearLayout gallery, int id, int resId) {
		// The item layout is inflated without a parent and then added to the gallery; the
		// ImageView inside it is returned so the caller can attach the click listener.
		View itemView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
		ImageView thumbnail = (ImageView) itemView.findViewById(R.id.lookup_img);
		thumbnail.setId(id);
		thumbnail.setImageResource(resId);
		thumbnail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		gallery.addView(itemView);
		return thumbnail;
	}

	@Override
	public void onStickerSelected(int resId) {
		// decodeResource can give null, which addClipArt ignores; save is re-enabled here because
		// the Sticker_btn case turned it off.
		addClipArt(BitmapFactory.decodeResource(getResources(), resId));
		stickerImage.setBackgroundResource(R.drawable.sticker);
		saveButton.setEnabled(true);
	}

	/** Adds the bitmap as a clip art on top of the poster; ids count up from 1000. */
	void addClipArt(Bitmap bitmap) {
		if (bitmap != null) {
			ClipArt clipArt = new ClipArt(context, bitmap, screenWidth, display.getHeight());
			mainFrame.addView(clipArt);
			// Ids are handed out in order, 1000, 1001 and so on, one per clip art for the
			// activity's lifetime.
			clipArt.setId(nextClipArtId++);
			clipArt.setOnClickListener(new PosterToggleClickListener(this));
		}
	}

	/** Renders TextActivity's text into a screen-wide square bitmap. */
	Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface typeface) {
		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setTypeface(typeface);
		textView.setTextSize(textSize);
		// A colour of 0 is fully transparent and would draw nothing, so white is used instead.
		textView.setTextColor(textColor == 0 ? Color.WHITE : textColor);
		// ARGB_8888 keeps the area around the letters transparent, so the poster shows through the
		// resulting clip art.
		Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
		// The TextView is never attached to a window, so it has no size until layout gives it the
		// bitmap's bounds; without this call draw would produce nothing.
		textView.layout(0, 0, screenWidth, screenWidth);
		textView.draw(new Canvas(bitmap));
		return bitmap;
	}

	public void disableAllClipArts() {
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			// Called before every toolbar action except opening the popup, and on every accepted
			// photo touch.
			if (mainFrame.getChildAt(i) instanceof ClipArt) {
				((ClipArt) mainFrame.getChildAt(i)).disableAll();
			}
		}
	}

	final void launchImagePicker() {
		// The result arrives in onActivityResult as the "NewImagePath" extra, and is used only
		// with RESULT_OK.
		startActivityForResult(new Intent(this, MyImagePickerActivity.class), REQUEST_PICK_IMAGE);
	}

	final void launchPhotoShare() {
		Intent intent = new Intent(this, Photoshare.class);
		intent.setData(photoUri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
		// Whatever the share screen returns, REQUEST_SHARE resets the green save icon set in the
		// save case.
		startActivityForResult(intent, REQUEST_SHARE);
	}

	public void showAdOrSharePhoto() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			// With no interstitial ready, sharing starts straight away.
			launchPhotoShare();
		}
	}

	final void requestInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	final void loadNativeAds() {
		// One request asks for both ad formats, each with its own loaded listener, plus one
		// listener for failures.
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
		builder.forAppInstallAd(new AppInstallAdLoadedListener3(this));
		builder.forContentAd(new ContentAdLoadedListener4(this));
		builder.withAdListener(new PosterAdFailListener(this)).build().loadAd(new AdRequest.Builder().build());
	}

	/** Writes the layout's drawing as a PNG to filePath, in the "Collage 3D" folder. */
	public void saveLayoutAsPng(FrameLayout layout, String filePath) {
		layout.setDrawingCacheEnabled(true);
		// The drawing cache is the rendered bitmap of the layout; it is released in the outer
		// finally whether or not writing succeeds.
		layout.buildDrawingCache();
		try {
			// The result of mkdirs is not checked; if the folder cannot be made, opening the
			// stream throws and the catch below runs.
			new File(Environment.getExternalStorageDirectory() + File.separator + "Collage 3D" + File.separator).mkdirs();
			FileOutputStream out = new FileOutputStream(filePath);
			try {
				// A false return from compress is turned into an exception so it takes the same
				// path as other failures and the partial file is removed.
				if (!layout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out)) {
					throw new IOException("The PNG could not be written.");
				}
				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// Any failure, a null drawing cache included, deletes whatever was written at
			// filePath; the method returns normally either way.
			new File(filePath).delete();
		} finally {
			layout.destroyDrawingCache();
		}
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the sticker picker or the ad popup is open.
		if ((getFragmentManager().findFragmentByTag("stickerFragment") != null && getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) || popupVisible) {
			return;
		}
		switch (v.getId()) {
		case R.id.popupButton:
			// The pulsing animation is stopped and the button hidden and disabled so it cannot
			// reopen the popup while the popup is showing.
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();
			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);
			containerLayout.setVisibility(View.VISIBLE);
			popupVisible = true;
			adClipArt.checkadVisibility(popupVisible);
			// Earlier ad views are cleared so the popup holds exactly one ad.
			adPlaceholder.removeAllViews();
			// The chosen ad object must already be loaded, because each bind method reads its
			// fields directly.
			if (useInstallAd) {
				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
				bindAppInstallAd(installAd, adView);
				adPlaceholder.addView(adView);
			} else {
				NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
				bindContentAd(contentAd, adView);
				adPlaceholder.addView(adView);
			}
			break;
		case R.id.save:
			// The save icon stays green until the share screen returns to onActivityResult.
			highlight(saveButton, R.drawable.savegreen);
			// Clip arts are switched off before SaveImageTask5 renders the poster.
			disableAllClipArts();
			new SaveImageTask5(this).execute();
			break;
		case R.id.Pipframe_btn:
			disableAllClipArts();
			posterGallery.setVisibility(View.VISIBLE);
			backgroundGallery.setVisibility(View.GONE);
			highlight(pipFrameImage, R.drawable.pipframegreen);
			break;
		case R.id.ChangeBackground_btn:
			disableAllClipArts();
			posterGallery.setVisibility(View.GONE);
			backgroundGallery.setVisibility(View.VISIBLE);
			highlight(changeBackgroundImage, R.drawable.changebackgroundgreen);
			break;
		case R.id.Sticker_btn:
			disableAllClipArts();
			StickerFragment stickerFragment = new StickerFragment();
			stickerFragment.setListener(this);
			// The tag matches the one onClick checks first, so while this fragment is visible
			// every toolbar tap is ignored.
			getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment").commit();
			highlight(stickerImage, R.drawable.stickergreen);
			// Save stays off until a sticker is chosen.
			saveButton.setEnabled(false);
			break;
		case R.id.Text_btn:
			highlight(textImage, R.drawable.textgreen);
			disableAllClipArts();
			// The text icon is reset on any result; only RESULT_OK adds the rendered text.
			startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
			// The data intent is read without a null check, which is why this branch requires
			// RESULT_OK; the photo is decoded scaled against screenWidth.
			Bitmap picked = new ImageResizer(getApplicationContext()).decodeScaledBitmap(data.getStringExtra("NewImagePath"), screenWidth);
			if (picked != null) {
				// BitmapLoadTask2 takes the decoded photo for the background.
				new BitmapLoadTask2(this).execute(picked);
			} else {
				Toast.makeText(context, "Image format not supported", Toast.LENGTH_SHORT).show();
			}
		}
		if (requestCode == REQUEST_TEXT) {
			textImage.setBackgroundResource(R.drawable.text);
			if (resultCode == RESULT_OK) {
				// The text and its style are read from TextActivity's static fields, not from the
				// result intent.
				addClipArt(renderTextBitmap(TextActivity.savedText, TextActivity.savedTextSize, TextActivity.savedTextColor, TextActivity.savedTypeface));
			}
		}
		if (requestCode == REQUEST_SHARE) {
			saveButton.setBackgroundResource(R.drawable.save);
		}
	}

	@Override
	public void onBackPressed() {
		// While the ad popup is open, Back closes it (and asks for a new ad) instead of leaving.
		if (containerLayout.getVisibility() == View.VISIBLE) {
			new PosterClearClickListener(this).onClick(containerLayout);
		} else {
			super.onBackPressed();
		}
	}

	private void bindAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		// The install ad's close button uses PosterClearClickListener, the same listener Back
		// uses, while the content ad below uses PosterResetClickListener.
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new PosterClearClickListener(this));
		((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView) adView.getBodyView()).setText(ad.getBody());
		((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
		// Only the first ad image is shown; with none, the image view keeps what its layout set.
		if (ad.getImages().size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(ad.getImages().get(0).getDrawable());
		}
		// setNativeAd comes after every asset view is registered and filled.
		adView.setNativeAd(ad);
	}

	private void bindContentAd(NativeContentAd ad, NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new PosterResetClickListener(this));
		((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView) adView.getBodyView()).setText(ad.getBody());
		((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
		NativeAd.Image logo = ad.getLogo();
		// The logo is optional in content ads, so its view is hidden when there is none.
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
		private final Bitmap bitmap;
		private final Matrix matrix = new Matrix();
		/**
		 * The bitmap centre's position in view coordinates, moved by one-finger drags.
		 */
		private final Vector2D position = new Vector2D();
		/**
		 * scale multiplies over successive pinches; rotation is in radians and converted to
		 * degrees only in onDraw.
		 */
		private float scale = 1.0f, rotation = 0.0f;
		private boolean centered = false;
		/**
		 * Tracks two pointers: one for dragging, a pair for pinch and rotate.
		 */
		private final MultiTouchTracker touchTracker = new MultiTouchTracker(2);
		/**
		 * Filtering, anti-aliasing and dithering smooth the bitmap when it is scaled or rotated.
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
				position.set(getWidth() / 2, getHeight() / 2);
				centered = true;
			}
			// Bitmap centre to the origin, rotate and scale about it, then move it to position.
			matrix.reset();
			// Example: a 200 x 100 bitmap with scale 2, no rotation and position (300, 300) has
			// its corner (0, 0) moved to (-100, -50), scaled to (-200, -100), then moved to (100,
			// 200).
			matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
			matrix.postRotate((float) Math.toDegrees(rotation));
			matrix.postScale(scale, scale);
			matrix.postTranslate(position.getX(), position.getY());
			canvas.drawBitmap(bitmap, matrix, paint);
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// While the ad popup is shown the touch is used up and nothing moves.
			if (popupVisible) {
				return true;
			}
			disableAllClipArts();
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Any id that is not frameId1, frameId2 or frameId3 falls through to maskFrame4.
			MaskFrameLayout maskFrame = view.getId() == frameId1 ? maskFrame1 : view.getId() == frameId2 ? maskFrame2 : view.getId() == frameId3 ? maskFrame3 : maskFrame4;
			// The bounds tests come first so getPixel only reads inside the view's area; points on
			// the zero row or column are refused too, and returning false leaves the touch to
			// views below.
			if (x <= 0 || y <= 0 || x >= view.getWidth() || y >= view.getHeight() || maskFrame.getMaskBitmap().getPixel(x, y) == Color.TRANSPARENT) {
				return false;
			}
			try {
				// The tracker records this event's pointers, so the vectors read below describe
				// the change since the previous event.
				touchTracker.updatePointers(event);
				if (touchTracker.countActivePointers() == 1) {
					// One finger moves the photo by the finger's movement.
					position.add(touchTracker.getPointerVector(0));
				} else if (touchTracker.countActivePointers() == 2) {
					Vector2D current = touchTracker.getPointerDelta(0, 1);
					Vector2D previous = touchTracker.getPreviousDelta(0, 1);
					// Example: fingers 100 px apart on the last event and 120 px apart now
					// multiply scale by 1.2; a previous distance of 0 is skipped so the ratio
					// never divides by zero.
					if (previous.length() != 0) {
						scale *= current.length() / previous.length();
					}
					rotation -= Vector2D.angleBetween(current, previous);
				}
				// Redraws with the new position, scale and rotation.
				invalidate();
			} catch (RuntimeException e) {
				// The tracker throws when a pointer of the pair is missing; the event is dropped.
			}
			// A touch inside the mask is consumed even when it changes nothing, such as with three
			// fingers down.
			return true;
		}
	}
}
