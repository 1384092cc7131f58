/*
 * Builds a three-photo collage on a screen-wide square: each photo is drawn by a SandboxView
 * inside its own MaskFrameLayout, and a frame drawable sits on a fourth layer above them. The
 * photo paths and the template index come from the launching intent. setMaskDrawables and
 * populateGallery fill the layers and the template strip, and Grid3ThumbClickListener reads each
 * thumbnail's template index from its view id. Stickers are ClipArt views added directly to
 * mainFrameLayout, and refreshClipArts hides their controls before a save, a sticker pick or a
 * photo touch. popupShown is shared state: while it is true, onClick and every SandboxView ignore
 * input.
 */
package com.syneno.photocollage3d.collage_3d;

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
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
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
import java.util.List;

/**
 * Editor for a three-photo 3D collage, written after its siblings (EditorActivity_4Grid3D): three
 * masked layers and a frame layer in a square, a strip of 16 templates, stickers, a throttled
 * save to PNG that opens the share screen, and the native-ad popup.
 */
public class EditorActivity_3Grid3D extends Activity implements View.OnClickListener,OnStickerSelectedListener
{
	Context context;
	Resources resources;
	/**
	 * imagePosition is the template index from the extra positionOfImageInGrid, 0 if absent;
	 * touchX and touchY hold the latest touch of any SandboxView, in that view's pixels.
	 */
	int screenWidth,imagePosition,touchX,touchY;
	String imagePath1,imagePath2,imagePath3;
	FrameLayout mainFrameLayout;
	/**
	 * The views that setMaskDrawables places into mask layers 1 to 3; they must be non-null before
	 * it runs.
	 */
	View contentView1,contentView2,contentView3;
	/**
	 * The id of the photo view in mask layer 1, 2 and 3; SandboxView hit-tests a touch against the
	 * mask of the layer whose id it carries.
	 */
	int mask1ViewId,mask2ViewId,mask3ViewId;
	MaskFrameLayout maskFrame1,maskFrame2,maskFrame3;
	private FrameLayout frameLayout,inflateFrame;
	private LinearLayout galleryLayout;
	private ImageView stickerImage;
	private Display display;
	ProgressDialog progressDialog;
	LinearLayout popupButton,layoutContainer;
	ImageView popUpImageView;
	Animation scaleAnimation;
	FrameLayout adPlaceholder;
	/**
	 * popupShown is true while the ad popup is open and gates both onClick and SandboxView
	 * touches; useAppInstallAd decides whether the popup binds appInstallAd or contentAd.
	 */
	boolean popupShown=false,useAppInstallAd;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	/** Never shown; carries the popup state to every ClipArt (the flag is static). */
	ClipArt placeholderClipArt;
	private InterstitialAd interstitialAd;
	/**
	 * The next sticker view id; onStickerSelected takes one and increments it.
	 */
	private int nextViewId = 1000;
	/**
	 * elapsedRealtime of the last accepted save, 0 until then; onClick compares against it.
	 */
	private long lastSaveTime;
	/** Photos 1 to 3. */
	Bitmap cachedBitmap3,cachedBitmap4,cachedBitmap5;
	/** Masks 1 to 3 and the frame of the template shown; 11 to 14 keep them for recycling. */
	Bitmap cachedBitmap7,cachedBitmap8,cachedBitmap9,cachedBitmap10;
	Bitmap cachedBitmap11,cachedBitmap12,cachedBitmap13,cachedBitmap14;
	BitmapFactory.Options decodeOptions1,decodeOptions2;
	/**
	 * savedSnapshot is the latest drawing-cache bitmap; previousSnapshot briefly holds the one
	 * before it so that it can be recycled.
	 */
	private Bitmap savedSnapshot,previousSnapshot;

	/**
	 * Sixteen templates: the preview, mask and frame arrays share one index and order.
	 */
	private int[] previewIds={
			R.drawable.three_prev1, R.drawable.three_prev2, R.drawable.three_prev3, R.drawable.three_prev4,
			R.drawable.three_prev5, R.drawable.three_prev6, R.drawable.three_prev7, R.drawable.three_prev8,
			R.drawable.three_prev9, R.drawable.three_prev10, R.drawable.three_prev11, R.drawable.three_prev12,
			R.drawable.three_prev13, R.drawable.three_prev14, R.drawable.three_prev15, R.drawable.three_prev16
	};
	int[] mask1Drawables={
			R.drawable.three_mask1_1, R.drawable.three_mask2_1, R.drawable.three_mask3_1, R.drawable.three_mask4_1,
			R.drawable.three_mask5_1, R.drawable.three_mask6_1, R.drawable.three_mask7_1, R.drawable.three_mask8_1,
			R.drawable.three_mask9_1, R.drawable.three_mask10_1, R.drawable.three_mask11_1, R.drawable.three_mask12_1,
			R.drawable.three_mask13_1, R.drawable.three_mask14_1, R.drawable.three_mask15_1, R.drawable.three_mask16_1
	};
	int[] mask2Drawables={
			R.drawable.three_mask1_2, R.drawable.three_mask2_2, R.drawable.three_mask3_2, R.drawable.three_mask4_2,
			R.drawable.three_mask5_2, R.drawable.three_mask6_2, R.drawable.three_mask7_2, R.drawable.three_mask8_2,
			R.drawable.three_mask9_2, R.drawable.three_mask10_2, R.drawable.three_mask11_2, R.drawable.three_mask12_2,
			R.drawable.three_mask13_2, R.drawable.three_mask14_2, R.drawable.three_mask15_2, R.drawable.three_mask16_2
	};
	int[] mask3Drawables={
			R.drawable.three_mask1_3, R.drawable.three_mask2_3, R.drawable.three_mask3_3, R.drawable.three_mask4_3,
			R.drawable.three_mask5_3, R.drawable.three_mask6_3, R.drawable.three_mask7_3, R.drawable.three_mask8_3,
			R.drawable.three_mask9_3, R.drawable.three_mask10_3, R.drawable.three_mask11_3, R.drawable.three_mask12_3,
			R.drawable.three_mask13_3, R.drawable.three_mask14_3, R.drawable.three_mask15_3, R.drawable.three_mask16_3
	};
	/**
	 * Entry i becomes the background of the top layer.
	 */
	int[] frameDrawables={
			R.drawable.three1, R.drawable.three2, R.drawable.three3, R.drawable.three4,
			R.drawable.three5, R.drawable.three6, R.drawable.three7, R.drawable.three8,
			R.drawable.three9, R.drawable.three10, R.drawable.three11, R.drawable.three12,
			R.drawable.three13, R.drawable.three14, R.drawable.three15, R.drawable.three16
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor3d);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		adPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.scale);
		popUpImageView = (ImageView) findViewById(R.id.popUpImageView);
		context=this;
		resources=context.getResources();

		// A missing list arrives as null and is handled by the check below.
		ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		imagePosition = getIntent().getIntExtra("positionOfImageInGrid",0);
		// Exactly three paths are required; otherwise the editor toasts and finishes.
		if(imagePaths!=null&&imagePaths.size()==3){
			imagePath1=imagePaths.get(0);
			imagePath2=imagePaths.get(1);
			imagePath3=imagePaths.get(2);
		}
		else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			finish();
			// finish() only schedules the close, so this return is what stops the rest of onCreate
			// from running with null paths.
			return;
		}
		decodeOptions1 = new BitmapFactory.Options();
		decodeOptions1.inDither=false;
		decodeOptions2 = new BitmapFactory.Options();
		decodeOptions2.inDither=false;
		display = getWindowManager().getDefaultDisplay();
		// The full screen width in pixels; it sizes the square and is also passed to each ClipArt.
		screenWidth=display.getWidth();
		// initViews must run first because it assigns mainFrameLayout, which the next lines
		// resize.
		initViews();
		// Square editing area as wide as the screen
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainFrameLayout.getLayoutParams();
		// The cast above holds only while mainFrameLayout's parent in activity_editor3d is a
		// RelativeLayout.
		layoutParams.width=screenWidth;
		layoutParams.height=screenWidth;
		mainFrameLayout.setLayoutParams(layoutParams);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		// Requested now; showAdThenShare shows it only if it has loaded by the time a save
		// finishes.
		requestInterstitialAd();
		new Grid3DLoadTask(this).execute(new String[0]);
		placeholderClipArt = new ClipArt(context);
		Bitmap saveIcon = BitmapFactory.decodeResource(getResources(),R.drawable.save);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The popup image is a square at 80% of the save icon's width: a 100 px icon gives 80 x
		// 80, and because the int cast truncates, a 99 px icon gives 79 x 79.
		params.width=(int) (saveIcon.getWidth()*0.8);
		params.height=(int) (saveIcon.getWidth()*0.8);
		popUpImageView.setLayoutParams(params);
		// INVISIBLE keeps the popup's space in the layout while hiding it until the popup button
		// is tapped.
		layoutContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		// Once started it repeats without end; onClick cancels and resets it when the popup opens.
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();
	}

	void initViews()
	{
		progressDialog = new ProgressDialog(this);
		inflateFrame=(FrameLayout)findViewById(R.id.Inflatelayout);
		galleryLayout=(LinearLayout)findViewById(R.id.Pipframe_gallery);
		mainFrameLayout=(FrameLayout)findViewById(R.id.mainframelayout);
		stickerImage=(ImageView)findViewById(R.id.Sticker_image);
		// Inflated against mainFrameLayout for its layout params but attached to inflateFrame,
		// which then holds the three mask layers and the frame layer.
		View layout = getLayoutInflater().inflate(R.layout.frameinflate_for3grid, mainFrameLayout, false);
		inflateFrame.addView(layout);
		maskFrame1=(MaskFrameLayout)layout.findViewById(R.id.three_maskedframelayout1);
		maskFrame2=(MaskFrameLayout)layout.findViewById(R.id.three_maskedframelayout2);
		maskFrame3=(MaskFrameLayout)layout.findViewById(R.id.three_maskedframelayout3);
		frameLayout=(FrameLayout)layout.findViewById(R.id.three_framelayout4);
		galleryLayout.setVisibility(View.VISIBLE);
		stickerImage.setBackgroundResource(R.drawable.sticker);
	}

	final void requestInterstitialAd(){
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	final void loadNativeAds(){
		// One request asks for both native formats; each loaded format reaches its own listener,
		// which is given this activity, and Grid3DAdListener receives the general ad events.
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
		builder.forAppInstallAd(new AppInstallAdLoadedListener(this));
		builder.forContentAd(new Grid3DContentAdListener(this));
		builder.withAdListener(new Grid3DAdListener(this)).build().loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Masks 1 to 3 go to the three layers and the frame becomes the top layer's background; each
	 * layer then holds its own photo view only.
	 */
	void setMaskDrawables(Drawable mask1,Drawable mask2,Drawable mask3,Drawable frame){
		maskFrame1.setmDrawableMask(mask1);
		maskFrame2.setmDrawableMask(mask2);
		maskFrame3.setmDrawableMask(mask3);
		frameLayout.setBackgroundDrawable(frame);
		// Each layer is cleared before addView because a view that still has a parent cannot be
		// added again, so the method can be called repeatedly with the same content views.
		maskFrame1.removeAllViews();
		maskFrame1.addView(contentView1);
		maskFrame2.removeAllViews();
		maskFrame2.addView(contentView2);
		maskFrame3.removeAllViews();
		maskFrame3.addView(contentView3);
	}

	/** One thumbnail per template; its view id is its index, which Grid3ThumbClickListener loads. */
	void populateGallery(){
		for (int i = 0; i < previewIds.length; i++) {
			// Each thumbnail is inflated with no parent, and its image then gets WRAP_CONTENT
			// params.
			View layout = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
			ImageView img = (ImageView) layout.findViewById(R.id.lookup_img);
			img.setId(i);
			img.setImageResource(previewIds[i]);
			img.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			galleryLayout.addView(layout);
			// Every thumbnail gets its own listener instance, each holding this activity.
			img.setOnClickListener(new Grid3ThumbClickListener(this));
		}
	}

	/** Hides the controls of every sticker on the collage. */
	public void refreshClipArts(){
		for(int m=0;m<mainFrameLayout.getChildCount();m++){
			// Only ClipArt children are touched; every other child of mainFrameLayout is skipped.
			if(mainFrameLayout.getChildAt(m) instanceof ClipArt){
				((ClipArt) mainFrameLayout.getChildAt(m)).disableAll();
			}
		}
	}

	@Override
	public void onStickerSelected(int stickerId) {
		// decodeResource returns null for a resource it cannot decode, and then no sticker is
		// added.
		Bitmap sticker = BitmapFactory.decodeResource(getResources(),stickerId);
		if(sticker!=null){
			ClipArt clipArt = new ClipArt(this,sticker,screenWidth,display.getHeight());
			mainFrameLayout.addView(clipArt);
			// Ids count up from 1000, clear of the thumbnails' ids 0 to 15.
			clipArt.setId(nextViewId++);
			clipArt.setOnClickListener(new Grid3ShowClickListener(this));
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open ad popup; only then does it leave.
		if(layoutContainer.getVisibility()==View.VISIBLE){
			// Closing the popup requests fresh native ads for the next opening, drops the ad view
			// that was shown and passes popupShown false to every ClipArt.
			loadNativeAds();
			adPlaceholder.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			popupShown=false;
			placeholderClipArt.checkadVisibility(popupShown);
		}
		else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Every button is ignored while the sticker picker is visible or the ad popup is showing.
		if((getFragmentManager().findFragmentByTag("stickerFragment")==null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible())&& !popupShown)
		{
			switch (v.getId()) {
			case R.id.popupButton:
				// The pulsing animation is stopped and the button is hidden and disabled, so it
				// cannot open the popup a second time.
				scaleAnimation.cancel();
				scaleAnimation.reset();
				popupButton.clearAnimation();
				popupButton.setVisibility(View.INVISIBLE);
				popupButton.setEnabled(false);
				layoutContainer.setVisibility(View.VISIBLE);
				popupShown=true;
				placeholderClipArt.checkadVisibility(popupShown);
				adPlaceholder.removeAllViews();
				// The bind methods read the chosen ad field directly, so the matching ad must
				// already have loaded.
				if(useAppInstallAd){
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
					bindAppInstallAd(appInstallAd,adView);
					adPlaceholder.addView(adView);
				}
				else{
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
					bindContentAd(contentAd,adView);
					adPlaceholder.addView(adView);
				}
				break;
			case R.id.save:
				// At most one save every 10 seconds, and only with the sticker picker gone.
				if(getFragmentManager().findFragmentByTag("stickerFragment")==null && SystemClock.elapsedRealtime()-lastSaveTime>=10000){
					// The time is recorded before the task starts. For example, a save at 5000 ms
					// makes a tap at 12000 ms fail the check, while a tap at 15000 ms passes;
					// elapsedRealtime does not follow changes to the wall clock. This check is
					// also stricter than the outer gate: the picker fragment must be gone
					// entirely, not just hidden.
					lastSaveTime=SystemClock.elapsedRealtime();
					// Sticker controls are hidden so that they are not drawn into the snapshot.
					refreshClipArts();
					new Grid3DSaveTask(this).execute(new String[0]);
				}
				break;
			case R.id.Sticker_btn:
				// The picker replaces whatever is in stickerFragmentHolder, under the tag that the
				// gates above look for; a picked sticker comes back through onStickerSelected.
				refreshClipArts();
				StickerFragment stickerFragment = new StickerFragment();
				stickerFragment.setListener(this);
				getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder,stickerFragment,"stickerFragment").commit();
				break;
			default:
				break;
			}
		}
	}

	private void bindAppInstallAd(NativeAppInstallAd ad,NativeAppInstallAdView adView) {
		// Each asset view is registered with the ad view, its text and images are filled in, and
		// setNativeAd comes last so that the SDK sees the populated views.
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new Grid3DClearButtonListener(this));
		((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView)adView.getBodyView()).setText(ad.getBody());
		((Button)adView.getCallToActionView()).setText(ad.getCallToAction());
		((ImageView)adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
		// Only the first image is used; when there are none, the image view keeps whatever the
		// layout gave it.
		List<Image> images = ad.getImages();
		if (images.size() > 0) {
			((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		adView.setNativeAd(ad);
	}

	private void bindContentAd(NativeContentAd ad,NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
		// This close button uses a different listener class from the one in the app-install
		// layout.
		adView.findViewById(R.id.close_ad_content).setOnClickListener(new Grid3DClearButtonListenerAlt(this));
		((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView)adView.getBodyView()).setText(ad.getBody());
		((Button)adView.getCallToActionView()).setText(ad.getCallToAction());
		Image logo = ad.getLogo();
		// The logo is optional in this format; without one, its view is removed from the layout.
		if (logo == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView)adView.getLogoView()).setImageDrawable(logo.getDrawable());
		}
		List<Image> images = ad.getImages();
		if (images.size() > 0) {
			((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		adView.setNativeAd(ad);
	}

	/**
	 * Writes the layout's drawing cache as a PNG to fileName (a full path inside "Collage 3D").
	 * A write error deletes the file; the snapshot is returned either way.
	 */
	public Bitmap saveLayoutToFile(FrameLayout layout,String fileName){
		// The drawing cache renders the layout, stickers included, into a bitmap at the layout's
		// current size.
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		// The old snapshot is set aside and recycled after the write, unless the view handed back
		// the same bitmap object.
		previousSnapshot=savedSnapshot;
		savedSnapshot=layout.getDrawingCache();
		FileOutputStream fos = null;
		try {
			// The return value of mkdirs is ignored, and a folder that already exists is not an
			// error.
			new File(Environment.getExternalStorageDirectory()+File.separator+"Collage 3D"+File.separator).mkdirs();
			fos = new FileOutputStream(fileName);
			// compress reports failure by returning false, so the false is turned into an
			// exception to reach the same cleanup as a failed write.
			if (!savedSnapshot.compress(Bitmap.CompressFormat.PNG,100,fos)) {
				throw new IOException("The PNG could not be written.");
			}
			fos.flush();
			fos.close();
		} catch (Exception e) {
			// Any failure, including a folder that could not be created or storage that could not
			// be written, deletes the possibly partial file.
			new File(fileName).delete();
		} finally {
			// Closing a stream a second time has no effect; this close covers the paths where the
			// try stopped before reaching its own close.
			if (fos != null) {
				try { fos.close(); } catch (Exception e) {}
			}
			layout.destroyDrawingCache();
		}
		if(previousSnapshot!=null&&previousSnapshot!=savedSnapshot&&!previousSnapshot.isRecycled()){
			previousSnapshot.recycle();
			previousSnapshot=null;
		}
		return savedSnapshot;
	}

	/** The share screen opens first; a loaded interstitial is shown over it. */
	public void showAdThenShare(Uri fileUri) {
		// Photoshare receives the saved file as the intent data and the save-page native ad id as
		// an extra.
		Intent shareIntent = new Intent(this,com.photo.sharekit.Photoshare.class);
		shareIntent.setData(fileUri);
		shareIntent.putExtra("NativeAdId", getResources().getString(R.string.save_page_native_ad_id));
		startActivity(shareIntent);
		// If the interstitial has not loaded, no ad is shown this time; AdClosedListener is
		// attached only after show.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdClosedListener(this));
		}
	}

	/**
	 * One photo in a mask layer: one finger drags it, two fingers pinch-scale and rotate it.
	 * Touches on a transparent pixel of its layer's mask return false and reach the layer below.
	 */
	public class SandboxView extends View implements View.OnTouchListener{
		private final Bitmap bitmap;
		/**
		 * Rebuilt from scale, rotation and midPoint on every draw rather than being edited in
		 * place.
		 */
		private final Matrix transformMatrix = new Matrix();
		/**
		 * Where the bitmap's centre sits, in view pixels.
		 */
		private final Vector2D midPoint = new Vector2D();
		/**
		 * A scale of 1 draws the bitmap at its own pixel size.
		 */
		private float scale = 1.0f;
		/**
		 * In radians; onDraw converts it to degrees for the matrix.
		 */
		private float rotation = 0.0f;
		private final MultiTouchTracker pointerTracker = new MultiTouchTracker(2);
		/**
		 * Stays false until the first draw sets midPoint.
		 */
		private boolean centered = false;
		private final Paint paint = new Paint();

		public SandboxView(Context context,Bitmap bitmap) {
			super(context);
			this.bitmap = bitmap;
			setOnTouchListener(this);
			paint.setFilterBitmap(true);
			paint.setAntiAlias(true);
			paint.setDither(true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The view has no size before layout, so the centre is set on the first draw.
			if (!centered) {
				// Integer halves: a view 601 px wide puts the centre at x = 300.
				midPoint.set(getWidth() / 2, getHeight() / 2);
				centered = true;
			}
			transformMatrix.reset();
			// The order is: move the bitmap's centre to the origin, rotate, scale, then move it to
			// midPoint. A 400 x 300 bitmap in a 600 x 600 view, at scale 1 and rotation 0, gets
			// its centre at (300, 300) and spans (100, 150) to (500, 450). At scale 2 it spans
			// (-100, 0) to (700, 600), and the layer's mask crops it.
			transformMatrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
			transformMatrix.postRotate((float) Math.toDegrees(rotation));
			transformMatrix.postScale(scale, scale);
			transformMatrix.postTranslate(midPoint.getX(), midPoint.getY());
			canvas.drawBitmap(bitmap, transformMatrix, paint);
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// While the ad popup is showing, every touch is consumed and ignored.
			if(!popupShown){
				// Touching a photo first hides every sticker's controls.
				refreshClipArts();
				// Any id other than mask1ViewId or mask2ViewId is treated as layer 3.
				MaskFrameLayout layer = view.getId()==mask1ViewId ? maskFrame1 : view.getId()==mask2ViewId ? maskFrame2 : maskFrame3;
				touchX=(int)event.getX();
				touchY=(int)event.getY();
				// The mask is read at the same coordinates as the touch, so the touch is first
				// checked against the view's size. A mask pixel of value 0, fully transparent,
				// also rejects the touch. Returning false on the down event means this view gets
				// no further events of that gesture.
				if (touchX <= 0 || touchY <= 0 || touchX >= view.getWidth() || touchY >= view.getHeight()
						|| layer.getMaskBitmap().getPixel(touchX, touchY) == 0) {
					return false;
				}
				try{
					// Each event updates the tracked pointers, and the gesture is chosen by how
					// many of them are active.
					pointerTracker.updatePointers(event);
					if (pointerTracker.countActivePointers() == 1) {
						// One finger moves the image centre as far as the finger moved.
						midPoint.add(pointerTracker.getPointerVector(0));
					}
					else if (pointerTracker.countActivePointers() == 2) {
						Vector2D newDelta = pointerTracker.getPointerDelta(0, 1);
						Vector2D oldDelta = pointerTracker.getPreviousDelta(0, 1);
						// Example: fingers 100 px apart on the last event and 120 px apart now
						// multiply scale by 1.2; a previous distance of zero skips scaling so that
						// nothing is divided by zero.
						if (oldDelta.length() != 0) {
							scale *= newDelta.length() / oldDelta.length();
						}
						// Each event subtracts the angle between the new and the previous
						// finger-to-finger vectors from rotation.
						rotation-=Vector2D.angleBetween(newDelta, oldDelta);
					}
					// Redraws with the new midPoint, scale or rotation.
					invalidate();
				}
				catch(Throwable t){}
			}
			// Returning true claims the event, so the layers below do not receive it.
			return true;
		}
	}
}
