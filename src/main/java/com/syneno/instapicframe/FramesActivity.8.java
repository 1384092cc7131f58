package com.syneno.instapicframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.syneno.instapicframe.help.DefaultIntro;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Editing screen for a frame collage: it builds the frame layout for the chosen style, switches
 * between the bottom panels, and saves the finished canvas for sharing.
 */
public class FramesActivity extends Activity implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {
    Animation slideAnimation;
    boolean cropSelected;
    SharedPreferences preferences;
    LinearLayout bottomLayout;
    RelativeLayout canvasLayout2;
    RelativeLayout container;
    FrameLayout previewFrame;
    boolean isEditing;
    int frameStyle;
    ImageView previewImage2;
    boolean busy;
    int frameCount;
    private ImageView previewImage;
    private LinearLayout bottomToolbar;
    MaskFrameLayout borderMask;
    MaskFrameLayout maskLayout;
    int maxImages;
    FrameLayout firstFrame;
    FrameLayout frame3;
    private Context context;
    private float downX;
    private float downY;
    private Drawable maskDrawable;
    private FrameLayout frame2;
    private LinearLayout bottomBar;
    private ImageView backgroundImage;
    private SeekBar borderSeekBar;
    private FrameLayout fifthFrame;
    private FrameLayout fourthFrame;
    private int backgroundResId = 0;
    private boolean initialized = false;
    private int frameWidth;
    int filledCount = 0;
    private Bitmap cachedBitmap = null;
    private LinearLayout frameToolsLayout;
    private boolean selectOpening = false;
    private LinearLayout backgroundList;
    private ViewGroup cropItemView;
    private ArrayList<Integer> selectedBoxIds = new ArrayList<Integer>();
    private ArrayList<String> frameNames;

    private void showMainTools() {
        // Only one of the frame list and the frame tools is shown at a time, so the list is hidden
        // before the tools appear.
        if (bottomToolbar.getVisibility() == View.VISIBLE)
            bottomToolbar.setVisibility(View.GONE);
        frameToolsLayout.setVisibility(View.VISIBLE);
    }

    private void populateCropButtons() {
        backgroundList.removeAllViews();
        String[] ratios = {"1:1", "3:2", "2:3", "4:3", "3:4", "2:1", "1:2",};
        Button button;
        for (int counter = 0; counter < ratios.length; counter++) {
            // removeAllViews above runs first so opening the crop list again does not stack
            // duplicate buttons.
            cropItemView = (ViewGroup) getLayoutInflater().inflate(LayoutIds.pic_crop_layout, null);
            button = (Button) cropItemView.findViewById(ViewIds.crop_btn);
            // Each button's id equals the index of its ratio, so "1:1" gets 0 and "1:2" gets 6.
            button.setId(counter);
            button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            button.setText(ratios[counter]);
            backgroundList.addView(cropItemView);
            button.setOnClickListener(new AspectRatioClickListener(this, button));
        }
    }

    final void setSecondShapeImage() {
        // Styles not listed here leave backgroundImage as it was; single-shape styles 37 to 45 and
        // 55 to 81 all get plain white.
        switch (frameStyle) {

            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45: {
                backgroundImage.setImageResource(ColorRes.white);
                break;
            }
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81: {
                backgroundImage.setImageResource(ColorRes.white);
                break;
            }
            case 82: {
                backgroundImage.setImageResource(Drawable2.circle_transparent);
                break;
            }
            case 83: {
                backgroundImage.setImageResource(Drawable2.rombus_w);
                break;
            }
            case 84: {
                backgroundImage.setImageResource(Drawable2.square_w);
                break;
            }
            case 85: {
                backgroundImage.setImageResource(Drawable2.hex_w);
                break;
            }
            case 86: {
                backgroundImage.setImageResource(Drawable2.circle_transparent);
                break;
            }
            case 87: {
                backgroundImage.setImageResource(Drawable2.square_w);
                break;
            }
            case 88: {
                backgroundImage.setImageResource(Drawable2.heart1_w);
                break;
            }
            case 89: {
                backgroundImage.setImageResource(Drawable2.hex_w);
                break;
            }
            case 90: {
                backgroundImage.setImageResource(Drawable2.rombus_w);
                break;
            }
            case 91: {
                backgroundImage.setImageResource(Drawable2.star1_w);
                break;
            }
            case 92: {
                backgroundImage.setImageResource(Drawable2.heart1_w);
                break;
            }
            case 93: {
                backgroundImage.setImageResource(Drawable2.star1_w);
                break;
            }
            case 94: {
                backgroundImage.setImageResource(Drawable2.square_w);
                break;
            }
            case 95: {
                backgroundImage.setImageResource(Drawable2.rombus_w);
                break;
            }
            case 96: {
                backgroundImage.setImageResource(Drawable2.circle_transparent);
                break;
            }
            case 97: {
                backgroundImage.setImageResource(Drawable2.hex_hw);
                break;
            }
        }
    }

    final void loadNativeAd() {
        // One loader asks for both app-install and content ads; every listener keeps a reference
        // to this activity.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
                "ca-app-pub-0000000000000000/0000000000");
        builder.forAppInstallAd(new FramesAppInstallListener(this));
        builder.forContentAd(new FramesContentAdListener(this));
        AdLoader adLoader = builder.withAdListener(new FramesAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void ButtonClick(View v) {
        // While busy is set, every toolbar tap is ignored, including the layout changes below.
        if (busy == false) {
            hideOverlays();
            // The tag must be a number string; a missing or non-numeric tag throws here. Tags 500
            // to 505 select the tool, and any other number only clears cropSelected.
            switch (Integer.parseInt(v.getTag().toString())) {

                case 500: {
                    cropSelected = false;
                    if (bottomBar.getVisibility() == View.VISIBLE)
                        bottomBar.setVisibility(View.GONE);
                    if (backgroundList.getVisibility() == View.VISIBLE)
                        backgroundList.setVisibility(View.GONE);

                    if (frameToolsLayout.getVisibility() == View.VISIBLE) {
                        frameToolsLayout.setVisibility(View.GONE);
                        if (bottomToolbar.getVisibility() == View.VISIBLE) {
                            bottomToolbar.setVisibility(View.GONE);
                        }
                    }
                    showColorPicker();
                    break;
                }
                case 501: {
                    canvasLayout2.setOnClickListener(this);
                    canvasLayout2.setOnTouchListener(this);
                    bottomBar.setVisibility(View.VISIBLE);

                    // Backgrounds and crop ratios share backgroundList, so cropSelected tells
                    // which one is open: if the backgrounds were open the tap closes them, but if
                    // the crop ratios were open it switches to backgrounds.
                    if (backgroundList.getVisibility() == View.VISIBLE) {
                        if (bottomToolbar.getVisibility() == View.VISIBLE) {
                            bottomToolbar.setVisibility(View.GONE);
                        }
                        backgroundList.setVisibility(View.GONE);
                        // An open list that was not the crop list is just closed
                        if (!cropSelected) {
                            break;
                        }

                    }

                    if (frameToolsLayout.getVisibility() == View.VISIBLE)
                        frameToolsLayout.setVisibility(View.GONE);

                    if (bottomToolbar.getVisibility() == View.VISIBLE)
                        bottomToolbar.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.VISIBLE);
                    populateBackgrounds();
                    cropSelected = false;
                    break;
                }

                case 502: {
                    cropSelected = false;
                    canvasLayout2.setOnClickListener(this);
                    canvasLayout2.setOnTouchListener(this);
                    bottomBar.setVisibility(View.VISIBLE);

                    if (backgroundList.getVisibility() == View.VISIBLE) {
                        backgroundList.setVisibility(View.GONE);
                    }
                    // Toggles the frame tools: an open panel is closed together with the frame
                    // list, a closed one is opened by showMainTools.
                    if (frameToolsLayout.getVisibility() == View.VISIBLE) {
                        frameToolsLayout.setVisibility(View.GONE);
                        if (bottomToolbar.getVisibility() == View.VISIBLE) {
                            bottomToolbar.setVisibility(View.GONE);
                        }
                    }

                    else {
                        showMainTools();
                    }
                    break;
                }
                case 503: {
                    cropSelected = false;
                    if (bottomBar.getVisibility() == View.VISIBLE)
                        bottomBar.setVisibility(View.GONE);
                    if (backgroundList.getVisibility() == View.VISIBLE)
                        backgroundList.setVisibility(View.GONE);
                    if (frameToolsLayout.getVisibility() == View.VISIBLE) {
                        frameToolsLayout.setVisibility(View.GONE);
                        if (bottomToolbar.getVisibility() == View.VISIBLE) {
                            bottomToolbar.setVisibility(View.GONE);
                        }
                    }
                    // Saving and sharing happen only once every frame has an image; otherwise the
                    // user is asked to fill them all.
                    if (filledCount >= frameCount) {
                        canvasLayout2.setDrawingCacheEnabled(true);
                        // The drawing cache must be enabled before this call; the bitmap is then
                        // written to a file before destroyDrawingCache releases it.
                        cachedBitmap = canvasLayout2.getDrawingCache();


                        String path = saveBitmapToFile("imageforaddingstickerandtext", 100, cachedBitmap);

                        canvasLayout2.destroyDrawingCache();
                        File imageFile = new File(path);
                        // The share screen opens only if the file was actually written, so a
                        // failed save leaves the user here.
                        if (imageFile.exists()) {
                            Uri myUri = Uri.fromFile(imageFile);
                            Intent i = new Intent(this, ShareActivity.class);
                            i.setData(myUri);
                            startActivity(i);
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "Please fill all the images."
                                , Toast.LENGTH_SHORT).show();
                    break;
                }
                case 504: {
                    cropSelected = false;
                    canvasLayout2.setOnClickListener(this);
                    canvasLayout2.setOnTouchListener(this);
                    bottomBar.setVisibility(View.VISIBLE);

                    if (backgroundList.getVisibility() == View.VISIBLE)
                        backgroundList.setVisibility(View.GONE);

                    // Acts as a toggle: if the frame list is showing it is hidden, otherwise every
                    // other panel is hidden and the frame list is shown.
                    if (bottomToolbar.getVisibility() == View.VISIBLE) {
                        bottomToolbar.setVisibility(View.GONE);
                        if (frameToolsLayout.getVisibility() == View.VISIBLE) {
                            frameToolsLayout.setVisibility(View.GONE);
                        }
                        break;
                    } else {
                        if (frameToolsLayout.getVisibility() == View.VISIBLE) {
                            frameToolsLayout.setVisibility(View.GONE);
                        }
                        if (backgroundList.getVisibility() == View.VISIBLE) {
                            backgroundList.setVisibility(View.GONE);
                        }

                        bottomToolbar.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                case 505: {
                    bottomBar.setVisibility(View.VISIBLE);

                    // Mirror of the background toggle: a second tap on crop closes the crop list,
                    // while a tap with the background list open swaps it for the crop ratios.
                    if (backgroundList.getVisibility() == View.VISIBLE) {
                        if (bottomToolbar.getVisibility() == View.VISIBLE) {
                            bottomToolbar.setVisibility(View.GONE);
                        }
                        backgroundList.setVisibility(View.GONE);
                        if (cropSelected) {
                            cropSelected = false;
                            break;

                        }
                    }
                    if (frameToolsLayout.getVisibility() == View.VISIBLE)
                        frameToolsLayout.setVisibility(View.GONE);

                    if (bottomToolbar.getVisibility() == View.VISIBLE)
                        bottomToolbar.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.VISIBLE);
                    populateCropButtons();
                    cropSelected = true;
                    break;
                }

                default: {
                    cropSelected = false;


                }
            }

        }
    }

    /**
     * Writes the bitmap to a file at quality 100 and returns a file Uri for it.
     */
    public Uri saveBitmapToUri(Context context, Bitmap b) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = saveBitmap("InstaPicFramesTemp", 100, b);
        return Uri.fromFile(new File(path));
    }

    public void openIntro() {
        Intent i = new Intent(this, DefaultIntro.class);
        startActivity(i);
    }

    public void openSelectImages(int dimen) {
        // selectOpening blocks a second picker from starting while one is already opening; it is
        // not cleared in this method.
        if (selectOpening == false) {
            selectOpening = true;
            if (bottomBar.getVisibility() == View.VISIBLE)
                bottomBar.setVisibility(View.GONE);
            if (backgroundList.getVisibility() == View.VISIBLE)
                backgroundList.setVisibility(View.GONE);
            if (frameToolsLayout.getVisibility() == View.VISIBLE)
                frameToolsLayout.setVisibility(View.GONE);

            Intent i = new Intent(this, SelectImagesActivity.class);
            i.putExtra("frame_count", dimen);
            i.putExtra("pic_frame_count", frameStyle);
            i.putExtra("frame_number", frameCount);
            i.putStringArrayListExtra("selected_images_list", frameNames);
            // Request code 10 identifies this picker's result; the extras pass the dimension, the
            // current style, the frame count and the images already chosen.
            startActivityForResult(i, 10);
        }
    }

    void populateGalleryBackgrounds() {
        selectedBoxIds.clear();
        // Frame styles offered for the current number of frames
        switch (frameCount) {

            case 1:
                selectedBoxIds.add(1);
                for (int counter = 37; counter < 46; counter++) {
                    selectedBoxIds.add(counter);
                }
                for (int counter = 55; counter < 78; counter++) {
                    selectedBoxIds.add(counter);
                }
                break;
            case 2:
                selectedBoxIds.add(2);
                selectedBoxIds.add(3);
                break;
            case 3:
                for (int counter = 4; counter < 8; counter++) {
                    selectedBoxIds.add(counter);
                }
                for (int counter = 86; counter < 92; counter++) {
                    selectedBoxIds.add(counter);
                }
                for (int counter = 94; counter < 98; counter++) {
                    selectedBoxIds.add(counter);
                }
                break;
            case 4:
                for (int counter = 8; counter < 20; counter++) {
                    selectedBoxIds.add(counter);
                }
                break;
            case 5:
                selectedBoxIds.add(21);
                selectedBoxIds.add(25);
                for (int counter = 82; counter < 86; counter++) {
                    selectedBoxIds.add(counter);
                }
                selectedBoxIds.add(92);
                selectedBoxIds.add(93);
                break;
            case 6:
                for (int counter = 22; counter < 28; counter++)
                    if (counter != 25)
                        selectedBoxIds.add(counter);
                for (int counter = 31; counter < 35; counter++)
                    selectedBoxIds.add(counter);
                break;
            default:
                selectedBoxIds.add(frameStyle);

        }
        int imageCount = selectedBoxIds.size();

        for (int count = 0; count < imageCount; count++) {
            View v = getLayoutInflater().inflate(LayoutIds.gallery_bg_layout, null);
            ImageView icon = (ImageView) v.findViewById(ViewIds.bg_icon_iv);
            int tagId = frameResIds.length;
            // The id is the frame style shifted up by frameResIds.length, so subtracting that
            // length gives the style back; boxResIds is indexed from style minus one because
            // styles start at 1, so style 1 uses boxResIds[0].
            icon.setId((selectedBoxIds.get(count)) + tagId);
            icon.setImageResource(boxResIds[selectedBoxIds.get(count) - 1]);
            icon.setOnClickListener(new FrameClickListener(this));
            bottomToolbar.addView(v);

        }
    }

    void setupShapeLayout() {
        View inflater;
        // More than three frames use the layout that also holds frames 4 and 5; otherwise styles
        // above 93 get their own layout and the rest share a third one.
        if (frameCount > 3)
            inflater = getLayoutInflater().inflate(LayoutIds.shape1_inflate60, canvasLayout2, false);
        else if (frameStyle > 93)
            inflater = getLayoutInflater().inflate(LayoutIds.shape1_inflate62, canvasLayout2, false);
        else
            inflater = getLayoutInflater().inflate(LayoutIds.shape1_inflate61, canvasLayout2, false);
        canvasLayout2.addView(inflater);
        firstFrame = (FrameLayout) inflater.findViewById(ViewIds.frame1);
        frame2 = (FrameLayout) inflater.findViewById(ViewIds.frame2);
        frame3 = (FrameLayout) inflater.findViewById(ViewIds.frame3);
        // fourthFrame and fifthFrame are only looked up here when there are more than three
        // frames, so with fewer they keep whatever they held before.
        if (frameCount > 3) {
            fourthFrame = (FrameLayout) inflater.findViewById(ViewIds.frame4);
            fifthFrame = (FrameLayout) inflater.findViewById(ViewIds.frame5);
        }
        borderMask = (MaskFrameLayout) inflater.findViewById(ViewIds.maskFrameBorder);
        maskLayout = (MaskFrameLayout) inflater.findViewById(ViewIds.maskFrame);
        // The border mask draws solid white through the shape with SRC_IN, while the inner mask
        // keeps only the picture pixels inside the shape with DST_IN.
        borderMask.setmColor(Color.WHITE);
        borderMask.setMode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        maskLayout.setMode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        previewImage = (ImageView) inflater.findViewById(ViewIds.shape1);
        backgroundImage = (ImageView) inflater.findViewById(ViewIds.shape2);
        switch (frameStyle) {

            case 82: {
                setFrameImage(Drawable2.c1);
                break;
            }
            case 83: {
                setFrameImage(Drawable2.rombus);
                break;
            }
            case 84: {
                setFrameImage(Drawable2.square);
                break;
            }
            case 85: {
                setFrameImage(Drawable2.hex);
                break;
            }
            case 86: {
                setFrameImage(Drawable2.c1);
                break;
            }
            case 87: {
                setFrameImage(Drawable2.square);
                break;
            }
            case 88: {
                setFrameImage(Drawable2.heart1);
                break;
            }
            case 89: {
                setFrameImage(Drawable2.hex);
                break;
            }
            case 90: {
                setFrameImage(Drawable2.rombus);
                break;
            }
            case 91: {
                setFrameImage(Drawable2.star1);
                break;
            }
            case 92: {
                setFrameImage(Drawable2.heart1);
                break;
            }
            case 93: {
                setFrameImage(Drawable2.star1);
                break;
            }
            case 94: {
                setFrameImage(Drawable2.square);
                break;
            }
            case 95: {
                setFrameImage(Drawable2.rombus);
                break;
            }
            case 96: {
                setFrameImage(Drawable2.circle);
                break;
            }
            case 97: {
                setFrameImage(Drawable2.hex_h);
                break;
            }
        }
        // Both masks receive maskDrawable only after the style switch above has run.
        borderMask.setMaskName("Border");
        maskLayout.setMaskName("internal");
        borderMask.setmDrawableMask(maskDrawable);
        maskLayout.setmDrawableMask(maskDrawable);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This local hides the field frameWidth, so the field keeps its old value.
        int frameWidth;
        // At 320 dpi and above the frame width is a smaller share of maxImages; for maxImages 1080
        // that is 490 (1080 / 2.2) instead of 514 (1080 / 2.1).
        if (metrics.densityDpi >= 320) {
            frameWidth = (int) (maxImages / 2.2f);
        } else {
            frameWidth = (int) (maxImages / 2.1f);
        }
        ViewGroup.LayoutParams layoutParams = firstFrame.getLayoutParams();
        // Styles above 93 use a layout where the first frame is sized by height instead of width.
        if (frameStyle > 93)
            layoutParams.height = frameWidth;
        else
            layoutParams.width = frameWidth;
        ViewGroup.LayoutParams frame2Params = frame2.getLayoutParams();
        if (frameCount > 3) {
            layoutParams.height = frameWidth;
            frame2Params.height = frameWidth;
        }
        ViewGroup.LayoutParams frame3Params = frame3.getLayoutParams();
        frame3Params.width = frameWidth;
        frame3Params.height = frameWidth;
        RelativeLayout.LayoutParams paramThirdView = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
        android.widget.FrameLayout.LayoutParams paramMaskLayout = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
        // The last argument scales with screen density, for example 480 dpi gives 40.
        setCenteredSize(paramMaskLayout, frameWidth, metrics.densityDpi / 12);
        // For maxImages 1080 the margin is 270; below 600 six pixels are added, so 480 gives 126.
        int margin = (int) maxImages / 4;
        if (maxImages < 600)
            margin = margin + 6;
        paramThirdView.setMargins(margin, margin, margin, margin);
        firstFrame.setOnClickListener(this);
        frame2.setOnClickListener(this);
        maskLayout.setOnClickListener(this);
        firstFrame.setOnTouchListener(this);
        frame2.setOnTouchListener(this);
        maskLayout.setOnTouchListener(this);
        if (frameCount > 3) {
            fourthFrame.setOnClickListener(this);
            fifthFrame.setOnClickListener(this);
        }

    }

    void setupSingleShape() {
        // These must already be explicit pixel sizes; a MATCH_PARENT or WRAP_CONTENT constant is
        // negative and would make the sizes below meaningless.
        int width = canvasLayout2.getLayoutParams().width;
        int height = canvasLayout2.getLayoutParams().height;
        View inflater = getLayoutInflater().inflate(LayoutIds.shape1_inflate63, canvasLayout2, false);
        canvasLayout2.addView(inflater);
        firstFrame = (FrameLayout) inflater.findViewById(ViewIds.frame1);
        maskLayout = (MaskFrameLayout) inflater.findViewById(ViewIds.maskFrame1);
        maskLayout.setMode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));

        backgroundImage = (ImageView) inflater.findViewById(ViewIds.shape2);
        switch (frameStyle) {
            //single shapes
            case 37: {
                setFrameImage(Drawable2.love);
                break;
            }
            case 38: {
                setFrameImage(Drawable2.xmas);
                break;
            }
            case 39: {
                setFrameImage(Drawable2.watermark);
                break;
            }
            case 40: {
                setFrameImage(Drawable2.apple);
                break;
            }
            case 41: {
                setFrameImage(Drawable2.bigflower);
                break;
            }
            case 42: {
                setFrameImage(Drawable2.stardot);
                break;
            }
            case 43: {
                setFrameImage(Drawable2.flower);
                break;
            }
            case 44: {
                setFrameImage(Drawable2.buterfly);
                break;
            }
            case 45: {
                setFrameImage(Drawable2.bomb);
                break;
            }

            case 55: {
                setFrameImage(Drawable2.leaf);
                break;
            }
            case 56: {
                setFrameImage(Drawable2.lotus);
                break;
            }
            case 57: {
                setFrameImage(Drawable2.overlapedheart);
                break;
            }
            case 58: {
                setFrameImage(Drawable2.daal);
                break;
            }
            case 59: {
                setFrameImage(Drawable2.moon);
                break;
            }
            case 60: {
                setFrameImage(Drawable2.triangle_back);
                break;
            }
            case 61: {
                setFrameImage(Drawable2.satcon);
                break;
            }
            case 62: {
                setFrameImage(Drawable2.baar);
                break;
            }
            case 63: {
                setFrameImage(Drawable2.spherebar);
                break;
            }
            case 64: {
                setFrameImage(Drawable2.cloud);
                break;
            }
            case 65: {
                setFrameImage(Drawable2.dhaal);
                break;
            }
            case 66: {
                setFrameImage(Drawable2.rhombusback);
                break;
            }
            case 67: {
                setFrameImage(Drawable2.starback);
                break;
            }
            case 68: {
                setFrameImage(Drawable2.hexgonback);
                break;
            }
            case 69: {
                setFrameImage(Drawable2.flag);
                break;
            }
            case 70: {
                setFrameImage(Drawable2.cat);
                break;
            }
            case 71: {
                setFrameImage(Drawable2.mirror);
                break;
            }
            case 72: {
                setFrameImage(Drawable2.photoframe);
                break;
            }
            case 73: {
                setFrameImage(Drawable2.cup);
                break;
            }
            case 74: {
                setFrameImage(Drawable2.rhombusback1);
                break;
            }
            case 75: {
                setFrameImage(Drawable2.heartbar);
                break;
            }
            case 76: {
                setFrameImage(Drawable2.genda);
                break;
            }
            case 77: {
                setFrameImage(Drawable2.house);
                break;
            }

        }

        maskLayout.setMaskName("internal");
        maskLayout.setmDrawableMask(maskDrawable);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
        // The mask is inset by the largest border width on each side and centred, so a 1000 x 1000
        // canvas with a seek bar maximum of 50 gives a 900 x 900 mask.
        layoutParams.width = width - (2 * borderSeekBar.getMax());
        layoutParams.height = height - (2 * borderSeekBar.getMax());
        layoutParams.gravity = Gravity.CENTER;
        maskLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams firstFrameParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
        firstFrameParams.width = width;
        firstFrameParams.height = height;
        firstFrame.setLayoutParams(firstFrameParams);
        maskLayout.setOnClickListener(this);
        maskLayout.setOnTouchListener(this);

    }


}
