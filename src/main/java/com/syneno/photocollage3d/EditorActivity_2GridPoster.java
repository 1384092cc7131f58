/*
 * Drives an editor for a two-photo poster: a square frame holding two masked photo areas and a
 * frame layer, where the user picks one of ten poster layouts, a background, stickers and text,
 * then saves and shares the result. onCreate reads the two image paths from the intent, sizes
 * mainFrame to a square of the screen width, binds views through bindViews and starts
 * GridImageLoadTask. Gallery thumbnails, sticker picks and returned text add views to mainFrame,
 * whose direct children are disabled before each tool switch and before a save. Saving is
 * throttled to once per 10 seconds, saveLayoutAsPng writes a layout's drawing cache as a PNG, and
 * showInterstitialOrShare shows a loaded interstitial or goes straight to the share screen. The
 * popupShown flag, the mask ids and the touch fields held here are shared with SandboxView, and
 * onBackPressed either closes the ad popup or finishes and recycles every cached bitmap.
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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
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

import me.grantland.widget.AutofitTextView;

/**
 * Acts as its own click handler for popupButton (set in onCreate) and as the sticker fragment's
 * selection listener (set in the Sticker_btn case).
 */
public class EditorActivity_2GridPoster extends Activity implements View.OnClickListener, View.OnTouchListener, OnStickerSelectedListener {

    /**
     * Request codes told apart in onActivityResult; each must stay distinct, or one result would
     * be handled as another.
     */
    private static int REQUEST_TEXT = 1;
    private static int REQUEST_SHARE = 3;
    private static int REQUEST_PICK_IMAGE = 123;

    LinearLayout popupButton;
    /**
     * True while the ad popup is open; onClick ignores every button then, and SandboxView stops
     * changing its image.
     */
    boolean popupShown = false;

    LinearLayout popupLayout;

    Animation popupAnimation;
    ImageView popupImage;

    /**
     * Thumbnails for the ten poster layouts, shown by populatePosters.
     */
    private int[] posterPreviews
            = new int[]{R.drawable.posterprev2_1, R.drawable.posterprev2_2, R.drawable.posterprev2_3, R.drawable.posterprev2_4, R.drawable.posterprev2_5, R.drawable.posterprev2_6, R.drawable.posterprev2_7, R.drawable.posterprev2_8, R.drawable.posterprev2_9, R.drawable.posterprev2_10};

    /**
     * Parallel arrays indexed by layout: entry i of posterPreviews, mask1Drawables, mask2Drawables
     * and poster2GridDrawables belongs to the same poster, and all four are ten long.
     */
    int[] mask1Drawables = new int[]{R.drawable.postermask2grid_1_1, R.drawable.postermask2grid_2_1, R.drawable.postermask2grid_3_1, R.drawable.postermask2grid_4_1, R.drawable.postermask2grid_5_1, R.drawable.postermask2grid_6_1, R.drawable.postermask2grid_7_1, R.drawable.postermask2grid_8_1, R.drawable.postermask2grid_9_1, R.drawable.postermask2grid_10_1};
    int[] mask2Drawables = new int[]{R.drawable.postermask2grid_1_2, R.drawable.postermask2grid_2_2, R.drawable.postermask2grid_3_2, R.drawable.postermask2grid_4_2, R.drawable.postermask2grid_5_2, R.drawable.postermask2grid_6_2, R.drawable.postermask2grid_7_2, R.drawable.postermask2grid_8_2, R.drawable.postermask2grid_9_2, R.drawable.postermask2grid_10_2};
    int[] poster2GridDrawables = new int[]{R.drawable.poster2grid_1_1, R.drawable.poster2grid_2_1, R.drawable.poster2grid_3_1, R.drawable.poster2grid_4_1, R.drawable.poster2grid_5_1, R.drawable.poster2grid_6_1, R.drawable.poster2grid_7_1, R.drawable.poster2grid_8_1, R.drawable.poster2grid_9_1, R.drawable.poster2grid_10_1};
    int screenWidth;
    /**
     * From the intent extra positionOfImageInGrid, 0 when absent; addTextView sets placement only
     * for 1 or 2.
     */
    int positionInGrid;
    /**
     * View ids that SandboxView compares with the touched view to choose which mask frame's bitmap
     * to hit-test.
     */
    int firstMaskId;
    int secondMaskId;
    /**
     * Last touch point inside a mask frame, written by SandboxView in that view's own coordinates.
     */
    int touchX;
    int touchY;
    /**
     * Set only when the intent list holds exactly two paths; a null imagePath1 makes onCreate show
     * a toast and finish.
     */
    String imagePath1;
    String imagePath2;
    private InterstitialAd interstitialAd;
    private Display display;
    private ImageButton saveButton;
    Uri shareUri;
    private ImageView pipFrameImage;
    private ImageView changeBackgroundImage;
    private ImageView stickerImage;
    private ImageView textImage;
    MaskFrameLayout maskFrame1;
    MaskFrameLayout maskFrame2;
    SquareImageView squareImage;
    private FrameLayout frame3;
    FrameLayout mainFrame;
    private FrameLayout inflateLayout;
    AutofitTextView textView;
    private LinearLayout pipFrameGallery;
    private LinearLayout backgroundGallery;

    /**
     * Sixteen background thumbnails, shown by populateBackgrounds with ids 0 to 15.
     */
    private int[] backgroundDrawables = new int[]{R.drawable.backgroundgallery, R.drawable.gradiantsmall1, R.drawable.gradiantsmall2, R.drawable.gradiantsmall3, R.drawable.gradiantsmall4, R.drawable.gradiantsmall5, R.drawable.gradiantsmall6, R.drawable.gradiantsmall7, R.drawable.gradiantsmall8,
            R.drawable.gradiantsmall9, R.drawable.gradiantsmall10, R.drawable.gradiantsmall11, R.drawable.gradiantsmall12, R.drawable.gradiantsmall13, R.drawable.gradiantsmall14, R.drawable.gradiantsmall15};

    /**
     * Ids handed to ClipArt views, starting at 1000 and rising by one per clip, which keeps them
     * above the 0 to 15 ids given to gallery thumbnails.
     */
    private int nextId = 1000;
    private int unusedIndex = 0;

    private ArrayList<String> imagePathList;
    /**
     * elapsedRealtime of the last accepted save; 0 lets the next save run at once, and a return
     * from the share screen sets it back to 0.
     */
    private long lastSaveTime = 0;

    Context context;
    // Bitmap slots in role order, with those further down: blurred background (previewBitmap), its
    // square crop (mask1Bitmap), photos (mask2Bitmap, gridBitmap), masks and frame (stickerBitmap,
    // textBitmap, backgroundBitmap), the ones they replace (overlayBitmap, shadowBitmap,
    // highlightBitmap), gradient (borderBitmap) and the gradient it replaces (tempBitmap).
    Bitmap previewBitmap = null;
    Bitmap mask1Bitmap = null;
    Bitmap mask2Bitmap = null;
    Bitmap gridBitmap = null;

    /**
     * Crops the largest centered square. Portrait 400x600: outHeight becomes 600-(600-400)=400,
     * x=(400-600)/2=-100 is clamped to 0 and y=100, so rows 100 to 499 are kept. Landscape
     * 800x600: the side is 600, x=100 and y is clamped to 0. A square source keeps its whole area.
     */
    public static Bitmap centerSquareCrop(Bitmap source) {
        int inWidth = source.getWidth();
        int inHeight = source.getHeight();
        int outWidth;
        int outHeight;
        int inset;

        if (inHeight > inWidth) {
            outWidth = inWidth;
            outHeight = inHeight - (inHeight - inWidth);
        } else {
            outHeight = inHeight;
            outWidth = inHeight;
        }
        int x = (int) ((inWidth - inHeight) / 2);
        if (x < 0) {
            x = 0;
        }
        int y = (int) ((inHeight - inWidth) / 2);
        if (y < 0) {
            y = 0;
        }
        Bitmap cropped = Bitmap.createBitmap(source, x, y, outWidth, outHeight);
        return cropped;
    }

    /**
     * Last picked photo, decoded scaled to screenWidth; recycled in onBackPressed.
     */
    private Bitmap selectedBitmap = null;
    Resources resources;

    Bitmap stickerBitmap = null;
    Bitmap textBitmap = null;
    Bitmap backgroundBitmap = null;
    Bitmap overlayBitmap = null;
    Bitmap shadowBitmap = null;
    Bitmap highlightBitmap = null;
    Bitmap borderBitmap = null;
    Bitmap tempBitmap = null;
    /**
     * Cache from the latest saveLayoutAsPng; previousCache holds the one before it while the two
     * are swapped.
     */
    private Bitmap drawingCache = null;
    private Bitmap previousCache = null;

    /**
     * Bitmap returned by renderTextBitmap, kept so onBackPressed can recycle it.
     */
    private Bitmap textCacheBitmap = null;

    /**
     * Walks the tree depth-first, clearing each background drawable's callback so the drawable no
     * longer refers to its view, and empties each group after its children have been cleared.
     * onBackPressed calls it on the root view.
     */
    private void clearViewTree(View view) {

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                clearViewTree(((ViewGroup) view).getChildAt(index));
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException ex) {
                // Not all subclasses support removeAllViews.
            }
        }
    }

    /**
     * Animates between the two colors through ArgbEvaluator, handing each step to
     * ColorFadeAnimatorListener together with the target view. A negative duration keeps the
     * animator's default length.
     */
    public static void animateColor(View color, int from, int to, int duration) {
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        ColorFadeAnimatorListener Lis = new ColorFadeAnimatorListener(from, color);
        colorAnim.addUpdateListener(Lis);
        if (duration >= 0) {
            colorAnim.setDuration(duration);
        }
        colorAnim.start();
    }

    /**
     * Renders view through its drawing cache and writes that cache as a PNG at quality 100 to
     * FileName. The new cache replaces drawingCache, and the one before it is recycled afterwards
     * if it is a different object, so this method keeps at most one cache between calls.
     */
    public Bitmap saveLayoutAsPng(FrameLayout view, String FileName) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        previousCache = drawingCache;
        drawingCache = view.getDrawingCache();

        FileOutputStream out = null;
        try {
            // Creates the Collage 3D folder and any missing parents; if that fails, opening the
            // stream throws and the catch below deletes the path.
            File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "Collage 3D" + File.separator);
            direct.mkdirs();
            // A failed write deletes the file, so a returned bitmap does not prove the file
            // was written.
            out = new FileOutputStream(FileName);
            if (!drawingCache.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("The PNG could not be written.");
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            new File(FileName).delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            view.destroyDrawingCache();
        }
        // Only an older, different cache is recycled; recycling the one about to be returned would
        // hand the caller a dead bitmap.
        if (previousCache != null && previousCache != drawingCache) {
            if (!previousCache.isRecycled()) {
                previousCache.recycle();
                previousCache = null;
            }
        }
        System.gc();
        return drawingCache;

    }

    /**
     * Lays out a TextView as a screenWidth square and draws it. A textColor of 0 (fully
     * transparent) falls back to white, and textSize uses the TextView default unit, sp. The
     * result is the view's drawing cache, stored in textCacheBitmap for later recycling.
     */
    public Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface typeFace) {

        TextView tv = new TextView(this);
        tv.setTextColor(Color.WHITE);

        LinearLayout.LayoutParams bm = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        tv.setLayoutParams(bm);
        tv.setText(text);
        tv.setTypeface(typeFace);
        tv.setTextSize(textSize);
        if (textColor == 0) {
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setTextColor(textColor);
        }

        Bitmap outputBitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(outputBitmap);
        tv.layout(0, 0, screenWidth, screenWidth);
        tv.draw(c);

        tv.setDrawingCacheEnabled(true);
        textCacheBitmap = tv.getDrawingCache();
        return textCacheBitmap;

    }

    /**
     * The result reaches onActivityResult under REQUEST_PICK_IMAGE, with the chosen path in the
     * NewImagePath extra.
     */
    final void openImagePicker() {
        Intent imagePicker = new Intent(this, MyImagePickerActivity.class);
        startActivityForResult(imagePicker, REQUEST_PICK_IMAGE);
    }

    /**
     * Sends whatever shareUri holds as the intent data. The return lands in onActivityResult under
     * REQUEST_SHARE, which resets the save throttle.
     */
    final void openShare() {
        Intent shareIntent = new Intent(this, Photoshare.class);
        shareIntent.setData(shareUri);
        shareIntent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
        startActivityForResult(shareIntent, REQUEST_SHARE);
    }

    /**
     * interstitialAd must already exist; onCreate creates it and sets its unit id before calling
     * this.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Must run after setContentView. Inflates the two-grid frame into inflateLayout, takes the two
     * mask frames and the frame layer from it, and starts with the poster gallery showing and its
     * tab drawn with pipframegreen, the variant onClick uses for the active tab.
     */
    void bindViews() {

        inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        pipFrameGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
        backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
        mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
        squareImage = (SquareImageView) findViewById(R.id.squareImageview);
        saveButton = (ImageButton) findViewById(R.id.save);
        pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
        changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
        stickerImage = (ImageView) findViewById(R.id.Sticker_image);
        textImage = (ImageView) findViewById(R.id.Text_image);

        // Inflated with mainFrame as parent only to get layout params, because attach is false; it
        // is then added to inflateLayout.
        View rootView = getLayoutInflater().inflate(R.layout.frameinflate_for2grid, mainFrame, false);
        inflateLayout.addView(rootView);
        maskFrame1 = (MaskFrameLayout) rootView.findViewById(R.id.two_maskedframelayout1);
        maskFrame2 = (MaskFrameLayout) rootView.findViewById(R.id.two_maskedframelayout2);
        frame3 = (FrameLayout) rootView.findViewById(R.id.two_framelayout3);

        pipFrameGallery.setVisibility(View.VISIBLE);
        backgroundGallery.setVisibility(View.GONE);

        pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
        stickerImage.setBackgroundResource(R.drawable.sticker);
        textImage.setBackgroundResource(R.drawable.text);
        saveButton.setBackgroundResource(R.drawable.save);

    }

    /**
     * Decodes the chosen sticker resource at full size and adds it as a ClipArt, then re-enables
     * save, which the Sticker_btn case disabled.
     */
    @Override
    public void onStickerSelected(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
        addClipArt(this, bitmap);
        stickerImage.setBackgroundResource(R.drawable.sticker);
        findViewById(R.id.save).setEnabled(true);
    }

    /**
     * Gives ClipArt the screen size as its bounds. On API 17 and up that is screenWidth and
     * display.getHeight(); below that, getRawWidth and getRawHeight are called by reflection, and
     * any value the reflection fails to read stays 0. A null bitmap adds nothing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void addClipArt(Context context, Bitmap bitmap) {
        if (bitmap != null) {

            int rawHeight = 0;
            int rawWidth = 0;
            if (Build.VERSION.SDK_INT >= 17) {
                rawWidth = screenWidth;
                //this is available since API 1
                rawHeight = display.getHeight();

            } else {
                //reflection for older platforms
                try {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    rawWidth = (Integer) mGetRawW.invoke(display);
                    rawHeight = (Integer) mGetRawH.invoke(display);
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
            ClipArt clip = new ClipArt(context, bitmap, rawWidth, rawHeight);
            mainFrame.addView(clip);
            // Each clip gets the next value of nextId, so no two clips share an id.
            clip.setId(nextId++);
            clip.setOnClickListener(new ClickActionListener(this));

        }
    }

    /**
     * drawable1 and drawable2 become the masks of the two frames and drawable3 the background of
     * the frame layer. Each frame is emptied before its poster view is added back, because addView
     * throws if the view still has a parent. posterView1 and posterView2 must be set before the
     * first call.
     */
    void applyMasks(Drawable drawable1, Drawable drawable2, Drawable drawable3) {
        maskFrame1.setmDrawableMask(drawable1);
        maskFrame2.setmDrawableMask(drawable2);
        frame3.setBackgroundDrawable(drawable3);
        maskFrame1.removeAllViews();
        maskFrame1.addView(posterView1);
        maskFrame2.removeAllViews();
        maskFrame2.addView(posterView2);

    }

    /**
     * Shows a dialog with no title bar, prefilled with text; the confirm button's
     * TextDialogConfirmListener receives both the dialog and the edit field.
     */
    protected void showTextDialog(String text) {

        final Dialog dialog = new Dialog(EditorActivity_2GridPoster.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglayout);
        final EditText editText = (EditText) dialog.findViewById(R.id.editText1);
        editText.setText(text);
        Button button = (Button) dialog.findViewById(R.id.button1);
        button.setOnClickListener(new TextDialogConfirmListener(this, dialog, editText));
        dialog.show();
    }

    /**
     * onCreate calls this only when imagePath1 is set.
     */
    void loadImages() {
        new GridImageLoadTask(EditorActivity_2GridPoster.this).execute();
    }


    /**
     * Registers each asset view with the ad view, fills it from the ad, and binds the ad with
     * setNativeAd last. Only the first of the ad's images is shown, and none when the list is
     * empty.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // Locate the view that will hold the headline, set its text, and call the
        // NativeAppInstallAdView's setHeadlineView method to register it.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));

        // Locate the view that will hold the ad's image.
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));

        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));

        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));

        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        //Close Popup Click listener
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new AdDismissClickListener(this));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Adds to mainFrame an autofit, single-line text view up to half the screen wide.
     * positionInGrid 1 places it bottom-left with a 10 px left and 5 px bottom margin; 2 places it
     * top-right, 100 px down. The view then fades from yellow to transparent over 2000 ms.
     */
    void addTextView(String text, float textSize, int color, Typeface typeface) {

        textView = new AutofitTextView(this);
        textView.setOnClickListener(new TextSubmitClickListener(this));
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(color);
        textView.setTypeface(typeface);
        textView.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        FrameLayout.LayoutParams bm1 = null;
        if (positionInGrid == 1) {
            bm1 = new FrameLayout.LayoutParams(screenWidth/2, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
            bm1.setMargins(10, 0, 0, 5);
        } else if (positionInGrid == 2) {
            bm1 = new FrameLayout.LayoutParams(screenWidth/2, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
            bm1.setMargins(0, 100, 0, 0);
        }

        textView.setLayoutParams(bm1);
        textView.setMaxWidth(screenWidth / 2);
        textView.setMaxLines(1);
        textView.setSizeToFit();
        textView.setBackgroundColor(Color.TRANSPARENT);
        mainFrame.addView(textView);
        animateColor(textView, Color.YELLOW, Color.TRANSPARENT, 2000);
    }

    /**
     * One request can return either an app-install or a content ad; each format has its own
     * listener, and failures go to AdFailedListener. onBackPressed calls this again each time the
     * popup is closed.
     */
    final void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");

        builder.forAppInstallAd(new AppInstallAdLoadedListener(this));
        builder.forContentAd(new ContentAdLoadedListener(this));

        AdLoader adLoader = builder.withAdListener(new AdFailedListener(this))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Adds one thumbnail per layout. Each button's id is its index, 0 to 9, which is also that
     * layout's position in the parallel mask and frame arrays.
     */
    void populatePosters() {

        for (int i = 0; i < posterPreviews.length; i++) {

            View rootView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            final ImageView btn = (ImageView) rootView.findViewById(R.id.lookup_img);
            btn.setId(i);
            btn.setImageResource(posterPreviews[i]);
            btn.setLayoutParams(new LinearLayout.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            pipFrameGallery.addView(rootView);
            btn.setOnClickListener(new GridPosterClickListener(this));

        }
    }

    /**
     * Same pattern for the 16 background thumbnails with ids 0 to 15. These ids overlap the poster
     * ids, so the two galleries are told apart by their listener classes, not by id.
     */
    void populateBackgrounds() {
        for (int i = 0; i < backgroundDrawables.length; i++) {

            View rootView = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            final ImageView btn = (ImageView) rootView.findViewById(R.id.lookup_img);
            btn.setId(i);
            btn.setImageResource(backgroundDrawables[i]);
            btn.setLayoutParams(new LinearLayout.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            backgroundGallery.addView(rootView);
            btn.setOnClickListener(new GradientClickListener2(this));
        }
    }

    /**
     * Renders the static text fields left by TextActivity into a bitmap and adds it as a ClipArt;
     * onActivityResult calls this only after a successful REQUEST_TEXT.
     */
    void applyTextResult() {

        Bitmap bmp2 = renderTextBitmap(TextActivity.savedText, TextActivity.savedTextSize, TextActivity.savedTextColor, TextActivity.savedTypeface);
        addClipArt(this, bmp2);

    }

    /**
     * Goes to the share screen directly when no interstitial has loaded yet.
     */
    public void showInterstitialOrShare() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openShare();
        }
    }

    /**
     * Visits only direct children of mainFrame; onClick calls it before each tool switch and
     * before saving.
     */
    public void disableAllClipArts() {

        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            if (mainFrame.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) mainFrame.getChildAt(i)).disableAll();
            }
        }

    }

    /**
     * Hides every AutofitTextView directly inside mainFrame; the views stay attached and can be
     * shown again.
     */
    public void hideTextViews() {
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            if (mainFrame.getChildAt(i) instanceof AutofitTextView) {
                ((AutofitTextView) mainFrame.getChildAt(i)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                String imagePath = data.getStringExtra("NewImagePath");
                // Decoded scaled against screenWidth; a null result means the file could not be
                // decoded, and the toast is shown instead.
                selectedBitmap = new ImageResizer(getApplicationContext()).decodeScaledBitmap(imagePath, screenWidth);
                if (selectedBitmap != null) {
                    new ProcessBitmapTask(EditorActivity_2GridPoster.this).execute(selectedBitmap);

                } else {
                    Toast.makeText(context, "Image format not supported", Toast.LENGTH_SHORT).show();
                }
            }

        }
        if (requestCode == REQUEST_TEXT) {
            // The text tab icon is reset even when the text screen was cancelled.
            textImage.setBackgroundResource(R.drawable.text);
            if (resultCode == RESULT_OK) {
                applyTextResult();
            }
        }
        if (requestCode == REQUEST_SHARE) {

            // Zeroing lastSaveTime lifts the 10-second save throttle after the user returns from
            // sharing.
            lastSaveTime = 0;
            saveButton.setBackgroundResource(R.drawable.save);
        }

    }


    /**
     * Back first closes an open popup: it requests a new native ad, removes the shown ad view,
     * clears popupShown and passes the flag to clipArtHelper. Otherwise the activity finishes,
     * every bitmap field is recycled and nulled, the poster views are dropped and the view tree
     * under R.id.parent is torn down.
     */
    @Override
    public void onBackPressed() {
        if (popupLayout.getVisibility() == View.VISIBLE) {
            loadNativeAds();
            adPlaceholder.removeAllViews();
            popupLayout.setVisibility(View.GONE);
            popupShown = false;
            clipArtHelper.checkadVisibility(popupShown);

        } else {
            super.onBackPressed();

            // Each bitmap is recycled at most once; one that is already recycled is left as it is.
            if (previewBitmap != null) {
                if (!previewBitmap.isRecycled()) {
                    previewBitmap.recycle();
                    previewBitmap = null;
                }
            }
            if (mask1Bitmap != null) {
                if (!mask1Bitmap.isRecycled()) {
                    mask1Bitmap.recycle();
                    mask1Bitmap = null;
                }
            }
            if (mask2Bitmap != null) {
                if (!mask2Bitmap.isRecycled()) {
                    mask2Bitmap.recycle();
                    mask2Bitmap = null;
                }
            }
            if (gridBitmap != null) {
                if (!gridBitmap.isRecycled()) {
                    gridBitmap.recycle();
                    gridBitmap = null;
                }
            }
            if (stickerBitmap != null) {
                if (!stickerBitmap.isRecycled()) {
                    stickerBitmap.recycle();
                    stickerBitmap = null;
                }
            }
            if (textBitmap != null) {
                if (!textBitmap.isRecycled()) {
                    textBitmap.recycle();
                    textBitmap = null;
                }
            } if (backgroundBitmap != null) {
                if (!backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                    backgroundBitmap = null;
                }
            } if (overlayBitmap != null) {
                if (!overlayBitmap.isRecycled()) {
                    overlayBitmap.recycle();
                    overlayBitmap = null;
                }
            } if (shadowBitmap != null) {
                if (!shadowBitmap.isRecycled()) {
                    shadowBitmap.recycle();
                    shadowBitmap = null;
                }
            } if (highlightBitmap != null) {
                if (!highlightBitmap.isRecycled()) {
                    highlightBitmap.recycle();
                    highlightBitmap = null;
                }
            } if (borderBitmap != null) {
                if (!borderBitmap.isRecycled()) {
                    borderBitmap.recycle();
                    borderBitmap = null;
                }
            }
            if (tempBitmap != null) {
                if (!tempBitmap.isRecycled()) {
                    tempBitmap.recycle();
                    tempBitmap = null;
                }
            }
            if (drawingCache != null) {
                if (!drawingCache.isRecycled()) {
                    drawingCache.recycle();
                    drawingCache = null;
                }
            }
            if (previousCache != null) {
                if (!previousCache.isRecycled()) {
                    previousCache.recycle();
                    previousCache = null;
                }
            }
            if (textCacheBitmap != null) {
                if (!textCacheBitmap.isRecycled()) {
                    textCacheBitmap.recycle();
                    textCacheBitmap = null;
                    System.gc();
                }
            }
            if (selectedBitmap != null) {
                if (!selectedBitmap.isRecycled()) {
                    selectedBitmap.recycle();
                    selectedBitmap = null;
                }
            }


            posterView1 = null;
            posterView2 = null;

            final View view;
            view = findViewById(R.id.parent);
            clearViewTree(view);
            // Force garbage collection
            System.gc();

        }
    }

    @Override
    public void onClick(View v) {
        // Every button is ignored while the sticker fragment is visible or the popup is open.
        if ((getFragmentManager().findFragmentByTag("stickerFragment") == null || !getFragmentManager().findFragmentByTag("stickerFragment").isVisible()) && !popupShown) {
            switch (v.getId()) {

                // Stops and hides the pulsing popup button, then fills adPlaceholder with
                // whichever ad isAppInstallAd selects.
                case R.id.popupButton:
                    popupAnimation.cancel();
                    popupAnimation.reset();
                    popupButton.clearAnimation();
                    popupButton.setVisibility(View.INVISIBLE);
                    popupButton.setEnabled(false);
                    popupLayout.setVisibility(View.VISIBLE);
                    popupShown = true;
                    clipArtHelper.checkadVisibility(popupShown);
                    if (popupLayout.getVisibility() == View.VISIBLE) {
                        if (isAppInstallAd) {
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
                            populateAppInstallAd(appInstallAd, adView);
                            adPlaceholder.removeAllViews();
                            adPlaceholder.addView(adView);
                        } else {
                            NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
                            populateContentAd(contentAd, adView);
                            adPlaceholder.removeAllViews();
                            adPlaceholder.addView(adView);
                        }
                    }
                    break;
                case R.id.save:
                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.savegreen);
                    // A tap is ignored if less than 10000 ms have passed since the last accepted
                    // save. Save at 50000 ms, tap at 55000: 5000 is below 10000, so the tap is
                    // skipped; a tap at 61000 is accepted.
                    if (SystemClock.elapsedRealtime() - lastSaveTime >= 10000) {
                        lastSaveTime = SystemClock.elapsedRealtime();
                        disableAllClipArts();
                        new SaveImageTask(EditorActivity_2GridPoster.this).execute();
                    }
                    break;
                case R.id.Pipframe_btn:
                    disableAllClipArts();
                    pipFrameGallery.setVisibility(View.VISIBLE);
                    backgroundGallery.setVisibility(View.GONE);
                    pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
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
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.save);
                    break;
                case R.id.Sticker_btn:
                    disableAllClipArts();

                    // replace keeps at most one sticker fragment under the tag that the guard
                    // above checks.
                    StickerFragment fragment = new StickerFragment();
                    fragment.setListener(EditorActivity_2GridPoster.this);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.stickerFragmentHolder, fragment, "stickerFragment")
                            .commit();
                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.stickergreen);
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.save);
                    // Save stays disabled until onStickerSelected re-enables it.
                    findViewById(R.id.save).setEnabled(false);
                    break;
                case R.id.Text_btn:
                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
                    textImage.setBackgroundResource(R.drawable.textgreen);
                    saveButton.setBackgroundResource(R.drawable.save);
                    disableAllClipArts();
                    // The result comes back under REQUEST_TEXT and, on success, reaches
                    // applyTextResult.
                    startActivityForResult(new Intent(EditorActivity_2GridPoster.this, TextActivity.class), REQUEST_TEXT);
                    break;
                default:

            }
        }
    }

    /**
     * Popup ad state: isAppInstallAd picks which of appInstallAd and contentAd the popup shows,
     * and adPlaceholder holds the inflated ad view.
     */
    FrameLayout adPlaceholder;
    boolean isAppInstallAd;
    ClipArt clipArtHelper;
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;

    /**
     * Same binding as populateAppInstallAd, for content ads; the logo view is hidden when the ad
     * has no logo.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

        //Close Popup Click listener
        adView.findViewById(R.id.close_ad_content).setOnClickListener(new ResetAdClickListener(this));

        // Set the text view.
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Set the secondary image (image asset).
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());

        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Order matters here: views must be bound before mainFrame's params are changed, and
     * interstitialAd must exist before loadInterstitialAd runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        popupButton = (LinearLayout) findViewById(R.id.popupButton);
        adPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);

        popupLayout = (LinearLayout) findViewById(R.id.layoutContainer);

        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popupImage = (ImageView) findViewById(R.id.popUpImageView);
        this.context = this;
        this.resources = context.getResources();

        imagePathList = new ArrayList<String>();
        // Replaced by the intent's list, which is null when the extra is absent.
        imagePathList = this.getIntent().getStringArrayListExtra("imagePathList");
        positionInGrid = this.getIntent().getIntExtra("positionOfImageInGrid", 0);

        if (imagePathList != null) {
            // Only a list of exactly two paths is used; any other size leaves both paths null, and
            // the activity finishes below.
            if (imagePathList.size() == 2) {
                imagePath1 = imagePathList.get(0);
                imagePath2 = imagePathList.get(1);

            }

        }
        display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        bindViews();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdClosedListener(this));
        // Forces mainFrame to a screenWidth square; the cast requires its parent to be a
        // RelativeLayout.
        android.widget.RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();

        mainLayoutParams.width = screenWidth;
        mainLayoutParams.height = screenWidth;
        mainFrame.setLayoutParams(mainLayoutParams);

        if (imagePath1 != null) {
            loadImages();

        } else {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
        }
        clipArtHelper = new ClipArt(context);

        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The popup image becomes a square of 80% of the save icon's width; a 100 px icon gives
        // 80x80.
        lparams.width = (int) (image.getWidth() * .8);
        lparams.height = (int) (image.getWidth() * .8);
        popupImage.setLayoutParams(lparams);

        // INVISIBLE keeps the popup's space in the layout while it is hidden, unlike the GONE used
        // in onBackPressed.
        popupLayout.setVisibility(View.INVISIBLE);

        popupButton.setOnClickListener(this);


        // The animation repeats until the popup case cancels it.
        popupAnimation.setRepeatCount(Animation.INFINITE);
        loadNativeAds();
    }

    /**
     * Sends the event to parent's first child when that child is a SandboxView, and otherwise to
     * parent itself.
     */
    private void dispatchTouch(FrameLayout parent, MotionEvent event) {
        SandboxView view;
        if (parent.getChildAt(0) instanceof SandboxView) {
            view = (SandboxView) parent.getChildAt(0);
            view.dispatchTouchEvent(event);
        } else parent.dispatchTouchEvent(event);
    }

    /**
     * When maskFrame2 holds a SandboxView, the same event is also forwarded to maskFrame1's
     * content. The method always returns false, so the touched view still handles the event
     * itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (maskFrame2.getChildCount() <= 0) {
            return false;
        }
        if (maskFrame2.getChildAt(0) instanceof SandboxView) {
            dispatchTouch(maskFrame1, event);
        }
        return false;
    }

    /**
     * Views placed into the two mask frames by applyMasks; set to null when the activity closes.
     */
    View posterView1, posterView2;
}
