/*
 * An Android activity for editing a collage of three photos. It reads three image paths from the
 * launching intent and inflates a layout with three masked frames plus a fourth overlay frame. A
 * strip of six previews switches the frame style, and the mask, pip and preview arrays share one
 * index per style. Stickers chosen in a fragment become ClipArt views on the main frame. The
 * nested SandboxView draws one bitmap under a pan, pinch and rotate transform, and ignores touches
 * that land on transparent mask pixels. Saving goes through a drawing-cache snapshot written as
 * PNG, an interstitial ad runs before sharing, and native ads fill a popup; while isPopupShown is
 * true, clicks and gestures are ignored.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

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
 * Serves as the click listener for the sticker, save and popup buttons, as a touch listener, and
 * as the callback the sticker fragment calls with a chosen drawable.
 */
public class EditorActivity_3GridMag extends Activity implements OnClickListener, OnTouchListener, OnStickerSelectedListener {

    private static int shareRequestCode = 123;
    /**
     * Passed to startActivityForResult when the share screen opens; onActivityResult matches it to
     * clear the save throttle.
     */
    private static int adRequestCode = 3;
    private static int pendingRequestCode = 1;
    private FrameLayout frame4;
    FrameLayout mainFrame;

    private InterstitialAd interstitialAd;
    String imagePath1, imagePath2;
    /**
     * touchX and touchY are written by SandboxView.onTouch in the touched view's own coordinates,
     * then used to sample the mask bitmap; gridPosition comes from the intent extra and defaults
     * to 0.
     */
    int touchX, touchY, gridPosition;
    /**
     * Static, so the value written in onCreate stays shared across every instance of this
     * activity.
     */
    static int lastGridPosition;
    String imagePath3;
    private Display display;
    int screenWidth;
    private int screenHeight;
    private ArrayList<String> imagePaths;
    Context context;
    Resources resources;
    private LinearLayout pipGallery;
    private FrameLayout inflateLayout;

    private ImageButton saveButton;

    FrameLayout popupPlaceholder;
    LinearLayout containerLayout;
    ImageView popUpImage;
    LinearLayout popupButton;
    /**
     * Chooses which native ad the popup click binds: appInstallAd when true, contentAd when false.
     */
    boolean isAppInstallAd;
    ClipArt clipArtOverlay;
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    /**
     * Set when the popup opens and cleared when back closes it; onClick and SandboxView.onTouch do
     * nothing while it is true.
     */
    boolean isPopupShown = false;

    // The three masked frames and the ids of the views they hold
    MaskFrameLayout frame1;
    MaskFrameLayout frame2;
    MaskFrameLayout frame3;
    /**
     * SandboxView.onTouch compares its own view id against these to pick which frame's mask bitmap
     * to hit-test.
     */
    int frame1Id;
    int frame2Id;
    int frame3Id;

    // Views placed inside the masked frames
    View maskView1;
    View maskView2;
    View maskView3;

    /**
     * sampleOptions decodes at half width and half height (inSampleSize 2); decodeOptions decodes
     * at full size.
     */
    BitmapFactory.Options sampleOptions, decodeOptions;

    // ProgressDialog reference
    ProgressDialog progressDialog;

    //Animations
    Animation scaleAnimation;

    // Declare an array of drawable preview images of pip frame
    // These images will be set to the ImageView in the horizontal Gallery
    private int[] previewIcons = {R.drawable.prev_three1, R.drawable.prev_three2,
            R.drawable.prev_three3, R.drawable.prev_three4, R.drawable.prev_three5, R.drawable.prev_three6};

    // Declare an array of ints for pip frame res ids
    // These pip frame are applied on mask drawables

    int[] maskRes1 = { R.drawable.three_frame_mask1_1, R.drawable.three_frame_mask2_1,
            R.drawable.three_frame_mask3_1, R.drawable.three_frame_mask4_1, R.drawable.three_frame_mask5_1,
            R.drawable.three_frame_mask6_1 };

    /**
     * Each array holds six entries, and entry i belongs to the same style as previewIcons[i].
     * Gallery thumbnails get ids 0 to 5 in populateGallery, so a thumbnail id can index all of
     * these arrays; adding a style means extending every array in step.
     */
    int[] maskRes2 = { R.drawable.three_frame_mask1_2, R.drawable.three_frame_mask2_2,
            R.drawable.three_frame_mask3_2, R.drawable.three_frame_mask4_2, R.drawable.three_frame_mask5_2,
            R.drawable.three_frame_mask6_2 };

    int[] maskRes3 = { R.drawable.three_frame_mask1_3, R.drawable.three_frame_mask2_3,
            R.drawable.three_frame_mask3_3, R.drawable.three_frame_mask4_3, R.drawable.three_frame_mask5_3,
            R.drawable.three_frame_mask6_3 };

    int[] pipResIds = { R.drawable.three_frame_pip1, R.drawable.three_frame_pip2,
            R.drawable.three_frame_pip3, R.drawable.three_frame_pip4, R.drawable.three_frame_pip5,
            R.drawable.three_frame_pip6 };

    /**
     * Ids handed to ClipArt views, counting up from 1000: the first sticker gets 1000, the second
     * 1001.
     */
    private int nextViewId = 1000;

    private int zeroCounter = 0;

    /**
     * Elapsed-realtime milliseconds of the last accepted save; 0 lets the next save through at
     * once.
     */
    private long lastSaveTime = 0;

    /**
     * Every non-null bitmap among these is recycled and nulled when back closes the activity.
     */
    private Bitmap backgroundBitmap = null;
    private Bitmap overlayBitmap = null;
    Bitmap frame1Bitmap = null;
    Bitmap frame2Bitmap = null;
    Bitmap frame3Bitmap = null;
    private Bitmap stickerBitmap = null;
    Bitmap clipBitmap1 = null;
    Bitmap clipBitmap2 = null;
    Bitmap clipBitmap3 = null;
    Bitmap clipBitmap4 = null;
    Bitmap clipBitmap5 = null;
    Bitmap clipBitmap6 = null;
    Bitmap clipBitmap7 = null;
    Bitmap clipBitmap8 = null;
    private Bitmap exportBitmap = null;
    private Bitmap previewBitmap = null;
    private Bitmap lastBitmap = null;

    /**
     * Creates a ClipArt sized to the screen and adds it to mainFrame; a null bitmap adds nothing.
     * On API 17 and up it uses the stored width and the display height. Below 17 it looks up
     * getRawWidth and getRawHeight by reflection; if either is missing or the call fails, the
     * dimensions stay 0.
     */
    @TargetApi(17)
    private void addClipArt(final Context context, Bitmap bitmap) {
        if (bitmap != null) {
            int width;
            int height = 0;
            Display display = this.display;
            if (Build.VERSION.SDK_INT >= 17) {
                // For JellyBean 4.2 (API 17) and onward
                width = screenWidth;
                height = display.getHeight();
            } else {
                // For Lower Version
                width = 0;
                try {
                    // NoSuchMethodException from either lookup is caught below, and then both
                    // width and height stay 0.
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    try {
                        width = (Integer) mGetRawW.invoke(display);
                        height = (Integer) mGetRawH.invoke(display);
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
            ClipArt newClip = new ClipArt(context, bitmap, width, height);
            this.mainFrame.addView(newClip);

            // The id is taken after the view joins mainFrame and the counter then moves on, so
            // each ClipArt gets a distinct id.
            newClip.setId(this.nextViewId++);
            newClip.setOnClickListener(new ShowAdClickListener3(this));
        }
    }

    /**
     * Walks a view tree depth first. It detaches each background drawable's callback so the
     * drawable stops referring to its view. Children are handled before their group is emptied.
     * Groups that reject removeAllViews throw UnsupportedOperationException, which is ignored. A
     * null root throws NullPointerException.
     */
    private void recycleViewTree(View currentView) {
        // recycle background in currently iterating view
        if (currentView.getBackground() != null) {
            currentView.getBackground().setCallback(null);
        }

        // if currently iterating view is a view group,
        // then recycle its children
        if (currentView instanceof ViewGroup) {
            // The child count is read on every pass, and no child is removed until the loop ends,
            // so the indices stay valid.
            for (int x = 0; x < ((ViewGroup) currentView).getChildCount(); x++) {
                recycleViewTree(((ViewGroup) currentView).getChildAt(x));
            }

            // after all children are recycled,
            // recycle current view group
            try {
                ((ViewGroup) currentView).removeAllViews();
            } catch (UnsupportedOperationException e) {
                // Do Nothing
            }
        }
    }


    /**
     * Gets the SandBox at the required index and passes the touch event
     * to it
     *
     * @param frame
     *            - The frame which holds the Sandbox
     * @param event
     *            - The touch event
     */
    private void dispatchTouchToChild(FrameLayout frame, MotionEvent event) {

        // Check if a Sandbox (Which is derived from View) is present
        // If so, then dispatch the touch event
        // Else, dispatch it to the parent frame itself
        if (frame.getChildAt(0) instanceof SandboxView) {
            ((SandboxView) frame.getChildAt(0)).dispatchTouchEvent(event);
        } else {
            // Only the first child is checked; anything other than a SandboxView sends the event
            // to the frame itself.
            frame.dispatchTouchEvent(event);
        }
    }

    /**
     * Registers the popup's views as app-install asset views, then fills them from the ad.
     * getIcon() is dereferenced directly, so the ad must carry an icon. The close button routes to
     * onBackPressed, which hides the popup because the container is visible.
     */
    private void bindAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Register the views that hold the ad assets
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fill the registered views with the ad assets
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());

        // Only the first image is shown; with no images the image view keeps its inflated content.
        List<NativeAd.Image> images = ad.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);
    }

    /**
     * Same binding pattern for content ads, using the content layout's ids; the logo is optional
     * and is hidden when the ad has none.
     */
    private void bindContentAd(NativeContentAd ad, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

        adView.findViewById(R.id.close_ad_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Some assets are guaranteed to be in every NativeContentAd.
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = ad.getLogo();

        // A missing logo sets GONE rather than INVISIBLE, so its space collapses.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        if (ad.getImages().size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(ad.getImages().get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);
    }

    /**
     * Saves the layout passed as parameter as a PNG to the given path
     * and returns its bitmap
     *
     * @param l
     *            - Layout whose view is to be saved as PNG
     * @param pathToSave
     *            - Path of the file to be saved
     * @return The bitmap of the layout
     */
    public Bitmap saveLayoutAsPng(FrameLayout l, String pathToSave) {

        // The drawing cache is built before the snapshot reference is swapped, so previousSnapshot
        // holds the bitmap from the call before and can be recycled below.
        l.setDrawingCacheEnabled(true);
        l.buildDrawingCache();
        previousSnapshot = snapshotBitmap;
        snapshotBitmap = l.getDrawingCache();

        try {
            // Get the path to folder
            String pathToFolder = Environment.getExternalStorageDirectory()
                    + File.separator + "Collage 3D" + File.separator;
            // make new folder = /storage/extSd/Collage 3D
            new File(pathToFolder).mkdirs();
            // Only the Collage 3D folder is created above; pathToSave must point into an existing
            // directory. A failure while writing deletes the file, and the bitmap is still returned.
            FileOutputStream os = new FileOutputStream(pathToSave);
            try {
                // compress returns false instead of throwing when encoding fails, so the failure
                // is turned into an IOException that reaches the catch.
                if (!snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new IOException("The PNG could not be written.");
                }
                os.flush();
            } finally {
                os.close();
            }

        } catch (Exception e) {
            // Any failure, including failing to open the stream, deletes whatever was written at
            // pathToSave.
            new File(pathToSave).delete();
        } finally {
            // Runs on success and on failure alike.
            l.destroyDrawingCache();
        }

        // Recycle the previous snapshot
        if (previousSnapshot != null && previousSnapshot != snapshotBitmap && !previousSnapshot.isRecycled()) {
            previousSnapshot.recycle();
            previousSnapshot = null;
        }
        System.gc();
        return snapshotBitmap;
    }

    /**
     * Finds the views and inflates the three grid frame layout
     */
    void initViews() {
        // Must run after setContentView, because every lookup here searches the content view.
        progressDialog = new ProgressDialog(this);
        inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        pipGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
        mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
        saveButton = (ImageButton) findViewById(R.id.save);
        findViewById(R.id.Sticker_btn).setOnClickListener(this);

        // mainFrame is passed only so the root gets layout params; the view is attached to
        // inflateLayout instead.
        View v = getLayoutInflater().inflate(
                R.layout.frameinflate_for3grid, mainFrame, false);
        inflateLayout.addView(v);

        // The frames are found inside the inflated view, not through the activity, since they
        // belong to the inflated layout.
        frame1 = (MaskFrameLayout) v.findViewById(R.id.three_maskedframelayout1);
        frame2 = (MaskFrameLayout) v.findViewById(R.id.three_maskedframelayout2);
        frame3 = (MaskFrameLayout) v.findViewById(R.id.three_maskedframelayout3);
        frame4 = (FrameLayout) v.findViewById(R.id.three_framelayout4);
        pipGallery.setVisibility(View.VISIBLE);
    }

    private Bitmap snapshotBitmap;
    private Bitmap previousSnapshot;

    @Override
    public void onStickerSelected(int resId) {
        // Decodes the sticker at full size; if decoding returns null, addClipArt does nothing.
        addClipArt(EditorActivity_3GridMag.this, BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Applies the masks to the three masked frames and the overlay to the
     * fourth frame, then puts the mask views back into their frames
     *
     * @param mask1
     *            - Drawable of first mask frame
     * @param mask2
     *            - Drawable of second mask frame
     * @param mask3
     *            - Drawable of third mask frame
     * @param frame4Temp
     *            - Background drawable of the fourth frame
     */
    void applyMasks(Drawable mask1, Drawable mask2, Drawable mask3, Drawable frame4Temp) {

        // The three masks go to the masked frames, while the fourth drawable becomes the overlay
        // frame's background.
        frame1.setmDrawableMask(mask1);
        frame2.setmDrawableMask(mask2);
        frame3.setmDrawableMask(mask3);
        frame4.setBackgroundDrawable(frame4Temp);


        // Each frame is emptied before its view is added back. This also detaches the view when it
        // already sits in that same frame, because addView fails on a child that still has a
        // parent.
        frame1.removeAllViews();
        frame1.addView(maskView1);

        frame2.removeAllViews();
        frame2.addView(maskView2);

        frame3.removeAllViews();
        frame3.addView(maskView3);
    }


    /**
     * When the interstitial is ready it is shown, and a listener built with the uri is attached;
     * otherwise the share screen opens straight away.
     */
    public void onShareRequested(Uri uri) {
        // Show the interstitial ad first if it is ready
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new ImageAdClosedListener(this, uri));
        } else {
            launchShare(uri);
        }
    }

    /**
     * The uri travels as the intent data. The request code lets onActivityResult clear the save
     * throttle when the share screen returns.
     */
    final void launchShare(Uri uri) {
        Intent intent = new Intent(this, Photoshare.class);
        intent.setData(uri);
        intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
        startActivityForResult(intent, adRequestCode);
    }

    /**
     * Loads the interstitial ad
     */
    final void loadInterstitialAd() {
        // The request registers a test device before it loads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Registers listeners for both native formats and a failure listener, each built with this
     * activity. It runs in onCreate and again each time back dismisses the popup, so a fresh ad is
     * fetched after each view.
     */
    final void loadNativeAds() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");

        builder.forAppInstallAd(new AppInstallAdListener(this));
        // OnContentAdLoadedListener implementation.
        builder.forContentAd(new ContentAdListener(this));
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdFailedListener(this)).build();

        // Load the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    void loadGalleryImages() {
        // A new task object is built on every call.
        Grid3InitTask initTask = new Grid3InitTask(this);
        initTask.execute();
    }

    /**
     * Populates the frame selection mini gallery
     */
    void populateGallery() {

        // Add images to the gallery by looping through the preview images
        // Arrays
        for (int i = 0; i < previewIcons.length; i++) {
            // Inflated with no parent, so layout params are set by hand on the image view below.
            View galleryItemView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);

            ImageView iv = (ImageView) galleryItemView.findViewById(R.id.lookup_img);
            // Assign an id to identify which pip frame has been clicked
            iv.setId(i);
            iv.setImageResource(previewIcons[i]);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            pipGallery.addView(galleryItemView);

            // Set the click listener to change frame
            iv.setOnClickListener(new GridClickListener3(this));
        }
    }

    /**
     * Only direct children of mainFrame that are ClipArt views are deselected.
     */
    public void disableAllClipArts() {
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            if (mainFrame.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) mainFrame.getChildAt(i)).disableAll();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the share screen clears lastSaveTime, so the next save is not
        // throttled.
        if (requestCode == adRequestCode) {
            lastSaveTime = 0;
        }
    }

    /**
     * Has two modes. While the popup is visible, back closes it and requests a new native ad.
     * Otherwise the activity's normal back handling runs first, then every held bitmap is recycled
     * and nulled, and the view tree is detached.
     */
    @Override
    public void onBackPressed() {
        // if popup is showing hide it and reload it
        if (containerLayout.getVisibility() == View.VISIBLE) {
            loadNativeAds();
            popupPlaceholder.removeAllViews();
            containerLayout.setVisibility(View.GONE);
            isPopupShown = false;
            // Tells the overlay ClipArt that the popup is now hidden.
            clipArtOverlay.checkadVisibility(isPopupShown);
        } else {
            // The cleanup below runs after the default back handling, which normally finishes the
            // activity.
            super.onBackPressed();

            // Destroy all bitmaps that were loaded to the views

            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

            if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                overlayBitmap.recycle();
                overlayBitmap = null;
            }

            if (frame1Bitmap != null && !frame1Bitmap.isRecycled()) {
                frame1Bitmap.recycle();
                frame1Bitmap = null;
            }

            if (frame2Bitmap != null && !frame2Bitmap.isRecycled()) {
                frame2Bitmap.recycle();
                frame2Bitmap = null;
            }

            if (frame3Bitmap != null && !frame3Bitmap.isRecycled()) {
                frame3Bitmap.recycle();
                frame3Bitmap = null;
            }


            if (clipBitmap1 != null && !clipBitmap1.isRecycled()) {
                clipBitmap1.recycle();
                clipBitmap1 = null;

            }

            if (clipBitmap2 != null && !clipBitmap2.isRecycled()) {
                clipBitmap2.recycle();
                clipBitmap2 = null;

            }

            if (clipBitmap3 != null && !clipBitmap3.isRecycled()) {
                clipBitmap3.recycle();
                clipBitmap3 = null;

            }

            if (clipBitmap4 != null && !clipBitmap4.isRecycled()) {
                clipBitmap4.recycle();
                clipBitmap4 = null;

            }

            if (clipBitmap5 != null && !clipBitmap5.isRecycled()) {
                clipBitmap5.recycle();
                clipBitmap5 = null;

            }

            if (clipBitmap6 != null && !clipBitmap6.isRecycled()) {
                clipBitmap6.recycle();
                clipBitmap6 = null;

            }

            if (clipBitmap7 != null && !clipBitmap7.isRecycled()) {
                clipBitmap7.recycle();
                clipBitmap7 = null;

            }

            if (clipBitmap8 != null && !clipBitmap8.isRecycled()) {
                clipBitmap8.recycle();
                clipBitmap8 = null;

            }

            if (exportBitmap != null && !exportBitmap.isRecycled()) {
                exportBitmap.recycle();
                exportBitmap = null;

            }

            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                previewBitmap.recycle();
                previewBitmap = null;

            }

            if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                snapshotBitmap.recycle();
                snapshotBitmap = null;

            }


            if (previousSnapshot != null && !previousSnapshot.isRecycled()) {
                previousSnapshot.recycle();
                previousSnapshot = null;

            }

            // Only this bitmap triggers an extra garbage-collection request inside its branch.
            if (lastBitmap != null && !lastBitmap.isRecycled()) {
                lastBitmap.recycle();
                lastBitmap = null;
                System.gc();

            }
            if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                stickerBitmap.recycle();
                stickerBitmap = null;
            }

            maskView1 = null;
            maskView2 = null;
            maskView3 = null;

            // recycleViewTree throws NullPointerException if no view with this id exists.
            View view = findViewById(R.id.parent); // get reference of parent
            // view with id
            recycleViewTree(view);

            System.gc();
        }
    }

    /**
     * Clicks count only when no sticker fragment exists or it is hidden, and no popup is shown.
     * The save branch needs the fragment to be absent entirely, so a hidden fragment still blocks
     * saving.
     */
    @Override
    public void onClick(View v) {
        // Ignore clicks while the sticker fragment is visible or the popup is shown
        if (getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) {
            if (!isPopupShown) {
                if (v.getId() == R.id.Sticker_btn) {
                    disableAllClipArts();
                    StickerFragment frag = new StickerFragment();
                    frag.setListener(this);
                    getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, frag, "stickerFragment").commit();
                }

                if (v.getId() == R.id.save && getFragmentManager().findFragmentByTag("stickerFragment") == null) {

                    // Saves are throttled to one per 10 seconds. A save accepted at 5000 ms
                    // elapsed blocks a click at 12000 ms (a gap of 7000); a click at 15000 ms goes
                    // through.
                    if (SystemClock.elapsedRealtime() - lastSaveTime < 10000) {
                        return;
                    }
                    lastSaveTime = SystemClock.elapsedRealtime();
                    disableAllClipArts();

                    // A new task object is built for every accepted save.
                    Grid3SaveTask saveTask = new Grid3SaveTask(this);
                    saveTask.execute();
                }

                // Show the native ad popup
                if (v.getId() == R.id.popupButton_mag) {
                    // Stops the button's repeating scale animation before hiding and disabling the
                    // button, so it cannot be clicked twice.
                    scaleAnimation.cancel();
                    scaleAnimation.reset();
                    popupButton.clearAnimation();
                    popupButton.setVisibility(View.INVISIBLE);
                    popupButton.setEnabled(false);
                    containerLayout.setVisibility(View.VISIBLE);
                    isPopupShown = true;
                    clipArtOverlay.checkadVisibility(isPopupShown);
                    if (containerLayout.getVisibility() == View.VISIBLE) {
                        if (isAppInstallAd) {
                            // A fresh ad view is inflated and bound on each open, and it replaces
                            // whatever the placeholder held before.
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
                            bindAppInstallAd(appInstallAd, adView);
                            popupPlaceholder.removeAllViews();
                            popupPlaceholder.addView(adView);
                        } else {
                            NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
                            bindContentAd(contentAd, adView);
                            popupPlaceholder.removeAllViews();
                            popupPlaceholder.addView(adView);
                        }
                    }

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen must be set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editor_mag);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        popupButton = (LinearLayout) findViewById(R.id.popupButton_mag);

        popupPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder_mag);
        containerLayout = ((LinearLayout) findViewById(R.id.layoutContainer_mag));
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImage = (ImageView) findViewById(R.id.popUpImageView_mag);

        // INITIALIZE with the context and resources to be used
        // in successive call to improve performance
        context = this;
        resources = context.getResources();
        imagePaths = new ArrayList<>();


        imagePaths = getIntent().getStringArrayListExtra("imagePathList");
        gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
        lastGridPosition = gridPosition;

        if (imagePaths != null) {
            // Exactly three paths are needed. Otherwise a toast shows and finish() is called, but
            // finish() only schedules the close, so the rest of onCreate still runs.
            if (imagePaths.size() == 3) {
                imagePath1 = imagePaths.get(0);
                imagePath2 = imagePaths.get(1);
                imagePath3 = imagePaths.get(2);

            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            finish();
        }
        /// Object to hold options for Bitmap manipulation such as resolution
        /// and quality
        sampleOptions = new BitmapFactory.Options();
        // With sample size 2, a 1200 by 1600 image decodes as 600 by 800.
        sampleOptions.inSampleSize = 2;
        sampleOptions.inDither = false;
        sampleOptions.inPurgeable = true;

        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDither = false;
        decodeOptions.inPurgeable = true;

        // Get the screen width and height
        // To resize the the bitmap
        display = getWindowManager().getDefaultDisplay();
        // The screen size is read once here; addClipArt reads the width from this field.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();


        // Initialize all views and assign variable appropriately
        initViews();
        // Preparing the google interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        loadInterstitialAd();
        // Load Gallery Images
        loadGalleryImages();
        // Built from the context alone; it receives the popup state through checkadVisibility.
        clipArtOverlay = new ClipArt(context);
        Bitmap popupButtonBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.next_btn_insta);
        LayoutParams pBparam = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Width and height both come from the bitmap's width, so the image is square: a 100 px
        // wide bitmap gives 120 by 120.
        pBparam.width = (int) (popupButtonBitmap.getWidth() * 1.2);
        pBparam.height = (int) (popupButtonBitmap.getWidth() * 1.2);
        popUpImage.setLayoutParams(pBparam);
        // Starts invisible, and onBackPressed treats only VISIBLE as an open popup.
        containerLayout.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);
        // The animation is set to repeat forever, but it is not started here.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        loadNativeAds();

    }

    @Override
    protected void onDestroy() {
        // Recycles the clip, snapshot and frame bitmaps and detaches the view tree. Any exception
        // during this is swallowed, so teardown cannot crash the activity.
        super.onDestroy();
        try {
            if (clipBitmap1 != null && !clipBitmap1.isRecycled()) {
                clipBitmap1.recycle();
                clipBitmap1 = null;
            }

            if (clipBitmap2 != null && !clipBitmap2.isRecycled()) {
                clipBitmap2.recycle();
                clipBitmap2 = null;
            }

            if (clipBitmap3 != null && !clipBitmap3.isRecycled()) {
                clipBitmap3.recycle();
                clipBitmap3 = null;
            }

            if (clipBitmap4 != null && !clipBitmap4.isRecycled()) {
                clipBitmap4.recycle();
                clipBitmap4 = null;
            }

            if (clipBitmap5 != null && !clipBitmap5.isRecycled()) {
                clipBitmap5.recycle();
                clipBitmap5 = null;
            }

            if (clipBitmap6 != null && !clipBitmap6.isRecycled()) {
                clipBitmap6.recycle();
                clipBitmap6 = null;
            }
            if (clipBitmap7 != null && !clipBitmap7.isRecycled()) {
                clipBitmap7.recycle();
                clipBitmap7 = null;
            }
            if (clipBitmap8 != null && !clipBitmap8.isRecycled()) {
                clipBitmap8.recycle();
                clipBitmap8 = null;
            }

            if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                snapshotBitmap.recycle();
                snapshotBitmap = null;
            }

            if (previousSnapshot != null && !previousSnapshot.isRecycled()) {
                previousSnapshot.recycle();
                previousSnapshot = null;
            }

            if (frame1Bitmap != null && !frame1Bitmap.isRecycled()) {
                frame1Bitmap.recycle();
                frame1Bitmap = null;
            }

            if (frame2Bitmap != null && !frame2Bitmap.isRecycled()) {
                frame2Bitmap.recycle();
                frame2Bitmap = null;
            }

            if (frame3Bitmap != null && !frame3Bitmap.isRecycled()) {
                frame3Bitmap.recycle();
                frame3Bitmap = null;
            }

            maskView1 = null;
            maskView2 = null;
            maskView3 = null;


            Log.i("Activity 3 ", "memory cleared");
            View view = findViewById(R.id.parent); // get reference of parent
            // view with id
            recycleViewTree(view);

            System.gc();

        } catch (Exception e) {

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwards the event down one frame: to frame2 when frame3 holds a SandboxView, otherwise
        // to frame1 when frame2 does. It returns false, so the event is never consumed here.
        if (frame3.getChildCount() > 0 && frame3.getChildAt(0) instanceof SandboxView) {
            dispatchTouchToChild(frame2, event);
        } else if (frame2.getChildCount() > 0 && frame2.getChildAt(0) instanceof SandboxView) {
            dispatchTouchToChild(frame1, event);
        }
        return false;
    }

    /**
     * Draws one bitmap placed by a translation, a uniform scale and a rotation kept in radians.
     * One pointer drags it, and two pointers scale and rotate it.
     */
    public static class SandboxView extends View implements OnTouchListener {

        private Matrix matrix = new Matrix();
        private Vector2D translation = new Vector2D();
        private float scale = 1.0f;
        private float rotation = 0.0f;
        /**
         * Tracks up to two pointers, giving current points, previous points and deltas between
         * them.
         */
        public MultiTouchTracker pointerTracker = new MultiTouchTracker(2);

        private final Bitmap bitmap;
        private final int bitmapWidth;
        private final int bitmapHeight;
        /**
         * Set on the first draw, once the view has a size, so the bitmap is centred only once.
         */
        private boolean initialized = false;

        private Vector2D startPoint1 = null;
        private Vector2D startPoint2 = null;
        private Vector2D currentPoint1 = null;
        private Vector2D currentPoint2 = null;

        final EditorActivity_3GridMag activity;
        Paint paint;

        /**
         * The bitmap must not be null because its size is read at once; the view registers itself
         * as its own touch listener.
         */
        public SandboxView(EditorActivity_3GridMag parentActivity, Context context, Bitmap bitmap) {
            super(context);
            this.activity = parentActivity;
            this.bitmap = bitmap;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            this.setOnTouchListener(this);
            this.paint = new Paint();
            this.paint.setFilterBitmap(true);
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
        }

        private float toDegrees(float angle) {
            // Converts radians to degrees: an angle of PI gives 180.
            return (float) (angle * 180.0 / Math.PI);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Center the bitmap in the view the first time it is drawn
            if (!initialized) {
                int cw = this.getWidth();
                int ch = this.getHeight();
                // Integer division: a 600 by 401 view centres at (300, 200).
                this.translation.set(cw / 2, ch / 2);
                initialized = true;
            }

            // Calculate values for rotation, scaling and translation
            matrix.reset();
            // The order matters: centre the bitmap on the origin, rotate, scale, then move it to
            // the translation. For a 200 by 100 bitmap at scale 2, no rotation and translation
            // (300, 200), the corner (0, 0) goes to (-100, -50), then (-200, -100), then (100,
            // 100).
            matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
            matrix.postRotate(this.toDegrees(rotation));
            matrix.postScale(scale, scale);
            matrix.postTranslate(translation.getX(), translation.getY());
            canvas.drawBitmap(bitmap, matrix, paint);

        }

        /**
         * Returns true, consuming the event, unless a frame hit test rejects it with false. That
         * includes events ignored while the popup is shown.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Initialize a flag to pass to the called in the View as the return
            // value
            boolean flag = true;
            // If popup is shown, return without doing anything
            if (!activity.isPopupShown) {
                // Deselect all clip arts
                activity.disableAllClipArts();

                // Touch on the view of the third frame
                if (v.getId() == activity.frame3Id) {
                    // Get the touch co-ordinates
                    activity.touchX = (int) event.getX();
                    activity.touchY = (int) event.getY();

                    // Ignore touches outside the view bounds
                    if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
                            && activity.touchY < v.getHeight()) {
                        // Check for transparent colour in frame
                        if (activity.frame3.getMaskBitmap() != null) {
                            int touched = activity.frame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY);

                            if (touched == 0) {
                                return false;
                            }
                        }

                    } else {
                        return false;
                    }
                }

                // Touch on the view of the second frame
                if (v.getId() == activity.frame2Id) {
                    // Get the touch co-ordinates
                    activity.touchX = (int) event.getX();
                    activity.touchY = (int) event.getY();

                    // Ignore touches outside the view bounds
                    if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
                            && activity.touchY < v.getHeight()) {
                        // Check for transparent colour in frame
                        if (activity.frame2.getMaskBitmap() != null) {
                            int touched = activity.frame2.getMaskBitmap().getPixel(activity.touchX, activity.touchY);

                            if (touched == 0) {
                                return false;
                            }
                        }

                    } else {
                        return false;
                    }
                }

                // Touch on the view of the first frame
                if (v.getId() == activity.frame1Id) {
                    // Get the touch co-ordinates
                    activity.touchX = (int) event.getX();
                    activity.touchY = (int) event.getY();

                    // Ignore touches outside the view bounds
                    if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
                            && activity.touchY < v.getHeight()) {
                        // Check for transparent colour in frame
                        if (activity.frame1.getMaskBitmap() != null) {
                            int touched = activity.frame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY);

                            if (touched == 0) {
                                return false;
                            }
                        }

                    } else {
                        return false;
                    }
                }

                // These points are cleared on every event and set again only for one or two active
                // pointers.
                startPoint1 = null;
                startPoint2 = null;
                currentPoint1 = null;
                currentPoint2 = null;

                try {
                    pointerTracker.updatePointers(event);

                    // One pointer moves the image by that pointer's movement vector.
                    if (pointerTracker.countActivePointers() == 1) {
                        // Handle translation
                        startPoint1 = this.pointerTracker.getCurrentPoint(0);
                        currentPoint1 = this.pointerTracker.getPreviousPoint(0);
                        translation.add(this.pointerTracker.getPointerVector(0));
                    } else if (pointerTracker.countActivePointers() == 2) {
                        // Handle rotation and scaling
                        startPoint1 = this.pointerTracker.getCurrentPoint(0);
                        currentPoint1 = this.pointerTracker.getPreviousPoint(0);

                        startPoint2 = this.pointerTracker.getCurrentPoint(1);
                        currentPoint2 = this.pointerTracker.getPreviousPoint(1);

                        // The vector between the two pointers, now and at the previous event,
                        // drives both the scale and the rotation.
                        Vector2D currentDelta = this.pointerTracker.getPointerDelta(0, 1);
                        Vector2D previousDelta = this.pointerTracker.getPreviousDelta(0, 1);

                        float newLength = currentDelta.length();
                        float previousLength = previousDelta.length();

                        // Scale is multiplied by newLength / previousLength; lengths of 120 and 60
                        // give a factor of 2. A zero length would make the factor infinite, so
                        // such an event leaves scale unchanged.
                        if (previousLength != 0) {
                            this.scale *= newLength / previousLength;
                        }

                        // Rotation is kept in radians and converted to degrees only in onDraw.
                        rotation -= Vector2D.angleBetween(currentDelta, previousDelta);
                    }

                    // Forces onDraw to rebuild the matrix from the updated values.
                    invalidate();

                } catch (Throwable t) {
                    // Trap All Exceptions ( mainly Exceptions raised by
                    // OnTouchListener )
                }
            }
            // Exceptions thrown during tracking are swallowed above, and the event is still
            // reported as handled.
            return flag;
        }
    }
}
