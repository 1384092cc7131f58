/*
 * Builds a five-photo poster collage inside a square frame and lets the user restyle, decorate,
 * save and share it, with native and interstitial ads around the flow. onCreate reads five image
 * paths from the intent, binds the views, sizes mainFrame to a screenWidth square and, when the
 * first path exists, runs LoadFramesTask. Photos sit in five MaskFrameLayouts, each holding a
 * SandboxView that hit-tests touches against its mask and then pans, pinches and rotates its
 * bitmap. Galleries, stickers, text and the save/share path all run through onClick, and stickers
 * and text are added to mainFrame as ClipArt. The isPopupShown flag is shared: while true, toolbar
 * clicks and SandboxView gestures are ignored. The bitmap fields are recycled together in
 * onBackPressed.
 */
package com.syneno.photocollage3d;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.LinearLayout.LayoutParams;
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

import me.grantland.widget.AutofitTextView;

/**
 * Serves as click listener for the toolbar and popup button, as touch listener that forwards
 * events between mask frames, and as sticker listener that receives a chosen drawable from
 * StickerFragment.
 */
public class EditorActivity_5GridPoster extends Activity implements View.OnClickListener, View.OnTouchListener, OnStickerSelectedListener {

    private FrameLayout inflateLayout;
    private LinearLayout pipGallery, backgroundGallery;
    FrameLayout mainFrame;
    private FrameLayout sixthFrame;
    MaskFrameLayout maskFrame1, maskFrame2, maskFrame3, maskFrame4, maskFrame5;
    private ImageButton saveButton;
    /**
     * Request codes are each tested in a separate if in onActivityResult, so they must stay
     * distinct from one another.
     */
    private static int REQUEST_PICK_IMAGE = 123;
    private static  int REQUEST_TEXT = 1;
    private static  int REQUEST_SHARE = 3;

    /**
     * Passed as the intent data when openSharePhoto starts the share screen.
     */
    Uri shareUri;
    private ImageView pipFrameImage, changeBackgroundImage, stickerImage, textImage;
    AutofitTextView textView;
    private Display display;
    int screenWidth;
    Resources resources;
    Context context;
    /**
     * Comes from the "positionOfImageInGrid" extra and defaults to 0; addTextOverlay places text
     * only for the values 0 and 4.
     */
    int positionInGrid;
    /**
     * Written by SandboxView.onTouch and used straight away as the pixel coordinates for the mask
     * hit-test.
     */
    int touchX, touchY;
    // View ids of the images placed in the five mask frames
    int viewIdFrame1, viewIdFrame2, viewIdFrame3, viewIdFrame4, viewIdFrame5;
    /**
     * Filled only when the intent list holds exactly five paths; otherwise all five stay null and
     * onCreate finishes the activity.
     */
    String imagePath1, imagePath2, imagePath3, imagePath4, imagePath5;
    /**
     * Receives the inflated native ad view when the popup opens, and is emptied again when the
     * back key closes the popup.
     */
    FrameLayout popupAdContainer;
    private ArrayList<String> imagePathList;
    /**
     * Its visibility decides whether the back key closes the ad popup or leaves the editor.
     */
    LinearLayout layoutContainer;
    Animation scaleAnimation;
    ImageView popUpImage;
    /**
     * Chooses which native ad layout the popup button inflates: app-install when true, content
     * otherwise.
     */
    boolean isAppInstallAd;
    ClipArt adHelper;
    LinearLayout popupButton;
    SquareImageView squareImage;
    NativeAppInstallAd nativeAppInstallAd;
    NativeContentAd nativeContentAd;
    /**
     * While true, onClick ignores every button and SandboxView ignores gestures, so nothing under
     * the popup can be edited.
     */
    boolean isPopupShown = false;
    private InterstitialAd interstitialAd;
    /**
     * Six layout thumbnails. The gallery gives each thumbnail a view id equal to its index here,
     * from 0 to 5.
     */
    private int[] posterBackgroundIds = {R.drawable.posterprev5_1, R.drawable.posterprev5_2,
            R.drawable.posterprev5_3, R.drawable.posterprev5_4, R.drawable.posterprev5_5,
            R.drawable.posterprev5_6};

    /**
     * Each of the five mask arrays has six entries, the same count as posterBackgroundIds, so one
     * index can pick a thumbnail and a mask for every photo slot at once.
     */
    int[] gridMaskIds1 = {R.drawable.postermask5grid_1_1, R.drawable.postermask5grid_2_1,
            R.drawable.postermask5grid_3_1, R.drawable.postermask5grid_4_1,
            R.drawable.postermask5grid_5_1, R.drawable.postermask5grid_6_1};

    int[] gridMaskIds2 = {R.drawable.postermask5grid_1_2, R.drawable.postermask5grid_2_2,
            R.drawable.postermask5grid_3_2, R.drawable.postermask5grid_4_2,
            R.drawable.postermask5grid_5_2, R.drawable.postermask5grid_6_2};

    int[] gridMaskIds3 = {R.drawable.postermask5grid_1_3, R.drawable.postermask5grid_2_3,
            R.drawable.postermask5grid_3_3, R.drawable.postermask5grid_4_3,
            R.drawable.postermask5grid_5_3, R.drawable.postermask5grid_6_3};

    int[] gridMaskIds4 = {R.drawable.postermask5grid_1_4, R.drawable.postermask5grid_2_4,
            R.drawable.postermask5grid_3_4, R.drawable.postermask5grid_4_4,
            R.drawable.postermask5grid_5_4, R.drawable.postermask5grid_6_4,};

    int[] gridMaskIds5 = {R.drawable.postermask5grid_1_5, R.drawable.postermask5grid_2_5,
            R.drawable.postermask5grid_3_5, R.drawable.postermask5grid_4_5,
            R.drawable.postermask5grid_5_5, R.drawable.postermask5grid_6_5};

    /**
     * Also six entries, aligned by index with the layout arrays; positions 0 and 4 both point at
     * the same transparent resource.
     */
    int[] gridPosterIds = {R.drawable.transparent, R.drawable.poster5grid_2_1,
            R.drawable.poster5grid_3_1, R.drawable.poster5grid_4_1,
            R.drawable.transparent, R.drawable.poster5grid_5_1};

    /**
     * Sixteen background thumbnails. populateBackgroundGallery gives each one a view id from 0 to
     * 15, matching its index.
     */
    private int[] backgroundIds = {R.drawable.backgroundgallery, R.drawable.gradiantsmall1,
            R.drawable.gradiantsmall2, R.drawable.gradiantsmall3, R.drawable.gradiantsmall4,
            R.drawable.gradiantsmall5, R.drawable.gradiantsmall6, R.drawable.gradiantsmall7,
            R.drawable.gradiantsmall8, R.drawable.gradiantsmall9, R.drawable.gradiantsmall10,
            R.drawable.gradiantsmall11, R.drawable.gradiantsmall12, R.drawable.gradiantsmall13,
            R.drawable.gradiantsmall14, R.drawable.gradiantsmall15};

    /**
     * Source of ClipArt view ids in addClipArt. It starts at 1 and grows by one for each sticker
     * or text bitmap added.
     */
    private int nextViewIdCounter = 1;
    private int unusedCounter = 0;
    // 1 blurred background, 2 its square crop, 3-7 photos, 8-12 masks, 13 frame, 14-19 the masks
    // and frame they replace, 20 gradient, 21 the gradient it replaces.
    Bitmap bitmap1 = null;
    Bitmap bitmap2 = null;
    Bitmap bitmap3 = null;
    Bitmap bitmap4 = null;
    Bitmap bitmap5 = null;
    Bitmap bitmap6 = null;
    Bitmap bitmap7 = null;
    /**
     * Holds the picked photo after it is scaled to screenWidth; it is handed to BlurImageTask and
     * recycled on exit.
     */
    private Bitmap resultBitmap = null;
    Bitmap bitmap8 = null;
    Bitmap bitmap9 = null;
    Bitmap bitmap10 = null;
    Bitmap bitmap11 = null;
    Bitmap bitmap12 = null;
    Bitmap bitmap13 = null;
    Bitmap bitmap14 = null;
    Bitmap bitmap15 = null;
    Bitmap bitmap16 = null;
    Bitmap bitmap17 = null;
    Bitmap bitmap18 = null;
    Bitmap bitmap19 = null;
    Bitmap bitmap20 = null;
    Bitmap bitmap21 = null;

    /**
     * saveFrameAsPng moves the old value into previousDrawingCache before capturing a new one, so
     * each save can free the bitmap from the save before it.
     */
    private Bitmap currentDrawingCache = null;
    private Bitmap previousDrawingCache = null;
    /**
     * Keeps the last bitmap from renderTextBitmap so onBackPressed can recycle it.
     */
    private Bitmap textBitmap = null;

    /**
     * Returns the largest centred square. For 400x300 the side is 300, sourceX is (400-300)/2 = 50
     * and sourceY clamps from -50 to 0. For 300x500, sourceY is 100. With an odd difference such
     * as 401x300, integer division gives 50, so the one leftover column falls on the right.
     */
    public static Bitmap centerCropSquare(Bitmap source) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int newWidth = sourceHeight > sourceWidth ? sourceWidth : sourceHeight;
        int newHeight = sourceHeight > sourceWidth ? sourceHeight - (sourceHeight - sourceWidth) : sourceHeight;
        int sourceX = (sourceWidth - sourceHeight) / 2 >= 0 ? (sourceWidth - sourceHeight) / 2 : 0;
        int sourceY = (sourceHeight - sourceWidth) / 2 >= 0 ? (sourceHeight - sourceWidth) / 2 : 0;

        return Bitmap.createBitmap(source, sourceX, sourceY, newWidth, newHeight);
    }

    /**
     * setMaskDrawables re-adds these into the five mask frames each time the masks change;
     * onBackPressed clears them.
     */
    View clipArtView1, clipArtView2, clipArtView3, clipArtView4, clipArtView5;

    /**
     * Walks the tree depth first. It unhooks each background drawable's callback so the drawable
     * no longer refers to its view, then empties each ViewGroup once its children have been
     * processed.
     */
    private void recycleViewTree(View vwParent) {
        if (vwParent.getBackground() != null) {
            vwParent.getBackground().setCallback(null);
        }
        if (vwParent instanceof ViewGroup) {
            // Children are visited before this group's removeAllViews, so the loop still sees
            // every child.
            for (int i = 0; i < ((ViewGroup) vwParent).getChildCount(); i++) {
                recycleViewTree(((ViewGroup) vwParent).getChildAt(i));
            }

            // Some ViewGroups, AdapterView among them, throw UnsupportedOperationException from
            // removeAllViews; the catch lets the walk carry on past them.
            try {

                ((ViewGroup) vwParent).removeAllViews();
            } catch (UnsupportedOperationException e) {
            }
        }
    }

    /**
     * ArgbEvaluator blends each colour channel separately between the two colours. A negative
     * duration keeps the ValueAnimator default of 300 ms. addTextOverlay passes yellow to
     * transparent over 2000 ms, which gives new text a fading highlight.
     */
    public static void animateBackgroundColor(final View view, int startColor, int toColor, int duration) {
        ValueAnimator colorFade = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, toColor);
        colorFade.addUpdateListener(new ColorFadeAnimatorListener2(startColor, view));
        if (duration >= 0) {
            colorFade.setDuration(duration);
        }
        colorFade.start();
    }

    /**
     * Sends the event to the frame's first child when that child is a SandboxView, so the photo's
     * own gesture handling runs; otherwise the frame itself gets it.
     */
    private void dispatchTouchToSandbox(FrameLayout frameLayout, MotionEvent event) {
        if (frameLayout.getChildAt(0) instanceof SandboxView) {
            frameLayout.getChildAt(0).dispatchTouchEvent(event);
        } else {
            frameLayout.dispatchTouchEvent(event);
        }
    }


    /**
     * Each asset view is registered with the ad view before it is filled. setNativeAd is called
     * last, once all assets are in place.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {


        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        // The close button in the ad layout gets its own listener, which receives this activity.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new PosterClearClickListener2(this));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        // If the ad carries no images, the image view keeps whatever its layout gives it.
        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Follows the same order as populateAppInstallAd, with a logo in place of the icon;
     * setNativeAd again comes last.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
        adView.findViewById(R.id.close_ad_content).setOnClickListener(new PosterResetClickListener2(this));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A content ad may have no logo; in that case the logo view is hidden so it takes no
        // space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);

        }

        if (nativeContentAd.getImages().size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * The result comes back with REQUEST_PICK_IMAGE, and the chosen file path is in the
     * "NewImagePath" extra.
     */
    final void openImagePicker() {
        startActivityForResult(new Intent(this, MyImagePickerActivity.class), REQUEST_PICK_IMAGE);
    }

    /**
     * When the share screen returns with REQUEST_SHARE, onActivityResult resets the save button
     * icon.
     */
    final void openSharePhoto() {
        Intent intent;
        intent = new Intent(this, Photoshare.class);
        intent.setData(shareUri);
        intent.putExtra("NativeAdId", "YOUR_FACEBOOK_NATIVE_AD_ID");
        startActivityForResult(intent, REQUEST_SHARE);
    }

    /**
     * addTestDevice marks the given device id so it receives test ads; other devices are
     * unaffected.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * A single request may return either an app-install ad or a content ad. Each listener gets
     * this activity so it can store the ad it receives.
     */
    final void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
        builder.forAppInstallAd(new AppInstallAdLoadedListener4(this));

        // Set the listener to be notified when a content ad loads.
        builder.forContentAd(new ContentAdLoadedListener5(this));

        // The general ad listener is attached to the same loader that the two format listeners
        // use.
        AdLoader adLoader = builder.withAdListener(new PosterAdListener2(this))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Renders frameLayout through its drawing cache and writes it as a PNG to fileName. The
     * Collage 3D folder is created first, but the file lands there only if fileName points inside
     * it. A failed write deletes the file, and the bitmap is still returned.
     */
    public Bitmap saveFrameAsPng(FrameLayout frameLayout, String fileName) {
        // Building the drawing cache renders the whole frame, photos, masks, stickers and text,
        // into one bitmap.
        frameLayout.setDrawingCacheEnabled(true);
        frameLayout.buildDrawingCache();
        // Keeps the earlier capture so it can be recycled after the new one has been written.
        previousDrawingCache = currentDrawingCache;
        currentDrawingCache = frameLayout.getDrawingCache();

        try {
            String folderPath = Environment.getExternalStorageDirectory()
                    + File.separator + "Collage 3D" + File.separator;
            File dir = new File(folderPath);
            dir.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(fileName);
            try {
                // compress returns false rather than throwing when it cannot encode. Turning that
                // into an IOException sends it down the same delete path as a stream error.
                if (!currentDrawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    throw new IOException("The PNG could not be written.");
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            // Removes any partly written file, so a failed save leaves no broken PNG behind.
            new File(fileName).delete();
        } finally {
            // Clear memory cache
            frameLayout.destroyDrawingCache();
        }
        // Recycles only a bitmap that differs from the new capture and is still live; recycling
        // the new one would spoil the returned result.
        if (previousDrawingCache != null && previousDrawingCache != currentDrawingCache && !previousDrawingCache.isRecycled()) {
            previousDrawingCache.recycle();
            previousDrawingCache = null;
        }
        System.gc();
        return currentDrawingCache;
    }

    /**
     * Lays the text out in a screenWidth by screenWidth square. A textColor of 0, which equals
     * Color.TRANSPARENT, is treated as "no colour chosen" and gives white. setTextSize reads
     * textSize as scaled pixels.
     */
    public Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface typeface) {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
        textView.setText(text);
        textView.setTypeface(typeface);
        textView.setTextSize(textSize);
        if (textColor == 0)
            textView.setTextColor(Color.WHITE);
        else textView.setTextColor(textColor);
        // The text view is drawn onto an ARGB_8888 canvas, so the parts around the glyphs stay
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        textView.layout(0, 0, screenWidth, screenWidth);
        textView.draw(canvas);
        textView.setDrawingCacheEnabled(true);
        textBitmap = textView.getDrawingCache();
        return textBitmap;
    }

    /**
     * Must run after setContentView, because every lookup here searches the activity layout. It
     * leaves the poster-layout gallery open with its tab icon highlighted as the starting state.
     */
    void bindViews() {
        inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        pipGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
        backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
        mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
        squareImage = (SquareImageView) findViewById(R.id.squareImageview);
        saveButton = (ImageButton) findViewById(R.id.save);
        pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
        changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
        stickerImage = (ImageView) findViewById(R.id.Sticker_image);
        textImage = (ImageView) findViewById(R.id.Text_image);

        // mainFrame is passed only so the inflated root gets proper layout params; attachToRoot is
        // false because the view is added to inflateLayout instead.
        View view = getLayoutInflater().inflate(R.layout.frameinflate_for5grid, mainFrame, false);
        inflateLayout.addView(view);
        maskFrame1 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout1);
        maskFrame2 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout2);
        maskFrame3 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout3);
        maskFrame4 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout4);
        maskFrame5 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout5);

        // The sixth frame holds no photo; setMaskDrawables uses its background for the frame
        // overlay.
        sixthFrame = (FrameLayout) view.findViewById(R.id.five_framelayout6);

        pipGallery.setVisibility(View.VISIBLE);
        backgroundGallery.setVisibility(View.GONE);
        pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
        stickerImage.setBackgroundResource(R.drawable.sticker);
        textImage.setBackgroundResource(R.drawable.text);
        saveButton.setBackgroundResource(R.drawable.save);
    }

    /**
     * Decodes the chosen sticker at full resource size and adds it as ClipArt. The save button,
     * disabled when the sticker tab opened, is enabled again here.
     */
    @Override
    public void onStickerSelected(int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), resourceId);
        addClipArt(this, bitmap);
        stickerImage.setBackgroundResource(R.drawable.sticker);
        findViewById(R.id.save).setEnabled(true);
    }


    /**
     * Inflates a custom toast layout and shows it centred for the long duration.
     */
    public void showAdjustHint(Context activity) {
        Toast toast = null;
        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        View layout = inflater.inflate(R.layout.designtoast,
                (ViewGroup) ((Activity) activity).findViewById(R.id.toastcustom));

        // set a message
        TextView text = (TextView) layout.findViewById(R.id.texttoast);
        text.setText("Use your fingers to adjust image");

        toast = new Toast(activity);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * Does nothing for a null bitmap. On API 17 and above the size comes from the screenWidth
     * field and display height. Below that, the raw size is read through reflection, and if a
     * reflective call fails the size stays 0. Each ClipArt gets the next id from
     * nextViewIdCounter.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void addClipArt(Context context, Bitmap bitmap) {
        if (bitmap != null) {
            int screenWidth = 0, screenHeight = 0;
            Method mGetRawH = null, mGetRawW = null;

            try {
                // For JellyBean 4.2 (API 17) and onward
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    screenWidth = this.screenWidth;
                    screenHeight = display.getHeight();
                } else {
                    // getRawHeight and getRawWidth are looked up by name at run time, so a missing
                    // method lands in the NoSuchMethodException catch.
                    mGetRawH = Display.class.getMethod("getRawHeight");
                    mGetRawW = Display.class.getMethod("getRawWidth");

                    try {
                        screenWidth = (Integer) mGetRawW.invoke(display);
                        screenHeight = (Integer) mGetRawH.invoke(display);
                    } catch (IllegalArgumentException e) {

                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // The bitmap is handed to the ClipArt together with the screen size, and the ClipArt
            // is placed on top of everything already in mainFrame.
            final ClipArt clipArt = new ClipArt(context, bitmap, screenWidth, screenHeight);
            mainFrame.addView(clipArt);
            clipArt.setId(nextViewIdCounter++);
            clipArt.setOnClickListener(new ButtonActionListener(this));
        }
    }

    /**
     * All five clipArtViews must be non-null, since ViewGroup.addView rejects a null child. Each
     * frame is emptied before its view is re-added, so a view already sitting in that same frame
     * is detached first and adding it again does not fail.
     */
    void setMaskDrawables(Drawable mask1, Drawable mask2, Drawable mask3, Drawable mask4,
                          Drawable mask5, Drawable frame6) {
        maskFrame1.setmDrawableMask(mask1);
        maskFrame2.setmDrawableMask(mask2);
        maskFrame3.setmDrawableMask(mask3);
        maskFrame4.setmDrawableMask(mask4);
        maskFrame5.setmDrawableMask(mask5);
        sixthFrame.setBackgroundDrawable(frame6);

        maskFrame1.removeAllViews();
        maskFrame1.addView(clipArtView1);
        maskFrame2.removeAllViews();
        maskFrame2.addView(clipArtView2);
        maskFrame3.removeAllViews();
        maskFrame3.addView(clipArtView3);
        maskFrame4.removeAllViews();
        maskFrame4.addView(clipArtView4);
        maskFrame5.removeAllViews();
        maskFrame5.addView(clipArtView5);

    }

    /**
     * The OK listener gets both the dialog and the edit field, so it can read the text and close
     * the dialog.
     */
    protected void showEditTextDialog(final String text) {
        final Dialog textDailog = new Dialog(EditorActivity_5GridPoster.this);
        textDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDailog.setContentView(R.layout.dialoglayout);
        final EditText editText = (EditText) textDailog.findViewById(R.id.editText1);
        editText.setText(text);
        final Button okButton = (Button) textDailog.findViewById(R.id.button1);
        okButton.setOnClickListener(new TextDialogOkListener(this, textDailog, editText));
        textDailog.show();

    }
    /**
     * Called from onCreate only when the first image path is present.
     */
    void startCollage(){
        LoadFramesTask mLoadFramesTask= new LoadFramesTask(this);
        mLoadFramesTask.execute();
    }
    /**
     * Position 0 puts the text top-left with margins of 5 and 10. Position 4 centres it at the top
     * with a 10 px bottom margin. Both cases limit the width to half of screenWidth. With a single
     * line allowed, setSizeToFit lets the autofit view shrink the font rather than wrap.
     */
    void addTextOverlay(String text,float textSize,int textColor,Typeface typeface){


        textView = new AutofitTextView(this);
        textView.setOnClickListener(new ApplyTextClickListener(this));
        textView.setText(text);

        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        textView.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        FrameLayout.LayoutParams layoutParams = null;
        if (positionInGrid == 0) {
            layoutParams = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
            layoutParams.setMargins(5, 10, 0, 0);
        } else if (positionInGrid == 4) {
            layoutParams = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            layoutParams.setMargins(0, 0, 0, 10);
        }
        textView.setLayoutParams(layoutParams);
        textView.setMaxWidth(screenWidth / 2);
        textView.setMaxLines(1);
        textView.setSizeToFit();
        textView.setBackgroundColor(Color.TRANSPARENT);
        mainFrame.addView(textView);
        // Flashes yellow and fades to transparent over two seconds so the user can see where the
        // text landed.
        animateBackgroundColor(textView, Color.YELLOW, Color.TRANSPARENT, 2000);
    }

    /**
     * Each thumbnail's view id is its index in posterBackgroundIds. The layout is inflated with no
     * parent, so the WRAP_CONTENT params are set explicitly.
     */
    void populatePosterGallery() {

        for (int f = 0; f < posterBackgroundIds.length; f++) {
            View view = getLayoutInflater().inflate(
                    R.layout.galleryinflate_layout, null);
            ImageView image = (ImageView) view.findViewById(R.id.lookup_img);
            image.setId(f);
            image.setImageResource(posterBackgroundIds[f]);
            image.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            pipGallery.addView(view);
            image.setOnClickListener(new PosterMaskClickListener2(this));
        }
    }

    /**
     * Built the same way as the poster gallery, with view ids 0 to 15 matching indexes in
     * backgroundIds.
     */
    void populateBackgroundGallery() {
        for (int f = 0; f < backgroundIds.length; f++) {
            View view = getLayoutInflater().inflate(
                    R.layout.galleryinflate_layout, null);
            ImageView image = (ImageView) view.findViewById(R.id.lookup_img);
            image.setId(f);
            image.setImageResource(backgroundIds[f]);
            image.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            backgroundGallery.addView(view);
            image.setOnClickListener(new GradientPickListener(this));
        }
    }

    /**
     * Reads the text, size, colour and typeface from TextActivity's static fields, renders them to
     * a bitmap and adds that bitmap as a movable ClipArt.
     */
    void applyTextFromActivity(){

        Bitmap textBitmap= renderTextBitmap(TextActivity.savedText,TextActivity.savedTextSize,TextActivity.savedTextColor,TextActivity.savedTypeface);
        addClipArt(this, textBitmap);
    }
    /**
     * When an interstitial is ready it is shown first; the PosterAdCloseListener set in onCreate
     * takes over when it closes. Otherwise sharing opens at once.
     */
    public void shareWithAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openSharePhoto();
        }
    }

    /**
     * Only direct children of mainFrame are checked, so any ClipArt nested deeper keeps its
     * editing state.
     */
    public void disableClipArtEditing() {
        int childNum = mainFrame.getChildCount();
        for (int i = 0; i < childNum; i++) {
            if (mainFrame.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) mainFrame.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Hides, but does not remove, each autofit text overlay that is a direct child of mainFrame.
     */
    public void hideTextOverlays() {
        int childNum = mainFrame.getChildCount();
        for (int i = 0; i < childNum; i++) {
            if (mainFrame.getChildAt(i) instanceof AutofitTextView) {

                ((AutofitTextView) mainFrame.getChildAt(i)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The three checks are independent ifs, not else-ifs. A REQUEST_PICK_IMAGE result expects a
     * non-null data intent that carries "NewImagePath". A path that cannot be decoded leaves
     * resultBitmap null and shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            String selectedImagePath = data.getStringExtra("NewImagePath");
            ImageResizer imageResizer = new ImageResizer(getApplicationContext());
            resultBitmap = imageResizer.decodeScaledBitmap(selectedImagePath, screenWidth);
            if (resultBitmap != null) {
                final BlurImageTask blurImageTask = new BlurImageTask(this);
                blurImageTask.execute(resultBitmap);
            } else {
                Toast.makeText(context, "Image format not supported", Toast.LENGTH_SHORT).show();
            }
        }
        // The text tab icon is reset whether or not text was confirmed; text is applied only on
        // RESULT_OK.
        if(requestCode == REQUEST_TEXT){
            textImage.setBackgroundResource(R.drawable.text);
            if(resultCode== Activity.RESULT_OK){
                applyTextFromActivity();
            }
        }

        if (requestCode == REQUEST_SHARE) {
            saveButton.setBackgroundResource(R.drawable.save);
        }
    }

    /**
     * With the ad popup open, back closes it, clears the ad, reloads native ads for the next
     * opening and reports the hidden state to adHelper. Otherwise the activity finishes, and every
     * bitmap field is recycled and nulled in the same call.
     */
    @Override
    public void onBackPressed() {
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            loadNativeAds();
            popupAdContainer.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            isPopupShown = false;
            adHelper.checkadVisibility(isPopupShown);
        } else {
            super.onBackPressed();
            // Each bitmap is checked for null and for being already recycled, so running this
            // cleanup twice does nothing extra.
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            if (bitmap3 != null && !bitmap3.isRecycled()) {
                bitmap3.recycle();
                bitmap3 = null;
            }
            if (bitmap4 != null && !bitmap4.isRecycled()) {
                bitmap4.recycle();
                bitmap4 = null;
            }
            if (bitmap5 != null && !bitmap5.isRecycled()) {
                bitmap5.recycle();
                bitmap5 = null;
            }
            if (bitmap6 != null && !bitmap6.isRecycled()) {
                bitmap6.recycle();
                bitmap6 = null;
            }
            if (bitmap7 != null && !bitmap7.isRecycled()) {
                bitmap7.recycle();
                bitmap7 = null;
            }
            if (bitmap8 != null && !bitmap8.isRecycled()) {
                bitmap8.recycle();
                bitmap8 = null;
            }
            if (bitmap9 != null && !bitmap9.isRecycled()) {
                bitmap9.recycle();
                bitmap9 = null;
            }
            if (bitmap10 != null && !bitmap10.isRecycled()) {
                bitmap10.recycle();
                bitmap10 = null;
            }
            if (bitmap11 != null && !bitmap11.isRecycled()) {
                bitmap11.recycle();
                bitmap11 = null;
            }
            if (bitmap12 != null && !bitmap12.isRecycled()) {
                bitmap12.recycle();
                bitmap12 = null;
            }
            if (bitmap13 != null && !bitmap13.isRecycled()) {
                bitmap13.recycle();
                bitmap13 = null;
            }
            if (bitmap14 != null && !bitmap14.isRecycled()) {
                bitmap14.recycle();
                bitmap14 = null;
            }
            if (bitmap15 != null && !bitmap15.isRecycled()) {
                bitmap15.recycle();
                bitmap15 = null;
            }
            if (bitmap16 != null && !bitmap16.isRecycled()) {
                bitmap16.recycle();
                bitmap16 = null;
            }
            if (bitmap17 != null && !bitmap17.isRecycled()) {
                bitmap17.recycle();
                bitmap17 = null;
            }
            if (bitmap18 != null && !bitmap18.isRecycled()) {
                bitmap18.recycle();
                bitmap18 = null;
            }
            if (bitmap19 != null && !bitmap19.isRecycled()) {
                bitmap19.recycle();
                bitmap19 = null;
            }
            if (bitmap20 != null && !bitmap20.isRecycled()) {
                bitmap20.recycle();
                bitmap20 = null;
            }
            if (bitmap21 != null && !bitmap21.isRecycled()) {
                bitmap21.recycle();
                bitmap21 = null;
            }
            if (currentDrawingCache != null && !currentDrawingCache.isRecycled()) {
                currentDrawingCache.recycle();
                currentDrawingCache = null;
            }
            if (previousDrawingCache != null && !previousDrawingCache.isRecycled()) {
                previousDrawingCache.recycle();
                previousDrawingCache = null;
            }
            if (textBitmap != null && !textBitmap.isRecycled()) {
                textBitmap.recycle();
                textBitmap = null;
                System.gc();
            }
            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                resultBitmap.recycle();
                resultBitmap = null;
            }

            clipArtView1 = null;
            clipArtView2 = null;
            clipArtView3 = null;
            clipArtView4 = null;
            clipArtView5 = null;
            // Clears the activity's own view tree starting at R.id.parent, releasing drawable
            // callbacks and child views.
            recycleViewTree(findViewById(R.id.parent));
            System.gc();
        }
    }

    /**
     * Ignores every click while the sticker fragment is visible or the ad popup is up. The tab
     * cases switch the visible gallery and icons and turn off ClipArt editing.
     */
    @Override
    public void onClick(View v) {

        if (getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) {
            if (!isPopupShown) {
                switch (v.getId()) {
                    case R.id.Pipframe_btn:
                        disableClipArtEditing();
                        pipGallery.setVisibility(View.VISIBLE);
                        backgroundGallery.setVisibility(View.GONE);
                        pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
                        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                        stickerImage.setBackgroundResource(R.drawable.sticker);
                        textImage.setBackgroundResource(R.drawable.text);
                        saveButton.setBackgroundResource(R.drawable.save);
                        break;
                    case R.id.ChangeBackground_btn:
                        disableClipArtEditing();
                        pipGallery.setVisibility(View.GONE);
                        backgroundGallery.setVisibility(View.VISIBLE);
                        pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                        changeBackgroundImage.setBackgroundResource(R.drawable.changebackgroundgreen);
                        stickerImage.setBackgroundResource(R.drawable.sticker);
                        textImage.setBackgroundResource(R.drawable.text);
                        saveButton.setBackgroundResource(R.drawable.save);
                        break;
                    case R.id.Sticker_btn:
                        disableClipArtEditing();
                        StickerFragment fragment = new StickerFragment();
                        fragment.setListener(this);
                        getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, fragment, "stickerFragment").commit();
                        pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                        stickerImage.setBackgroundResource(R.drawable.stickergreen);
                        textImage.setBackgroundResource(R.drawable.text);
                        saveButton.setBackgroundResource(R.drawable.save);
                        // Save stays disabled while a sticker is being picked; onStickerSelected
                        // enables it again.
                        saveButton.setEnabled(false);
                        break;
                    case R.id.Text_btn:
                        pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                        stickerImage.setBackgroundResource(R.drawable.sticker);
                        textImage.setBackgroundResource(R.drawable.textgreen);
                        saveButton.setBackgroundResource(R.drawable.save);
                        disableClipArtEditing();
                        startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT);
                        break;
                    case R.id.save:
                        pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                        stickerImage.setBackgroundResource(R.drawable.sticker);
                        textImage.setBackgroundResource(R.drawable.text);
                        saveButton.setBackgroundResource(R.drawable.savegreen);
                        disableClipArtEditing();

                        // The save task gets this activity so it can reach the frame and the share
                        // flow.
                        SaveImageTask6 saveImageTask6 = new SaveImageTask6(this);
                        saveImageTask6.execute();

                        break;

                    case R.id.popupButton:
                        // Stops the looping scale animation before hiding the button, because a
                        // running animation would keep drawing it.
                        scaleAnimation.cancel();
                        scaleAnimation.reset();
                        popupButton.clearAnimation();
                        popupButton.setVisibility(View.INVISIBLE);
                        popupButton.setEnabled(false);
                        layoutContainer.setVisibility(View.VISIBLE);
                        isPopupShown = true;
                        adHelper.checkadVisibility(isPopupShown);
                        if (layoutContainer.getVisibility() == View.VISIBLE) {
                            if (isAppInstallAd) {
                                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_app_install_popup, null);
                                populateAppInstallAd(nativeAppInstallAd, adView);
                                popupAdContainer.removeAllViews();
                                popupAdContainer.addView(adView);
                            } else {
                                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                        .inflate(R.layout.native_content_ads, null);
                                populateContentAd(nativeContentAd, adView);
                                popupAdContainer.removeAllViews();
                                popupAdContainer.addView(adView);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * setContentView must come first because all view lookups depend on it. screenWidth is read
     * before the main frame is sized to a screenWidth square, so the collage is always square.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");
        popupButton = (LinearLayout) findViewById(R.id.popupButton);
        popupAdContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);

        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.scale);
        popUpImage = (ImageView) findViewById(R.id.popUpImageView);
        context = this;
        resources = context.getResources();
        imagePathList = new ArrayList<>();
        imagePathList = getIntent().getStringArrayListExtra("imagePathList");
        positionInGrid = getIntent().getIntExtra("positionOfImageInGrid", 0);
        // Any list whose size is not exactly five leaves imagePath1 null, which ends the activity
        // further down.
        if (imagePathList != null && imagePathList.size() == 5) {
            imagePath1 = imagePathList.get(0);
            imagePath2 = imagePathList.get(1);
            imagePath3 = imagePathList.get(2);
            imagePath4 = imagePathList.get(3);
            imagePath5 = imagePathList.get(4);
        }


        display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        bindViews();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        loadInterstitialAd();

        interstitialAd.setAdListener(new PosterAdCloseListener(this));


        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
        rlp.width = screenWidth;
        rlp.height = screenWidth;
        mainFrame.setLayoutParams(rlp);


        // finish does not stop this method, so the ad and popup setup below still runs when the
        // path is missing.
        if (imagePath1 != null) {
            startCollage();
        } else {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
        }


        adHelper = new ClipArt(context);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both sides use 80% of the save icon's width, giving a square popup image; a 100 px icon
        // gives 80x80.
        params.width = (int) (bmp.getWidth() * 0.8);
        params.height = (int) (bmp.getWidth() * 0.8);
        popUpImage.setLayoutParams(params);

        layoutContainer.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);
        // The popup button's scale animation repeats without end until the button is pressed.
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        loadNativeAds();

    }


    /**
     * Checks frames from 5 down to 2 and, for the first one whose first child is a SandboxView,
     * forwards the event to the frame one number lower. For example, if maskFrame5 holds a
     * SandboxView, maskFrame4 gets the event. Returning false leaves the event free for other
     * handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (maskFrame5.getChildCount() > 0 && maskFrame5.getChildAt(0) instanceof SandboxView) {
            dispatchTouchToSandbox(maskFrame4, event);
        } else if (maskFrame4.getChildCount() > 0 && maskFrame4.getChildAt(0) instanceof SandboxView) {
            dispatchTouchToSandbox(maskFrame3, event);
        } else if (maskFrame3.getChildCount() > 0 && maskFrame3.getChildAt(0) instanceof SandboxView) {
            dispatchTouchToSandbox(maskFrame2, event);
        } else if (maskFrame2.getChildCount() > 0 && maskFrame2.getChildAt(0) instanceof SandboxView) {
            dispatchTouchToSandbox(maskFrame1, event);
        }


        return false;
    }


/**
 * Inner class, so every instance is tied to this activity and reads its frame ids, mask frames and
 * popup flag. It holds one photo bitmap together with the pan offset, scale and rotation it is
 * drawn with.
 */
public class SandboxView extends View implements View.OnTouchListener {
        final EditorActivity_5GridPoster editor;
        private Matrix transform = new Matrix();
        private Vector2D offset = new Vector2D();
        private float scale = 1;
        private float rotation = 0;
        /**
         * Tracks the pointers of the current gesture; onTouch reads one or two of them to pan, or
         * to scale and rotate.
         */
        private MultiTouchTracker pointerTracker = new MultiTouchTracker(2);
        /**
         * The view's size is unknown in the constructor, so the offset is centred on the first
         * draw instead.
         */
        private boolean initialized = false;
        private Vector2D lp0 = null;
        private Vector2D lp1 = null;
        private Vector2D plp0 = null;
        private Vector2D plp1 = null;

        private final Bitmap bitmap;
        private final int width, height;

        private Paint paint;

        public SandboxView(Context context, Bitmap bitmap) {
            super(context);
            this.editor = EditorActivity_5GridPoster.this;

            this.bitmap = bitmap;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            this.setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }

        /**
         * Converts radians to degrees, since Matrix.postRotate takes degrees; π/2 gives 90.
         */
        private float toDegrees(float rad) {
            return (float) (180.0 * rad / Math.PI);
        }

        @Override
		protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Puts the bitmap's centre at the view's centre the first time it is drawn; after that
            // only gestures change offset.
            if (!initialized) {
                int w = this.getWidth();
                int h = this.getHeight();
                offset.set(w / 2, h / 2);
                initialized = true;
            }

            // Order matters: the bitmap centre goes to the origin, then it is rotated and scaled
            // about that centre, then moved to offset. A 200x100 bitmap in a 400x400 view
            // therefore starts centred, covering x 100 to 300 and y 150 to 250.
            transform.reset();
            transform.postTranslate(-width / 2f, -height / 2f);
            transform.postRotate(toDegrees(rotation));
            transform.postScale(scale, scale);
            transform.postTranslate(offset.getX(), offset.getY());
            canvas.drawBitmap(bitmap, transform, paint);

        }

        /**
         * For the view of each frame, the touch must lie strictly inside the view and on a
         * non-transparent pixel of that frame's mask; otherwise it returns false so the event
         * falls through. getPixel needs the touch coordinates to be inside the mask bitmap.
         */
        @Override
		public boolean onTouch(View v, MotionEvent event) {
            if (!editor.isPopupShown) {
                editor.disableClipArtEditing();

                if (v.getId() == editor.viewIdFrame5) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    // Zero counts as outside too, so a touch exactly on the left or top edge is
                    // rejected.
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame5.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }
                }
                if (v.getId() == editor.viewIdFrame4) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame4.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }
                }

                if (v.getId() == editor.viewIdFrame3) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame3.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }

                }
                if (v.getId() == editor.viewIdFrame2) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame2.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }
                }
                if (v.getId() == editor.viewIdFrame1) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame1.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }

                }

                // Cleared on every event so stale points from an earlier gesture never remain.
                lp0 = null;
                lp1 = null;
                plp0 = null;
                plp1 = null;

                try {
                    // Failures while reading pointers are caught below, so a bad event only skips
                    // this one update.
                    pointerTracker.updatePointers(event);
                    if (pointerTracker.countActivePointers() == 1) {
                        lp0 = pointerTracker.getCurrentPoint(0);
                        plp0 = pointerTracker.getPreviousPoint(0);
                        // With one finger, offset moves by the first pointer's movement.
                        offset.add(pointerTracker.getPointerVector(0));

                    } else if (pointerTracker.countActivePointers() == 2) {
                        lp0 = pointerTracker.getCurrentPoint(0);
                        plp0 = pointerTracker.getPreviousPoint(0);
                        lp1 = pointerTracker.getCurrentPoint(1);
                        plp1 = pointerTracker.getPreviousPoint(1);

                        // Scale changes by the ratio of the current finger distance to the
                        // previous one; going from 100 px apart to 150 px multiplies scale by 1.5.
                        // The check on m2 avoids dividing by zero.
                        Vector2D v1 = pointerTracker.getPointerDelta(0, 1);
                        Vector2D v2 = pointerTracker.getPreviousDelta(0, 1);
                        float m1 = v1.length();
                        float m2 = v2.length();
                        if (m2 != 0) {
                            scale *= m1 / m2;
                        }
                        // Rotation is kept in radians and converted in onDraw.
                        float angle = Vector2D.angleBetween(v1, v2);
                        rotation -= angle;

                    }
                    // Asks for a redraw so onDraw rebuilds the matrix with the new offset, scale
                    // and rotation.
                    invalidate();
                } catch (Throwable t) {

                }
            }
            // Once past the mask checks, or while the popup is shown, the event is consumed, so
            // every later event of the gesture comes back to this view.
            return true;
        }
    }
}
