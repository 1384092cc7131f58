/*
 * Edits a six-cell photo collage built from six image paths passed in the launching intent.
 * onCreate reads the paths and inflates a grid of six masked frames plus an overlay frame into a
 * square main frame. It also starts native and interstitial ad loads. Touches on the grid are
 * forwarded between the masked frames, and each SandboxView pans, pinches and rotates its bitmap
 * only where its mask pixel is opaque. Stickers become ClipArt views on the main frame and are
 * locked by commitClipArts before saving, and the popupVisible flag blocks input while the ad
 * popup is shown.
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
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.photo.sharekit.Photoshare;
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
 * Registers itself as the click listener of the popup button and as the sticker picker's listener.
 * onClick routes the toolbar buttons and onTouch forwards grid touches between the masked frames.
 */
public class EditorActivity_6Grid3D extends Activity implements View.OnClickListener, View.OnTouchListener, OnStickerSelectedListener
{

    //Variables for Popup Ads
    FrameLayout adContainer;
    /**
     * While true, onClick ignores every button and SandboxView.onTouch skips its handling. Every
     * change is mirrored into clipArt.checkadVisibility.
     */
    boolean popupVisible = false;
    /**
     * popupButton opens the native ad popup, and layoutContainer holds that popup; onBackPressed
     * uses layoutContainer's visibility to decide whether back closes the popup or leaves the
     * screen.
     */
    LinearLayout popupButton, layoutContainer;
    Animation scaleAnimation;
    ImageView popUpImage;
    /**
     * Created and loaded in onCreate; showAdThenShare shows it only when isLoaded() reports true.
     */
    private InterstitialAd interstitialAd;
    /**
     * Passed as the ad unit id to AdLoader.Builder in loadNativeAds.
     */
    private static final String SAMPLE_APP_ID = "YOUR_NATIVE_AD_UNIT_ID";
    /**
     * Request code for the Photoshare activity started by launchPhotoShare.
     */
    private static int REQUEST_CODE_SHARE = 3;
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    /**
     * Chooses which ad the popup renders in onClick: appInstallAd when true, contentAd otherwise.
     */
    boolean appInstallMode;
    //Variables for Popup Ads

    Bitmap cachedBitmap7, cachedBitmap8,cachedBitmap9,cachedBitmap10,cachedBitmap11,cachedBitmap12, cachedBitmap13, cachedBitmap14, cachedBitmap15, cachedBitmap16, cachedBitmap17, cachedBitmap18, cachedBitmap19, cachedBitmap20;
    /**
     * saveCollage moves the last captured bitmap into previousCollage before capturing a new one,
     * so the older capture can be recycled afterwards.
     */
    private Bitmap currentCollage, previousCollage;
    //for normal mask
    MaskFrameLayout maskFrame1, maskFrame2, maskFrame3, maskFrame4, maskFrame5, maskFrame6;
    /**
     * Content views put back into the six mask frames by setMaskDrawables; they must be assigned
     * before that method runs, and onDestroy nulls them.
     */
    View maskContent1, maskContent2, maskContent3, maskContent4, maskContent5, maskContent6;

    /**
     * Receives the overlay drawable as its background in setMaskDrawables.
     */
    private FrameLayout pipFrame;
    /**
     * Default display, read in onCreate and used for the screen width and for sizing new clip
     * arts.
     */
    private Display display;

    /**
     * Last touch position, in the touched SandboxView's own coordinates, written by
     * SandboxView.onTouch and used to sample the cell's mask bitmap.
     */
    int touchX, touchY;

    Context context;
    Resources resources;

    /**
     * Must hold exactly six paths; otherwise onCreate shows a toast and finishes.
     */
    private ArrayList<String> imagePaths;
    /**
     * The six paths in list order, so imagePath1 is index 0 and imagePath6 is index 5.
     */
    String imagePath1,imagePath2,imagePath3,imagePath4, imagePath5, imagePath6;

    /**
     * Both are set up identically in onCreate, with dithering off and inPurgeable on.
     */
    BitmapFactory.Options decodeOptions,secondDecodeOptions;


    /**
     * Taken from the "positionOfImageInGrid" extra, defaulting to 0 when absent.
     */
    int gridPosition;

    /**
     * inflateLayout hosts the inflated six-cell grid; mainFrame is resized to a square and
     * receives every sticker ClipArt.
     */
    FrameLayout inflateLayout, mainFrame;
    /**
     * Built in onCreate with the single-argument constructor and not added to mainFrame here; each
     * change to popupVisible is pushed to it through checkadVisibility.
     */
    ClipArt clipArt;
    /**
     * SandboxView.onTouch compares the touched view's id with these to pick which mask frame's
     * bitmap to hit-test.
     */
    int frame1Id, frame2Id, frame3Id, frame4Id, frame5Id, frame6Id;
    /**
     * Receives one inflated thumbnail per entry of previewResources.
     */
    private LinearLayout galleryLayout;

    ProgressDialog progressDialog ;

    /**
     * One preview per layout; the index of an entry is also the id given to its thumbnail in
     * populateGallery and selects the matching entry in each mask array.
     */
    private int[] previewResources = new int[]{
            R.drawable.six_prev1,
            R.drawable.six_prev2,
            R.drawable.six_prev3,

    };

    /**
     * Mask for cell 1 in each of the three layouts. An index chosen from previewResources selects
     * the same position here and in maskResources2 to maskResources6, so index 1 gives six_mask2_1
     * for cell 1 and six_mask2_6 for cell 6.
     */
    int[] maskResources1 = new int[]{
            R.drawable.six_mask1_1,
            R.drawable.six_mask2_1,
            R.drawable.six_mask3_1,
    };

    int[] maskResources2 = new int[]{
            R.drawable.six_mask1_2,
            R.drawable.six_mask2_2,
            R.drawable.six_mask3_2,
    };

    int[] maskResources3 = new int[]{
            R.drawable.six_mask1_3,
            R.drawable.six_mask2_3,
            R.drawable.six_mask3_3,
    };

    int[] maskResources4 = new int[]{
            R.drawable.six_mask1_4,
            R.drawable.six_mask2_4,
            R.drawable.six_mask3_4,
    };

    int[] maskResources5 = new int[]{
            R.drawable.six_mask1_5,
            R.drawable.six_mask2_5,
            R.drawable.six_mask3_5,
    };

    int[] maskResources6 = new int[]{
            R.drawable.six_mask1_6,
            R.drawable.six_mask2_6,
            R.drawable.six_mask3_6,
    };


    /**
     * One drawable per layout, indexed the same way as previewResources and the mask arrays.
     */
    int[] sixResources = new int[]{
            R.drawable.six1,
            R.drawable.six2,
            R.drawable.six3};

    /**
     * Display width from onCreate; it is used for both sides of mainFrame and as the clip art
     * width on API 17 and above.
     */
    int screenWidth;


    /**
     * Walks the tree depth first. It clears each background's drawable callback, recurses into
     * every child, and only then empties the group. Children are visited before removeAllViews so
     * the loop still sees them.
     */
    private void releaseViewTree(View view) {

        if (view.getBackground() != null) {
            // Clearing the callback stops the drawable from holding a reference back to this view.
            view.getBackground().setCallback(null);

        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseViewTree(((ViewGroup) view).getChildAt(i));
            }

            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException e) {
                // AdapterView class does not implement this method.
            }
        }

    }

    private void dispatchToSandbox(FrameLayout frm, MotionEvent event) {

        // An empty frame returns null from getChildAt(0), which fails the instanceof test, so the
        // event then goes to the frame itself.
        if (frm.getChildAt(0) instanceof SandboxView) {
            // Sends the event straight to the SandboxView so its own OnTouchListener handles it,
            // bypassing the frame's dispatch.
            frm.getChildAt(0).dispatchTouchEvent(event);
        } else {
            frm.dispatchTouchEvent(event);

        }

    }

    /**
     * Registers each asset view with the ad view, wires the close button, and fills in the
     * headline, body, call to action, icon and first image. It hands the ad to the view last,
     * after every asset view is registered.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        View close_ad_popup = adView.findViewById(R.id.close_ad_popup);
        // Closing the popup from this layout is handled by ResetClickListener6.
        close_ad_popup.setOnClickListener(new ResetClickListener6(this));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Called after the asset views are set so the ad view can map each asset to its view.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Same binding order as populateAppInstallAd, but for content ads. It hides the logo view when
     * the ad has no logo and uses ClearClickListener6 for the close button.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

        View close_ad_content = adView.findViewById(R.id.close_ad_content);
        close_ad_content.setOnClickListener(new ClearClickListener6(this));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        TextView actionView = (TextView) adView.getCallToActionView();
        actionView.setText(nativeContentAd.getCallToAction());


        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // With no logo the view is set to GONE so it takes no space; otherwise it is filled and
        // made visible again, because the view may have been hidden before.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is used; an empty list leaves the image view as inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);

    }

    /**
     * Starts Photoshare with the saved file's Uri as its data and a "NativeAdId" extra, expecting
     * a result under REQUEST_CODE_SHARE (3).
     */
    private void launchPhotoShare(Uri fileUri) {

        Intent photoshare = new Intent(this, Photoshare.class);
        photoshare.setData(fileUri);
        photoshare.putExtra("NativeAdId", "YOUR_FACEBOOK_PLACEMENT_ID");
        startActivityForResult(photoshare, REQUEST_CODE_SHARE);

    }

    /**
     * Needs interstitialAd to exist with its unit id set, which onCreate does just before calling
     * this.
     */
    final void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);


    }

    /**
     * Builds one AdLoader that accepts either an app-install or a content ad and reports failures
     * to AdFailedListener6. It runs in onCreate and again each time back closes the popup, so the
     * next popup has a freshly requested ad.
     */
    final void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), SAMPLE_APP_ID);


        builder.forAppInstallAd(new AppInstallAdListener6(this));

        builder.forContentAd(new ContentAdListener6(this));

        AdListener adListener = new AdFailedListener6(this);
        AdLoader adLoader = builder.withAdListener(adListener).build();

        // Initiate a generic request to load it with an ad.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Captures frameLayout through its drawing cache and writes it as PNG to path. A write
     * failure deletes the file, and the captured bitmap is returned either way.
     */
    public Bitmap saveCollage(FrameLayout frameLayout, String path) {


        // create a bitmap screenshot  and save to the disk
        frameLayout.setDrawingCacheEnabled(true);
        // The drawing cache was enabled on the previous line, so this renders the frame's current
        // contents into the cache bitmap fetched next.
        frameLayout.buildDrawingCache();


        // make sure memory is available for new bitmap

        previousCollage = currentCollage;
        // The capture becomes currentCollage, and the old reference was saved first so it can be
        // recycled below.
        currentCollage = frameLayout.getDrawingCache();

        FileOutputStream out = null;
        try {
            // Makes sure a "Collage 3D" folder exists under external storage; the file is written
            // to path whatever that folder is, and the mkdirs result is not checked.
            String folderName = "Collage 3D";
            String fullPath = Environment.getExternalStorageDirectory()
                    + File.separator + folderName + File.separator;
            File dir = new File(fullPath);
            dir.mkdirs();

            out = new FileOutputStream(path);
            // A false return from compress is turned into an IOException so the catch block below
            // deletes the partly written file.
            if (!currentCollage.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("The PNG could not be written.");
            }
            out.flush();
            // Closing again in finally has no further effect on an already closed
            // FileOutputStream.
            out.close();


        } catch (Exception e) {
            // Any failure, including failing to open the stream, lands here; deleting a file that
            // does not exist just returns false.
            new File(path).delete();
        } finally {
            frameLayout.destroyDrawingCache();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }


        // The old bitmap is recycled only when it is a different object from the new capture and
        // not yet recycled. If the view returned the same cached bitmap twice, recycling it would
        // destroy the capture just returned.
        if (previousCollage != null) {
            // not the one we just created
            if (previousCollage != currentCollage) {
                // if it is not recycled
                if (previousCollage.isRecycled() == false) {
                    // recycle it
                    previousCollage.recycle();
                    previousCollage = null;

                }

            }

        }

        System.gc();


        // The bitmap is returned even when writing the PNG failed.
        return currentCollage;

    }


    /**
     * Must run after setContentView, since it finds views in the activity layout. It inflates the
     * six-cell grid into inflateLayout and looks up the six mask frames and the overlay frame
     * inside that grid. It also creates the progress dialog and shows the gallery strip.
     */
    void bindViews() {
        progressDialog = new ProgressDialog(this);
        inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        galleryLayout = (LinearLayout) findViewById(R.id.Pipframe_gallery);
        mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);

        // mainFrame is passed only so the root's layout params are resolved; attachToRoot is false
        // and the view is added to inflateLayout instead.
        View view = getLayoutInflater().inflate(R.layout.frameinflate_for6grid, mainFrame, false);

        inflateLayout.addView(view);

        maskFrame1 = (MaskFrameLayout) view.findViewById(R.id.six_maskedframelayout1);
        maskFrame2 = (MaskFrameLayout) view.findViewById(R.id.six_maskedframelayout2);
        maskFrame3 = (MaskFrameLayout) view.findViewById(R.id.six_maskedframelayout3);
        maskFrame4 = (MaskFrameLayout) view.findViewById(R.id.six_maskedframelayout4);
        maskFrame5 = (MaskFrameLayout) view.findViewById(R.id.six_maskedframelayout5);
        maskFrame6 = (MaskFrameLayout) view.findViewById(R.id.six_maskedframelayout6);
        pipFrame = (FrameLayout) view.findViewById(R.id.six_framelayout_pip);
        galleryLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Decodes the chosen resource at full size and adds it as a sticker; if decoding returns null,
     * addClipArt does nothing.
     */
    @Override
    public void onStickerSelected(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        addClipArt(this, bitmap);
    }

    /**
     * Sizes the new ClipArt from the screen, gives it the next id and adds it on top of mainFrame.
     * A null bitmap is ignored.
     */
    @TargetApi(17)
    public void addClipArt(Context context, Bitmap bitmap) {

        if (bitmap != null) {

            int width = 0;
            int height = 0;
            // API 17 and above use screenWidth and the display height. Older versions look up
            // getRawWidth and getRawHeight on Display by reflection.
            if (Build.VERSION.SDK_INT >= 17) {
                width = screenWidth;
                height = display.getHeight();
            } else {
                // older APIs: read the raw display size through reflection
                try {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    width = (Integer) mGetRawW.invoke(display);
                    height = (Integer) mGetRawH.invoke(display);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    // If any reflective step fails, the trace is printed and width and height stay
                    // 0 when passed to ClipArt.
                    e.printStackTrace();
                }
            }
            ClipArt clipart = new ClipArt(context, bitmap, width, height);

            mainFrame.addView(clipart);
            // Ids start at 1 and rise by one for each sticker added during this activity's life.
            clipart.setId(nextClipArtId++);
            clipart.setOnClickListener(new ActionClickListener6b(this));

        }
    }

    /**
     * Swaps in a layout: it sets each cell's mask drawable and the overlay background, then puts
     * each content view back into its frame. Each frame is emptied first, so re-adding the same
     * content view to the same frame does not fail because it already has a parent.
     */
    void setMaskDrawables(Drawable mask1, Drawable mask2,Drawable mask3,Drawable mask4, Drawable mask5,
                          Drawable mask6, Drawable pip) {

        maskFrame1.setmDrawableMask(mask1);
        maskFrame2.setmDrawableMask(mask2);
        maskFrame3.setmDrawableMask(mask3);
        maskFrame4.setmDrawableMask(mask4);
        maskFrame5.setmDrawableMask(mask5);
        maskFrame6.setmDrawableMask(mask6);

        pipFrame.setBackgroundDrawable(pip);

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

        maskFrame6.removeAllViews();
        maskFrame6.addView(maskContent6);

    }


    /**
     * The share screen is launched first. When the interstitial has loaded, it is shown over it
     * and AdClosedListener6 is attached; otherwise only the share screen appears.
     */
    public void showAdThenShare(Uri fileUri) {

        launchPhotoShare(fileUri);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdClosedListener6(this));
        }
    }


    /**
     * ImageLoadTask runs asynchronously with this activity; onCreate calls it after bindViews so
     * the frames it may use already exist.
     */
    void loadLookupImages() {

        new ImageLoadTask(this).execute();

    }


    /**
     * Inflates one thumbnail per preview and sets each to WRAP_CONTENT explicitly, since inflating
     * with a null parent gives no layout params. Each thumbnail gets FilterClickListener6.
     */
    void populateGallery() {

        for (int i = 0; i < previewResources.length; i++) {

            View view = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.lookup_img);
            // The view id is the preview index, 0 to 2, so a click can be mapped back to the
            // layout index and the matching mask entries.
            imageView.setId(i);
            imageView.setImageResource(previewResources[i]);

            int galleryIconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            int galleryIconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;


            LinearLayout.LayoutParams mylayoutParams = new LinearLayout.LayoutParams(galleryIconWidth, galleryIconHeight);
            imageView.setLayoutParams(mylayoutParams);


            galleryLayout.addView(view);


            imageView.setOnClickListener(new FilterClickListener6(this));

        }


    }


    /**
     * Calls disableAll on every ClipArt that is a direct child of mainFrame. It runs before the
     * sticker picker opens, before saving, and on each SandboxView touch outside the popup.
     */
    public void commitClipArts() {

        for (int i = 0; i < mainFrame.getChildCount(); i++) {

            if (mainFrame.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) mainFrame.getChildAt(i)).disableAll();
            }
        }

    }


    /**
     * While the popup is visible, back closes it instead of leaving. It requests a new native ad,
     * clears the ad view, hides the container and resets popupVisible. onCreate starts the
     * container as INVISIBLE, which also sends back to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            //Close Popups
            loadNativeAds();
            adContainer.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            popupVisible = false;
            clipArt.checkadVisibility(popupVisible);

        } else
            super.onBackPressed();
    }

    /**
     * Clicks are ignored while a fragment tagged "stickerFragment" is visible or while the ad
     * popup is open.
     */
    @Override
    public void onClick(View v) {

        if (getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) {
            if (!popupVisible) {
                switch (v.getId()) {
                    case R.id.Sticker_btn: {
                        commitClipArts();
                        StickerFragment stickerFragment = new StickerFragment();
                        stickerFragment.setListener(this);
                        // The tag given here is the one both checks in onClick look up.
                        getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment").commit();
                        break;
                    }
                    case R.id.save: {
                        // Saving goes ahead only when no "stickerFragment" exists at all. This is
                        // stricter than the outer check, which also lets a present but hidden
                        // fragment through.
                        if (getFragmentManager().findFragmentByTag("stickerFragment") == null) {
                            commitClipArts();
                            // Clip arts are locked just before SaveImageTask2 starts.
                            new SaveImageTask2(this).execute();

                        }
                        break;
                    }


                    // Opening the popup stops and clears the button's scale animation and hides
                    // and disables the button. It then shows the container and sets popupVisible,
                    // which blocks clicks and sandbox touches. Finally it renders appInstallAd or
                    // contentAd according to appInstallMode.
                    case R.id.popupButton: {

                        scaleAnimation.cancel();
                        scaleAnimation.reset();
                        popupButton.clearAnimation();
                        popupButton.setVisibility(View.INVISIBLE);
                        popupButton.setEnabled(false);
                        layoutContainer.setVisibility(View.VISIBLE);
                        popupVisible = true;
                        clipArt.checkadVisibility(popupVisible);
                        if (layoutContainer.getVisibility() == View.VISIBLE) {

                            if (appInstallMode == true) {

                                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_app_install_popup, null);

                                populateAppInstallAd(appInstallAd, adView);

                                adContainer.removeAllViews();
                                adContainer.addView(adView);

                            } else {

                                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                        .inflate(R.layout.native_content_ads, null);

                                populateContentAd(contentAd, adView);

                                adContainer.removeAllViews();
                                adContainer.addView(adView);

                            }

                        }
                        break;
                    }

                }

            }

        }

    }

    /**
     * The order matters. The layout is set first so popup views and bindViews can find their
     * views. The intent is then validated, mainFrame is sized, images load, and the popup state is
     * set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor3d);
        //Initialize Mobile Ads SDK
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        //Popup Ad Feature
        popupButton = (LinearLayout) findViewById(R.id.popupButton);
        adContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImage = (ImageView) findViewById(R.id.popUpImageView);
        //End

        context = this;
        resources = context.getResources();
        imagePaths = new ArrayList<>();
        // This replaces the list created on the line above and is null when the extra is missing,
        // hence the null check below.
        imagePaths = getIntent().getStringArrayListExtra("imagePathList");

        gridPosition = getIntent().getIntExtra("positionOfImageInGrid",  0);

        // Exactly six paths are needed; for example, a list of five goes to the toast branch.
        if (imagePaths != null && imagePaths.size() == 6) {

            imagePath1 = imagePaths.get(0);
            imagePath2 = imagePaths.get(1);
            imagePath3 = imagePaths.get(2);
            imagePath4 = imagePaths.get(3);
            imagePath5 = imagePaths.get(4);
            imagePath6 = imagePaths.get(5);

        } else {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();

            // finish() only schedules the close, so the rest of onCreate still runs afterwards.
            finish();
        }


        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDither = false;
        decodeOptions.inPurgeable = true;

        secondDecodeOptions = new BitmapFactory.Options();
        secondDecodeOptions.inDither = false;
        secondDecodeOptions.inPurgeable = true;

        display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        // Needs the content view, and must run before mainFrame's layout params are read below.
        bindViews();

        //loading the Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // The unit id must be set before loadInterstitialAd issues the request.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        //resize the layout
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
        // Width and height both take the screen width, so on a 1080 px wide screen the collage
        // area is 1080 by 1080.
        params.width = screenWidth;
        params.height = screenWidth;
        mainFrame.setLayoutParams(params);
        //resize the layout width

        loadLookupImages();

        // Created only after the popup views exist; onClick and onBackPressed push popupVisible to
        // it.
        clipArt = new ClipArt(context);

        //size the popup image from the save icon
        Bitmap button = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.width = (int) (button.getWidth() * 0.8);
        // Both sides use the save icon's width, so the popup image is square at 80 percent of it;
        // a 100 px icon gives 80 by 80.
        buttonParams.height = (int) (button.getWidth() * 0.8);
        popUpImage.setLayoutParams(buttonParams);
        //end

        //POPUP Ad feature
        layoutContainer.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);
        // The scale animation repeats without end until onClick cancels it when the popup opens.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // The first native ad is requested here, so an ad can be ready before the popup button is
        // pressed.
        loadNativeAds();


    }


    /**
     * Source of ids for clip arts added by addClipArt; it starts at 1.
     */
    private int nextClipArtId = 1;

    /**
     * Recycles every cached bitmap and both collage captures, nulls the content views and strips
     * the view tree under R.id.parent. Everything runs in one try that swallows exceptions, so an
     * error stops the remaining steps silently.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


        try {

            // Each bitmap is recycled only if it exists and is not yet recycled; the reference is
            // nulled only in that branch.
            if (cachedBitmap7 != null) {
                if (!cachedBitmap7.isRecycled()) {
                    cachedBitmap7.recycle();
                    cachedBitmap7 = null;
                }
            }
            if (cachedBitmap8 != null) {
                if (!cachedBitmap8.isRecycled()) {
                    cachedBitmap8.recycle();
                    cachedBitmap8 = null;
                }
            }
            if (cachedBitmap9 != null) {
                if (!cachedBitmap9.isRecycled()) {
                    cachedBitmap9.recycle();
                    cachedBitmap9 = null;
                }
            }
            if (cachedBitmap10 != null) {
                if (!cachedBitmap10.isRecycled()) {
                    cachedBitmap10.recycle();
                    cachedBitmap10 = null;
                }
            }
            if (cachedBitmap11 != null) {
                if (!cachedBitmap11.isRecycled()) {
                    cachedBitmap11.recycle();
                    cachedBitmap11 = null;
                }
            }
            if (cachedBitmap12 != null) {
                if (!cachedBitmap12.isRecycled()) {
                    cachedBitmap12.recycle();
                    cachedBitmap12 = null;
                }
            }
            if (cachedBitmap13 != null) {
                if (!cachedBitmap13.isRecycled()) {
                    cachedBitmap13.recycle();
                    cachedBitmap13 = null;
                }
            }
            if (cachedBitmap14 != null) {
                if (!cachedBitmap14.isRecycled()) {
                    cachedBitmap14.recycle();
                    cachedBitmap14 = null;
                }
            }
            if (cachedBitmap15 != null) {
                if (!cachedBitmap15.isRecycled()) {
                    cachedBitmap15.recycle();
                    cachedBitmap15 = null;
                }
            }
            if (cachedBitmap16 != null) {
                if (!cachedBitmap16.isRecycled()) {
                    cachedBitmap16.recycle();
                    cachedBitmap16 = null;
                }
            }

            if (cachedBitmap17 != null) {
                if (!cachedBitmap17.isRecycled()) {
                    cachedBitmap17.recycle();
                    cachedBitmap17 = null;
                }
            }
            if (cachedBitmap18 != null) {
                if (!cachedBitmap18.isRecycled()) {
                    cachedBitmap18.recycle();
                    cachedBitmap18 = null;
                }
            }
            if (cachedBitmap19 != null) {
                if (!cachedBitmap19.isRecycled()) {
                    cachedBitmap19.recycle();
                    cachedBitmap19 = null;
                }
            }
            if (cachedBitmap20 != null) {
                if (!cachedBitmap20.isRecycled()) {
                    cachedBitmap20.recycle();
                    cachedBitmap20 = null;
                }
            }

            // Recycles the last capture saved by saveCollage, then the one before it.
            if (currentCollage != null) {
                if (!currentCollage.isRecycled()) {
                    currentCollage.recycle();
                    currentCollage = null;
                }
            }

            if (previousCollage != null) {
                if (!previousCollage.isRecycled()) {
                    previousCollage.recycle();
                    previousCollage = null;
                }
            }

            if (cachedBitmap1 != null) {
                if (!cachedBitmap1.isRecycled()) {
                    cachedBitmap1.recycle();
                    cachedBitmap1 = null;
                }
            }

            if (cachedBitmap2 != null) {

                if (!cachedBitmap2.isRecycled()) {
                    cachedBitmap2.recycle();
                    cachedBitmap2 = null;
                }
            }

            if (cachedBitmap3 != null) {
                if (!cachedBitmap3.isRecycled()) {
                    cachedBitmap3.recycle();
                    cachedBitmap3 = null;
                }
            }
            if (cachedBitmap4 != null) {

                if (!cachedBitmap4.isRecycled()) {
                    cachedBitmap4.recycle();
                    cachedBitmap4 = null;
                }
            }
            if (cachedBitmap5 != null) {

                if (!cachedBitmap5.isRecycled()) {
                    cachedBitmap5.recycle();
                    cachedBitmap5 = null;
                }
            }

            if (cachedBitmap6 != null) {
                if (!cachedBitmap6.isRecycled()) {
                    cachedBitmap6.recycle();
                    cachedBitmap6 = null;
                }
            }


            maskContent1 = null;
            maskContent2 = null;
            maskContent3 = null;
            maskContent4 = null;
            maskContent5 = null;
            maskContent6 = null;


            Log.i("Activity 6 ", "memory cleared");


            View root = findViewById(R.id.parent);

            // Clears drawable callbacks and removes the children of every group under the root.
            releaseViewTree(root);
            System.gc();

        } catch (Exception e) {

        }
    }

    /**
     * Finds the highest-numbered mask frame whose first child is a SandboxView and forwards the
     * event to the frame numbered one below it. For example, a SandboxView in maskFrame6 sends the
     * event to maskFrame5. If only maskFrame1 holds one, nothing is forwarded. It returns false so
     * the event is not consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        if (maskFrame6.getChildCount() > 0 && (maskFrame6.getChildAt(0) instanceof SandboxView)) {
            dispatchToSandbox(maskFrame5, event);
        } else if (maskFrame5.getChildCount() > 0 && (maskFrame5.getChildAt(0) instanceof SandboxView)) {
            dispatchToSandbox(maskFrame4,event);
        } else if (maskFrame4.getChildCount() > 0 && (maskFrame4.getChildAt(0) instanceof SandboxView)) {
            dispatchToSandbox(maskFrame3,event);
        } else if (maskFrame3.getChildCount() > 0 && (maskFrame3.getChildAt(0) instanceof SandboxView)) {
            dispatchToSandbox(maskFrame2,event);
        } else if (maskFrame2.getChildCount() > 0 && (maskFrame2.getChildAt(0) instanceof SandboxView)) {
            dispatchToSandbox(maskFrame1,event);
        }



        return false;
    }

    /**
     * Cleared together with the other cached bitmaps in onDestroy.
     */
    Bitmap cachedBitmap1 = null, cachedBitmap2 = null, cachedBitmap3 = null, cachedBitmap4 = null, cachedBitmap5 = null, cachedBitmap6 = null;

/**
 * Draws one bitmap under a transform made from offset, scale and rotation, and registers itself as
 * its own touch listener. onTouch first requires the touch to hit an opaque pixel of this cell's
 * mask. It then updates the transform from one-finger drags or two-finger pinch and rotation
 * tracked by a MultiTouchTracker, and redraws.
 */
public class SandboxView extends View implements View.OnTouchListener {
    private final Bitmap bitmap;
    /**
     * The enclosing activity, used to read popupVisible, the frame ids and mask frames, and to
     * write touchX and touchY.
     */
    final EditorActivity_6Grid3D activity;

    private final int bitmapWidth;
    private final int bitmapHeight;

    // Matrix stuff

    private Matrix matrix = new Matrix();
    /**
     * Filtering, anti-aliasing and dithering smooth the bitmap when it is scaled or rotated.
     */
    private Paint paint;
    /**
     * Screen position of the bitmap's centre within this view; onDraw sets it to the view centre
     * on the first draw.
     */
    private Vector2D offset = new Vector2D();
    private float scale = 1.0f;
    /**
     * Stored in radians and converted with toDegrees in onDraw.
     */
    private float rotation = 0.0f;

    /**
     * For example, PI / 2 radians becomes 90 degrees.
     */
    private float toDegrees(float radians) {
        return (float) (radians * 180.0 / Math.PI);
    }

    // Touch stuff

    private MultiTouchTracker pointerTracker = new MultiTouchTracker(2);

    // One-time initialization

    private boolean initialized = false;

    private Vector2D startPoint1 = null;
    private Vector2D startPoint2 = null;
    private Vector2D currentPoint1 = null;
    private Vector2D currentPoint2 = null;

    /**
     * bmap must be non-null, since its size is read at once.
     */
    public SandboxView(Context context, Bitmap bmap) {
        super(context);
        activity = EditorActivity_6Grid3D.this;
        bitmap = bmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        setOnTouchListener(this);
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    // On-draw

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs once on the first draw, when the view has its laid-out size; a 400 by 300 view
        // starts with offset (200, 150).
        if (!initialized) {
            int width = this.getWidth();
            int height = this.getHeight();
            offset.set(width / 2, height / 2);

            initialized = true;
        }

        // The matrix moves the bitmap's centre to the origin, rotates and scales about it, then
        // moves it to offset. A 200 by 100 bitmap at scale 1, no rotation and offset (200, 150) is
        // drawn with its top-left at (100, 100).
        matrix.reset();
        matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
        matrix.postRotate(toDegrees(rotation));
        matrix.postScale(scale, scale);
        matrix.postTranslate(offset.getX(), offset.getY());


        canvas.drawBitmap(bitmap, matrix, paint);

    }


    // On-touch

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While the popup is visible nothing is done, but the method still returns true, so the
        // event is consumed.
        if (!activity.popupVisible) {

            // Clip arts are locked on every touch that reaches a grid cell.
            activity.commitClipArts();

            // Hit test for cell 6: the touch must be strictly inside the view, with 0 excluded,
            // and land on a non-transparent pixel of maskFrame6's mask. Otherwise it returns false
            // so the touch is not consumed.
            if (v.getId() == activity.frame6Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame6.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }

            // Same hit test against maskFrame5's mask for cell 5.
            if (v.getId() == activity.frame5Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame5.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }
            // Same hit test against maskFrame4's mask for cell 4.
            if (v.getId() == activity.frame4Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame4.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }

            // Same hit test against maskFrame3's mask for cell 3.
            if (v.getId() == activity.frame3Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }
            // Same hit test against maskFrame2's mask for cell 2.
            if (v.getId() == activity.frame2Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame2.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }
            // Same hit test against maskFrame1's mask for cell 1.
            if (v.getId() == activity.frame1Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }


            // The point snapshots are reset for every event and refilled below for one or two
            // pointers.
            startPoint1 = null;
            startPoint2 = null;
            currentPoint1 = null;
            currentPoint2 = null;

            // Any Throwable from the tracker or the vector math is swallowed, so that event
            // changes nothing and triggers no redraw.
            try {

                pointerTracker.updatePointers(event);

                // cases for one and two touches
                if (pointerTracker.countActivePointers() == 1) {
                    // single touch requires us to capture start point, end point
                    // and current vector between the two

                    startPoint1 = pointerTracker.getCurrentPoint(0);
                    // With one pointer the bitmap follows the finger: offset grows by that
                    // pointer's movement vector.
                    currentPoint1 = pointerTracker.getPreviousPoint(0);

                    // dragging moves the offset by the first pointer's movement
                    offset.add(pointerTracker.getPointerVector(0));
                } else if (pointerTracker.countActivePointers() == 2) {
                    // multiple touches require us to capture the two first points,
                    // then the delta between those points (and our current delta)
                    startPoint1 = pointerTracker.getCurrentPoint(0);
                    currentPoint1 = pointerTracker.getPreviousPoint(0);
                    startPoint2 = pointerTracker.getCurrentPoint(1);
                    currentPoint2 = pointerTracker.getPreviousPoint(1);

                    // scale is the ratio of the deltas between the two points
                    Vector2D delta = pointerTracker.getPointerDelta(0, 1);
                    Vector2D previous = pointerTracker.getPreviousDelta(0, 1);
                    float scaleDelta = delta.length();
                    // Scale is multiplied by the ratio of the current to the previous finger
                    // spacing; fingers moving from 100 px apart to 150 px apart multiply scale by
                    // 1.5.
                    float previousDelta = previous.length();
                    // A previous spacing of zero is skipped, which would otherwise make the factor
                    // infinite or NaN.
                    if (previousDelta != 0.0f) {
                        scale *= scaleDelta / previousDelta;
                    }

                    // rotation is the angle between the two vectors
                    rotation -= Vector2D.angleBetween(delta, previous);

                }
                // assume invalidation, change and trigger a redraw
                invalidate();
            } catch (Throwable t) {

            }

        }

        // Any event that passes the mask test is consumed.
        return true;
    }
}
}
