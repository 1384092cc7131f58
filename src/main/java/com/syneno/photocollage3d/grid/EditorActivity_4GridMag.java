/*
 * Edits a four-photo collage. onCreate reads four image paths and a layout index from the
 * launching intent, builds four masked frames and a background frame through initViews, and sets
 * up the ads and the sticker and popup buttons. Each photo sits in a SandboxView inner view that
 * can be dragged, scaled and rotated, with touches on transparent mask pixels refused. The
 * activity-level onTouch forwards events from the topmost filled frame to the one beneath it.
 * Stickers become ClipArt children of mainFrame, saveLayoutAsPng renders a layout to a PNG, and
 * popupShowing pauses every button and gesture while the ad popup is open.
 */
package com.syneno.photocollage3d.grid;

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
 * One instance handles button clicks, the routing of touches between the stacked frames, and
 * stickers chosen in StickerFragment, so all three callbacks share the fields below.
 */
public class EditorActivity_4GridMag extends Activity implements View.OnClickListener,View.OnTouchListener,OnStickerSelectedListener {
	Context context;
	private LinearLayout galleryLayout;
	FrameLayout mainFrame;
	private Display display;
	int screenWidth;
	/**
	 * Written by SandboxView.onTouch for frames 1, 3 and 4 just before their mask-pixel test, so
	 * these hold the last such touch in view-local coordinates.
	 */
	int touchX,touchY;
	/**
	 * setMaskDrawables places these views into the four mask frames, and onDestroy sets them to
	 * null.
	 */
	View frameView1,frameView2,frameView3,frameView4;
	String imagePath1,imagePath2,imagePath3,imagePath4;
	/**
	 * SandboxView.onTouch compares the touched view's id with these values to pick which mask
	 * frame's bitmap to test.
	 */
	int viewId1,viewId2,viewId3,viewId4;
	MaskFrameLayout maskFrame1,maskFrame2,maskFrame3,maskFrame4;
	ProgressDialog progressDialog;
	private FrameLayout inflateLayout,backgroundFrame;
	/**
	 * sampleOptions halves each side when decoding (inSampleSize 2), so a 4000x3000 photo comes
	 * out 2000x1500, a quarter of the pixels. decodeOptions decodes at full size.
	 */
	BitmapFactory.Options sampleOptions,decodeOptions;
	int gridPosition;
	private ArrayList<String> imagePathList;
	LinearLayout popupButton;// init variables for getting the layouts
	ImageView popUpImage;
	Animation scaleAnimation;
	/**
	 * While true, onClick ignores every button and SandboxView.onTouch consumes gestures without
	 * moving anything. Only onBackPressed sets it back to false.
	 */
	boolean popupShowing=false;
	FrameLayout popupAdPlaceholder;
	LinearLayout layoutContainer;
	/**
	 * onClick reads this to choose between the install-ad view filled from installAd and the
	 * content-ad view filled from contentAd.
	 */
	boolean useInstallAd;
	ClipArt clipArt;
	NativeAppInstallAd installAd;
	NativeContentAd contentAd;
	private InterstitialAd interstitialAd;
	Resources resources;
	/**
	 * Static, so it holds the grid position of the most recently created instance and is shared by
	 * all instances of this class.
	 */
	static int lastGridPosition;
	/**
	 * populateGallery gives the thumbnail at index i the view id i, so a tapped thumbnail's id
	 * doubles as its index here. Each of the arrays below also holds six entries in matching
	 * order.
	 */
	private int[] previewIds = {
		      R.drawable.prev_four1,
		      R.drawable.prev_four2,
		      R.drawable.prev_four3,
		      R.drawable.prev_four4,
		      R.drawable.prev_four5,
		      R.drawable.prev_four6,	      
		   };
	
	int[] maskIds1 = 
		{
			R.drawable.four_frame_mask1_1,
			R.drawable.four_frame_mask2_1,
			R.drawable.four_frame_mask3_1,
			R.drawable.four_frame_mask4_1,
			R.drawable.four_frame_mask5_1,
			R.drawable.four_frame_mask6_1
		};
	
	int[] maskIds2 = 
		{
			R.drawable.four_frame_mask1_2,
			R.drawable.four_frame_mask2_2,
			R.drawable.four_frame_mask3_2,
			R.drawable.four_frame_mask4_2,
			R.drawable.four_frame_mask5_2,
			R.drawable.four_frame_mask6_2
		};
	
	int[] maskIds3 = 
		{
			R.drawable.four_frame_mask1_3,
			R.drawable.four_frame_mask2_3,
			R.drawable.four_frame_mask3_3,
			R.drawable.four_frame_mask4_3,
			R.drawable.four_frame_mask5_3,
			R.drawable.four_frame_mask6_3
		};
	
	int[] maskIds4 = 
		{
			R.drawable.four_frame_mask1_4,
			R.drawable.four_frame_mask2_4,
			R.drawable.four_frame_mask3_4,
			R.drawable.four_frame_mask4_4,
			R.drawable.four_frame_mask5_4,
			R.drawable.four_frame_mask6_4
		};
	
	int[] pipIds = 
		{
			R.drawable.four_frame_pip1,
			R.drawable.four_frame_pip2,
			R.drawable.four_frame_pip3,
			R.drawable.four_frame_pip4,
			R.drawable.four_frame_pip5,
			R.drawable.four_frame_pip6		
		};
	
	/**
	 * Sticker ids start at 1000 and go up by one per sticker, which keeps them apart from the
	 * thumbnail ids 0 to 5 set in populateGallery.
	 */
	private int nextViewId = 1000;

	/**
	 * onDestroy recycles scratchBitmap1 to 4, scratchBitmap6 to 14 and the two collage bitmaps,
	 * each only when it is non-null and not already recycled.
	 */
	Bitmap scratchBitmap1 = null;
	Bitmap scratchBitmap2 = null;
	Bitmap scratchBitmap3 = null;
	Bitmap scratchBitmap4 = null;
	private Bitmap scratchBitmap5 = null;
	Bitmap scratchBitmap6 = null;
	Bitmap scratchBitmap7 = null;
	Bitmap scratchBitmap8 = null;
	Bitmap scratchBitmap9 = null;
	Bitmap scratchBitmap10 = null;
	Bitmap scratchBitmap11 = null;
	Bitmap scratchBitmap12 = null;
	Bitmap scratchBitmap13 = null;
	Bitmap scratchBitmap14 = null;
	private Bitmap scratchBitmap15 = null;
	private Bitmap scratchBitmap16 = null;
	/**
	 * collageBitmap is the bitmap from the latest saveLayoutAsPng call and is handed back to its
	 * caller. previousCollageBitmap briefly holds the one before it so that it can be recycled
	 * once the new one has been taken.
	 */
	private Bitmap collageBitmap = null;
	private Bitmap previousCollageBitmap = null;
	private Bitmap scratchBitmap17 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags are set before setContentView so the layout is laid out fullscreen from
		// the start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_editor_mag);
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
		popupButton=(LinearLayout) findViewById(R.id.popupButton_mag);
		popupAdPlaceholder=(FrameLayout) findViewById(R.id.popup_adplaceholder_mag);
		layoutContainer=(LinearLayout) findViewById(R.id.layoutContainer_mag);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImage=(ImageView) findViewById(R.id.popUpImageView_mag);
	    context = this;
	    
	    resources= context.getResources();
	    
	    imagePathList = new ArrayList<String>();
		
        // The empty list above is replaced at once by the intent extra, which is null when the
        // extra is absent.
        imagePathList = getIntent().getStringArrayListExtra("imagePathList");
        
        // Falls back to layout 0 when the launching intent carries no position.
        gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
        lastGridPosition = gridPosition;
        
        // Exactly four paths are accepted. finish() only schedules the close, so the rest of
        // onCreate still runs, with the path fields left null.
        if(imagePathList != null && imagePathList.size() == 4)
        {
        	imagePath1 = imagePathList.get(0);
        	imagePath2 = imagePathList.get(1);
        	imagePath3 = imagePathList.get(2);
        	imagePath4 = imagePathList.get(3);
        }
        else
        {
    		Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported),Toast.LENGTH_SHORT).show();
    		finish();
        }
        
        // inPurgeable lets the system reclaim the decoded pixel data under memory pressure and
        // decode it again later.
        sampleOptions = new BitmapFactory.Options();
		sampleOptions.inSampleSize = 2;
		sampleOptions.inDither=false;                     //Disable Dithering mode
		sampleOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
		
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDither=false;                     //Disable Dithering mode
		decodeOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared

					
		display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		
		// initViews must run before anything that touches mainFrame or the mask frames, such as
		// addClipArt, setMaskDrawables or onTouch.
		initViews();
		// The interstitial is created before loadInterstitialAd, which calls loadAd on it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		loadInterstitialAd();
		loadLookupThumbnails();
		// This ClipArt is built from the context alone and is not added to any layout. onClick and
		// onBackPressed call checkadVisibility on it with the popup state.
		clipArt = new ClipArt(context);
		Bitmap bmpPrev = BitmapFactory.decodeResource(getResources(),R.drawable.next_btn_insta);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both sides come from the button bitmap's width, so the popup image is square: a 100 px
		// wide bitmap gives a 120x120 view.
		params.width = (int) (1.2 * bmpPrev.getWidth());
		params.height = (int) (1.2 * bmpPrev.getWidth());
		popUpImage.setLayoutParams(params);
		// The popup stays hidden until the popup button is tapped in onClick.
		layoutContainer.setVisibility(View.INVISIBLE);
		popupButton.setOnClickListener(this);
		// The pulse repeats until onClick cancels and resets it when the button is tapped.
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAds();
}

/**
 * Wraps a decoded sticker bitmap in a screen-sized ClipArt and stacks it on top of mainFrame. A
 * null bitmap is skipped without any message.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
private void addClipArt(Context c, Bitmap b){
	if(b!=null)
	{
		int width = 0;
        int height = 0;
       
        
		// From API 17 the height comes from display.getHeight() and the width from screenWidth,
		// read in onCreate. On older releases both are read by reflection. If that fails, width
		// and height stay 0 and the ClipArt is still created with those values.
		if (Build.VERSION.SDK_INT >= 17) {
		    width = screenWidth;
		    height = display.getHeight();
		} else {
		    // older releases only expose the raw size through hidden methods
		    try {
		        Method mGetRawH = Display.class.getMethod("getRawHeight");
		        Method mGetRawW = Display.class.getMethod("getRawWidth");
		        width = (Integer) mGetRawW.invoke(display);
		        height = (Integer) mGetRawH.invoke(display);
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
		final ClipArt img = new ClipArt(c,b,width,height);
		mainFrame.addView(img);
		// Post-increment: the first sticker gets id 1000 and the next 1001.
		img.setId(nextViewId++);
		img.setOnClickListener(new Grid4ClickListener(this));
	}
}
/**
 * Walks the tree depth-first, detaching each background drawable's callback so the drawable no
 * longer refers back to its view, then empties every group once its children are done. AdapterView
 * subclasses throw UnsupportedOperationException from removeAllViews, which is why that exception
 * is caught and ignored.
 */
private void recycleViews(View view) {
	if (view.getBackground() != null) {
		view.getBackground().setCallback(null);
	}

	if (view instanceof ViewGroup) {
		final ViewGroup group = (ViewGroup) view;
		for (int index=0; index < group.getChildCount(); index++) {
			recycleViews(group.getChildAt(index));
		}
		
		try{
			((ViewGroup) view).removeAllViews();
		}
		catch(UnsupportedOperationException e)
		{
			
		}
	}
}

final void startShare(Uri destinationUri)
{
	// Opens Photoshare with the saved image's Uri as the intent data, plus a fixed string under
	// the "NativeAdId" extra.
	Intent i=new Intent(EditorActivity_4GridMag.this, Photoshare.class);
	i.setData(destinationUri);
	i.putExtra("NativeAdId", "000000000000000_000000000000000" );
	startActivity(i);
}

/**
 * Starts loading the interstitial that showAdThenShare shows once isLoaded() is true.
 */
final void loadInterstitialAd()
{
	// Create an ad request. Check logcat output for the hashed device ID to
	// get test ads on a physical device, e.g.
	// "Use AdRequest.Builder.addTestDevice("ABCDEF0123456") to get test ads on this
	// device."
	AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
			.build();

	interstitialAd.loadAd(adRequest);
}

/**
 * A single AdLoader registers listeners for both native formats and for failure, each given this
 * activity. onBackPressed calls it again after the popup closes, so a new ad can arrive before the
 * popup opens next time.
 */
final void loadNativeAds()
{
	// Loads AdMob advertisements.
	AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
	builder.forAppInstallAd(new Grid4AppInstallAdListener(this));
	builder.forContentAd(new Grid4ContentAdListener(this));
	  AdLoader adLoader = builder.withAdListener(new Grid4AdFailedListener(this)).build();

	  adLoader.loadAd(new AdRequest.Builder().build());
	}

/**
 * Renders mainLayout's drawing cache to a PNG at path and returns that bitmap. On any exception
 * the file at path is deleted, but the bitmap is still returned.
 */
public Bitmap saveLayoutAsPng(FrameLayout mainLayout, String path)
{
    mainLayout.setDrawingCacheEnabled(true);
    mainLayout.buildDrawingCache();
    // The previous result is kept aside before the new cache is taken, so it can be recycled after
    // the write.
    previousCollageBitmap = collageBitmap;
    collageBitmap = mainLayout.getDrawingCache();
    FileOutputStream fos = null;
    try { 

    	// Creates a "Collage 3D" folder under external storage. The stream itself opens whatever
    	// path the caller passes.
    	File dir =new File(Environment.getExternalStorageDirectory()+ File.separator +"Collage 3D" + File.separator);
    	dir.mkdirs();
    	
        fos = new FileOutputStream(path);
        // A false return from compress becomes an IOException, so the catch below deletes the
        // partly written file.
        if (!collageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
            throw new IOException("The PNG could not be written.");
        }
        fos.flush();                                        //Show that our "box" is empty and free to delete
        fos.close();                                        //Close file stream
    } catch (Exception e) {
        new File(path).delete();
    } finally {
        if (fos != null) {
            try { fos.close(); } catch (Exception ignored) { }
        }
        // The cache is released in finally, so it is freed whether the write worked or not.
        mainLayout.destroyDrawingCache();
    }
    
    // The old bitmap is recycled only when it differs from the new one, because recycling the
    // bitmap being returned would leave the caller with a dead bitmap.
    if(previousCollageBitmap != null && previousCollageBitmap != collageBitmap && !previousCollageBitmap.isRecycled()) {
        previousCollageBitmap.recycle();
        previousCollageBitmap = null;
    }
    System.gc();
    return collageBitmap;
}



/**
 * Finds the editor's containers and inflates the four-grid frame layout into inflateLayout.
 * mainFrame is passed only as the layout-params parent, with attach set to false.
 */
void initViews() {
	progressDialog = new ProgressDialog(this);
	inflateLayout=(FrameLayout)findViewById(R.id.Inflatelayout);
	galleryLayout=(LinearLayout)findViewById(R.id.Pipframe_gallery);
	mainFrame=(FrameLayout)findViewById(R.id.mainframelayout);
	
	View frameinflateLayout=getLayoutInflater().inflate(R.layout.frameinflate_for4grid,mainFrame,false);
	inflateLayout.addView(frameinflateLayout);
	// The four mask frames and the background frame all come from the inflated view rather than
	// from the activity layout.
	maskFrame1=(MaskFrameLayout)frameinflateLayout.findViewById(R.id.four_maskedframelayout1);
	maskFrame2=(MaskFrameLayout)frameinflateLayout.findViewById(R.id.four_maskedframelayout2);
	maskFrame3=(MaskFrameLayout)frameinflateLayout.findViewById(R.id.four_maskedframelayout3);
	maskFrame4=(MaskFrameLayout)frameinflateLayout.findViewById(R.id.four_maskedframelayout4);
	backgroundFrame=(FrameLayout)frameinflateLayout.findViewById(R.id.four_framelayout5);
}

@Override
public void onStickerSelected(int stickerId) {
	// Decodes the sticker at full size. If decoding returns null, addClipArt adds nothing.
	Bitmap b = BitmapFactory.decodeResource(this.getResources(), stickerId );
	addClipArt(this,b);
	
}

/**
 * When the frame's first child is a SandboxView, the event goes straight to it, so that view's own
 * onTouch listener runs. Otherwise the frame itself dispatches the event.
 */
private void dispatchToSandbox(FrameLayout parent, MotionEvent event)
{
	if(parent.getChildAt(0) instanceof SandboxView)
		parent.getChildAt(0).dispatchTouchEvent(event);
	else
		parent.dispatchTouchEvent(event);
}

/**
 * Sets the four masks and the background, then puts frameView1 to frameView4 back into their
 * frames. Clearing each frame first means a second call with the same views neither adds a
 * duplicate nor throws for a view already attached to that frame.
 */
void setMaskDrawables(Drawable d1, Drawable d2, Drawable d3, Drawable d4, Drawable d5)
{

	maskFrame1.setmDrawableMask(d1);
	maskFrame2.setmDrawableMask(d2);
	maskFrame3.setmDrawableMask(d3);
	maskFrame4.setmDrawableMask(d4);
	backgroundFrame.setBackgroundDrawable(d5);
	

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
 * The asset views are registered first, then filled, and setNativeAd is called last, once every
 * view is in place.
 */
private void populateInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
	adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
	adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
	adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
	adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
	adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
	adView.findViewById(R.id.close_ad_popup).setOnClickListener(new Grid4RemoveViewsClickListener(this));

	((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
	((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
	((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
	((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
	((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());
	// The main image is set only when the ad supplies at least one image; otherwise the layout's
	// own image view stays as it is.
	List<com.google.android.gms.ads.formats.NativeAd.Image> images = appInstallAd.getImages();
	if(images.size() > 0) {
		((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
	}
	adView.setNativeAd(appInstallAd);
}

/**
 * Fills the popup's content-ad layout the same way as populateContentAd's install-ad counterpart,
 * with the close button handled by Grid4RemoveViewsClickListenerAlt.
 */
private void populateContentAd(NativeContentAd contentAd, NativeContentAdView adView) {
	// Some assets are guaranteed to be in every ads object.

	
	 adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
	 adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
	    adView.setImageView(adView.findViewById(R.id.contentAdsImage));
	    adView.setCallToActionView(adView.findViewById(R.id.contentAction));
	    adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
	    adView.findViewById(R.id.close_ad_content).setOnClickListener(new Grid4RemoveViewsClickListenerAlt(this));
	    // Some aren't guaranteed, however, and should be checked.
	    ((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        NativeAd.Image logoImage = contentAd.getLogo();

        // A missing logo hides its view, and a present one is shown again, since the same view may
        // have been hidden earlier.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        if(contentAd.getImages().size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(contentAd.getImages().get(0).getDrawable());
        }
 
	
	// Assign native ad object to the native view.
	adView.setNativeAd(contentAd);
}

/**
 * Shows the interstitial if one has loaded and hands the Uri to Grid4AdClosedListener. Otherwise
 * it shares right away, so sharing never waits for an ad.
 */
public void showAdThenShare(Uri destinationUri)
{
	if (interstitialAd.isLoaded()) {
		interstitialAd.show();
		interstitialAd.setAdListener(new Grid4AdClosedListener(this, destinationUri));
	} else {
	    startShare(destinationUri);
	}
	
}

void loadLookupThumbnails()
{
	// Runs Grid4InitTask with this activity.
	Grid4InitTask initTask = new Grid4InitTask(this);
	initTask.execute();
}

void populateGallery()
{
	for(int i =0; i < previewIds.length; i++) {
	       // Each row is inflated with a null parent, which is why WRAP_CONTENT params are set on
	       // the image explicitly. The third thumbnail, for example, gets id 2.
	       View view = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
	       final ImageView imageView = (ImageView) view.findViewById(R.id.lookup_img);
	       imageView.setId(i);
	       imageView.setImageResource(previewIds[i]);
	       imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	       galleryLayout.addView(view);
	       imageView.setOnClickListener(new Grid4ItemClickListener(this));
	       
	      }
}

/**
 * Only direct ClipArt children of mainFrame are reached, so every sticker added by addClipArt is
 * covered.
 */
public void disableAllClipArts() {
	for(int i=0;i<mainFrame.getChildCount();i++)
	{
		if(mainFrame.getChildAt(i) instanceof ClipArt) ((ClipArt)mainFrame.getChildAt(i)).disableAll();
	}
}


@Override
public void onBackPressed()
{
	// The first back press closes an open ad popup, clears its content, asks for new native ads
	// and re-enables gestures. The activity closes only when no popup is showing.
	if(layoutContainer.getVisibility()==View.VISIBLE )
	{
		loadNativeAds();
		popupAdPlaceholder.removeAllViews();
		layoutContainer.setVisibility(View.GONE);
		popupShowing=false;
		clipArt.checkadVisibility(popupShowing);
	}
	else
	{
		super.onBackPressed();
	}
	
	
}

/**
 * Holds the elapsedRealtime of the last save that was started, for the 10-second save guard below.
 */
private long lastSaveTime = 0;
@Override
public void onClick(View v) {
	// While the sticker fragment is visible or the ad popup is open, every click is ignored.
	if(getFragmentManager().findFragmentByTag("stickerFragment")!=null && getFragmentManager().findFragmentByTag("stickerFragment").isVisible()==true)
	{
		
	}
	else if(popupShowing)
	{

	}
	else
	{
		if(v.getId()==R.id.Sticker_btn)
		{
			disableAllClipArts();
			StickerFragment stickerFragment = new StickerFragment();
			stickerFragment.setListener(this);			
			getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder,stickerFragment,"stickerFragment").commit();
		}
		if(v.getId()==R.id.save)
		{
			// Saving is blocked whenever a sticker fragment exists, even when it is not visible.
			if(getFragmentManager().findFragmentByTag("stickerFragment")!=null)
			{
				return;
			}			
		
			// Taps within 10 s of the last save are dropped. After a save at 50,000 ms, a tap at
			// 58,000 gives 8,000 and is ignored, while one at 60,000 goes through. lastSaveTime
			// starts at 0 and elapsedRealtime counts from boot, so the first save passes.
			long now = SystemClock.elapsedRealtime();		
			if (now - lastSaveTime < 10000) {
				return;
			}
			lastSaveTime = SystemClock.elapsedRealtime();
			// Stickers are disabled before the save task starts, which happens only after the
			// guard above has passed.
			disableAllClipArts();
			Grid4SaveTask background = new Grid4SaveTask(this);
			background.execute();
		}
		if(v.getId()==R.id.popupButton_mag)	
		{
			
			// Stops the pulse and hides and disables the button, so it can't be tapped again while
			// the popup is open.
			scaleAnimation.cancel();
			scaleAnimation.reset();
			popupButton.clearAnimation();
			popupButton.setVisibility(View.INVISIBLE);
			popupButton.setEnabled(false);//disable Button
			layoutContainer.setVisibility(View.VISIBLE);//show view
			popupShowing=true;//set boolean value
			clipArt.checkadVisibility(popupShowing);//check for popup  ad visible
			// The container was made visible just above, so this test passes and the chosen native
			// ad is inflated into the placeholder.
			if(layoutContainer.getVisibility()==View.VISIBLE )//check visibility
			{	
					if(useInstallAd)
					{
						NativeAppInstallAdView installAdView = (NativeAppInstallAdView) getLayoutInflater()
				                .inflate(R.layout.ad_app_install_popup, null);
						populateInstallAd(installAd,installAdView);
						// The placeholder is cleared first so only one ad view is ever in it.
						popupAdPlaceholder.removeAllViews();
						popupAdPlaceholder.addView(installAdView);
					}
					else
					{
						NativeContentAdView contentAdView = (NativeContentAdView) getLayoutInflater()
                                .inflate(R.layout.native_content_ads, null);
						populateContentAd(contentAd,contentAdView);
						popupAdPlaceholder.removeAllViews();
						popupAdPlaceholder.addView(contentAdView);
					}
			}
		}
	}
}

@Override
protected void onDestroy ()
{
	// Releases the bitmaps, clears the frame views and tears down the view tree from R.id.parent.
	// Any exception in this cleanup is caught and ignored.
	super.onDestroy();
	try
	{
		if(scratchBitmap6 != null && !scratchBitmap6.isRecycled()) {
			scratchBitmap6.recycle();
			scratchBitmap6 = null;
		}
		if(scratchBitmap7 != null && !scratchBitmap7.isRecycled()) {
			scratchBitmap7.recycle();
			scratchBitmap7 = null;
		}
		if(scratchBitmap8 != null && !scratchBitmap8.isRecycled()) {
			scratchBitmap8.recycle();
			scratchBitmap8 = null;
		}
		if(scratchBitmap9 != null && !scratchBitmap9.isRecycled()) {
			scratchBitmap9.recycle();
			scratchBitmap9 = null;
		}
		if(scratchBitmap10 != null && !scratchBitmap10.isRecycled()) {
			scratchBitmap10.recycle();
			scratchBitmap10 = null;
		}
		if(scratchBitmap11 != null && !scratchBitmap11.isRecycled()) {
			scratchBitmap11.recycle();
			scratchBitmap11 = null;
		}
		if(scratchBitmap12 != null && !scratchBitmap12.isRecycled()) {
			scratchBitmap12.recycle();
			scratchBitmap12 = null;
		}
		if(scratchBitmap13 != null && !scratchBitmap13.isRecycled()) {
			scratchBitmap13.recycle();
			scratchBitmap13 = null;
		}
		if(scratchBitmap14 != null && !scratchBitmap14.isRecycled()) {
			scratchBitmap14.recycle();
			scratchBitmap14 = null;
		}
		if(collageBitmap != null && !collageBitmap.isRecycled()) {
			collageBitmap.recycle();
			collageBitmap = null;
		}
		if(previousCollageBitmap != null && !previousCollageBitmap.isRecycled()) {
			previousCollageBitmap.recycle();
			previousCollageBitmap = null;
		}
		if(scratchBitmap1 != null && !scratchBitmap1.isRecycled()) {
			scratchBitmap1.recycle();
			scratchBitmap1 = null;
		}
		if(scratchBitmap2 != null && !scratchBitmap2.isRecycled()) {
			scratchBitmap2.recycle();
			scratchBitmap2 = null;
		}
		if(scratchBitmap3 != null && !scratchBitmap3.isRecycled()) {
			scratchBitmap3.recycle();
			scratchBitmap3 = null;
		}
		if(scratchBitmap4 != null && !scratchBitmap4.isRecycled()) {
			scratchBitmap4.recycle();
			scratchBitmap4 = null;
		}
		frameView1 = null;
		frameView2 = null;
		frameView3 = null;
		frameView4 = null;
		Log.i("Activity 4 ","memory cleared");
		recycleViews(findViewById(R.id.parent)); //cleanup the view tree and release assigned resources.
		System.gc();
	} catch(Exception e) {
		
	}	
	}


/**
 * Example: when frame 4 holds a SandboxView, the event goes to frame 3. When none of frames 2 to 4
 * does, nothing is forwarded. Returning false leaves the touched view's normal handling in place.
 */
@Override
public boolean onTouch(View v, MotionEvent event) {
	// pass the touch on to the frame below the topmost one holding a photo
	if(maskFrame4.getChildCount()>0 && maskFrame4.getChildAt(0) instanceof SandboxView){
		dispatchToSandbox(maskFrame3,event);
	}else if(maskFrame3.getChildCount()>0 && maskFrame3.getChildAt(0) instanceof SandboxView){
		dispatchToSandbox(maskFrame2,event);
	}else if(maskFrame2.getChildCount()>0 && maskFrame2.getChildAt(0) instanceof SandboxView){
		dispatchToSandbox(maskFrame1,event);
	}
	
	
	return false;
}

/**
 * An inner class, so it can read the enclosing activity's mask frames, view ids and popup flag. It
 * draws one bitmap through a matrix built from translation, scale and rotation.
 */
public class SandboxView extends View implements View.OnTouchListener {
	final EditorActivity_4GridMag activity;
	/**
	 * The matrix is rebuilt from the four values below on every draw. Translation is where the
	 * bitmap's center lands, and rotation is kept in radians.
	 */
	private Matrix matrix = new Matrix();
	private Vector2D translation = new Vector2D();
	private float scale = 1.0f;
	private float rotation = 0.0f;
	/**
	 * Follows up to two pointers, which is the most the gesture code below handles.
	 */
	public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
	private boolean initialized = false;
	private Vector2D touchPoint1 = null;
	private Vector2D touchPoint2 = null;
	private Vector2D touchPoint3 = null;
	private Vector2D touchPoint4 = null;
	private final Bitmap bitmap;
	private final int bitmapWidth, bitmapHeight;
	Paint paint;
	
	/**
	 * The view is its own touch listener. Filtering and anti-aliasing smooth the bitmap when it is
	 * scaled or rotated.
	 */
	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.activity = EditorActivity_4GridMag.this;
		this.bitmap = bitmap;
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	private float toDegrees(float radians) {
		// For example, π/2 radians gives 90 degrees.
		return (float) (radians * 180.0 / Math.PI);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// On the first draw, once the size is known, the bitmap's center is placed at the view's
		// center.
		if(!initialized)
		{
			int width = getWidth(); int height = getHeight();
			translation.set(width/2, height/2);
			initialized = true;
		}
		
		matrix.reset();
		// Order matters: center the bitmap on the origin, rotate and scale about that center, then
		// move it to translation. A 200x100 bitmap in a 400x400 view at scale 1 and no rotation is
		// offset by (-100,-50), then by (200,200), so it is drawn from (100,150) to (300,250).
		matrix.postTranslate(-bitmapWidth/2.0f,	-bitmapHeight/2.0f);
		matrix.postRotate(toDegrees(rotation));
		matrix.postScale(scale, scale);
		matrix.postTranslate(translation.getX(),translation.getY());
		
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		int x,y;
		// When the popup is showing, this skips everything and still returns true, so the touch is
		// consumed without moving the photo.
		if(!activity.popupShowing)
		{
		activity.disableAllClipArts();
		// touches outside the view or on a transparent mask pixel are not taken
		if(v.getId()==activity.viewId4){
			
			activity.touchX = (int) (event.getX());
			activity.touchY = (int) (event.getY() );
			
			// The point must lie strictly inside the view, so x or y equal to 0 is refused. A mask
			// pixel value of 0, fully transparent with no color, also refuses it, leaving the
			// touch to whatever lies beneath.
			if(activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth() && activity.touchY < v.getHeight())
			{
				
				if(activity.maskFrame4.getMaskBitmap() != null && activity.maskFrame4.getMaskBitmap().getPixel(activity.touchX, activity.touchY)==0)
				{
					return false;
				}
							
			}
			else
			{
				return false;
			}
		}
		
	
		
		if(v.getId()==activity.viewId3){
			
			activity.touchX = (int)event.getX();
			activity.touchY = (int)event.getY();
			
			if(activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth() && activity.touchY < v.getHeight())
			{
				if(activity.maskFrame3.getMaskBitmap() != null && activity.maskFrame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY)==0)
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		
		
		// This branch tests local x and y, so touchX and touchY keep their earlier values.
		if(v.getId()==activity.viewId2){
			
			x = (int)event.getX();
			y = (int)event.getY();
			
			if(x > 0 && y > 0 && x < v.getWidth() && y < v.getHeight())
			{
				if(activity.maskFrame2.getMaskBitmap() != null && activity.maskFrame2.getMaskBitmap().getPixel(x, y)==0)
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		
		
		if(v.getId()==activity.viewId1){
			
			activity.touchX = (int)event.getX();
			activity.touchY = (int)event.getY();
			
			if(activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth() && activity.touchY < v.getHeight())
			{
				if(activity.maskFrame1.getMaskBitmap() != null && activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY)==0)
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		
		// Reset on every event, then filled below only for the pointers currently active.
		touchPoint1 = null; touchPoint2 = null; touchPoint3 = null; touchPoint4 = null;
		
		// Any Throwable from the tracker or vector math is swallowed, which drops that one event
		// and leaves the last transform unchanged.
		try {
			touchTracker.updatePointers(event);
			// One pointer moves the photo to follow the finger. Two pointers scale by the ratio of
			// the two distances and rotate by the angle between them. With cdT 100 and pdT 200 the
			// scale halves.
			if(touchTracker.countActivePointers() == 1) {
				touchPoint1 = touchTracker.getCurrentPoint(0);
				touchPoint3 = touchTracker.getPreviousPoint(0);
				translation.add(touchTracker.getPointerVector(0));
			} else if(touchTracker.countActivePointers() == 2) {
				touchPoint1 = touchTracker.getCurrentPoint(0);
				touchPoint3 = touchTracker.getPreviousPoint(0);
				touchPoint2 = touchTracker.getCurrentPoint(1);
				touchPoint4 = touchTracker.getPreviousPoint(1);
				
				Vector2D vfT = touchTracker.getPointerDelta(0, 1);
				Vector2D viT = touchTracker.getPreviousDelta(0, 1);
				float cdT = vfT.length();
				float pdT = viT.length();
				
				// A zero previous distance, with both fingers on one spot, would make the scale
				// infinite.
				if(pdT != 0) scale = (cdT/pdT) * scale;
				// The angle change builds up in rotation, in radians, and onDraw converts it with
				// toDegrees.
				float theta = Vector2D.angleBetween(vfT, viT);
				rotation -= theta;
			}
			// invalidate schedules onDraw, which rebuilds the matrix from the updated values.
			this.invalidate();
		}
		catch(Throwable ex){
			
		}
		}
		
		// Returning true after a down event keeps the following move and up events coming to this
		// view.
		return true;
	}
	
}
}
