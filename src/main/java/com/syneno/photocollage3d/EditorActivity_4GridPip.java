/*
 * Builds a four-photo picture-in-picture collage editor: it loads four image paths from the
 * launching intent, lays them out in four masked frames inside a square area, and lets the user
 * change the frame set, the background, stickers, text, mirroring and saving. onCreate binds the
 * views, sizes the square from the screen width and starts a setup task, and the toolbar clicks
 * then drive the galleries, fragments and other activities, whose results come back through
 * onActivityResult. Each photo sits in a SandboxView that moves, scales and rotates its bitmap
 * under one- and two-finger touches and ignores touches on transparent mask pixels. Shared state
 * such as adShowing, touchX/touchY and the mask layouts is read and written both by the activity
 * and by the sandboxes. Interstitial and native ads are loaded up front, and an open ad popup
 * blocks editing until it is dismissed.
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
import android.util.Log;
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
 * Acts as its own click listener for the toolbar and popup button, as a touch listener that hands
 * touches between the mask layouts, and as the sticker listener that the sticker fragment calls
 * back.
 */
public class EditorActivity_4GridPip extends Activity implements View.OnClickListener,
				View.OnTouchListener,OnStickerSelectedListener {


	Context context;
	Resources resources;
	FrameLayout mainFrameLayout;
	private ImageView pipFrameImage,changeBackgroundImage,stickerImage,mirrorImage,textImage;
	private FrameLayout gridFrameLayout5,inflateLayout;
	MaskFrameLayout maskLayout1,maskLayout2,maskLayout3,maskLayout4;
	private LinearLayout pipFrameGallery;
	private LinearLayout backgroundGallery;

	
	/**
	 * Next id given to a new clip art; it starts at 1000 and goes up by one for each clip art
	 * added, so ids never repeat within one activity instance.
	 */
	private int nextViewId = 1000;
	/**
	 * Mirror state, only ever 0 (normal) or 1 (flipped); each press of the mirror button moves it
	 * to the other value.
	 */
	private int mirrorToggle = 0;
	
	private ImageButton saveButton;

	/**
	 * savedBitmap holds the last rendered collage and previousSavedBitmap the one before it, so
	 * the older one can be recycled after a new save; all four are recycled when the user leaves
	 * with back.
	 */
	private Bitmap savedBitmap = null,pickedBitmap = null, previousSavedBitmap = null,textBitmap = null;
	
	/**
	 * Extra bitmap slots shared with other classes; onBackPressed recycles and clears each one
	 * that is non-null and not already recycled.
	 */
	Bitmap cachedBitmap1=null,cachedBitmap2=null,cachedBitmap3=null,cachedBitmap4=null,cachedBitmap5=null,
	cachedBitmap6=null,cachedBitmap7=null,cachedBitmap8=null,cachedBitmap9=null,cachedBitmap10=null,cachedBitmap11=null,
	cachedBitmap12=null,cachedBitmap13=null,cachedBitmap14=null,cachedBitmap15=null,cachedBitmap16=null,cachedBitmap17=null,
	cachedBitmap18=null;
	
	FrameLayout popupAdPlaceholder;

	private Display display;
	int screenWidth;
	LinearLayout popupButton;
	LinearLayout layoutContainer;
	Animation scaleAnimation;
	ImageView popUpImageView;
	// Whether the loaded native ad is an app install ad; decides which popup
	// layout is shown.
	boolean useAppInstallAd;
	NativeAppInstallAd appInstallAd;
	NativeContentAd contentAd;
	
	View pipView1,pipView2,pipView3,pipView4;
	/**
	 * Gallery thumbnails for the nine frame styles; position i here lines up with position i in
	 * each pipMaskIds array and in pipThumbIds, all of which hold nine entries.
	 */
	private int[] pipPreviewIds = { R.drawable.pipprev4_1, R.drawable.pipprev4_2,R.drawable.pipprev4_3,
			R.drawable.pipprev4_4,R.drawable.pipprev4_5, R.drawable.pipprev4_6,R.drawable.pipprev4_7,
			R.drawable.pipprev4_8,R.drawable.pipprev4_9};
	
	/**
	 * Mask for the first photo slot of each frame style; pipMaskIds2 to pipMaskIds4 hold the masks
	 * for slots two to four in the same style order.
	 */
	int[] pipMaskIds1 = {  R.drawable.pipmask4grid_1_1,R.drawable.pipmask4grid_2_1,
			R.drawable.pipmask4grid_3_1,R.drawable.pipmask4grid_4_1,
			R.drawable.pipmask4grid_5_1,R.drawable.pipmask4grid_6_1,
			R.drawable.pipmask4grid_7_1,R.drawable.pipmask4grid_8_1,
			R.drawable.pipmask4grid_9_1, };
	
	int[] pipMaskIds2 = {  R.drawable.pipmask4grid_1_2,R.drawable.pipmask4grid_2_2,
			R.drawable.pipmask4grid_3_2,R.drawable.pipmask4grid_4_2,
			R.drawable.pipmask4grid_5_2,R.drawable.pipmask4grid_6_2,
			R.drawable.pipmask4grid_7_2,R.drawable.pipmask4grid_8_2,
			R.drawable.pipmask4grid_9_2, };
	int[] pipMaskIds3 = {  R.drawable.pipmask4grid_1_3,R.drawable.pipmask4grid_2_3,
			R.drawable.pipmask4grid_3_3,R.drawable.pipmask4grid_4_3,
			R.drawable.pipmask4grid_5_3,R.drawable.pipmask4grid_6_3,
			R.drawable.pipmask4grid_7_3,R.drawable.pipmask4grid_8_3,
			R.drawable.pipmask4grid_9_3, };
	
	int[] pipMaskIds4= {  R.drawable.pipmask4grid_1_4,R.drawable.pipmask4grid_2_4,
			R.drawable.pipmask4grid_3_4,R.drawable.pipmask4grid_4_4,
			R.drawable.pipmask4grid_5_4,R.drawable.pipmask4grid_6_4,
			R.drawable.pipmask4grid_7_4,R.drawable.pipmask4grid_8_4,
			R.drawable.pipmask4grid_9_4, };
	
	/**
	 * Ids of the four mask layouts; SandboxView.onTouch compares the touched view's id against
	 * these to pick which mask bitmap to test.
	 */
	int maskLayout1Id,maskLayout2Id,maskLayout3Id,maskLayout4Id;
	
	 
	 int[] pipThumbIds = { R.drawable.pip4grid_1_1, R.drawable.pip4grid_2_1,R.drawable.pip4grid_3_1,
			 	R.drawable.pip4grid_4_1,R.drawable.pip4grid_5_1, R.drawable.pip4grid_6_1,R.drawable.pip4grid_7_1,
				R.drawable.pip4grid_8_1, R.drawable.pip4grid_9_1};

	
	/**
	 * Background choices: one gallery entry followed by fifteen gradients, sixteen in all, with
	 * the gallery index becoming each thumbnail's view id.
	 */
	private int[] backgroundThumbIds = { R.drawable.backgroundgallery, R.drawable.gradiantsmall1,R.drawable.gradiantsmall2,
			R.drawable.gradiantsmall3,R.drawable.gradiantsmall4,R.drawable.gradiantsmall5,R.drawable.gradiantsmall6,R.drawable.gradiantsmall7,R.drawable.gradiantsmall8,
			R.drawable.gradiantsmall9,R.drawable.gradiantsmall10,R.drawable.gradiantsmall11,R.drawable.gradiantsmall12,R.drawable.gradiantsmall13,R.drawable.gradiantsmall14,
			R.drawable.gradiantsmall15};

	
	/**
	 * Request codes told apart in onActivityResult: 1 for text entry, 123 for image picking and 3
	 * for sharing.
	 */
	private static int textRequest = 1;
	private static int pickImageRequest = 123;
	
	Uri shareUri;
	private static int shareRequest = 3;
	
	/**
	 * Setup order matters: the views must be bound before the square area is sized, and the
	 * interstitial must exist before it is loaded and given a listener.
	 */
	@SuppressWarnings({ "ResourceType", "deprecation" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editorpip);
		
		/* Set Application ID to the AdMob SDK */
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		popupAdPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
		scaleAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale);
		popUpImageView = (ImageView) findViewById(R.id.popUpImageView);
		context=this;
		resources=context.getResources();

		// The extra replaces the empty list just created; it is null when the intent carries no
		// such extra.
		imagePathList = new ArrayList<String>();
		imagePathList = getIntent().getStringArrayListExtra("imagePathList");

		gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
		// Only a list of exactly four paths fills the four path fields; any other size leaves them
		// all null, which leads to the toast and finish below.
		if (imagePathList != null && imagePathList.size()==4)
		{
		    imagePath1 = imagePathList.get(0);
		    imagePath2 = imagePathList.get(1);
		    imagePath3 = imagePathList.get(2);
		    imagePath4 = imagePathList.get(3);
		    Log.i("Editor4", "image path 1 :" + imagePath1);
		    Log.i("Editor4", "image path 2 :" + imagePath2);
		    Log.i("Editor4", "image path 3 :" + imagePath3);
		    Log.i("Editor4", "image path 4 :" + imagePath4);
		}
		
				// Get the screen resolution.
		display = getWindowManager().getDefaultDisplay();

		// Determine the width of a sandbox based on the current screen
		// resolution
		// (a square in the case of this project).
		screenWidth = display.getWidth();
		
		bindViews();
		// Create the interstitial and set the adUnitId.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Load the ad.
		loadInterstitialAd();

		// Listen for interstitial ad events.
		interstitialAd.setAdListener(new PipAdCloseListener2(this));

		// Forces the collage area to a square whose side is the screen width, for example 1080 by
		// 1080 on a 1080-pixel-wide display.
		final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainFrameLayout
				.getLayoutParams();
        layoutParams.width = screenWidth;
		layoutParams.height = screenWidth;
		mainFrameLayout.setLayoutParams(layoutParams);
		
		// All four paths must be present before images are loaded; finish() does not return, so
		// the rest of onCreate still runs after it.
		if(imagePath1!=null && imagePath2!=null && imagePath3!=null && imagePath4!=null){
		loadImages();
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			finish(); 
		}
		
		// A clip art kept only for passing the popup state to checkadVisibility when the ad popup
		// opens or closes.
		adClipArt = new ClipArt(context);
		
		// The popup icon is sized from the save drawable's width alone, at 80 percent for both
		// sides: a 100-pixel-wide drawable gives an 80 by 80 icon.
		Bitmap popUpbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.save);
		LinearLayout.LayoutParams imagelayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		imagelayoutParams.width = (int) (popUpbitmap.getWidth()*0.8);
		imagelayoutParams.height = (int) (popUpbitmap.getWidth()*0.8);
		popUpImageView.setLayoutParams(imagelayoutParams);
	
		// The ad popup container starts hidden and is only shown when the popup button is tapped.
		layoutContainer.setVisibility(View.INVISIBLE);
		
		popupButton.setOnClickListener(this);
		// The scale animation repeats without end until the popup button is tapped and the
		// animation is cancelled.
		scaleAnimation.setRepeatCount(Animation.INFINITE);

		// Requests the native ad that the popup button later shows; it is requested again each
		// time the popup is closed with back.
		loadNativeAds();
		
		
	
	}
	
	/**
	   * Crops the given bitmap to a square taken from its center.
	   */
		  public static Bitmap cropToSquare(Bitmap bitmap){
			    // Takes the centered square whose side is the shorter dimension. For an 800 by 600
			    // bitmap the side is 600, the x offset is (800-600)/2 = 100 and the y offset of
			    // -100 is clamped to 0.
			    int width  = bitmap.getWidth();
			    int height = bitmap.getHeight();
			    int newWidth = (height > width) ? width : height;
			    int newHeight = (height > width)? height - ( height - width) : height;
			    int cropW = (width - height) / 2;
			    cropW = (cropW < 0)? 0: cropW;
			    int cropH = (height - width) / 2;
			    cropH = (cropH < 0)? 0: cropH;
			    // For a bitmap that is already square both offsets are 0 and the full bitmap area
			    // is used.
			    Bitmap cropImg = Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight);
			    return cropImg;
		  }
	/**
	 * Walks the view tree depth-first, detaching each background drawable's callback so it stops
	 * pointing back at its view, then empties every view group after its children are visited.
	 */
	private void recycleViews(View view) {
	    if (view.getBackground() != null)
	        view.getBackground().setCallback(null);
	    if (view instanceof ViewGroup) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
	            recycleViews(((ViewGroup) view).getChildAt(i));
	        // Some view groups, such as adapter views, refuse removeAllViews with this exception;
	        // those are left as they are.
	        try {
				((ViewGroup) view).removeAllViews();
			} catch (UnsupportedOperationException e) {
			}
	    }
	    
	}

	// Passes the touch to the layout's sandbox if it holds one, else to the
	// layout itself.
	private void dispatchToSandbox(FrameLayout layout, MotionEvent event) {
		// Only the first child is checked, since each layout holds at most one sandbox at that
		// position.
		if (layout.getChildAt(0) instanceof SandboxView) {
			layout.getChildAt(0).dispatchTouchEvent(event);
		} else {
			layout.dispatchTouchEvent(event);
		}
	}
	
		private static final String AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
		
		
		private InterstitialAd interstitialAd;
		/**
		 * True while the ad popup is open; onClick ignores toolbar taps and the sandboxes ignore
		 * touches as long as it is set.
		 */
		boolean adShowing=false;
		
		ClipArt adClipArt;
		
		/**
		 * The chosen image path comes back in onActivityResult under the pickImageRequest code.
		 */
		final void openImagePicker() {

			startActivityForResult(new Intent(EditorActivity_4GridPip.this,
					MyImagePickerActivity.class), pickImageRequest);
		}
		
		/**
		 * The share screen gets the saved image's URI as its data; its return is matched by
		 * shareRequest, which resets the save throttle.
		 */
		final void openPhotoShare() {
			
			Intent intent = new Intent(EditorActivity_4GridPip.this, Photoshare.class);
			intent.setData(shareUri);
			intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");

			
			// start the new Activity
			startActivityForResult(intent, shareRequest);
		}
		
		
		

		/** Load an interstitial ad. */
		final void loadInterstitialAd() {
			// Create an ad request. Check logcat output for the hashed device ID
			// to
			// get test ads on a physical device.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
					.build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);

		}
		
		/**
		 * One loader asks for either an app install ad or a content ad; the listeners passed the
		 * activity so they can store whichever ad arrives.
		 */
		final void loadNativeAds() {
			AdLoader.Builder builder = new AdLoader.Builder( getApplicationContext(),AD_UNIT_ID);

			builder.forAppInstallAd(new PipAppInstallAdListener(EditorActivity_4GridPip.this));
			builder.forContentAd(new ContentAdLoadedListener3(EditorActivity_4GridPip.this));
		
			// The general ad listener is attached to the same loader, so load failures and other
			// events for both ad kinds go to it.
			AdLoader adLoader = builder.withAdListener(new PipAdListener2(EditorActivity_4GridPip.this)).build();
		
			adLoader.loadAd(new AdRequest.Builder().build());

			
		}

		/**
		 * Renders the contents of the given layout to a bitmap and writes it
		 * as a PNG to the given file path.
		 */
		public Bitmap saveLayoutAsPng(FrameLayout layout, String filePath) {
			// get a reference to the layout
			final FrameLayout myLayout = layout;

			// allow drawing cache
			myLayout.setDrawingCacheEnabled(true);

			// without buildDrawingCache(), getDrawingCache() is null
			myLayout.buildDrawingCache();
			
			// Keeps the old bitmap aside so it can be recycled once the new one is in savedBitmap.
			previousSavedBitmap=savedBitmap;

			// this gives us the bitmap of the drawn layout (ie what ever is in
			// the layout will be in this bitmap)
			savedBitmap = myLayout.getDrawingCache();

			// write the bitmap to the given file path

			FileOutputStream fileOutputStream = null;
			// Any failure, including a null drawing cache, deletes the file. The method still returns
			// savedBitmap, which can then be null.
			try {

				// Makes sure the app's folder on external storage exists; the PNG itself goes to
				// filePath, which the caller is expected to place in that folder.
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "Collage 3D" + File.separator);
				file.mkdirs();

				fileOutputStream = new FileOutputStream(filePath);
				// Quality 100 is used here although PNG compression is lossless and ignores the
				// quality value.
				if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
					throw new IOException("The PNG could not be written.");
				}
				
				fileOutputStream.flush();
				fileOutputStream.close();

			} catch (Exception e) {
				// Removes any partly written file so a failed save leaves nothing behind at
				// filePath.
				new File(filePath).delete();
			}

			finally {
				// The drawing cache is dropped in every case, whether or not the write succeeded.
				myLayout.destroyDrawingCache();
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (Exception e) {
					}
				}
				

			}
			
			// Recycles the earlier bitmap only when it is a different object from the new one and
			// not already recycled, so the bitmap just returned is never recycled here.
			if(previousSavedBitmap!=null)
			{
			if(previousSavedBitmap!=savedBitmap){
			if(!previousSavedBitmap.isRecycled())
	        {
	            previousSavedBitmap.recycle();
	            previousSavedBitmap = null;
	        }
			}}

 // Asks the runtime for a collection after the recycling; the call is only a hint.
 System.gc();
 
 

			return savedBitmap;
		}

		/**
		 * createTextBitmap
		 * 
		 * Returns a new bitmap containing a string of text.
		 * 
		 * @param textToDraw
		 *            The text to draw.
		 * @param textSize
		 *            The text size.
		 * @param textColor
		 *            The text color; 0 means white.
		 * @param typeface
		 *            The typeface of the text
		 * @return The text bitmap.
		 */
		
		

		public Bitmap createTextBitmap(String textToDraw, float textSize, int textColor,
				Typeface typeface) {

			// Get text dimensions
			TextView textView = new TextView(this);
			
			// The text view is laid out as a square of the screen width, so the text wraps within
			// that width and the result is a screen-width square bitmap.
			textView.setTextColor(Color.WHITE);
			textView.setLayoutParams(new LinearLayout.LayoutParams(
					screenWidth, screenWidth));

			textView.setText(textToDraw);
			textView.setTypeface(typeface);
			textView.setTextSize(textSize);

			// A color of 0 is read as "no color chosen" and gives white; this also means a fully
			// transparent color (value 0) cannot be requested.
			if(textColor==0)
			{
				textView.setTextColor(Color.WHITE);
			}
			else
			{
				textView.setTextColor(textColor);
			}

			// A fresh ARGB bitmap starts fully transparent, so only the glyphs carry color.
			Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth,
					Bitmap.Config.ARGB_8888);
			Canvas tvCanvas = new Canvas(bitmap);
			textView.layout(0, 0, screenWidth, screenWidth);
			textView.draw(tvCanvas);

			// The returned bitmap comes from the view's drawing cache and is also kept in
			// textBitmap, which onBackPressed recycles.
			textView.setDrawingCacheEnabled(true);
			
	
			
			textBitmap= textView.getDrawingCache();
			

			return textBitmap;
		}

		/** Retrieves views from XML and sets the initial toolbar state. */
		void bindViews() {
			// Must run before anything that uses mainFrameLayout, the galleries or the mask
			// layouts, since every one of those fields is assigned here.
			inflateLayout=(FrameLayout)findViewById(R.id.Inflatelayout);
			pipFrameGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
			backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
			mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
			squareImageView =  (SquareImageView)findViewById(R.id.squareImageview);
			saveButton = (ImageButton) findViewById(R.id.save);
			pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
			changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
			stickerImage = (ImageView) findViewById(R.id.Sticker_image);
			mirrorImage = (ImageView) findViewById(R.id.Mirror_image);
			textImage = (ImageView) findViewById(R.id.Text_image);
			
			
		   LayoutInflater inflater2 = getLayoutInflater();
	       // Inflating with attachToRoot false and adding to inflateLayout puts the four masks
	       // under inflateLayout, the view the mirror button flips.
	       View inflatedView2 = inflater2.inflate(R.layout.frameinflate_for4grid, mainFrameLayout,false);
	       inflateLayout.addView(inflatedView2);
	                           
	       maskLayout1 = (MaskFrameLayout) inflatedView2.findViewById(R.id.four_maskedframelayout1);
	       maskLayout2 = (MaskFrameLayout) inflatedView2.findViewById(R.id.four_maskedframelayout2);
	       maskLayout3 = (MaskFrameLayout) inflatedView2.findViewById(R.id.four_maskedframelayout3);
	       maskLayout4 = (MaskFrameLayout) inflatedView2.findViewById(R.id.four_maskedframelayout4);
	       gridFrameLayout5 = (FrameLayout) inflatedView2.findViewById(R.id.four_framelayout5);
			
			// Initial toolbar state: the frame gallery is shown and its icon is highlighted,
			// matching what the frame button sets.
			pipFrameGallery.setVisibility(View.VISIBLE);
			backgroundGallery.setVisibility(View.GONE);	
			
			pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
			changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
			stickerImage.setBackgroundResource(R.drawable.sticker);
			mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
			textImage.setBackgroundResource(R.drawable.text);
			saveButton.setBackgroundResource(R.drawable.save);
			
			

		}

		/* OnStickerSelectedListener methods */

		/**
		 * Adds a new clip art with the selected sticker to the screen.
		 * 
		 * @param stickerResourceId
		 *            The drawable resource of the sticker
		 */
		@Override
		public void onStickerSelected(int stickerResourceId) {
			// Convert the passed in resource id and create a bitmap from it.
			Bitmap bh = BitmapFactory.decodeResource(getResources(),
					stickerResourceId);
			// The decoded sticker becomes a clip art over the collage in the same way text does.
			addClipArt(this,bh);
			
			stickerImage.setBackgroundResource(R.drawable.sticker);
			
			// Re-enables save, which was disabled when the sticker fragment was opened.
			findViewById(R.id.save).setEnabled(true);

		}
		
		
		

		 /**
		 * Adds a new clip art.
		 * 
		 * @param bm
		 *            the image to add
		 */

		
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		public void addClipArt(Context contextBm,Bitmap bm) {
			// set dimensions of the image based on the size of
			// the screen
			if(bm!=null){
			// On older devices these stay 0 if the reflective lookup or call fails, and the clip
			// art is then built with a 0 by 0 size.
			int width = 0;
			int height = 0;

				// From API 17 the width is the screen width and the height comes from the display;
				// below that, getRawWidth/getRawHeight are looked up by name because they are not
				// public there.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					width=screenWidth;
					height = display.getHeight();
				} else {
					try {
						// NoSuchMethodException from either lookup skips both reads, so width and
						// height are set together or not at all.
						Method mGetRawH = Display.class.getMethod("getRawHeight");
						Method mGetRawW = Display.class.getMethod("getRawWidth");

						try {
							width = (Integer) mGetRawW.invoke(display);

							height = (Integer) mGetRawH.invoke(display);
						}

						catch (IllegalArgumentException e) {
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

			// Create the new clip art piece.
			ClipArt clipArt = new ClipArt(contextBm,bm, width, height);
			// Add the view to the layout.
			mainFrameLayout.addView(clipArt);
			// Give it an id so it can saved and restored
			clipArt.setId(nextViewId++);
			
			// Each clip art gets its own click listener that refers back to this activity.
			clipArt.setOnClickListener(new ActionClickListener2(EditorActivity_4GridPip.this)); 
			
		}}

		
		/**
		 * The four paths from the launching intent; onCreate only loads images when all four are
		 * non-null.
		 */
		String imagePath1,imagePath2,imagePath3,imagePath4;
		int gridPosition;
		private ArrayList<String> imagePathList;
		SquareImageView squareImageView;
		/**
		 * Last touch position inside a sandbox, written by SandboxView.onTouch for masks one,
		 * three and four before the mask pixel test.
		 */
		int touchX,touchY;

		
	    /**
	     * Puts one frame style in place: the four mask drawables, the background of the top frame
	     * layer, and each pip view re-added as the only child of its mask.
	     */
	    void setMaskDrawables(Drawable drawable1,Drawable drawable2,Drawable drawable3,Drawable drawable4,Drawable backgroundDrawable) {
				maskLayout1.setmDrawableMask(drawable1);	
				maskLayout2.setmDrawableMask(drawable2);	
				maskLayout3.setmDrawableMask(drawable3);	
				maskLayout4.setmDrawableMask(drawable4);
				gridFrameLayout5.setBackgroundDrawable(backgroundDrawable);
				// Each layout is emptied before its view is added; pipView1 to pipView4 must
				// already be set and must not be attached to some other parent, or addView fails.
				maskLayout1.removeAllViews();
				maskLayout1.addView(pipView1);
				maskLayout2.removeAllViews();
				maskLayout2.addView(pipView2);
				maskLayout3.removeAllViews();
				maskLayout3.addView(pipView3);
				maskLayout4.removeAllViews();
				maskLayout4.addView(pipView4);
			}
	    
		/**
		 * Sandbox setup runs in a background task that is given this activity.
		 */
		void loadImages() {

			new SandboxSetupTask(this).execute();
		}
		

		/**
		 * Builds one thumbnail per frame style, nine in all, each with its index 0 to 8 as view id
		 * and a shared click-listener class.
		 */
		void populatePipGallery() {
			for (int i = 0; i < pipPreviewIds.length; i++) {
				View view = getLayoutInflater().inflate(
						R.layout.galleryinflate_layout, null);
				ImageView	imageView = (ImageView) view.findViewById(R.id.lookup_img);
			

				
				// Use the index as the view id for click events.
				imageView.setId(i);

				// Set the drawables on the image views.
				imageView.setImageResource(pipPreviewIds[i]);

				// Set the parameters on the image views.
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


				pipFrameGallery.addView(view);
				// Add the click listener to the image view.
				imageView
						.setOnClickListener(new PipMaskClickListener3(EditorActivity_4GridPip.this));
				

			}
		}
		
		/**
		 * Builds the sixteen background thumbnails the same way, with ids 0 to 15 and a gradient
		 * click listener.
		 */
		void populateBackgroundGallery() {
			for (int i = 0; i < backgroundThumbIds.length; i++) {
				View view = getLayoutInflater().inflate(
						R.layout.galleryinflate_layout, null);
		
				
				ImageView	imageView = (ImageView) view.findViewById(R.id.lookup_img);
				

				// Use the index as the view id for click events.
				imageView.setId(i);

				// Set the drawables on the image views.
				imageView.setImageResource(backgroundThumbIds[i]);
			
				// Set the parameters on the image views.
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
						
				backgroundGallery.addView(view);

				// Add the click listener to the image view.
				imageView
						.setOnClickListener(new GradientClickListener3(EditorActivity_4GridPip.this));

			}

		}
		
		/**
		 * Reads the text, size, color and typeface that TextActivity left in its static fields and
		 * turns them into a clip art.
		 */
		void addTextClipArt() {
			Bitmap textBitmap = createTextBitmap(TextActivity.savedText,
					TextActivity.savedTextSize, TextActivity.savedTextColor, TextActivity.savedTypeface);
			// Add the new text to the screen as a clip art.
			addClipArt(this, textBitmap);
		}

		/**
		 * Time of the last accepted save, in elapsedRealtime milliseconds; 0 means no recent save,
		 * so the next save is allowed.
		 */
		private long lastSaveTime = 0;
		
		/**
		 * Back first closes an open ad popup; only when no popup is showing does it leave the
		 * editor and release the bitmaps.
		 */
		@Override
		public void onBackPressed() {
			if(layoutContainer.getVisibility()==View.VISIBLE)
			{
			
				// A fresh native ad is requested so that a new one is ready for the next popup.
				loadNativeAds();
				popupAdPlaceholder.removeAllViews();
				layoutContainer.setVisibility(View.GONE);
				adShowing=false;
				adClipArt.checkadVisibility(adShowing);
			
			}
			else{
			// The default back handling runs first, and then the bitmaps and view tree are
			// released.
			super.onBackPressed();
			if (cachedBitmap1 != null) {

			  if(!cachedBitmap1.isRecycled())
			  {
			  cachedBitmap1.recycle();
			  cachedBitmap1 = null;
			  }

			}
			
			if (cachedBitmap2 != null) {

				  if(!cachedBitmap2.isRecycled())
				  {
				  cachedBitmap2.recycle();
				  cachedBitmap2 = null;
				  }

				}
			
			if (cachedBitmap3 != null) {

				  if(!cachedBitmap3.isRecycled())
				  {
				  cachedBitmap3.recycle();
				  cachedBitmap3 = null;
				  }

				}
			
			if (cachedBitmap4 != null) {

				  if(!cachedBitmap4.isRecycled())
				  {
				  cachedBitmap4.recycle();
				  cachedBitmap4 = null;
				  }

				}
			if (cachedBitmap5 != null) {

				  if(!cachedBitmap5.isRecycled())
				  {
				  cachedBitmap5.recycle();
				  cachedBitmap5 = null;
				  }

				}
			if (cachedBitmap6 != null) {

				  if(!cachedBitmap6.isRecycled())
				  {
				  cachedBitmap6.recycle();
				  cachedBitmap6 = null;
				  }

				}
			
			if (cachedBitmap7 != null) {

				  if(!cachedBitmap7.isRecycled())
				  {
				  cachedBitmap7.recycle();
				  cachedBitmap7 = null;
				  }

				}
			
			if (cachedBitmap8 != null) {

				  if(!cachedBitmap8.isRecycled())
				  {
				  cachedBitmap8.recycle();
				  cachedBitmap8 = null;
				  }

				}
			
			if (cachedBitmap9 != null) {

				  if(!cachedBitmap9.isRecycled())
				  {
				  cachedBitmap9.recycle();
				  cachedBitmap9 = null;
				  }

				}
			
			if (cachedBitmap10 != null) {

				  if(!cachedBitmap10.isRecycled())
				  {
				  cachedBitmap10.recycle();
				  cachedBitmap10 = null;
				  }

				}
			
			if (cachedBitmap11 != null) {

				  if(!cachedBitmap11.isRecycled())
				  {
				  cachedBitmap11.recycle();
				  cachedBitmap11 = null;
				  }

				}
			
			if (cachedBitmap12 != null) {

				  if(!cachedBitmap12.isRecycled())
				  {
				  cachedBitmap12.recycle();
				  cachedBitmap12 = null;
				  }

				}
			
			if (cachedBitmap13 != null) {

				  if(!cachedBitmap13.isRecycled())
				  {
				  cachedBitmap13.recycle();
				  cachedBitmap13 = null;
				  }

				}
			
			if (cachedBitmap14 != null) {

				  if(!cachedBitmap14.isRecycled())
				  {
				  cachedBitmap14.recycle();
				  cachedBitmap14 = null;
				  }

				}
			
			if (cachedBitmap15 != null) {

				  if(!cachedBitmap15.isRecycled())
				  {
				  cachedBitmap15.recycle();
				  cachedBitmap15 = null;
				  }

				}
			
			if (cachedBitmap16 != null) {

				  if(!cachedBitmap16.isRecycled())
				  {
				  cachedBitmap16.recycle();
				  cachedBitmap16 = null;
				  }

				}
			
			if (cachedBitmap17 != null) {

				  if(!cachedBitmap17.isRecycled())
				  {
				  cachedBitmap17.recycle();
				  cachedBitmap17 = null;
				  }

				}
			
			if (cachedBitmap18 != null) {

				  if(!cachedBitmap18.isRecycled())
				  {
				  cachedBitmap18.recycle();
				  cachedBitmap18 = null;
				  }

				}
			
			if (savedBitmap != null) {

				  if(!savedBitmap.isRecycled())
				  {
				  savedBitmap.recycle();
				  savedBitmap = null;
				  }

				}
			
			if (previousSavedBitmap != null) {

				  if(!previousSavedBitmap.isRecycled())
				  {
				  previousSavedBitmap.recycle();
				  previousSavedBitmap = null;
				  }

				}
			
			if (textBitmap != null) {

				  if(!textBitmap.isRecycled())
				  {
			
					  textBitmap.recycle();
					  textBitmap = null;
					  System.gc();
				  }

				}
			
			if (pickedBitmap != null) {

				  if(!pickedBitmap.isRecycled())
				  {
				  pickedBitmap.recycle();
				  pickedBitmap = null;
				  }

				}
			
			// Dropping the pip view references lets them be collected together with the view tree
			// released next.
			pipView1=null;
			pipView2=null;
			pipView3=null;
			pipView4=null;

			// Clears callbacks and children from the whole layout tree starting at the root view
			// with id parent.
			recycleViews(findViewById(R.id.parent));
			
			System.gc();
			
			}
		}
		
		/**
		 * Toolbar taps set the green highlight on the icon of the chosen tool and reset the other
		 * icons.
		 */
		@Override
		public void onClick(View v) {


			// Every tap is ignored while the sticker fragment is visible or the ad popup is open.
			if ((getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager()
					.findFragmentByTag("stickerFragment").isVisible()) && !adShowing) {
				switch (v.getId()) {
				case R.id.popupButton:

				// Stops the pulsing button and disables it so the popup opens only once for this
				// ad.
				scaleAnimation.cancel();
				scaleAnimation.reset();
	    		popupButton.clearAnimation();
	    		popupButton.setVisibility(View.INVISIBLE);
	    		popupButton.setEnabled(false);
				layoutContainer.setVisibility(View.VISIBLE);
				adShowing=true;
				adClipArt.checkadVisibility(adShowing);

				// Determine which ad was previously loaded, inflate the
				// corresponding popup layout into the ad_popup FrameLayout.
				if (layoutContainer.getVisibility() == View.VISIBLE) {
					if (useAppInstallAd) {
						NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) 
								getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
						bindAppInstallAd(appInstallAd, appInstallAdView);
						popupAdPlaceholder.removeAllViews();
						popupAdPlaceholder.addView(appInstallAdView);
					} else {
						NativeContentAdView contentAdView = (NativeContentAdView) 
								getLayoutInflater().inflate(R.layout.native_content_ads, null);
						bindContentAd(contentAd, contentAdView);
						popupAdPlaceholder.removeAllViews();
						popupAdPlaceholder.addView(contentAdView);
					}
				}
				


					break;

				// The save icon is highlighted even when the save itself is skipped by the
				// throttle below.
				case R.id.save:
					
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.sticker);
					mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
					textImage.setBackgroundResource(R.drawable.text);
					saveButton.setBackgroundResource(R.drawable.savegreen);
					// Saves within 10 seconds of the last accepted one are ignored: with
					// lastSaveTime at 50000 ms, a tap at 58000 ms is dropped and one at 61000 ms
					// goes through.
					if(SystemClock.elapsedRealtime()-lastSaveTime<10000)
				   {
					   break;   
				   }	
					// The time is stored before the task starts, so taps during a slow save are
					// also throttled.
					lastSaveTime = SystemClock.elapsedRealtime();
				
					// Clip art controls are hidden first so that they do not appear in the saved
					// image.
					disableAllClipArts();

					new SaveImageTask4(EditorActivity_4GridPip.this).execute();
			
					break;

				// Frame and background galleries are exclusive: opening one hides the other.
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

				// Replacing by tag means a second tap swaps in a new fragment instead of stacking
				// another one.
				case R.id.Sticker_btn:
			         
					disableAllClipArts();
					StickerFragment fragment = new StickerFragment();
					fragment.setListener(this);
					getFragmentManager().beginTransaction()
							.replace(R.id.stickerFragmentHolder, fragment, "stickerFragment").commit();
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.stickergreen);
					mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
					textImage.setBackgroundResource(R.drawable.text);
					saveButton.setBackgroundResource(R.drawable.save);
					
					// Save stays disabled while stickers are being chosen and is re-enabled in
					// onStickerSelected.
					findViewById(R.id.save).setEnabled(false);
					
			
					break;

				// Flips only inflateLayout horizontally, that is the masked photos and frame
				// layers; clip arts added to mainFrameLayout are not mirrored.
				case R.id.Mirror_btn:
					
					if(mirrorToggle==0){
						
					inflateLayout.setScaleX(-1);
					mirrorToggle++;
					}else{
						inflateLayout.setScaleX(1);
					    mirrorToggle--;
					}
					
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.sticker);
					mirrorImage.setBackgroundResource(R.drawable.mirrorgreen);
					textImage.setBackgroundResource(R.drawable.text);
					saveButton.setBackgroundResource(R.drawable.save);
					break;

				// The text icon stays highlighted until TextActivity returns, whatever its result.
				case R.id.Text_btn:
					
					pipFrameImage.setBackgroundResource(R.drawable.pipframe);
					changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
					stickerImage.setBackgroundResource(R.drawable.sticker);
					mirrorImage.setBackgroundResource(R.drawable.mirror_icon);
					textImage.setBackgroundResource(R.drawable.textgreen);
					saveButton.setBackgroundResource(R.drawable.save);
					disableAllClipArts();
					// The request code 1 equals textRequest, which onActivityResult checks.
					startActivityForResult(new Intent(EditorActivity_4GridPip.this,TextActivity.class), 1);

					break;

				default:
					break;
				}

			}
		}

		// disables all the ClipArts so that they don't show the delete and rotate
		// buttons.
		public void disableAllClipArts() {
			// Only ClipArt children are touched; other children of the main layout are skipped.
			for (int i = 0; i < mainFrameLayout.getChildCount(); i++) {
				if (mainFrameLayout.getChildAt(i) instanceof ClipArt) {
					((ClipArt) mainFrameLayout.getChildAt(i)).disableAll();
				}
			}
		}
		
		/**
		 * When no interstitial has loaded yet, the share screen opens straight away without an ad.
		 */
		public void showAdOrShare() {

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				openPhotoShare();
				
				}
			}
		
		/**
		 * The three request codes are checked one after another; any code that matches none of
		 * them is ignored.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Result from Image Pick
			super.onActivityResult(requestCode, resultCode, data);

			if (requestCode == pickImageRequest) {
				if (resultCode == Activity.RESULT_OK) {
					// A RESULT_OK from the picker is expected to carry the NewImagePath extra.
					String newImagePath = data.getStringExtra("NewImagePath");
					
					ImageResizer imageloader = new ImageResizer(getApplicationContext());
					// Decodes the picked image scaled against the screen width; a null result
					// means it could not be decoded and the user is told it is not supported.
					pickedBitmap=imageloader.decodeScaledBitmap(newImagePath, screenWidth);
					if(pickedBitmap!=null)
					{
					new BitmapLoadTask(EditorActivity_4GridPip.this).execute(pickedBitmap);
					}
					else
					{
						Toast.makeText(context, getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
					}
				}
			}

			// Result from Text Activity
			if (requestCode == textRequest) {
				
				textImage.setBackgroundResource(R.drawable.text);
				if (resultCode == Activity.RESULT_OK) {
					addTextClipArt();
				}
			}
			
			// Coming back from sharing clears the throttle, so the user can save again right away,
			// and resets the save icon.
			if(requestCode == shareRequest)
			{
				lastSaveTime=0;
				saveButton.setBackgroundResource(R.drawable.save);
			}
		}

		//Bundle to bind AppInstall Ad
		
		private void bindAppInstallAd(NativeAppInstallAd ad,
				NativeAppInstallAdView adView) {
			// Locate the views that will hold the content of the ad, such as the
			// headline, etc.
			adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
			adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
			adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
			adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
			adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
			
			
			// The popup's close button gets its own listener, which is given the activity.
			adView.findViewById(R.id.close_ad_popup).setOnClickListener(new PipClearClickListener(EditorActivity_4GridPip.this));
			
			

			// Some assets are guaranteed to be in every NativeAppInstallAd.
			((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
			((TextView) adView.getBodyView()).setText(ad.getBody());
			((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
			((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon()
					.getDrawable());

			List<NativeAd.Image> images = ad.getImages();

			// The main image is shown only when the ad supplies at least one image; otherwise the
			// image view keeps its layout default.
			if (images.size() > 0) {
				((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
						.getDrawable());
			}

			// Assign native ad object to the native view.
			adView.setNativeAd(ad);
		}
		
		//Bundle to bind Content Ad
		private void bindContentAd(NativeContentAd ad, NativeContentAdView adView) {
			// Locate the views that will hold the content of the ad, such as the
			// headline, etc.
			adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
			// Content ads bind a logo view instead of an icon view, and the logo is optional.
			adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
			adView.setImageView(adView.findViewById(R.id.contentAdsImage));
			adView.setCallToActionView(adView.findViewById(R.id.contentAction));
			adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
			
			
			// The content popup's close button uses a different listener class from the app
			// install popup's close button.
			adView.findViewById(R.id.close_ad_content).setOnClickListener(new PipResetClickListener2(EditorActivity_4GridPip.this));
			
			
			// Some assets are guaranteed to be in every NativeContentAd.
			((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
			((TextView) adView.getBodyView()).setText(ad.getBody());
			((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

			// These assets aren't guaranteed to be in every NativeContentAd, so it's
			// important to check before trying to display them.
			NativeAd.Image logoImage = ad.getLogo();

			// A missing logo hides the logo view so that it takes up no space.
			if (logoImage == null) {
				adView.getLogoView().setVisibility(View.GONE);
				
			} else {
				((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
				adView.getLogoView().setVisibility(View.VISIBLE);
			}

			((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

			// Only the first image is shown when the ad supplies several.
			if (ad.getImages().size() > 0) {
				((ImageView) adView.getImageView()).setImageDrawable(
						ad.getImages().get(0).getDrawable());
			}

			// This method tells the Google Mobile Ads SDK that you have finished
			// populating your native ad view with this native ad.
			adView.setNativeAd(ad);
		}
		
		/**
		 * Hands the touch on to the mask one step lower: if mask four holds a sandbox the event
		 * goes to mask three, else if mask three does, to mask two, else if mask two does, to mask
		 * one. Returning false never consumes the event here.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if( this.maskLayout4.getChildCount()>0 && this.maskLayout4.getChildAt(0) instanceof SandboxView)
	    	{
				 dispatchToSandbox(this.maskLayout3, event);
	    	}
	    	
	    	else if( this.maskLayout3.getChildCount()>0 && this.maskLayout3.getChildAt(0) instanceof SandboxView)
	    	{
	    		 dispatchToSandbox(this.maskLayout2, event);
	    	}
	    	
	    	else if( this.maskLayout2.getChildCount()>0 && this.maskLayout2.getChildAt(0) instanceof SandboxView)
	    	{
	    		 dispatchToSandbox(this.maskLayout1, event);
	    	}
			return false;
		}
		

/**
 * A view that draws one bitmap about a movable center with its own scale and rotation; one finger
 * drags it and two fingers pinch to scale and twist to rotate.
 */
public class SandboxView extends View implements View.OnTouchListener {

    /**
     * Rebuilt from the current center, scale and rotation on every draw, so it never builds up
     * error between frames.
     */
    private Matrix transformMatrix;
    private Vector2D center;
    private float scale;
    private float rotation;
    public MultiTouchTracker touchTracker;
    /**
     * False until the first draw, when the view's size is known and the center can be put in the
     * middle.
     */
    private boolean centered;
    private Vector2D firstTouch;
    private Vector2D secondTouch;
    private Vector2D firstStart;
    private Vector2D secondStart;
    /**
     * The bitmap is kept for the life of the view and drawn with the matrix on every onDraw.
     */
    private final Bitmap sourceBitmap;
    private final int bitmapWidth;
    private final int bitmapHeight;
    Paint paint;
    final EditorActivity_4GridPip pipActivity;

    public SandboxView(final Context context, final Bitmap sourceBitmap) {
        super(context);
        this.transformMatrix = new Matrix();
        this.center = new Vector2D();
        this.scale = 1.0f;
        this.rotation = 0.0f;
        // Tracks up to two pointers, which matches the one- and two-finger cases handled in
        // onTouch.
        this.touchTracker = new MultiTouchTracker(2);
        this.centered = false;
        this.firstTouch = null;
        this.secondTouch = null;
        this.firstStart = null;
        this.secondStart = null;
        // The enclosing activity, whose popup flag, mask layouts, mask ids and touch fields the
        // touch handler reads and writes.
        this.pipActivity = EditorActivity_4GridPip.this;
        this.sourceBitmap = sourceBitmap;
        this.bitmapWidth = sourceBitmap.getWidth();
        this.bitmapHeight = sourceBitmap.getHeight();
        // The view listens to its own touches; the activity may also forward touches here by
        // dispatching the event.
        this.setOnTouchListener(this);
        (this.paint = new Paint()).setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
    }

    /**
     * Converts radians to degrees for Matrix.postRotate: pi radians gives 180 degrees.
     */
    private float toDegrees(final float n) {
        return (float)(n * 180.0 / 3.141592653589793);
    }

    /**
     * The matrix moves the bitmap's center to the origin, rotates and scales about it, then moves
     * it to the stored center. A 400 by 300 bitmap is first shifted by (-200, -150).
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // In a 600 by 600 view the first draw puts the center at (300, 300).
        if (!this.centered) {
            final int width = this.getWidth();
            final int height = this.getHeight();
            this.center.set(width / 2, height / 2);
            this.centered = true;
        }
        // Post-operations apply in order, so the rotation and scale happen about the bitmap's own
        // center and not about its corner.
        this.transformMatrix.reset();
        this.transformMatrix.postTranslate(-this.bitmapWidth / 2.0f, -this.bitmapHeight / 2.0f);
        this.transformMatrix.postRotate(this.toDegrees(this.rotation));
        this.transformMatrix.postScale(this.scale, this.scale);
        this.transformMatrix.postTranslate(this.center.getX(), this.center.getY());
        canvas.drawBitmap(this.sourceBitmap, this.transformMatrix, this.paint);
    }

    /**
     * Touches are refused, so they go elsewhere, when they fall outside the view or on a
     * transparent pixel of this view's mask; otherwise they move, scale or rotate the picture.
     */
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // While the ad popup is open the touch is still consumed but changes nothing.
        if (!this.pipActivity.adShowing) {
            this.pipActivity.disableAllClipArts();
            // Mask checks are picked by this view's id; when the id matches none of the four mask
            // ids, no check is made and the touch is always handled.
            if (view.getId() == this.pipActivity.maskLayout4Id) {
                this.pipActivity.touchX = (int)motionEvent.getX();
                this.pipActivity.touchY = (int)motionEvent.getY();
                // Coordinates are cut to whole pixels and must lie strictly inside the view: in a
                // 300-wide view x = 0 and x = 300 are both refused and 1 to 299 are accepted.
                if (this.pipActivity.touchX <= 0 || this.pipActivity.touchY <= 0 || this.pipActivity.touchX >= view.getWidth() || this.pipActivity.touchY >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout4.getMaskBitmap().getPixel(this.pipActivity.touchX, this.pipActivity.touchY) == 0) {
                    return false;
                }
            }
            if (view.getId() == this.pipActivity.maskLayout3Id) {
                this.pipActivity.touchX = (int)motionEvent.getX();
                this.pipActivity.touchY = (int)motionEvent.getY();
                if (this.pipActivity.touchX <= 0 || this.pipActivity.touchY <= 0 || this.pipActivity.touchX >= view.getWidth() || this.pipActivity.touchY >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout3.getMaskBitmap().getPixel(this.pipActivity.touchX, this.pipActivity.touchY) == 0) {
                    return false;
                }
            }
            // Mask two uses local coordinates and leaves the activity's touchX/touchY unchanged.
            if (view.getId() == this.pipActivity.maskLayout2Id) {
                final int x = (int)motionEvent.getX();
                final int y = (int)motionEvent.getY();
                if (x <= 0 || y <= 0 || x >= view.getWidth() || y >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout2.getMaskBitmap().getPixel(x, y) == 0) {
                    return false;
                }
            }
            if (view.getId() == this.pipActivity.maskLayout1Id) {
                this.pipActivity.touchX = (int)motionEvent.getX();
                this.pipActivity.touchY = (int)motionEvent.getY();
                if (this.pipActivity.touchX <= 0 || this.pipActivity.touchY <= 0 || this.pipActivity.touchX >= view.getWidth() || this.pipActivity.touchY >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout1.getMaskBitmap().getPixel(this.pipActivity.touchX, this.pipActivity.touchY) == 0) {
                    return false;
                }
            }
            // The points are cleared on every event and set again only for the pointer counts
            // handled below.
            this.firstTouch = null;
            this.secondTouch = null;
            this.firstStart = null;
            this.secondStart = null;
            try {
                // Updates the tracker from this event before pointers are counted, so the counts
                // and vectors reflect the current event.
                this.touchTracker.updatePointers(motionEvent);
                // With one finger the center moves by that pointer's movement vector, which drags
                // the picture.
                if (this.touchTracker.countActivePointers() == 1) {
                    this.firstTouch = this.touchTracker.getCurrentPoint(0);
                    this.firstStart = this.touchTracker.getPreviousPoint(0);
                    this.center.add(this.touchTracker.getPointerVector(0));
                }
                else if (this.touchTracker.countActivePointers() == 2) {
                    this.firstTouch = this.touchTracker.getCurrentPoint(0);
                    this.firstStart = this.touchTracker.getPreviousPoint(0);
                    this.secondTouch = this.touchTracker.getCurrentPoint(1);
                    this.secondStart = this.touchTracker.getPreviousPoint(1);
                    final Vector2D pointerDelta = this.touchTracker.getPointerDelta(0, 1);
                    final Vector2D previousDelta = this.touchTracker.getPreviousDelta(0, 1);
                    final float length = pointerDelta.length();
                    final float length2 = previousDelta.length();
                    // Scale is multiplied by the ratio of the current to the previous finger
                    // distance: fingers moving from 100 to 150 pixels apart scale by 1.5. A
                    // previous distance of 0 would divide by zero, so the scale is then left
                    // alone.
                    if (length2 != 0.0f) {
                        this.scale *= length / length2;
                    }
                    // Rotation is kept in radians and changed by the angle the helper returns
                    // between the current and previous finger vectors; onDraw converts it to
                    // degrees.
                    this.rotation -= Vector2D.angleBetween(pointerDelta, previousDelta);
                }
                // Requests a redraw so onDraw rebuilds the matrix from the new values.
                this.invalidate();
            }
            catch (Throwable t) {
                // touch tracking errors are ignored
            }
        }
        // Any touch that gets past the mask checks, or arrives while the popup is open, is
        // reported as consumed.
        return true;
    }
}
}
