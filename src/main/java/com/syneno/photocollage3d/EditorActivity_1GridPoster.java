/*
 * Drives an editor for a one-photo poster collage. onCreate reads a single image path from the
 * launching intent, sizes a square main frame to the screen width and loads the image in a
 * background task, and finishes at once when there is not exactly one path. The bottom buttons go
 * through onClick to switch between the poster and background galleries, open a sticker fragment
 * or a text screen, or start a save task. Chosen stickers and rendered text come back as ClipArt
 * views added to the main frame, with ids counted up from 1000. An interstitial ad is shown before
 * sharing, and a native ad can be opened in a popup; while that popup is up, popupShown blocks
 * button presses and SandboxView touches. SandboxView, the nested view, moves, scales and rotates
 * a bitmap with one or two fingers, and leaving with back recycles each bitmap field and detaches
 * the view tree.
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
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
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
 * Implements the sticker callback so StickerFragment can hand back a chosen drawable id, and its
 * own click handler for the tab buttons, the save button and the popup button.
 */
public class EditorActivity_1GridPoster extends FragmentActivity implements View.OnClickListener,
        OnStickerSelectedListener {
    /**
     * Request codes 123, 1 and 3 are distinct so onActivityResult can tell the picker, text and
     * share results apart.
     */
    private static int pickImageRequestCode = 123;
    private static int textRequestCode = 1;
    private static int shareRequestCode = 3;
    /**
     * Id of the view whose touches SandboxView filters through the mask; a SandboxView with any
     * other id skips the mask check entirely.
     */
    int touchTargetId;

    /**
     * Created in onCreate with only a context; in this class it is only told whether the ad popup
     * is showing, through checkadVisibility.
     */
    ClipArt clipArtHelper;

    private ImageView stickerImage, textImage;
    /**
     * Chooses which native ad the popup button inflates: the app-install layout when true, the
     * content layout otherwise; this class only reads it.
     */
    boolean useAppInstallAd;
    private InterstitialAd interstitialAd;
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    FrameLayout popupAdPlaceholder;

    LinearLayout popupButtonView;
    LinearLayout layoutContainer;
    Animation scaleAnimation;
    ImageView popUpImage;
    /**
     * True while the ad popup is open; onClick ignores every button and SandboxView ignores every
     * touch while it is set, and onBackPressed clears it.
     */
    boolean popupShown = false;

    /**
     * Last touch position, written by SandboxView in view coordinates and then used directly as
     * pixel coordinates into the mask bitmap.
     */
    int touchX, touchY;

    //Bitmaps recycled when leaving the editor
    Bitmap backgroundBitmap = null, frameBitmap = null, gridBitmap = null,
            stickerBitmap = null, textBitmap = null, collageBitmap = null, pipBitmap = null,
            shareBitmap = null, thumbnailBitmap = null;
    /**
     * Also recycled in onBackPressed; saveLayoutAsPng moves drawingCacheBitmap into previousBitmap
     * on each call so it can recycle the capture from the save before.
     */
    private Bitmap pickedBitmap = null,
            drawingCacheBitmap = null, previousBitmap = null, textRenderBitmap = null;


    private LinearLayout pipGallery, backgroundGallery;


    Context context;

    MaskFrameLayout maskedFrame;

    Resources resources;

    View inflatedView;

    private FrameLayout inflateLayout;
    FrameLayout mainFrame;
    private FrameLayout oneFrame;
    SquareImageView squareImageView;

    private ImageButton saveButton;
    private ImageView pipFrameImage, changeBackgroundImage;
    private Display display;
    private ArrayList<String> imagePaths;
    String imagePath;
    int screenWidth;
    int gridPosition;

    /**
     * Ten poster previews; each preview's index here is also the id given to its gallery
     * ImageView, and posterMasks and posterGrids hold ten entries each.
     */
    private int[] posterPreviews = {R.drawable.posterprev1, R.drawable.posterprev2,
            R.drawable.posterprev3, R.drawable.posterprev4, R.drawable.posterprev5,
            R.drawable.posterprev6, R.drawable.posterprev7, R.drawable.posterprev8,
            R.drawable.posterprev9, R.drawable.posterprev10};
    int[] posterMasks = {R.drawable.postermask1grid_1, R.drawable.postermask1grid_2,
            R.drawable.postermask1grid_3, R.drawable.postermask1grid_4, R.drawable.postermask1grid_5,
            R.drawable.postermask1grid_6, R.drawable.postermask1grid_7, R.drawable.postermask1grid_8,
            R.drawable.postermask1grid_9, R.drawable.postermask1grid_10};

    int[] posterGrids = {R.drawable.poster1grid_1,R.drawable.poster1grid_2,R.drawable.poster1grid_3,
            R.drawable.poster1grid_4,R.drawable.poster1grid_5,R.drawable.poster1grid_6,R.drawable.poster1grid_7,
            R.drawable.poster1grid_8,R.drawable.poster1grid_9,R.drawable.poster1grid_10};

    /**
     * Sixteen background thumbnails; as with the posters, each gallery image's id is its index
     * here, so id 0 is the first entry.
     */
    private int[] backgroundIds = {R.drawable.backgroundgallery,
            R.drawable.gradiantsmall1, R.drawable.gradiantsmall2, R.drawable.gradiantsmall3,
            R.drawable.gradiantsmall4, R.drawable.gradiantsmall5, R.drawable.gradiantsmall6,
            R.drawable.gradiantsmall7, R.drawable.gradiantsmall8, R.drawable.gradiantsmall9,
            R.drawable.gradiantsmall10, R.drawable.gradiantsmall11, R.drawable.gradiantsmall12,
            R.drawable.gradiantsmall13, R.drawable.gradiantsmall14, R.drawable.gradiantsmall15};
    /**
     * Ids for added clip arts start here and rise by one per clip art, above the 0-based ids given
     * to the gallery images.
     */
    private int nextViewId = 1000;
    private int placeholderCounter = 0;
    /**
     * Elapsed-realtime of the last accepted save, read by the ten-second guard in onClick; set
     * back to 0 when the share screen returns so the next save is not held back.
     */
    private long lastSaveTime = 0L;
    Uri imageUri;

    AutofitTextView textView;


    /**
     * Crops a centred square whose side is the shorter dimension. The height argument y works out
     * to that same side in both branches: when height > width it is height - (height - width),
     * which is width. Example: a 400x300 bitmap gives size 300, x = 50 and y1 = -50 clamped to 0,
     * so the crop is 300x300 from (50, 0); a 300x400 bitmap gives x = 0 and y1 = 50.
     */
    static public Bitmap cropSquare(Bitmap srcBmp) {
        //get the min  value either width or height that value is the largest size of bitmap crop
        int width = srcBmp.getWidth();
        int height = srcBmp.getHeight();
        int size = height > width ? width : height;
        int y = height > width ? height - (height - width) : height;

        // Half the excess width; negative for portrait bitmaps, so it is clamped to 0 and
        // createBitmap never starts left of the image.
        int x = (width - height) / 2;
        if (x < 0) {
            x = 0;
        }
        int y1 = (height - width) / 2;
        if (y1 < 0) {
            y1 = 0;
        }

        Bitmap bmp;
        bmp = Bitmap.createBitmap(srcBmp, x, y1, size, y);
        return bmp;
    }


    // this method is must for releasing layout object and its childs.
    private void releaseViews(View v) {
        // Clearing the background's callback drops the drawable's reference back to the view.
        // Children are released before removeAllViews runs, so the recursion still reaches them.
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                releaseViews(((ViewGroup) v).getChildAt(i));
            }
            // AdapterView subclasses throw UnsupportedOperationException from removeAllViews; for
            // those the error is ignored and their children stay attached.
            try {
                ((ViewGroup) v).removeAllViews();
            } catch (UnsupportedOperationException e) {
            }
        }
    }

    /**
     * Animates with ARGB interpolation from the first colour argument to the second, so the value
     * passed as toColorValue is the starting colour; the update listener receives toColorValue and
     * the view. A negative duration leaves the animator's default duration in place.
     */
    public static void animateBackgroundColor(View view, int toColorValue,
                                              int fromColorValue, int duration) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), toColorValue,
                fromColorValue);
        animator.addUpdateListener(new ColorFadeListener(toColorValue, view));
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        animator.start();
    }


    /**
     * Registers each asset view with the ad view before filling it, and calls setNativeAd last,
     * once the assets are set. Only the first of the ad's images is shown, and when the image list
     * is empty the image view is left untouched.
     */
    private void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        // This layout's close button gets PosterAdRemoveClickListener, while the content layout's
        // close button gets PosterAdHideClickListener.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new PosterAdRemoveClickListener(this));


        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());

        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());


        ((ImageView) adView.getIconView()).setImageDrawable(
                ad.getIcon().getDrawable());

        List<NativeAd.Image> images = ad.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(ad);
    }

    /**
     * Same sequence as populateAppInstallAd for a content ad, with a logo in place of an icon. The
     * logo view is hidden when the ad has no logo and made visible when it has one.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));
        adView.findViewById(R.id.close_ad_content).setOnClickListener(new PosterAdHideClickListener(this));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());


        ((Button) adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView())
                .setText(nativeContentAd.getCallToAction());

        ((TextView) adView.getCallToActionView())
                .setText(nativeContentAd.getCallToAction());


        NativeAd.Image logoImage = nativeContentAd.getLogo();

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

    //Function to open image picker to choose images
    final void openImagePicker() {
        // The picked file comes back in onActivityResult under pickImageRequestCode, with its path
        // in the NewImagePath extra.
        startActivityForResult(new Intent(this,
                MyImagePickerActivity.class), pickImageRequestCode);

    }

    //Function to share collage to various sites
    final void openShareActivity() {

        // Photoshare receives imageUri as the intent data and an ad id in the NativeAdId extra;
        // its result comes back under shareRequestCode, which clears the save guard.
        Intent shareIntent = new Intent(this, Photoshare.class);
        shareIntent.setData(imageUri);
        String nativeAddId = "YOUR_NATIVE_AD_PLACEMENT_ID";
        shareIntent.putExtra("NativeAdId", nativeAddId);
        startActivityForResult(shareIntent, shareRequestCode);
    }

    //Function to Load InterstitialAd
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        // interstitialAd must already exist with its unit id set, as onCreate arranges, before
        // this is called.
        interstitialAd.loadAd(adRequest);
    }

    //Function to Load AppInstallAd and ContentAd
    final void loadNativeAds() {
        // One loader asks for an app-install ad and a content ad in a single request; whichever
        // format arrives goes to its own listener, and a failure goes to PosterAdFailedListener2.
        // onBackPressed calls this again after closing the popup, so a new ad is requested.
        AdLoader.Builder builder_poster = new AdLoader.Builder(getApplicationContext(),"ca-app-pub-0000000000000000/1111111111");
        builder_poster.forAppInstallAd(new PosterAppInstallAdListener(this))
                .forContentAd(new PosterContentAdListener(this))
                .withAdListener(new PosterAdFailedListener2(this))
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Captures the layout through its drawing cache and writes it as a PNG. filename is opened
     * exactly as given, so the caller supplies the full path; mkdirs only makes sure the Collage
     * 3D folder exists. On any failure the partly written file is deleted and the error is not
     * passed on. The drawing cache is destroyed on every path, and the bitmap from the previous
     * call is recycled when it differs from the new one.
     */
    public Bitmap saveLayoutAsPng(FrameLayout layout, String filename) {
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        previousBitmap = drawingCacheBitmap;
        //Get the drawing cahe bitmap
        drawingCacheBitmap = layout.getDrawingCache();
        String path = "Collage 3D";
        try {
            String file_path = Environment.getExternalStorageDirectory() + File.separator + path + File.separator;
            File dir = new File(file_path);
            dir.mkdirs();
            FileOutputStream fout = new FileOutputStream(filename);
            try {
                // PNG is lossless, so the quality value has no effect; a false return from
                // compress is turned into an IOException so the catch deletes the file.
                if (!drawingCacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) { //100: Compression
                    throw new IOException("The PNG could not be written.");
                }
                fout.flush();
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            new File(filename).delete();
        } finally {
            //release the drawing cache
            layout.destroyDrawingCache();
        }
        //recycle the previous bitmap
        if (previousBitmap != null && previousBitmap != drawingCacheBitmap) {
            if (!previousBitmap.isRecycled()) {
                previousBitmap.recycle();
                previousBitmap = null;
            }
        }

        System.gc();


        return drawingCacheBitmap;

    }

    //Function to create bitmap from text view using fonts
    public Bitmap renderTextToBitmap(String text, float textSize, int textColor, Typeface textFont) {
        TextView textViewToBeConverted = new TextView(this);
        textViewToBeConverted.setTextColor(Color.WHITE);
        textViewToBeConverted.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
        String textToBeRendered = text;
        textViewToBeConverted.setText(textToBeRendered);
        textViewToBeConverted.setTypeface(textFont);
        textViewToBeConverted.setTextSize(textSize);
        if (textColor == 0) {
            textViewToBeConverted.setTextColor(Color.WHITE);
        } else {
            textViewToBeConverted.setTextColor(textColor);
        }
        Bitmap textBitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(textBitmap);
        // The view is never attached or measured, so layout is called by hand to give it bounds;
        // with zero bounds draw would paint nothing.
        textViewToBeConverted.layout(0, 0, screenWidth, screenWidth);
        textViewToBeConverted.draw(c);
        textViewToBeConverted.setDrawingCacheEnabled(true);
        textRenderBitmap = textViewToBeConverted.getDrawingCache();
        return textRenderBitmap;
    }

    //Initialize Views
    void initViews() {
        inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        pipGallery = (LinearLayout) findViewById(R.id.Pipframe_gallery);
        backgroundGallery = (LinearLayout) findViewById(R.id.BackgroundGallery);
        mainFrame = (FrameLayout) findViewById(R.id.mainframelayout);
        squareImageView = (SquareImageView) findViewById(R.id.squareImageview);

        saveButton = (ImageButton) findViewById(R.id.save);
        pipFrameImage = (ImageView) findViewById(R.id.Pipframe_image);
        changeBackgroundImage = (ImageView) findViewById(R.id.ChangeBackground_image);
        stickerImage = (ImageView) findViewById(R.id.Sticker_image);
        textImage = (ImageView) findViewById(R.id.Text_image);

        // mainFrame is passed only to supply layout parameters (attachToRoot is false); the view
        // is attached to inflateLayout on the next line.
        inflatedView = getLayoutInflater().inflate(R.layout.frameinflate_for1grid, mainFrame, false);
        inflateLayout.addView(inflatedView);

        maskedFrame = (MaskFrameLayout) inflatedView.findViewById(R.id.one_maskedframelayout1);
        oneFrame = (FrameLayout) inflatedView.findViewById(R.id.one_framelayout2);

        pipGallery.setVisibility(View.VISIBLE);
        backgroundGallery.setVisibility(View.GONE);
        pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
        changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
        stickerImage.setBackgroundResource(R.drawable.sticker);
        textImage.setBackgroundResource(R.drawable.text);
        saveButton.setBackgroundResource(R.drawable.save);
    }

    //Function called by onStickerSelected of listener from stickerFragment
    @Override
    public void onStickerSelected(int stickerId) {
        // The resource is decoded and added as a new clip art; the save button, which is disabled
        // when the sticker fragment opens, is enabled again here.
        Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerId);
        addClipArt(this, stickerBitmap);
        stickerImage.setBackgroundResource(R.drawable.sticker);
        saveButton.setEnabled(true);
    }

    //Toast to show warning to adjust image
    public void showAdjustToast(Context context) {
        // The context must be an Activity, because it is cast to one both for the inflater and for
        // finding the toastcustom root.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View toastView = inflater.inflate(R.layout.designtoast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
        TextView textView = (TextView) toastView.findViewById(R.id.texttoast);
        textView.setText("Use fingers to adjust image");
        Toast toast = new Toast(context);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //Function to add clip art (created from sticker or text bitmap) to frame
    @TargetApi(17)
    public void addClipArt(Context context, Bitmap stickerBitmap) {
        // A null bitmap adds nothing. From API 17 on, the clip art is sized from screenWidth and
        // display.getHeight(), both taken from the default display.
        if (stickerBitmap != null) {
            int realWidth;
            int realHeight;
            if (Build.VERSION.SDK_INT >= 17) {
                realWidth = screenWidth;
                realHeight = display.getHeight();
            } else {
                //raw display size through reflection, zero where it cannot be read
                realWidth = 0;
                realHeight = 0;
                try {
                    // The raw size methods are looked up by name at runtime. Any of the four
                    // caught exceptions is printed and leaves both sizes at 0, except when only
                    // the height call fails, which leaves realWidth set and realHeight at 0.
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    realWidth = (Integer) mGetRawW.invoke(display);
                    realHeight = (Integer) mGetRawH.invoke(display);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            // The view is added before its id is set; each clip art takes the next nextViewId, so
            // every one has its own id, and each gets a PosterToggleClickListener2.
            ClipArt clipArtTemp = new ClipArt(context, stickerBitmap, realWidth, realHeight);
            mainFrame.addView(clipArtTemp);
            clipArtTemp.setId(nextViewId++);
            clipArtTemp.setOnClickListener(new PosterToggleClickListener2(this));
        }
    }

    /**
     * Applies the first drawable as the mask of the masked frame and the second as the background
     * of the inner frame, then empties the masked frame and adds inflatedView back into it.
     */
    void setMaskAndBackground(Drawable maskId, Drawable drawId) {
        maskedFrame.setmDrawableMask(maskId);

        //set background to the inflate layout
        oneFrame.setBackgroundDrawable(drawId);
        maskedFrame.removeAllViews();
        maskedFrame.addView(inflatedView);
    }

    protected void showEditTextDialog(String text) {
        // A new dialog is built on each call, with its text field pre-filled; the save listener is
        // handed both the dialog and the EditText.
        final Dialog nameDialog = new Dialog(this);
        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nameDialog.setContentView(R.layout.dialoglayout);
        final EditText editText = (EditText) nameDialog.findViewById(R.id.editText1);
        editText.setText(text);
        Button save = (Button) nameDialog.findViewById(R.id.button1);
        save.setOnClickListener(new PosterTextDialogListener2(this,nameDialog,editText));
        nameDialog.show();
    }

    //Load the selected image into the collage in the background
    void loadSelectedImage() {
        // PosterLoadTask is given this activity and an empty argument array, and does its work off
        // the UI thread.
        new PosterLoadTask(this).execute(new String[0]);
    }

    //Function to add text view to main frame
    void addTextView(String text, float textSize, int textColor, Typeface textFont) {
        // Places a single-line, auto-fitting text view half the screen wide along the bottom of
        // the main frame, at a spot chosen by gridPosition. Positions 1, 3 and 4 put it
        // bottom-left with a 10-pixel left margin, 2 puts it bottom-centre, 6 bottom-centre raised
        // 10 pixels, and 7 bottom-right raised 40 pixels.
        textView = new AutofitTextView(this);
        textView.setOnClickListener(new PosterTextClickListener(this));
        textView.setText(text);
        textView.setTextSize((float) textSize);
        textView.setTextColor(textColor);
        textView.setTypeface(textFont);
        textView.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        FrameLayout.LayoutParams params = null;
        // setMargins takes pixels, so on denser screens the same margins look smaller.
        if (gridPosition == 1) {
            params = new FrameLayout.LayoutParams(screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
            params.setMargins(10, 0, 0, 5);
        } else if (gridPosition == 2) {
            params = new FrameLayout.LayoutParams(screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
            params.setMargins(0, 0, 0, 5);
        } else if (gridPosition == 3) {
            params = new FrameLayout.LayoutParams(screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
            params.setMargins(10, 0, 0, 5);
        } else if (gridPosition == 4) {
            params = new FrameLayout.LayoutParams(screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
            params.setMargins(10, 0, 0, 5);
        } else if (gridPosition == 6) {
            params = new FrameLayout.LayoutParams(screenWidth/2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
            params.setMargins(0, 0, 0, 10);
        } else if (gridPosition == 7) {
            params = new FrameLayout.LayoutParams(screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
            params.setMargins(0, 0, 0, 40);
        }
        textView.setLayoutParams(params);
        // Max width, one line and setSizeToFit together make the text shrink to fit half the
        // screen width instead of wrapping.
        textView.setMaxWidth(screenWidth / 2);
        textView.setMaxLines(1);
        textView.setSizeToFit();
        textView.setBackgroundColor(Color.TRANSPARENT);
        mainFrame.addView(textView);

        // Highlights the new text: the background runs from opaque yellow to transparent over two
        // seconds, because animateBackgroundColor takes its first colour as the start.
        animateBackgroundColor(textView, 0xFFFFFF00, Color.TRANSPARENT, 2000);
    }

    //Function to populate Gallery of poster previews
    void populatePosterGallery() {
        // Each preview is inflated from the same item layout with no parent, its ImageView id set
        // to the loop index, and a PosterTemplateClickListener attached; the whole item is added
        // to the gallery, not just the image.
        for (int i = 0; i < posterPreviews.length; i++) {
            View img_layout = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            ImageView image = (ImageView) img_layout.findViewById(R.id.lookup_img);
            image.setId(i);
            image.setImageResource(posterPreviews[i]);
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pipGallery.addView(img_layout);
            image.setOnClickListener(new PosterTemplateClickListener(this));
        }
    }

    //Function to populate Gallery of backgrounds
    void populateBackgroundGallery() {
        for (int i = 0; i < backgroundIds.length; i++) {
            View img_layout = getLayoutInflater().inflate(R.layout.galleryinflate_layout, null);
            ImageView image = (ImageView) img_layout.findViewById(R.id.lookup_img);
            image.setId(i);
            image.setImageResource(backgroundIds[i]);
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            backgroundGallery.addView(img_layout);
            image.setOnClickListener(new PosterGradientClickListener2(this));
        }
    }

    //Function to aadd Text from the textView as bitmap in a Clip Art
    void addTextClipArt() {
        //Render the text bitmap from the saved attributes and add the text bitmap to frame
        Bitmap textBitmap = renderTextToBitmap(TextActivity.savedText, TextActivity.savedTextSize, TextActivity.savedTextColor, TextActivity.savedTypeface);
        // Reads the static saved fields of TextActivity, so it only has something to render after
        // that screen returns RESULT_OK, which is the case onActivityResult checks before calling
        // here. The local textBitmap hides the field of the same name.
        addClipArt(this, textBitmap);
    }

    //Function to show AD and then share collage to various mediums
    public void showAdThenShare() {
        // When no interstitial is ready, the share screen opens at once; when one is shown, what
        // follows depends on the ad listener set in onCreate.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openShareActivity();
        }
    }

    //Function to disable edit controls of all clip arts
    public void disableAllClipArts() {

        // Walks only the direct children of mainFrame, so clip arts nested deeper are not reached;
        // called before each button action and on each SandboxView touch.
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            if (mainFrame.getChildAt(i) instanceof ClipArt) {

                ((ClipArt) mainFrame.getChildAt(i)).disableAll();

            }
        }
    }


    public void hideTextViews() {

        // Sets text views to GONE rather than removing them, so they remain children of mainFrame.
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            if (mainFrame.getChildAt(i) instanceof AutofitTextView) {

                ((AutofitTextView) mainFrame.getChildAt(i)).setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        //Decode the picked image at screen width and process it in the background
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick is ignored. The image is decoded scaled against screenWidth, and a null
        // result shows a toast instead of starting PosterBlurTask.
        if(requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK){
            String newImagePath  = data.getStringExtra("NewImagePath");

            ImageResizer imageResizer = new ImageResizer(getApplicationContext());
            pickedBitmap = imageResizer.decodeScaledBitmap(newImagePath,screenWidth);
            if(pickedBitmap!=null) {
                new PosterBlurTask(this).execute(pickedBitmap);
            }
            else {
                // context is the field that onCreate sets to this activity.
                Toast.makeText(context,"Image format not supported",Toast.LENGTH_SHORT).show();
            }

        }


        //Get texts from text activity
        if (requestCode == textRequestCode) {
            // The text icon is reset on any result, cancel included, while a clip art is added
            // only on RESULT_OK.
            textImage.setBackgroundResource(R.drawable.text);
            if (resultCode == Activity.RESULT_OK) {
                addTextClipArt();
            }
        }
        if (requestCode == shareRequestCode) {
            lastSaveTime = 0L;
            saveButton.setBackgroundResource(R.drawable.save);
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes the ad popup if it is visible. It requests a new native ad, empties
        // the placeholder, hides the container, and clears popupShown and reports that to
        // clipArtHelper. Only when the popup is not visible does back leave the screen.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            loadNativeAds();
            popupAdPlaceholder.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            popupShown = false;
            clipArtHelper.checkadVisibility(popupShown);
        } else {

            // super.onBackPressed finishes the activity before the bitmaps below are recycled.
            // Each bitmap field is recycled only when it is non-null and not yet recycled, then
            // set to null, so a second pass does nothing.
            super.onBackPressed();
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

            if (frameBitmap != null && !frameBitmap.isRecycled()) {
                frameBitmap.recycle();
                frameBitmap = null;

            }

            if (gridBitmap != null && !gridBitmap.isRecycled()) {
                gridBitmap.recycle();
                gridBitmap = null;

            }

            if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                stickerBitmap.recycle();
                stickerBitmap = null;

            }

            if (textBitmap != null && !textBitmap.isRecycled()) {
                textBitmap.recycle();
                textBitmap = null;

            }

            if (collageBitmap != null && !collageBitmap.isRecycled()) {
                collageBitmap.recycle();
                collageBitmap = null;

            }

            if (pipBitmap != null && !pipBitmap.isRecycled()) {
                pipBitmap.recycle();
                pipBitmap = null;

            }

            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.recycle();
                shareBitmap = null;

            }
            if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
                thumbnailBitmap.recycle();
                thumbnailBitmap = null;

            }

            if (drawingCacheBitmap != null && !drawingCacheBitmap.isRecycled()) {
                drawingCacheBitmap.recycle();
                drawingCacheBitmap = null;
            }


            if (previousBitmap != null && !previousBitmap.isRecycled()) {
                previousBitmap.recycle();
                previousBitmap = null;

            }

            if (textRenderBitmap != null && !textRenderBitmap.isRecycled()) {
                textRenderBitmap.recycle();
                textRenderBitmap = null;
                System.gc();
            }

            if (pickedBitmap != null && !pickedBitmap.isRecycled()) {

                pickedBitmap.recycle();
                pickedBitmap = null;

            }

            // Dropping inflatedView and walking the tree from R.id.parent clears background
            // callbacks and child lists so the views can be collected.
            inflatedView = null;

            releaseViews(findViewById(R.id.parent));

            System.gc();

        }

    }

    @Override
    public void onClick(final View v) {
        // Every button is ignored while the sticker fragment is visible or the ad popup is shown.
        // The fragment is looked up through the platform fragment manager under the tag
        // stickerFragment, the same tag used when the Sticker_btn case adds it.
        if (getFragmentManager().findFragmentByTag("stickerFragment") != null && getFragmentManager().findFragmentByTag("stickerFragment").isVisible() || popupShown) {
            //Do nothing
        } else {
            switch (v.getId()) {
                // Each tab case sets the other icons back to their plain drawables and the chosen
                // one to its green drawable, so exactly one icon is highlighted.
                case R.id.Pipframe_btn:
                    disableAllClipArts();
                    pipGallery.setVisibility(View.VISIBLE);
                    backgroundGallery.setVisibility(View.GONE);
                    pipFrameImage.setBackgroundResource(R.drawable.pipframegreen);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.save);
                    break;

                case R.id.ChangeBackground_btn:
                    disableAllClipArts();
                    pipGallery.setVisibility(View.GONE);
                    backgroundGallery.setVisibility(View.VISIBLE);
                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackgroundgreen);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.save);
                    break;
                case R.id.Sticker_btn:
                    disableAllClipArts();
                    StickerFragment fragment = new StickerFragment();
                    fragment.setListener(this);
                    // replace puts the new fragment into stickerFragmentHolder in place of any
                    // earlier one; save then stays disabled until onStickerSelected enables it.
                    getFragmentManager().beginTransaction().replace(R.id.stickerFragmentHolder, fragment, "stickerFragment").commit();

                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.stickergreen);
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.save);
                    //Disable save button
                    saveButton.setEnabled(false);
                    break;

                case R.id.Text_btn:

                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
                    textImage.setBackgroundResource(R.drawable.textgreen);
                    saveButton.setBackgroundResource(R.drawable.save);

                    disableAllClipArts();
                    // The text screen's result comes back under textRequestCode and is turned into
                    // a clip art in onActivityResult.
                    startActivityForResult(new Intent(this, TextActivity.class), textRequestCode);

                    break;

                case R.id.save:
                    pipFrameImage.setBackgroundResource(R.drawable.pipframe);
                    changeBackgroundImage.setBackgroundResource(R.drawable.changebackground);
                    stickerImage.setBackgroundResource(R.drawable.sticker);
                    textImage.setBackgroundResource(R.drawable.text);
                    saveButton.setBackgroundResource(R.drawable.savegreen);

                    //ignore repeated saves within ten seconds
                    if (SystemClock.elapsedRealtime() - lastSaveTime >= 10000) {
                        // The time is stamped before the task starts, so a press during the save
                        // is also dropped. Example: a save at 20000 ms blocks others until 30000
                        // ms; a press at 27000 ms gives 7000, which is under 10000, so it is
                        // dropped, although the save icon still turns green.
                        lastSaveTime = SystemClock.elapsedRealtime();
                        disableAllClipArts();
                        new SaveCollageTask(this).execute();
                    }
                    break;

                case R.id.popupButton:
                    // The pulsing animation is cancelled and reset, and the button is hidden and
                    // disabled, before the container appears. popupShown is set before the ad view
                    // is built, so buttons and touches are blocked at once.
                    scaleAnimation.cancel();
                    scaleAnimation.reset();
                    popupButtonView.clearAnimation();
                    popupButtonView.setVisibility(View.INVISIBLE);
                    popupButtonView.setEnabled(false);
                    layoutContainer.setVisibility(View.VISIBLE);
                    popupShown = true;
                    clipArtHelper.checkadVisibility(popupShown);
                    // Always true straight after the line that set it. The ad view is inflated
                    // with no parent and replaces whatever the placeholder held.
                    if (layoutContainer.getVisibility() == View.VISIBLE) {
                        if (useAppInstallAd) {
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
                            populateAppInstallAd(appInstallAd, adView);
                            popupAdPlaceholder.removeAllViews();
                            popupAdPlaceholder.addView(adView);
                        } else {
                            NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
                            populateContentAd(contentAd, adView);
                            popupAdPlaceholder.removeAllViews();
                            popupAdPlaceholder.addView(adView);
                        }
                    }
                    break;

            }

        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, since every findViewById below and in initViews reads
        // from that layout.
        setContentView(R.layout.activity_editor);
        //init AdMob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        popupButtonView = (LinearLayout) findViewById(R.id.popupButton);
        popupAdPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImage = (ImageView) findViewById(R.id.popUpImageView);

        context = this;
        resources = context.getResources();
        imagePaths = new ArrayList<String>();

        //Get image path
        imagePaths = getIntent().getStringArrayListExtra("imagePathList");
        // gridPosition is 0 when the extra is absent; addTextView reads it to place text.
        gridPosition = getIntent().getIntExtra("positionOfImageInGrid", 0);
        // The editor needs exactly one path. A missing list, or one with any other number of
        // entries, leaves imagePath null, and the activity then finishes below.
        if (imagePaths != null && imagePaths.size() == 1) {
            imagePath = imagePaths.get(0);
        }

        display = getWindowManager().getDefaultDisplay();
        // Width of the default display in pixels; it sizes the square main frame, the decoded
        // photo, rendered text and clip arts.
        screenWidth = display.getWidth();
        initViews();
        // Created and its load started in onCreate, so an ad can be ready by the time
        // showAdThenShare checks isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        loadInterstitialAd();

        interstitialAd.setAdListener(new PosterAdClosedListener2(this));


        // the main frame is a square of screen width
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        mainFrame.setLayoutParams(layoutParams);

        // finish only schedules the close, so the rest of onCreate still runs when the path is
        // missing.
        if (imagePath != null) {
            loadSelectedImage();
        } else {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
        }
        clipArtHelper = new ClipArt(context);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup image is made square, with both sides set to 80 percent of the save icon's
        // width; for a 100-pixel-wide icon that gives 80x80.
        layoutParams2.width = (int) (bitmap.getWidth() * 0.8);
        layoutParams2.height = (int) (bitmap.getWidth() * 0.8);
        popUpImage.setLayoutParams(layoutParams2);
        // The container starts INVISIBLE rather than GONE; onBackPressed checks for VISIBLE, so
        // back leaves the screen until the popup button has been pressed.
        layoutContainer.setVisibility(View.INVISIBLE);
        popupButtonView.setOnClickListener(this);
        // Infinite repeat keeps the popup button pulsing once the animation runs; the popupButton
        // case cancels and resets it.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        loadNativeAds();
    }

    /**
     * Draws one bitmap with a pan, pinch-zoom and twist transform driven by touches on itself. It
     * holds the editor so it can read popupShown, touchTargetId and the mask, and can write the
     * touch position back.
     */
    public static class SandboxView extends View implements View.OnTouchListener {

        private final Bitmap bitmap;
        private final int bitmapWidth;
        private final int bitmapHeight;

        private Matrix matrix = new Matrix();

        private Vector2D touchPoint = new Vector2D(); // position of the bitmap center on the canvas
        private float scale = 1.0f;
        /**
         * Rotation is kept in radians and converted to degrees only when the matrix is built.
         */
        private float rotation = 0.0f;

        public MultiTouchTracker touchTracker = new MultiTouchTracker(2);

        // Draw tools
        Paint paint;

        /**
         * Set on the first draw, once the view has a size, so the bitmap starts centred and later
         * draws keep the moved position.
         */
        private boolean initialized = false;
        final EditorActivity_1GridPoster poster;

        /**
         * Reset at the start of each handled touch and refilled from the tracker, so they hold
         * only the current event's points.
         */
        private Vector2D pointer0Down = null;
        private Vector2D pointer1Down = null;
        private Vector2D pointer0Move = null;
        private Vector2D pointer1Move = null;

        public SandboxView(final EditorActivity_1GridPoster poster, final Context context, final Bitmap bitmap) {
            super(context);
            this.poster = poster;
            this.bitmap = bitmap;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            setOnTouchListener(this);

            paint = new Paint();
            // Filtering, anti-aliasing and dither smooth the bitmap when it is scaled or rotated.
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }

        /**
         * Converts radians to degrees: a rotation of PI/2 gives 90.0.
         */
        private float toDegrees(final float rotateDegree) {
            return (float) (rotateDegree * 180.0 / Math.PI);
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            super.onDraw(canvas);

            // center the image once the view has its width and height
            if (!initialized) {
                final int width = getWidth();
                final int height = getHeight();
                touchPoint.set(width / 2, height / 2);
                initialized = true;
            }

            // The matrix is rebuilt from scratch each frame from touchPoint, scale and rotation,
            // so transforms never pile up in it. Order matters: moving the bitmap centre to the
            // origin first makes the rotation and scale pivot on that centre before the last
            // translate places it.
            matrix.reset();

            // offset the emitter point to center of bitmap.
            matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);

            // rotate around center of bitmap
            matrix.postRotate(toDegrees(rotation));

            // scale
            matrix.postScale(scale, scale);

            // position on canvas
            matrix.postTranslate(touchPoint.getX(), touchPoint.getY());

            canvas.drawBitmap(bitmap, matrix, paint);
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // While the popup is shown, the touch is consumed with no change. Otherwise every clip
            // art is disabled first.
            if (!poster.popupShown) {
                poster.disableAllClipArts();
                // Only the view whose id matches touchTargetId checks the mask. Touches on or
                // beyond its edges, or on a mask pixel of 0, return false, so this listener does
                // not consume them.
                if (v.getId() == poster.touchTargetId) {
                    poster.touchX = (int) event.getX();
                    poster.touchY = (int) event.getY();
                    // The bounds are strict: an x or y of 0, or equal to the full width or height,
                    // counts as outside.
                    if (poster.touchX > 0 && poster.touchY > 0 && poster.touchX < v.getWidth() && poster.touchY < v.getHeight()) {
                        // ignore touches on transparent parts of the mask
                        if (poster.maskedFrame.getMaskBitmap().getPixel(poster.touchX, poster.touchY) == 0) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                pointer0Down = null;
                pointer1Down = null;
                pointer0Move = null;
                pointer1Move = null;

                // Any exception from the tracker or the maths is swallowed and the view is not
                // redrawn for that event, but the touch is still reported as handled.
                try {
                    touchTracker.updatePointers(event);

                    if (touchTracker.countActivePointers() == 1) {

                        pointer0Down = touchTracker.getCurrentPoint(0);
                        pointer0Move = touchTracker.getPreviousPoint(0);

                        // With one finger the bitmap centre moves by the finger's movement.
                        touchPoint.add(touchTracker.getPointerVector(0));

                    } else if (touchTracker.countActivePointers() == 2) {

                        pointer0Down = touchTracker.getCurrentPoint(0);
                        pointer0Move = touchTracker.getPreviousPoint(0);

                        pointer1Down = touchTracker.getCurrentPoint(1);
                        pointer1Move = touchTracker.getPreviousPoint(1);

                        // Two pointers zoom and twist using the vector between the fingers now and
                        // at the previous event.
                        final Vector2D v0End = touchTracker.getPointerDelta(0, 1);
                        final Vector2D v0Start = touchTracker.getPreviousDelta(0, 1);

                        final float d0end = v0End.length();
                        final float d0start = v0Start.length();

                        // A zero previous distance would divide by zero, so the scale is then left
                        // unchanged. Example: d0end 200 and d0start 100 give s = 2, so the scale
                        // doubles.
                        if (d0start != 0) {
                            float s = d0end / d0start;
                            scale = s * scale;
                        }

                        // The angle between the new and old finger vectors is subtracted, keeping
                        // rotation in radians for onDraw.
                        final float r = Vector2D.angleBetween(v0End, v0Start);
                        rotation -= r;
                    }
                    invalidate();
                } catch (final Throwable t) {
                }
            }
            // Every event that gets here returns true, so the view keeps receiving the rest of the
            // gesture.
            return true;
        }

    }
}
