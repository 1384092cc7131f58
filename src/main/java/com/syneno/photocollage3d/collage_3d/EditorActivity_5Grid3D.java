/*
 * Edits a five-photo collage inside a square mainFrame that is one screen width on each side.
 * onCreate requires exactly five image paths from the intent. It binds the five mask layers and
 * the overlay layer, requests the interstitial and native ads, and starts InitialLoadTask5.
 * applyMasks installs one template's five masks and its frame and puts each photo view back into
 * its layer. SandboxView photos take the touches on their own mask area. Stickers become ClipArt
 * children of mainFrame. saveLayoutAsPng writes a layout to a PNG and shareAndShowAd opens the
 * share screen. popupVisible is shared state: onClick sets it, onBackPressed clears it,
 * SandboxView reads it, and clipArt.checkadVisibility mirrors it.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Editor for a five-photo 3D collage, written after its sibling EditorActivity_6Grid3D: five
 * masked layers and a frame layer in a square, a strip of 5 templates, stickers, a save to PNG
 * that opens the share screen, and the native-ad popup.
 */
public class EditorActivity_5Grid3D extends Activity implements View.OnClickListener, OnStickerSelectedListener
{
    /**
     * Request code passed to startActivityForResult when shareAndShowAd opens the share screen.
     */
    private static int REQUEST_CODE_SHARE = 3;

    /**
     * appContext is this activity itself; resources is read from it once in onCreate.
     */
    Context appContext;
    Resources resources;
    /**
     * screenWidth is the default display's width in pixels, read once; gridPosition comes from the
     * "positionOfImageInGrid" extra and defaults to 0.
     */
    int screenWidth, gridPosition;
    /**
     * Paths in intent order: imagePath1 is index 0 through imagePath5 at index 4.
     */
    String imagePath1, imagePath2, imagePath3, imagePath4, imagePath5;
    FrameLayout mainFrame;
    /**
     * Photo views that applyMasks re-adds to maskFrame1 to 5, so they must be assigned before
     * applyMasks runs.
     */
    View contentView1, contentView2, contentView3, contentView4, contentView5;
    /**
     * The id of the photo view in mask layer 1 to 5; SandboxView hit-tests a touch against the mask
     * of the layer whose id it carries.
     */
    int frame1Id, frame2Id, frame3Id, frame4Id, frame5Id;
    /**
     * Bound in bindViews; SandboxView reads their mask bitmaps to decide whether a touch lands on
     * its photo.
     */
    MaskFrameLayout maskFrame1, maskFrame2, maskFrame3, maskFrame4, maskFrame5;
    /**
     * Top layer; its background is the current template's frame, drawn over the five photo layers.
     */
    private FrameLayout overlayFrame;
    private LinearLayout galleryLayout;
    private Display display;
    /**
     * Created in bindViews, so it exists before any task started from onCreate.
     */
    ProgressDialog progressDialog;

    /**
     * popupButton opens the ad popup, popupContainer holds it, and popupAdPlaceholder receives one
     * inflated native ad view at a time.
     */
    LinearLayout popupButton, popupContainer;
    ImageView popUpImage;
    Animation scaleAnimation;
    FrameLayout popupAdPlaceholder;
    /** While true, buttons and photo touches are ignored; mirrored into clipArt.checkadVisibility. */
    boolean popupVisible = false;
    /**
     * Chooses which of appInstallAd or contentAd the popup renders; the chosen one is used
     * directly when popupButton is clicked.
     */
    boolean isAppInstallAd;
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    /** Never shown; carries the popup state to every ClipArt (the flag is static). */
    ClipArt clipArt;
    private InterstitialAd interstitialAd;
    /**
     * Next id for a sticker; incremented after each use, so every sticker gets a distinct id.
     */
    private int nextClipArtId = 1000;

    /** Photos 1 to 5. */
    Bitmap cachedBitmap1, cachedBitmap2, cachedBitmap3, cachedBitmap4, cachedBitmap5;
    /** Masks 1 to 5 and the frame of the template shown; 13 to 18 keep them for recycling. */
    Bitmap cachedBitmap7, cachedBitmap8, cachedBitmap9, cachedBitmap10, cachedBitmap11, cachedBitmap12;
    Bitmap cachedBitmap13, cachedBitmap14, cachedBitmap15, cachedBitmap16, cachedBitmap17, cachedBitmap18;
    /**
     * Both decode option sets only turn dithering off and leave the sample size at its default.
     */
    BitmapFactory.Options decodeOptions1, decodeOptions2;
    /**
     * currentCollage is the latest capture from saveLayoutAsPng; previousCollage holds the one
     * before it until it is recycled.
     */
    private Bitmap currentCollage, previousCollage;

    /**
     * Five templates: the preview, mask and frame arrays share one index and order.
     */
    private int[] previewResources = new int[]{
            R.drawable.five_prev1, R.drawable.five_prev2, R.drawable.five_prev3, R.drawable.five_prev4, R.drawable.five_prev5
    };
    /**
     * Each maskIdsN holds layer N's mask for templates 0 to 4, in the order of previewResources.
     */
    int[] maskIds1 = new int[]{
            R.drawable.five_mask1_1, R.drawable.five_mask2_1, R.drawable.five_mask3_1, R.drawable.five_mask4_1, R.drawable.five_mask5_1
    };
    int[] maskIds2 = new int[]{
            R.drawable.five_mask1_2, R.drawable.five_mask2_2, R.drawable.five_mask3_2, R.drawable.five_mask4_2, R.drawable.five_mask5_2
    };
    int[] maskIds3 = new int[]{
            R.drawable.five_mask1_3, R.drawable.five_mask2_3, R.drawable.five_mask3_3, R.drawable.five_mask4_3, R.drawable.five_mask5_3
    };
    int[] maskIds4 = new int[]{
            R.drawable.five_mask1_4, R.drawable.five_mask2_4, R.drawable.five_mask3_4, R.drawable.five_mask4_4, R.drawable.five_mask5_4
    };
    int[] maskIds5 = new int[]{
            R.drawable.five_mask1_5, R.drawable.five_mask2_5, R.drawable.five_mask3_5, R.drawable.five_mask4_5, R.drawable.five_mask5_5
    };
    /** The frame drawn over the photos (the overlay layer's background). */
    int[] clipArtIds = new int[]{
            R.drawable.five1, R.drawable.five2, R.drawable.five3, R.drawable.five4, R.drawable.five5
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor3d);
        // Ads are initialised before the interstitial and native requests made later in onCreate.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        popupButton = (LinearLayout) findViewById(R.id.popupButton);
        popupAdPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        popupContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImage = (ImageView) findViewById(R.id.popUpImageView);
        appContext = this;
        resources = appContext.getResources();

        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("imagePathList");
        // Read before the path check but never validated here; a caller that omits it gets
        // template 0.
        gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
        // Exactly five paths are required; otherwise the editor toasts and finishes.
        if (imagePaths != null && imagePaths.size() == 5) {
            imagePath1 = imagePaths.get(0);
            imagePath2 = imagePaths.get(1);
            imagePath3 = imagePaths.get(2);
            imagePath4 = imagePaths.get(3);
            imagePath5 = imagePaths.get(4);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
            finish();
            // The return skips all view and ad setup, so a finishing activity starts no tasks and
            // binds no layouts.
            return;
        }
        decodeOptions1 = new BitmapFactory.Options();
        decodeOptions1.inDither = false;
        decodeOptions2 = new BitmapFactory.Options();
        decodeOptions2.inDither = false;
        display = getWindowManager().getDefaultDisplay();
        // Width in pixels; it sizes the square frame below and bounds every sticker.
        screenWidth = display.getWidth();
        // Must run before the sizing below, because mainFrame is assigned in bindViews.
        bindViews();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // Requested this early so that it may already be loaded by the time a save reaches
        // shareAndShowAd.
        requestInterstitial();
        // Makes the collage square, one screen width on each side.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth;
        mainFrame.setLayoutParams(params);

        // Starts only after the views are bound and mainFrame is sized.
        new InitialLoadTask5(this).execute();
        // Built only from a context; its checkadVisibility calls pass the popup state on to the
        // stickers.
        clipArt = new ClipArt(appContext);
        Bitmap button = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup image is a square at 80% of the save icon's width: a 100 px wide icon gives 80
        // by 80; height also uses the width.
        buttonParams.width = (int) (button.getWidth() * 0.8);
        buttonParams.height = (int) (button.getWidth() * 0.8);
        popUpImage.setLayoutParams(buttonParams);
        // INVISIBLE rather than GONE keeps the popup's layout space while it is hidden.
        popupContainer.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);
        // The pulse repeats until onClick cancels and resets it when the popup opens.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        loadNativeAds();
    }

    void bindViews() {
        progressDialog = new ProgressDialog(this);
        FrameLayout inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        galleryLayout = (LinearLayout) findViewById(R.id.Pipframe_gallery);
        mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
        // mainFrame only supplies layout params here (attachToRoot is false); the view is attached
        // to Inflatelayout on the next line.
        View view = getLayoutInflater().inflate(R.layout.frameinflate_for5grid, mainFrame, false);
        inflateLayout.addView(view);
        maskFrame1 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout1);
        maskFrame2 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout2);
        maskFrame3 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout3);
        maskFrame4 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout4);
        maskFrame5 = (MaskFrameLayout) view.findViewById(R.id.five_maskedframelayout5);
        overlayFrame = (FrameLayout) view.findViewById(R.id.five_framelayout6);
        galleryLayout.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.Sticker_image)).setBackgroundResource(R.drawable.sticker);
    }

    final void requestInterstitial() {
        // The built request marks the listed device as a test device.
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    final void loadNativeAds() {
        // AppInstallAdListener5, ContentAdListener5 and AdFailedListener5 receive the result of
        // this load; onBackPressed calls it again so that the next popup can show a fresh ad.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_NATIVE_AD_UNIT_ID");
        builder.forAppInstallAd(new AppInstallAdListener5(this));
        builder.forContentAd(new ContentAdListener5(this));
        builder.withAdListener(new AdFailedListener5(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Masks 1 to 5 go to the five layers and the frame becomes the top layer's background; each
     * layer then holds its own photo view only.
     */
    void applyMasks(Drawable mask1, Drawable mask2, Drawable mask3, Drawable mask4, Drawable mask5, Drawable frame) {
        maskFrame1.setmDrawableMask(mask1);
        maskFrame2.setmDrawableMask(mask2);
        maskFrame3.setmDrawableMask(mask3);
        maskFrame4.setmDrawableMask(mask4);
        maskFrame5.setmDrawableMask(mask5);
        // Goes before the photos are re-added so that each frame is drawn over the layers below
        // it.
        overlayFrame.setBackgroundDrawable(frame);
        // Each layer is cleared before addView, so the same content view can be added again on
        // every template switch without still having this layer as its parent.
        maskFrame1.removeAllViews();
        maskFrame1.addView(contentView1);
        maskFrame2.removeAllViews();
        maskFrame2.addView(contentView2);
        maskFrame3.removeAllViews();
        maskFrame3.addView(contentView3);
        maskFrame4.removeAllViews();
        maskFrame4.addView(contentView4);
        maskFrame5.removeAllViews();
        maskFrame5.addView(contentView5);
    }

    /** One thumbnail per template; its view id is its index, which FilterClickListener5 loads. */
    void populateGallery() {
        // previewResources has five entries, so the thumbnails get ids 0 to 4 in strip order.
        for (int i = 0; i < previewResources.length; i++) {
            // Inflated with no parent; galleryLayout.addView below attaches it.
            View view = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.lookup_img);
            imageView.setId(i);
            imageView.setImageResource(previewResources[i]);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            galleryLayout.addView(view);
            imageView.setOnClickListener(new FilterClickListener5(this));
        }
    }

    /** Hides the controls of every sticker on the collage. */
    public void refreshClipArts() {
        // Only ClipArt children are touched; the inflated collage layers are skipped by the
        // instanceof test.
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            if (mainFrame.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) mainFrame.getChildAt(i)).disableAll();
            }
        }
    }

    @Override
    public void onStickerSelected(int resId) {
        // A failed decode returns null, and then no sticker is added.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap != null) {
            // The sticker is bounded by the screen width and the display height.
            ClipArt clipart = new ClipArt(this, bitmap, screenWidth, display.getHeight());
            // Added as the last child, so it is drawn above the collage layers and the earlier
            // stickers.
            mainFrame.addView(clipart);
            // Ids count up from 1000, clear of the thumbnails' ids 0 to 4.
            clipart.setId(nextClipArtId++);
            // Every sticker gets its own ActionClickListener5.
            clipart.setOnClickListener(new ActionClickListener5(this));
        }
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, Back closes it instead of leaving.
        if (popupContainer.getVisibility() == View.VISIBLE) {
            // A new native ad is requested as the popup closes, ready for the next time it opens.
            loadNativeAds();
            popupAdPlaceholder.removeAllViews();
            popupContainer.setVisibility(View.GONE);
            popupVisible = false;
            // Clearing the flag here and in ClipArt lets buttons, photos and stickers respond
            // again.
            clipArt.checkadVisibility(popupVisible);
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Buttons do nothing while the sticker picker is visible or the popup is open.
        if ((getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) && !popupVisible) {
            switch (v.getId()) {
                case R.id.Sticker_btn: {
                    // Sticker controls are hidden before the picker replaces whatever fragment
                    // holds stickerFragmentHolder.
                    refreshClipArts();
                    StickerFragment stickerFragment = new StickerFragment();
                    stickerFragment.setListener(this);
                    // The tag "stickerFragment" is what the checks above and in the save case look
                    // up.
                    getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, stickerFragment, "stickerFragment").commit();
                    break;
                }
                case R.id.save: {
                    // Saving needs the sticker picker gone; sticker controls are hidden first.
                    if (getFragmentManager().findFragmentByTag("stickerFragment") == null) {
                        refreshClipArts();
                        // SaveImageTask runs after the controls are hidden, so they do not appear
                        // in the saved image.
                        new SaveImageTask(this).execute();
                    }
                    break;
                }
                case R.id.popupButton: {
                    // The pulse is stopped and the button disabled so that the popup cannot be
                    // opened twice.
                    scaleAnimation.cancel();
                    scaleAnimation.reset();
                    popupButton.clearAnimation();
                    popupButton.setVisibility(View.INVISIBLE);
                    popupButton.setEnabled(false);
                    popupContainer.setVisibility(View.VISIBLE);
                    popupVisible = true;
                    // Set before the ad view is built, so touches are blocked at once.
                    clipArt.checkadVisibility(popupVisible);
                    // Only one ad view is present at a time; the previous one is removed first.
                    popupAdPlaceholder.removeAllViews();
                    if (isAppInstallAd) {
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
                        populateAppInstallAd(appInstallAd, adView);
                        popupAdPlaceholder.addView(adView);
                    } else {
                        NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
                        populateContentAd(contentAd, adView);
                        popupAdPlaceholder.addView(adView);
                    }
                    break;
                }
            }
        }
    }

    private void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // The asset views are registered before they are filled, and setNativeAd is called last,
        // after all of them are in place.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        // ResetClickListener5 handles the popup's close button for app-install ads.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new ResetClickListener5(this));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        List<NativeAd.Image> images = ad.getImages();
        // Only the first image is shown; with no images the image view keeps its layout content.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(ad);
    }

    private void populateContentAd(NativeContentAd ad, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
        // ClearClickListener5 handles the close button for content ads.
        adView.findViewById(R.id.close_ad_content).setOnClickListener(new ClearClickListener5(this));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        NativeAd.Image logoImage = ad.getLogo();
        // A missing logo hides its view instead of leaving an empty slot.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
        }
        List<NativeAd.Image> images = ad.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(ad);
    }

    /**
     * Writes the layout's drawing cache as a PNG to path (a full path inside "Collage 3D"). A write
     * error deletes the file; the capture is returned either way.
     */
    public Bitmap saveLayoutAsPng(FrameLayout frameLayout, String path) {
        frameLayout.setDrawingCacheEnabled(true);
        // The capture is the layout as it is drawn at this moment.
        frameLayout.buildDrawingCache();
        // The earlier capture is kept aside so it can be recycled after the new one is taken.
        previousCollage = currentCollage;
        currentCollage = frameLayout.getDrawingCache();
        FileOutputStream out = null;
        try {
            // Creates the Collage 3D folder under external storage if it is missing; path is
            // expected to point inside it.
            new File(Environment.getExternalStorageDirectory() + File.separator + "Collage 3D" + File.separator).mkdirs();
            out = new FileOutputStream(path);
            // compress returning false is turned into an IOException so that it takes the same
            // delete path as a stream error.
            if (!currentCollage.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("The PNG could not be written.");
            }
            out.flush();
        } catch (Exception e) {
            // Any failure removes the partly written file, so no broken PNG is left at path.
            new File(path).delete();
        } finally {
            // The cache is released whether or not the write succeeded, and the stream is closed
            // after it.
            frameLayout.destroyDrawingCache();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        // Recycles only a distinct, live earlier capture: on the first call previousCollage is
        // null and nothing is freed; on the second the first capture is recycled.
        if (previousCollage != null && previousCollage != currentCollage && !previousCollage.isRecycled()) {
            previousCollage.recycle();
            previousCollage = null;
        }
        // Returned even when the write failed.
        return currentCollage;
    }

    /** The share screen always starts; a loaded interstitial is shown over it. */
    public void shareAndShowAd(Uri fileUri) {
        Intent photoshare = new Intent(this, Photoshare.class);
        photoshare.setData(fileUri);
        // The share screen also receives its own native ad unit id from the string resources.
        photoshare.putExtra("NativeAdId", getResources().getString(R.string.save_page_native_ad_id));
        startActivityForResult(photoshare, REQUEST_CODE_SHARE);
        // The interstitial is shown only if it has loaded; otherwise the share screen appears on
        // its own.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached right after show, so AdClosedListener5 handles the close of
            // this interstitial.
            interstitialAd.setAdListener(new AdClosedListener5(this));
        }
    }

    /**
     * One photo in a mask layer: one finger drags it, two fingers pinch-scale and rotate it.
     * Touches on a transparent pixel of its layer's mask return false and reach the layer below.
     */
    public static class SandboxView extends View implements View.OnTouchListener {
        /**
         * Gives access to popupVisible, refreshClipArts and the layer fields used in hit-testing.
         */
        private final EditorActivity_5Grid3D activity;
        private final Bitmap bitmap;
        /**
         * Rebuilt from scratch on every draw from offset, scale and rotation.
         */
        private final Matrix matrix = new Matrix();
        private final Paint paint = new Paint();
        /**
         * Position of the bitmap's centre in view coordinates.
         */
        private final Vector2D offset = new Vector2D();
        private float scale = 1.0f;
        /**
         * Held in radians and converted to degrees only when the matrix is built.
         */
        private float rotation = 0.0f;
        /**
         * Tracks at most two pointers, which is enough for a drag or a pinch.
         */
        private final MultiTouchTracker pointerTracker = new MultiTouchTracker(2);
        private boolean initialized = false;

        public SandboxView(EditorActivity_5Grid3D activity, Context context, Bitmap bitmap) {
            super(context);
            this.activity = activity;
            this.bitmap = bitmap;
            // The view listens to its own touches; onTouch receives v as this view.
            setOnTouchListener(this);
            // Filtering, anti-aliasing and dithering smooth the bitmap when it is scaled and
            // rotated.
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The view has no size in the constructor, so the bitmap is centred on the first draw.
            if (!initialized) {
                // Integer halves of the size: a 1080 by 1080 view puts the centre at (540, 540).
                offset.set(getWidth() / 2, getHeight() / 2);
                initialized = true;
            }
            matrix.reset();
            // Order matters: centre to the origin, rotate and scale about it, then move to offset.
            // A 400 by 300 bitmap at scale 2 and offset (540, 540) maps its top-left corner to
            // (-200, -150), then (-400, -300), then (140, 240), with no rotation.
            matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
            matrix.postRotate((float) Math.toDegrees(rotation));
            matrix.postScale(scale, scale);
            matrix.postTranslate(offset.getX(), offset.getY());
            canvas.drawBitmap(bitmap, matrix, paint);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While the popup is open the event is still consumed, but it moves nothing.
            if (!activity.popupVisible) {
                // Every touch on a photo hides the sticker controls first.
                activity.refreshClipArts();
                int id = v.getId();
                // Chooses the layer whose id matches this view; any id other than frame1Id to
                // frame4Id falls through to maskFrame5.
                MaskFrameLayout layer = id == activity.frame1Id ? activity.maskFrame1 : id == activity.frame2Id ? activity.maskFrame2
                        : id == activity.frame3Id ? activity.maskFrame3 : id == activity.frame4Id ? activity.maskFrame4 : activity.maskFrame5;
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Bounds come first because getPixel throws outside the bitmap; a pixel value of 0
                // is fully transparent, and returning false lets the touch reach the layer below.
                // A touch at x = 0 is rejected by the bounds check.
                if (x <= 0 || y <= 0 || x >= v.getWidth() || y >= v.getHeight() || layer.getMaskBitmap().getPixel(x, y) == 0) {
                    return false;
                }
                try {
                    // The tracker must see every event so that its previous positions stay current
                    // for the deltas below.
                    pointerTracker.updatePointers(event);
                    if (pointerTracker.countActivePointers() == 1) {
                        // dragging moves the offset by the first pointer's movement
                        offset.add(pointerTracker.getPointerVector(0));
                    } else if (pointerTracker.countActivePointers() == 2) {
                        // Pinch scale is the ratio of finger distances: 200 px apart before and
                        // 250 px now multiplies scale by 1.25.
                        Vector2D delta = pointerTracker.getPointerDelta(0, 1);
                        Vector2D previous = pointerTracker.getPreviousDelta(0, 1);
                        // A zero previous distance would divide by zero, so scale is left
                        // unchanged then.
                        if (previous.length() != 0.0f) {
                            scale *= delta.length() / previous.length();
                        }
                        // The angle between the previous and current finger vectors is subtracted
                        // from rotation.
                        rotation -= Vector2D.angleBetween(delta, previous);
                    }
                    // Redraws with the new offset, scale or rotation.
                    invalidate();
                } catch (Throwable t) {
                }
            }
            // Reached by every touch that passes the mask test, and by every touch while the popup
            // is open, which blocks the layers below.
            return true;
        }
    }
}
