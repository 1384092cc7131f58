/*
 * Runs an editor for a 3D-style collage of four photos. onCreate requires exactly four image paths
 * from the launching intent, makes the editing frame a screen-wide square, and inflates the four
 * mask layouts through initViews. It then starts the gallery load task and the interstitial and
 * native ad loads. Ten preview, mask and photo resource arrays share the same index. applyMasks
 * fits a chosen layout's masks and the gridContent views into the cells. Stickers are added as
 * ClipArt views over the frame, a save task captures the frame through saveLayoutToPng, and the
 * inner SandboxView pans, pinches and rotates a photo inside its mask. popupShowing holds both
 * clicks and those gestures while the ad popup is open.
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
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on the popup, save and sticker buttons, forwards touches between stacked mask
 * layers, and receives sticker choices from StickerFragment.
 */
public class EditorActivity_4Grid3D extends Activity implements View.OnClickListener,View.OnTouchListener,OnStickerSelectedListener
{
	/**
	 * Content views for cells three and four; applyMasks puts them into the mask layouts, and
	 * onDestroy clears them.
	 */
	View gridContent3,gridContent4;
	private ImageView stickerImage;
	ProgressDialog progressDialog;
	private Display display;
	Resources resources;
	Context context;
	LinearLayout popupButton;
	/**
	 * touchX and touchY hold the last touch position that a SandboxView checked against a mask;
	 * gridPosition defaults to 0 when the intent lacks it.
	 */
	int screenWidth,gridPosition,touchX,touchY;
	String imagePath1,imagePath2,imagePath3,imagePath4;
	private ArrayList<String> imagePaths;
	private InterstitialAd interstitialAd;
	Animation popupAnimation;
	FrameLayout popupAdContainer;
	/**
	 * popupShowing is true while the native ad popup is open, and onClick and SandboxView.onTouch
	 * both ignore input while it is set; isAppInstallAd picks which of the two ad fields gets
	 * bound.
	 */
	boolean isAppInstallAd,popupShowing=false;
	NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    ImageView popUpImage;
	/**
	 * A ClipArt that is never added to the frame; it is only told when the popup opens or closes
	 * through checkadVisibility.
	 */
	ClipArt clipArtOverlay;
	LinearLayout layoutContainer;
	MaskFrameLayout mask1Layout,mask2Layout,mask3Layout,mask4Layout;
	FrameLayout mainFrame;
	/**
	 * Compared with the id of the touched view in SandboxView.onTouch to pick which mask bitmap to
	 * test.
	 */
	int mask1ViewId,mask2ViewId,mask3ViewId,mask4ViewId	;
	private ImageButton saveButton;
	private LinearLayout galleryLayout;
	private FrameLayout pipFrame,inflateFrame;
	View gridContent1,gridContent2;
	/**
	 * Gallery thumbnails; populateGallery gives each preview view its array index as id, so the
	 * ids run from 0 to 9.
	 */
	private int[] previewIds ={
			R.drawable.four_prev1,
			R.drawable.four_prev2,
			R.drawable.four_prev3,
			R.drawable.four_prev4,
			R.drawable.four_prev5,
			R.drawable.four_prev6,
			R.drawable.four_prev7,
			R.drawable.four_prev8,
			R.drawable.four_prev9,
			R.drawable.four_prev10
		};
	/**
	 * Cell-one masks, index-aligned with previewIds, so entry i belongs to layout i; the next
	 * three arrays do the same for cells two to four.
	 */
	int[] maskResIds1={
			R.drawable.four_mask1_1,
			R.drawable.four_mask2_1,
			R.drawable.four_mask3_1,
			R.drawable.four_mask4_1,
			R.drawable.four_mask5_1,
			R.drawable.four_mask6_1,
			R.drawable.four_mask7_1,
			R.drawable.four_mask8_1,
			R.drawable.four_mask9_1,
			R.drawable.four_mask10_1
	};
	
	int[] maskResIds2={
			R.drawable.four_mask1_2,
			R.drawable.four_mask2_2,
			R.drawable.four_mask3_2,
			R.drawable.four_mask4_2,
			R.drawable.four_mask5_2,
			R.drawable.four_mask6_2,
			R.drawable.four_mask7_2,
			R.drawable.four_mask8_2,
			R.drawable.four_mask9_2,
			R.drawable.four_mask10_2
	};
	
	int[] maskResIds3={
			R.drawable.four_mask1_3,
			R.drawable.four_mask2_3,
			R.drawable.four_mask3_3,
			R.drawable.four_mask4_3,
			R.drawable.four_mask5_3,
			R.drawable.four_mask6_3,
			R.drawable.four_mask7_3,
			R.drawable.four_mask8_3,
			R.drawable.four_mask9_3,
			R.drawable.four_mask10_3
	};

	int[] maskResIds4={
			R.drawable.four_mask1_4,
			R.drawable.four_mask2_4,
			R.drawable.four_mask3_4,
			R.drawable.four_mask4_4,
			R.drawable.four_mask5_4,
			R.drawable.four_mask6_4,
			R.drawable.four_mask7_4,
			R.drawable.four_mask8_4,
			R.drawable.four_mask9_4,
			R.drawable.four_mask10_4
	};
	
	/**
	 * Layout images with the same ten-entry indexing as previewIds and the mask arrays.
	 */
	int[] photoResIds={
			R.drawable.four1,
			R.drawable.four2,
			R.drawable.four3,
			R.drawable.four4,
			R.drawable.four5,
			R.drawable.four6,
			R.drawable.four7,
			R.drawable.four8,
			R.drawable.four9,
			R.drawable.four10

	};
	/**
	 * Sticker ids count up from 1000, so they stay apart from the 0–9 ids given to gallery
	 * previews.
	 */
	private int nextViewId = 1000;
	/**
	 * elapsedRealtime of the last accepted save; it starts at 0, so the first save passes once the
	 * device has been up ten seconds.
	 */
	private long lastSaveTime;
	/**
	 * Bitmaps that onDestroy recycles and nulls when they are set and not already recycled.
	 */
	Bitmap bitmapCache1=null,bitmapCache2=null,bitmapCache3=null,bitmapCache4=null;
	private Bitmap bitmapCache5=null;
	Bitmap bitmapCache6=null,bitmapCache7=null,bitmapCache8=null,bitmapCache9=null,bitmapCache10=null;
	Bitmap bitmapCache11=null,bitmapCache12=null,bitmapCache13=null,bitmapCache14=null;
	private Bitmap bitmapCache15=null,bitmapCache16=null;
	BitmapFactory.Options photoDecodeOptions;
	BitmapFactory.Options photoDecodeOptionsAlt;
	/**
	 * Drawing caches from the latest and the previous saveLayoutToPng call, kept so the older one
	 * can be recycled after a new capture.
	 */
	private Bitmap savedSnapshot = null;
	private Bitmap previousSnapshot= null;
	private Bitmap bitmapCache17=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor3d);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
				
		popupButton = (LinearLayout) findViewById(R.id.popupButton);
		popupAdContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.scale);
        popUpImage = (ImageView) findViewById(R.id.popUpImageView);

		context=EditorActivity_4Grid3D.this;
		resources=context.getResources();
	
		imagePaths = new ArrayList<String>();
		
		// Replaces the empty list made just above; the result is null if the intent has no such
		// extra.
		imagePaths = getIntent().getStringArrayListExtra("imagePathList");
		gridPosition = getIntent().getIntExtra("positionOfImageInGrid",0);

		// Anything but exactly four paths shows a toast and calls finish(), which only schedules
		// the close, so the rest of onCreate still runs with the path fields left null.
		if(imagePaths!=null&&imagePaths.size()==4){
			imagePath1=imagePaths.get(0);
			imagePath2=imagePaths.get(1);
			imagePath3=imagePaths.get(2);
			imagePath4=imagePaths.get(3);
		}
		else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
			finish();
		}
		
		photoDecodeOptions = new BitmapFactory.Options();
		photoDecodeOptions.inDither=false;
		photoDecodeOptions.inPurgeable=true;
		photoDecodeOptionsAlt = new BitmapFactory.Options();
		photoDecodeOptionsAlt.inDither=false;
		photoDecodeOptionsAlt.inPurgeable=true;
		display = getWindowManager().getDefaultDisplay();
		screenWidth=display.getWidth();
		// initViews must run first, because it looks up mainFrame, whose layout params are read
		// next.
		initViews();
		// Square editing area as wide as the screen
		RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
		// Width and height both use screenWidth, so the collage is always square.
		layoutParams0.width=screenWidth;
		layoutParams0.height=screenWidth;
		mainFrame.setLayoutParams(layoutParams0);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		// Loading now lets the interstitial be ready by the time showAdThenShare checks isLoaded.
		loadInterstitialAd();
		loadGalleryImages();
		clipArtOverlay = new ClipArt(context);
		// The save icon is decoded only for its width: the popup image becomes a square at 80% of
		// it, so a 100-pixel icon gives 80×80.
		Bitmap bitmapDetails = BitmapFactory.decodeResource(getResources(),R.drawable.save);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.width=(int) (bitmapDetails.getWidth()*0.8);
		params.height=(int) (bitmapDetails.getWidth()*0.8);
		popUpImage.setLayoutParams(params);
		// The ad popup stays hidden until popupButton is clicked.
		layoutContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		// The animation repeats without end; onClick cancels and resets it when the popup opens.
		popupAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();

	}
	

	/**
	 * Walks the view tree depth first, detaching each background drawable's callback and emptying
	 * every ViewGroup after its children are visited. ViewGroups such as AdapterView throw
	 * UnsupportedOperationException from removeAllViews, which is caught so the walk can finish.
	 */
	private void recycleViewTree(View view){
		if(view.getBackground()!=null)
			view.getBackground().setCallback(null);

		if(view instanceof ViewGroup)	{
			for(int i=0;i<((ViewGroup)view).getChildCount();i++){
				recycleViewTree(((ViewGroup)view).getChildAt(i));
			}
			try{
			((ViewGroup)view).removeAllViews();
			}
			catch(UnsupportedOperationException e){}
		}
	}

	/**
	 * Sends the event to the layout's first child when that child is a SandboxView, and otherwise
	 * to the layout itself; an empty layout yields a null child, so it takes the second path.
	 */
	private void dispatchToSandbox(FrameLayout maskLayout, MotionEvent event) {
		View firstChild = maskLayout.getChildAt(0);

		if (firstChild instanceof SandboxView) {
			firstChild.dispatchTouchEvent(event);
		} else {
			maskLayout.dispatchTouchEvent(event);
		}
	}


	private void bindAppInstallAd(final NativeAppInstallAd nativeAppInstallAd,NativeAppInstallAdView destView) {
        // Locate the view that will hold the headline, set its text, and call the
        // NativeAppInstallAdView's setHeadlineView method to register it.
		destView.setHeadlineView(destView.findViewById(R.id.popup_appinstall_headline));
		destView.setImageView(destView.findViewById(R.id.popup_appinstall_image));
		destView.setBodyView(destView.findViewById(R.id.popup_appinstall_body));
		destView.setCallToActionView(destView.findViewById(R.id.popup_appinstall_call_to_action));
		destView.setIconView(destView.findViewById(R.id.popup_appinstall_app_icon));
		// The close button on the app-install popup gets its own listener object bound to this
		// activity.
		destView.findViewById(R.id.close_ad_popup).setOnClickListener(new Grid4ClearButtonListener(EditorActivity_4Grid3D.this));
		
        ((TextView)destView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView)destView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button)destView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button)destView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView)destView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        // Because the image is an optional component of the ad, don't assume there is
        // one.  Check and then locate the view that will hold the image, then set its
        // contents.
        List<Image> images = nativeAppInstallAd.getImages();
        
        if (images.size() > 0) {
        	((ImageView)destView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Called last, after every asset view is registered, so the ad is attached to the views
        // that were just filled.
        destView.setNativeAd(nativeAppInstallAd);
    }
	
	/**
	 * Binds a content ad the same way as bindAppInstallAd, but with a logo view in place of an
	 * icon and its own close-button listener.
	 */
	private void bindContentAd(final NativeContentAd nativeContentAd,NativeContentAdView destView) {
        // Locate the view that will hold the headline, set its text, and call the
        // NativeContentAdView's setHeadlineView method to register it.
		destView.setHeadlineView(destView.findViewById(R.id.contentAdsTitle));
		destView.setBodyView(destView.findViewById(R.id.contentAdsBody));
		destView.setImageView(destView.findViewById(R.id.contentAdsImage));
		destView.setCallToActionView(destView.findViewById(R.id.contentAction));
		destView.setLogoView(destView.findViewById(R.id.contentAdsLogo));
		destView.findViewById(R.id.close_ad_content).setOnClickListener(new Grid4ClearButtonListenerAlt(EditorActivity_4Grid3D.this));
		
		
        ((TextView)destView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView)destView.getBodyView()).setText(nativeContentAd.getBody());
        ((Button)destView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button)destView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView)destView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some assets are optional: you need to check if the ad provides them before you
        // attempt to display them.
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo is set to GONE so that it takes no space, and a present one is made
        // visible again, since the view may be reused.
        if (logoImage == null) {
        	destView.getLogoView().setVisibility(android.view.View.GONE);
        } else {
            ((ImageView)destView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            destView.getLogoView().setVisibility(android.view.View.VISIBLE);

        }

        // Only the first image is shown, and only when the ad supplies any.
        List<Image> images=nativeContentAd.getImages();

        if(images.size()>0)
        	((ImageView)destView.getImageView()).setImageDrawable(images.get(0).getDrawable());


        destView.setNativeAd(nativeContentAd);
    }
	
	/**
	 * Finds the fixed views and inflates the four-grid layout into inflateFrame. Because
	 * mask1Layout to mask4Layout and pipFrame are found here, it must run before applyMasks.
	 */
	void initViews()
	{
		progressDialog = new ProgressDialog(this);
		inflateFrame=(FrameLayout)findViewById(R.id.Inflatelayout);
		galleryLayout=(LinearLayout)findViewById(R.id.Pipframe_gallery);
		mainFrame=(FrameLayout)findViewById(R.id.mainframelayout);
		saveButton=(ImageButton)findViewById(R.id.save);
		stickerImage=(ImageView)findViewById(R.id.Sticker_image);
		// mainFrame is passed only to supply layout params; attachToRoot is false, and the view is
		// added to inflateFrame on the next line.
		View layout = getLayoutInflater().inflate(R.layout.frameinflate_for4grid3d, mainFrame, false);
		inflateFrame.addView(layout);
		mask1Layout=(MaskFrameLayout)layout.findViewById(R.id.four_grid_mask1);
		mask2Layout=(MaskFrameLayout)layout.findViewById(R.id.four_grid_mask2);
		mask3Layout=(MaskFrameLayout)layout.findViewById(R.id.four_grid_mask3);
		mask4Layout=(MaskFrameLayout)layout.findViewById(R.id.four_grid_mask4);
		pipFrame=(FrameLayout)layout.findViewById(R.id.four_grid_pip);
	}


	@Override
	public void onStickerSelected(int stickerID) {
		// Decodes the chosen sticker resource at full size and adds it as a ClipArt, then resets
		// the sticker button's background.
		Bitmap stickerImage = BitmapFactory.decodeResource(getResources(),stickerID);
		addStickerView(this,stickerImage);
		this.stickerImage.setBackgroundResource(R.drawable.sticker);
	}
	
	/**
	 * Adds a ClipArt for a non-null bitmap and ignores null. API 17 and newer pass screenWidth and
	 * the display height as the real size. Older releases read the raw size through reflection,
	 * and if that fails the size stays 0×0.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void addStickerView(Context context,Bitmap stickerBitmap) {
		ClipArt clipArt;
		Method mGetRawH = null, mGetRawW = null;
		int realWidth = 0, realHeight = 0;
		
		if(stickerBitmap!=null)
		{	
			 if (Build.VERSION.SDK_INT >= 17) {
			      realWidth = screenWidth;
			      realHeight = display.getHeight();
			    }
			   else
			      {
					    // Older releases expose the raw display size only through hidden methods
					    try {
							mGetRawH = Display.class.getMethod("getRawHeight");
						    mGetRawW = Display.class.getMethod("getRawWidth");
					        try {
							realWidth = (Integer) mGetRawW.invoke(display);
							realHeight = (Integer) mGetRawH.invoke(display);
					        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
							       e.printStackTrace();
							}
					    } catch (NoSuchMethodException e) {
						         e.printStackTrace();
						}
			      }
			
	        // Added last to mainFrame, so the sticker draws above the existing children.
	        clipArt = new ClipArt(context,stickerBitmap,realWidth,realHeight);
		    mainFrame.addView(clipArt);
		    clipArt.setId(nextViewId++);
		    // Each sticker gets a new Grid4ClickListener instance bound to this activity.
		    clipArt.setOnClickListener(new Grid4ClickListener(EditorActivity_4Grid3D.this));
	     }
	}
	
	
	/**
	 * The first four drawables become the cell masks and the fifth becomes the pip frame
	 * background. Each mask layout is emptied before its gridContent view is added, because
	 * addView throws if the child still has a parent.
	 */
	void applyMasks(Drawable drawable1,Drawable drawable2,Drawable drawable3,Drawable drawable4,Drawable drawable5){
		mask1Layout.setmDrawableMask(drawable1);
		mask2Layout.setmDrawableMask(drawable2);
		mask3Layout.setmDrawableMask(drawable3);
		mask4Layout.setmDrawableMask(drawable4);
		pipFrame.setBackgroundDrawable(drawable5);
		mask1Layout.removeAllViews();
		mask1Layout.addView(gridContent1);
		mask2Layout.removeAllViews();
		mask2Layout.addView(gridContent2);
		mask3Layout.removeAllViews();
		mask3Layout.addView(gridContent3);
		mask4Layout.removeAllViews();
		mask4Layout.addView(gridContent4);
	}

	/**
	 * Starts the share screen first, then shows the interstitial if one has loaded. When none is
	 * ready, the user only sees the share screen.
	 */
	public void showAdThenShare(Uri fileUri) {
				openShareActivity(fileUri);
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					interstitialAd.setAdListener(new Grid4AdListener(EditorActivity_4Grid3D.this));
				}	
	}
	
	private void openShareActivity(Uri fileUri) {
		// The share screen gets the saved file as intent data and a native ad unit id as an extra.
		Intent shareIntent = new Intent(EditorActivity_4Grid3D.this,com.photo.sharekit.Photoshare.class);
		shareIntent.setData(fileUri);
		shareIntent.putExtra("NativeAdId", getResources().getString(R.string.save_page_native_ad_id));
		startActivity(shareIntent);
	}
	
	/**
	 * Builds a request that names a test device and loads it into the shared interstitialAd; it
	 * must run after setAdUnitId.
	 */
	final void loadInterstitialAd(){
		AdRequest interstitialAdRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();
		interstitialAd.loadAd(interstitialAdRequest);
	}
	
	
	/**
	 * One loader takes either an app-install ad or a content ad, with separate listeners for each
	 * and a third for failures. onBackPressed calls this again so the next popup has a new ad.
	 */
	final void loadNativeAds(){
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
	
			builder.forAppInstallAd(new Grid4AppInstallAdListener(EditorActivity_4Grid3D.this));

			builder.forContentAd(new Grid4ContentAdListener(EditorActivity_4Grid3D.this));
		

		builder.withAdListener(new Grid4FailedAdListener(EditorActivity_4Grid3D.this)).build().loadAd(new AdRequest.Builder().build());
	}
	
	void loadGalleryImages(){
		// Starts the background load task with an empty argument array.
		new Grid4LoadTask(EditorActivity_4Grid3D.this).execute(new String[0]);
	}
	
	/**
	 * Inflates one gallery item per previewIds entry. The ImageView's id is set to its index, so
	 * the shared click listener can tell the index from the view.
	 */
	void populateGallery(){
        for (int i = 0; i < previewIds.length; i++) {
            View layout = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            ImageView img = (ImageView) layout.findViewById(R.id.lookup_img);
            img.setId(i);
            img.setImageResource(previewIds[i]);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            img.setLayoutParams(lParams);
            galleryLayout.addView(layout);
            img.setOnClickListener(new Grid4ItemClickListener(EditorActivity_4Grid3D.this));

        }
	}


	/**
	 * Calls disableAll on every ClipArt child of mainFrame. It runs before a save, before the
	 * sticker picker opens, and on each accepted SandboxView touch.
	 */
	public void updateClipArts(){

		for(int m=0;m<mainFrame.getChildCount();m++){

			if(mainFrame.getChildAt(m) instanceof ClipArt){
				ClipArt clipArtTemp = (ClipArt) mainFrame.getChildAt(m);
						clipArtTemp.disableAll();

			}
		}
	}

	@Override
	public void onBackPressed() {
		// While the ad popup is open, Back closes it instead of leaving. It clears the ad
		// container, resets popupShowing, tells clipArtOverlay, and requests fresh native ads for
		// the next opening.
		if((layoutContainer.getVisibility()==View.VISIBLE)){
			loadNativeAds();
			popupAdContainer.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			 popupShowing=false;
			clipArtOverlay.checkadVisibility(popupShowing);
		}

		else
			super.onBackPressed();
		
	}


	@Override
	public void onClick(View v) {
		

		// All clicks are ignored while the sticker fragment is visible or the ad popup is showing.
		if((getFragmentManager().findFragmentByTag("stickerFragment")==null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible())&& !popupShowing)
		{
			switch (v.getId()) {

			case R.id.popupButton:
				// Stops the attention animation and disables the button so the popup can't be
				// opened twice.
				popupAnimation.cancel();
				popupAnimation.reset();
				popupButton.clearAnimation();
				popupButton.setVisibility(View.INVISIBLE);
				popupButton.setEnabled(false);
				layoutContainer.setVisibility(View.VISIBLE);
				 popupShowing=true;
				 clipArtOverlay.checkadVisibility(popupShowing);
				if(layoutContainer.getVisibility()==View.VISIBLE){
					// Binds whichever ad type isAppInstallAd marks as loaded into a newly inflated
					// view, replacing any earlier ad in the container.
					if(isAppInstallAd){
						NativeAppInstallAdView destView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
						bindAppInstallAd(appInstallAd,destView);
						popupAdContainer.removeAllViews();
						popupAdContainer.addView(destView);
					}
					else{
						NativeContentAdView destView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
						bindContentAd(contentAd,destView);
						popupAdContainer.removeAllViews();
						popupAdContainer.addView(destView);}

				}
				break;

			case R.id.save:


				// Saving needs the sticker fragment to be absent entirely, which is stricter than
				// the visibility check above.
				if(getFragmentManager().findFragmentByTag("stickerFragment")==null){
					// Throttles saves to one per 10 seconds: after a save at 50 000 ms, a tap at
					// 55 000 is ignored and a tap at 60 000 goes through.
					if (SystemClock.elapsedRealtime() -
							lastSaveTime >= 10000 ){
						lastSaveTime= SystemClock.elapsedRealtime();
						// Clip arts are disabled before the save task starts.
						updateClipArts();
						new Grid4SaveTask(EditorActivity_4Grid3D.this).execute(new String[0]);
					}

				}
				break;

			case R.id.Sticker_btn:
				updateClipArts();
				StickerFragment StickerImage = new StickerFragment();
				StickerImage.setListener(this);
				// The "stickerFragment" tag is what the visibility and presence checks in this
				// method look up.
				getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder,StickerImage,"stickerFragment").commit();
				break;
			default:
				break;
			}
		}
	}



	/**
	 * fileName must be a full path. The directory created here is only the "Collage 3D" folder
	 * under external storage. A write error deletes the file, and the drawing cache is
	 * returned either way.
	 */
	public Bitmap saveLayoutToPng(FrameLayout layout,String fileName){
		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		// The previous capture is kept aside so it can be recycled once the new one is in place.
		previousSnapshot=savedSnapshot;
		savedSnapshot=layout.getDrawingCache();
		FileOutputStream fos = null;
		try {
			// Only the "Collage 3D" folder is created; fileName must point inside an existing
			// directory or the stream fails.
			String dirFolder= Environment.getExternalStorageDirectory()+File.separator+"Collage 3D"+File.separator;
			File dir= new File(dirFolder);
			dir.mkdirs();
			fos= new FileOutputStream(fileName);
			// A false result from compress is turned into an IOException so that the catch deletes
			// the partial file.
			if (!savedSnapshot.compress(Bitmap.CompressFormat.PNG,100,fos)) {
				throw new IOException("The PNG could not be written.");
			}
			fos.flush();
			fos.close();
		} catch (Exception e) {
			new File(fileName).delete();
		} finally {
			if(fos!=null) try { fos.close(); } catch (Exception e) {}
			layout.destroyDrawingCache();
		}
		// The old capture is recycled only when it differs from the new one and is still live, so
		// the returned bitmap is never recycled here.
		if(previousSnapshot!=null&&previousSnapshot!=savedSnapshot&&!previousSnapshot.isRecycled()){
			previousSnapshot.recycle();
			previousSnapshot=null;
		}
		System.gc();
		return savedSnapshot;
		
	}
	
	@Override
	protected void onDestroy() {
		// Recycles each cached bitmap and both snapshots that are still live, clears the grid
		// content fields, and then strips the tree under R.id.parent. Everything runs in one try,
		// so an exception skips the remaining steps silently.
		super.onDestroy();
	
		try{

			if(bitmapCache6!=null&&!bitmapCache6.isRecycled()){
				bitmapCache6.recycle();
				bitmapCache6=null;
			}
			if(bitmapCache7!=null&&!bitmapCache7.isRecycled()){
				bitmapCache7.recycle();
				bitmapCache7=null;
			}
			if(bitmapCache8!=null&&!bitmapCache8.isRecycled()){
				bitmapCache8.recycle();
				bitmapCache8=null;
			}
			if(bitmapCache9!=null&&!bitmapCache9.isRecycled()){
				bitmapCache9.recycle();
				bitmapCache9=null;
			}
			if(bitmapCache10!=null&&!bitmapCache10.isRecycled()){
				bitmapCache10.recycle();
				bitmapCache10=null;
			}
			if(bitmapCache11!=null&&!bitmapCache11.isRecycled()){
				bitmapCache11.recycle();
				bitmapCache11=null;
			}
			if(bitmapCache12!=null&&!bitmapCache12.isRecycled()){
				bitmapCache12.recycle();
				bitmapCache12=null;
			}
			if(bitmapCache13!=null&&!bitmapCache13.isRecycled()){
				bitmapCache13.recycle();
				bitmapCache13=null;
			}
			if(bitmapCache14!=null&&!bitmapCache14.isRecycled()){
				bitmapCache14.recycle();
				bitmapCache14=null;
			}

			if(savedSnapshot!=null&&!savedSnapshot.isRecycled()){
				savedSnapshot.recycle();
				savedSnapshot=null;
			}
			if(previousSnapshot!=null&&!previousSnapshot.isRecycled()){
				previousSnapshot.recycle();
				previousSnapshot=null;
			}
			if(bitmapCache1!=null&&!bitmapCache1.isRecycled()){
				bitmapCache1.recycle();
				bitmapCache1=null;
			}
			if(bitmapCache2!=null&&!bitmapCache2.isRecycled()){
				bitmapCache2.recycle();
				bitmapCache2=null;
			}
			if(bitmapCache3!=null&&!bitmapCache3.isRecycled()){
				bitmapCache3.recycle();
				bitmapCache3=null;
			}
			if(bitmapCache4!=null&&!bitmapCache4.isRecycled()){
				bitmapCache4.recycle();
				bitmapCache4=null;
			}
			
			gridContent1=gridContent2=gridContent3=gridContent4=null;

			Log.i("Activity 4 ", "memory cleared");
			recycleViewTree(findViewById(R.id.parent));
			System.gc();
		}
		catch(Exception e){}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Forward the touch to the next mask layer down
		if (mask4Layout.getChildCount() > 0 && mask4Layout.getChildAt(0) instanceof SandboxView) {
			dispatchToSandbox(mask3Layout, event);
		} else if (mask3Layout.getChildCount() > 0 && mask3Layout.getChildAt(0) instanceof SandboxView) {
			dispatchToSandbox(mask2Layout, event);
		} else if (mask2Layout.getChildCount() > 0 && mask2Layout.getChildAt(0) instanceof SandboxView) {
			dispatchToSandbox(mask1Layout, event);
		}
		// Returning false leaves the event unconsumed for the view this listener is attached to.
		return false;
	}

/**
 * A view that draws one bitmap around a movable centre with a scale and rotation. It updates them
 * from one-finger drags and two-finger pinch and twist, taking only touches that land on a
 * non-transparent pixel of its mask.
 */
public class SandboxView extends View implements View.OnTouchListener{

	final EditorActivity_4Grid3D activity;

	private final Bitmap bitmap;
	private final int bitmapWidth;
	private final int bitmapHeight;
	/**
	 * Rebuilt from scratch on every draw from midPoint, scale and rotation.
	 */
	private Matrix transformMatrix;

	/**
	 * Centre of the bitmap in view coordinates; it is set to the view centre on the first draw and
	 * moved by one-finger drags.
	 */
	private Vector2D midPoint;

	/**
	 * scale multiplies across pinches from 1.0; rotation is kept in radians and converted only for
	 * drawing.
	 */
	private float scale;	
	private float rotation;

	public MultiTouchTracker pointerTracker;

	private boolean centered;


	/**
	 * Reset on each accepted event and written here, but never read in this class.
	 */
	private Vector2D touchPoint1 = null, touchPoint2 = null;		
	private Vector2D startPoint1 = null, startPoint2 = null;	

	Paint paint;

	public SandboxView(Context context,Bitmap bitmap) {
		super(context);
		this.activity = EditorActivity_4Grid3D.this;

		transformMatrix = new Matrix();
		midPoint = new Vector2D();
		scale = 1.0f;
		rotation=0.0f;
		// Created with 2, to match the one- and two-pointer cases in onTouch.
		pointerTracker = new MultiTouchTracker(2);

		centered = false;

		this.bitmap = bitmap;

		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();

		setOnTouchListener(this);

		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setDither(true);


	}

	/**
	 * Converts radians to degrees for Matrix.postRotate; π/2 gives 90.
	 */
	private float toDegrees( float radians ) {
		return (float)( ( radians * 180.0d ) / Math.PI );
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// Centring waits for the first draw because the view has no size in the constructor; a
		// 600×600 view puts the centre at (300, 300).
		if (!centered) {

			int width = getWidth();
			int height = getHeight(); 

			midPoint.set(width / 2, height / 2);

			centered = true;
		}

		transformMatrix.reset();

		// Order matters: move the bitmap's centre to the origin, rotate and scale about that
		// centre, then move it to midPoint. A 400×200 bitmap is first shifted by (-200, -100).
		transformMatrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
		transformMatrix.postRotate(toDegrees(rotation));
		transformMatrix.postScale(scale, scale);
		transformMatrix.postTranslate(midPoint.getX(), midPoint.getY());

		canvas.drawBitmap(bitmap, transformMatrix, paint);

	}


	@Override
	public boolean onTouch(View mask, MotionEvent event) {

		// While the popup shows, nothing moves, but the event is still consumed by the final
		// return.
		if(!activity.popupShowing){
			activity.updateClipArts();
			// For mask views, a touch outside the view bounds or on a transparent mask pixel
			// returns false, so the event passes to other views. Touches at x or y equal to 0 are
			// rejected too.
			if(mask.getId()==activity.mask4ViewId){
				activity.touchX=(int)event.getX();
				activity.touchY=(int)event.getY();
				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < mask.getWidth() && activity.touchY < mask.getHeight()) {
					int pixel = activity.mask4Layout.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
					// Only a fully zero pixel counts as a miss; any pixel with alpha or colour
					// takes the touch.
					if (pixel == 0x00000000) {
						return false;// not touched.
					}
				} else {
					return false;
				}

			}
			if(mask.getId()==activity.mask3ViewId){
				activity.touchX=(int)event.getX();
				activity.touchY=(int)event.getY();
				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < mask.getWidth() && activity.touchY < mask.getHeight()) {
					int pixel = activity.mask3Layout.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
					if (pixel == 0x00000000) {
						return false;// not touched.
					}
				} else {
					return false;
				}

			}
			// This branch tests the mask with local coordinates and leaves touchX and touchY
			// unchanged.
			if(mask.getId()==activity.mask2ViewId){

				final int x = (int) event.getX();
				final int y = (int) event.getY();
				if (x > 0 && y > 0 && x < mask.getWidth() && y < mask.getHeight()) {
					int pixel = activity.mask2Layout.getMaskBitmap().getPixel(x, y);
					if (pixel == 0x00000000) {

						return false;// not touched.
					}
				} else {
					return false;
				}
			}


			if(mask.getId()==activity.mask1ViewId){
				activity.touchX=(int)event.getX();
				activity.touchY=(int)event.getY();
				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < mask.getWidth() && activity.touchY < mask.getHeight()) {
					int pixel = activity.mask1Layout.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
					if (pixel == 0x00000000) {
						return false;// not touched.
					}
				} else {
					return false;
				}
			}

			// The point fields are cleared so that values from an earlier event don't carry over.
			touchPoint1 = null;
			touchPoint2 = null; 		
			startPoint1 = null;
			startPoint2 = null;


			// Any Throwable from the tracker or the vector math is swallowed, so that event just
			// causes no change.
			try{	
				pointerTracker.updatePointers(event);


				if (pointerTracker.countActivePointers() == 1) { 

					touchPoint1 = pointerTracker.getCurrentPoint(0);		
					startPoint1 = pointerTracker.getPreviousPoint(0);

					// With one finger, the image centre moves as far as that finger moved.
					midPoint.add( pointerTracker.getPointerVector(0) );	
				} 
				else if ( pointerTracker.countActivePointers() == 2 )
				{
					touchPoint1 = pointerTracker.getCurrentPoint(0);		
					startPoint1 = pointerTracker.getPreviousPoint(0);
					touchPoint2 = pointerTracker.getCurrentPoint(1);		
					startPoint2 = pointerTracker.getPreviousPoint(1);					
					Vector2D newDelta = pointerTracker.getPointerDelta(0, 1);
					Vector2D oldDelta = pointerTracker.getPreviousDelta(0, 1);				

					// The pinch ratio scales the image: a finger gap growing from 100 to 150
					// pixels multiplies scale by 1.5. A previous gap of 0 skips scaling to avoid
					// dividing by zero.
					float newDistance = newDelta.length();
					float oldDistance = oldDelta.length();

					if ( oldDistance != 0 ) {
						scale *= newDistance / oldDistance;
					}
					// Subtracts the angle that Vector2D reports between the previous and the
					// current finger-to-finger vectors.
					rotation-=Vector2D.angleBetween(newDelta, oldDelta);
				}

				invalidate(); // Schedule a repaint. 

			}
			catch(Throwable t){}

		}
		// Consumes the event even when nothing changed, so views underneath don't receive it.
		return true;
	}

}
}
