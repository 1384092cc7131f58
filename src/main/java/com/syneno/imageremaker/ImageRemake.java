/*
 * Edits one photo held in currentBitmap. onCreate builds the crop, vintage, frame and overlay
 * strips and starts decoding the photo: a file Uri through loadImage, any other through
 * UriDownloadTask. onImageLoaded fills the tool bar. A tool button calls showToolPanel with its
 * tool id, which indexes both TOOL_NAMES and panels and stays in toolId while the tool is open;
 * applyTool writes that tool's result back to currentBitmap and sets toolId to 0. The seek bar
 * feeds borderWidth while BORDER (7) is open, and otherwise the AdjusterHost that applyFilter
 * built for the latest filter. Tools read currentBitmap, so a photo has to be loaded before any
 * tool opens.
 */
package com.syneno.imageremaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.syneno.photocollage3d.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * Photo editor. Started for result with the photo's Uri as data and the extra "tool_title" (the
 * names of the look tools to offer); Done returns result code 9 with the saved JPEG's file Uri,
 * Close returns 0 with an empty Intent.
 */
public class ImageRemake extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    // Tool ids are the indexes of these names, as ButtonLabelAnimListener titles them.
    private static final String[] TOOL_NAMES = {"", "EFFECTS", "CROP", "VINTAGE", "FRAMES", "OVERLAY",
            "RESET", "BORDER", "Orientation"};
    /**
     * Panel 3 (VINTAGE) thumbnails. addDrawables gives each view its index in this array as its id
     * and hands the array to its click listener, so the order here is the order of the ids.
     */
    private static final int[] VINTAGE_IDS = {R.drawable.gradiantbig1, R.drawable.gradiantbig2,
            R.drawable.gradiantbig3, R.drawable.gradiantbig4, R.drawable.gradiantbig5};
    /**
     * Panel 4 (FRAMES). These alone get ImageFilterGcClickListener, because addDrawables is called
     * for them with gc true.
     */
    private static final int[] FRAME_IDS = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4,
            R.drawable.p5};
    /**
     * Panel 5 (OVERLAY), wired the same way as the vintage strip.
     */
    private static final int[] OVERLAY_IDS = {R.drawable.pettern1, R.drawable.pettern2,
            R.drawable.pettern3, R.drawable.pettern4, R.drawable.pettern5};

    /**
     * The drawable that effect 24 decodes and blends over the photo. It is static, so every
     * instance shares it, and showToolPanel sets it back to 0 whenever a tool opens.
     */
    static int selectedResourceId;

    /**
     * Read only in applyTool's default branch, where true makes currentBitmap the bitmap that
     * gpuImage.b returns for it. applyTool sets it back to false after every tool.
     */
    boolean filterMode;
    /**
     * The working photo: tools start from it, the preview shows it after each apply, and saveImage
     * writes it.
     */
    Bitmap currentBitmap;
    /**
     * The bordered copy shown while BORDER is open. showToolPanel clears it, and applyTool leaves
     * currentBitmap unchanged while it is still null.
     */
    Bitmap borderedBitmap;
    /**
     * The Orientation result, seeded with currentBitmap when tool 8 opens, so applying without a
     * turn or flip keeps the photo as it was.
     */
    Bitmap orientedBitmap;
    /**
     * Pixels of border on each side. It is also the seek bar position set when BORDER opens, and
     * every bar move while that tool is open updates it.
     */
    int borderWidth = 10;
    int selectedColor = Color.WHITE;
    /**
     * The longest side, in pixels, that decodeBitmap lets a photo keep. onCreate sets it to the
     * screen's longer side.
     */
    int targetSize;
    int imageOrientation;
    String originalImagePath;
    a_2 gpuImage;
    CropImageView cropImageView;
    ImageView previewImageView;
    View editorLayout;
    View adjusterPanel;
    SeekBar adjusterBar;
    TextView titleTextView;
    Animation titleAnimation;
    Animation panelInAnimation;

    /**
     * Written by readImageSize and read by decodeBitmap. readImageSize has to run for a photo
     * before decodeBitmap, or the previous photo's value (1 at first) is used.
     */
    private int sampleSize = 1;
    /**
     * Id of the open tool, indexing TOOL_NAMES and panels. 0 means no tool is open;
     * onProgressChanged checks it for 7.
     */
    private int toolId;
    /**
     * Rebuilt by each applyFilter and null until the first one. While it is null, the seek bar
     * changes nothing outside BORDER.
     */
    private AdjusterHost adjusterHost;
    private View doneView;
    private View applyView;
    private ViewGroup btnGallery;
    private ViewGroup[] panels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picremake_main);
        gpuImage = new a_2(this);
        titleTextView = (TextView) findViewById(R.id.pic_txteditor);
        doneView = findViewById(R.id.pic_done_txt);
        applyView = findViewById(R.id.pic_apply_txt);
        editorLayout = findViewById(R.id.mainlayout);
        previewImageView = (ImageView) findViewById(R.id.iv_imagemaker);
        cropImageView = (CropImageView) findViewById(R.id.pic_CropImageView);
        adjusterPanel = findViewById(R.id.seekbarlayout);
        adjusterBar = (SeekBar) findViewById(R.id.pic_seekbar);
        btnGallery = (ViewGroup) findViewById(R.id.btn_gallery);
        // Indexed by tool id. Ids 0 and RESET (6) have no panel; RESET never reaches this array
        // because showToolPanel returns before using it.
        panels = new ViewGroup[]{null, (ViewGroup) findViewById(R.id.effect_gallery),
                (ViewGroup) findViewById(R.id.crop_gallery), (ViewGroup) findViewById(R.id.vintage_gallery),
                (ViewGroup) findViewById(R.id.frame_gallery), (ViewGroup) findViewById(R.id.overlay_gallery),
                null, (ViewGroup) findViewById(R.id.border_gallery),
                (ViewGroup) findViewById(R.id.orientation_gallery)};
        titleAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        panelInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        doneView.setOnClickListener(this);
        applyView.setOnClickListener(this);
        // onClick tells doneView and applyView apart by identity and treats any other view as the
        // colour button, so border_img opens the colour picker.
        findViewById(R.id.border_img).setOnClickListener(this);
        adjusterBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.rotate_left).setOnClickListener(new RotateLeftClickListener(this));
        findViewById(R.id.rotate_right).setOnClickListener(new RotateRightClickListener(this));
        findViewById(R.id.flip_x).setOnClickListener(new PrimaryActionClickListener(this));
        findViewById(R.id.flip_y).setOnClickListener(new SecondaryActionClickListener(this));

        // Button ids are the ratio numbers of AspectRatioClickListener.
        String[] ratios = {"Free", "1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "4:6", "4:5", "5:6", "5:7",
                "8:10", "16:9"};
        for (int i = 0; i < ratios.length; i++) {
            // Inflated with the crop strip as parent but not attached, so the item gets that
            // parent's layout params and is added only once, below.
            View item = getLayoutInflater().inflate(R.layout.pic_crop_layout, panels[2], false);
            Button button = (Button) item.findViewById(R.id.crop_btn);
            // The index in ratios becomes the id: "Free" is 0, "1:1" is 1 and "16:9" is 12.
            button.setId(i);
            button.setText(ratios[i]);
            button.setOnClickListener(new AspectRatioClickListener(this, button));
            panels[2].addView(item);
        }
        addDrawables(panels[3], VINTAGE_IDS, false);
        addDrawables(panels[4], FRAME_IDS, true);
        addDrawables(panels[5], OVERLAY_IDS, false);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer screen side whatever the rotation: a 1080 by 1920 screen gives 1920.
        targetSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        Uri uri = getIntent().getData();
        // Only a file Uri gives a path that loadImage can decode directly, and only then is
        // originalImagePath set. Any other scheme goes through UriDownloadTask.
        if ("file".equals(uri.getScheme())) {
            originalImagePath = uri.getPath();
            loadImage(originalImagePath, 1);
        } else {
            new UriDownloadTask(this, uri, 1).execute(new Void[0]);
        }
    }

    // Thumbnails of the drawables a tap lays over the photo; each view's id is its index in ids.
    private void addDrawables(ViewGroup gallery, int[] ids, boolean gc) {
        for (int i = 0; i < ids.length; i++) {
            ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.pic_frame_layout, gallery, false);
            view.setId(i);
            view.setImageResource(ids[i]);
            // The listener gets the whole id array and the view, whose id is the index of its
            // drawable.
            view.setOnClickListener(gc ? new ImageFilterGcClickListener(this, ids, view)
                    : new ImageFilterClickListener(this, ids, view));
            gallery.addView(view);
        }
    }

    /** Fills the tool bar: the look tools named in "tool_title", then FRAMES and the editing tools. */
    void onImageLoaded() {
        // Tools named in the extra come first, then the five fixed ones. A name present in both
        // lists gets two buttons.
        List<String> tools = new ArrayList<>(Arrays.asList(getIntent().getStringArrayExtra("tool_title")));
        tools.addAll(Arrays.asList("FRAMES", "CROP", "BORDER", "Orientation", "RESET"));
        for (String tool : tools) {
            View item = getLayoutInflater().inflate(R.layout.pic_btn_layout, btnGallery, false);
            ImageButton button = (ImageButton) item.findViewById(R.id.btn_image);
            // A name missing from TOOL_NAMES gets id -1, while "EFFECTS" gets 1 and "Orientation"
            // gets 8.
            button.setId(Arrays.asList(TOOL_NAMES).indexOf(tool));
            button.setOnClickListener(new ActionButtonClickListener(this, button));
            ((TextView) item.findViewById(R.id.btn_txt)).setText(tool);
            btnGallery.addView(item);
        }
    }

    void showToolPanel(int id) {
        // RESET only asks for confirmation; toolId and the panels stay as they are.
        if (id == 6) {
            showDialog("Go back to the original image?", true);
            return;
        }
        toolId = id;
        // Every tool change clears the drawable choice that effect 24 uses.
        selectedResourceId = 0;
        if (id == 1) {
            addEffects();
        } else if (id == 2) {
            // Cropping starts from the current photo, and the crop view takes the preview's place.
            cropImageView.setImageBitmap(currentBitmap);
            swap(previewImageView, cropImageView);
        } else if (id == 7) {
            // Cleared so that applying BORDER keeps currentBitmap unless a bordered copy is made
            // while the tool is open.
            borderedBitmap = null;
            adjusterPanel.setVisibility(View.VISIBLE);
            adjusterBar.setVisibility(View.VISIBLE);
            // toolId is already 7 at this point, so a listener call caused by this setProgress
            // goes to the border branch, not to adjusterHost.
            adjusterBar.setProgress(borderWidth);
        } else if (id == 8) {
            orientedBitmap = currentBitmap;
        }
        // While a tool is open, Apply takes Done's place; applyTool swaps them back.
        swap(doneView, applyView);
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation.setAnimationListener(new ButtonLabelAnimListener(this, btnGallery, panels[id], id));
        btnGallery.startAnimation(animation);
    }

    // The 24 effect thumbnails; each view's id is its effect number.
    private void addEffects() {
        ArrayList<Bitmap> thumbs = new ArrayList<>();
        // Thumbnails come from a copy whose longer side is at most 120 pixels, not from the full
        // photo.
        ImageEffects.applyFilterPreviews(scaleBitmap(currentBitmap, 120), new s(), thumbs);
        // The strip is rebuilt each time EFFECTS opens, since the photo may have changed since the
        // last time.
        panels[1].removeAllViews();
        for (int i = 0; i < thumbs.size(); i++) {
            ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.pic_effect_layout, panels[1], false);
            view.setId(i);
            view.setImageBitmap(thumbs.get(i));
            view.setOnClickListener(new ToolClickListener(this, view));
            panels[1].addView(view);
        }
    }

    // Hides first and shows second, through ViewSwapAnimListener.
    private void swap(View first, View second) {
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation.setAnimationListener(new ViewSwapAnimListener(this, first, second));
        first.startAnimation(animation);
    }

    /** Effects 0 to 23 are those of ImageEffects, in its order; 24 lays selectedResourceId over the photo. */
    void applyEffect(int effect) {
        s filter;
        // Effect 24 reads selectedResourceId, which has to be set first; the blend bitmap is
        // decoded again on every call.
        if (effect == 24) {
            GPUImageNormalBlendFilter blend = new GPUImageNormalBlendFilter();
            blend.setBitmap(BitmapFactory.decodeResource(getResources(), selectedResourceId));
            filter = blend;
        } else {
            PointF center = new PointF(0.5f, 0.5f);
            // The three filters grouped by the last entry, index 23.
            List<s> group = new LinkedList<>(Arrays.asList(new n(), new o(), new aa()));
            // Built on each call, so every call gets new filter objects. Its 24 entries take
            // indexes 0 to 23, and an effect outside 0 to 24 throws
            // ArrayIndexOutOfBoundsException.
            s[] effects = {new aa(), new ac(50.0f), new j(0.2f), new ap(1.5f), new n(1.0f),
                    new aj(1.5f, 1.0f, 1.0f), new aj(1.0f, 1.5f, 1.0f), new aj(1.0f, 1.0f, 1.5f), new q(),
                    new ar(1.6f), new ai(), new ba(3000.0f, 0.0f), new r(0.5f), new ab(0.5f, 1.0f),
                    new ae(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}),
                    new az(center, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f), new au(), new aq(),
                    new z(0.3f), new l(), new ah(), new h(), new as(), new y(group)};
            filter = effects[effect];
        }
        new FilterApplyListener(this).onFilterSelected(filter);
    }

    void applyFilter(s filter) {
        gpuImage.a(filter);
        // A new AdjusterHost for each filter makes the seek bar drive only the latest filter. A
        // filter without an adjuster leaves the bar doing nothing.
        adjusterHost = new AdjusterHost(filter);
    }

    /** Flips the photo left to right (flip_x). */
    void onPrimaryAction() {
        flip(new PrimaryEffectAnimListener(this));
    }

    /** Flips the photo top to bottom (flip_y). */
    void onSecondaryAction() {
        flip(new SecondaryEffectAnimListener(this));
    }

    private void flip(Animation.AnimationListener listener) {
        // The flip itself is left to the listener, which the preview's fade-in animation drives.
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        animation.setAnimationListener(listener);
        previewImageView.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        if (view == doneView) {
            saveImage();
        } else if (view == applyView) {
            applyTool();
        } else {
            new yuku.ambilwarna.AmbilWarnaDialog(this, selectedColor, new ColorPickListener(this)).show();
        }
    }

    // Keeps the open tool's edit and goes back to the tool bar.
    private void applyTool() {
        switch (toolId) {
            case 2:
                // Crop keeps the cropped image and brings the preview back in place of the crop
                // view.
                currentBitmap = cropImageView.getCroppedImage();
                swap(cropImageView, previewImageView);
                break;
            case 7:
                if (borderedBitmap != null) {
                    currentBitmap = borderedBitmap;
                }
                break;
            case 8:
                currentBitmap = orientedBitmap;
                break;
            default:
                // Other tools change currentBitmap only when filterMode is set.
                if (filterMode) {
                    currentBitmap = gpuImage.b(currentBitmap);
                }
        }
        filterMode = false;
        // Whatever the tool, gpuImage and the preview both get the new currentBitmap.
        gpuImage.a(currentBitmap);
        previewImageView.setImageBitmap(currentBitmap);
        adjusterPanel.setVisibility(View.GONE);
        swap(applyView, doneView);
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation.setAnimationListener(new ButtonLabelAnimListener(this, panels[toolId], btnGallery, 9));
        panels[toolId].startAnimation(animation);
        // Cleared last, because the fade-out above still needs panels[toolId].
        toolId = 0;
    }

    // Saves the photo as a JPEG, has it scanned and returns its file Uri with result code 9.
    private void saveImage() {
        File dir = new File(Environment.getExternalStorageDirectory(), "ImageRemake");
        // The folder is "ImageRemake" in external storage. The result of mkdirs is not checked; a
        // missing folder shows up as the IOException below.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100. A false from compress counts as a failed write, the same as an
            // IOException from the stream.
            if (!currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("The JPEG could not be written.");
            }
        } catch (IOException e) {
            // On failure the editor stays open and no result is set.
            Toast.makeText(getApplicationContext(), "Image not saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registers the new JPEG with the media store. The result is set and the activity finishes
        // without waiting for the scan.
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/jpeg"},
                new MediaScanListener(this));
        setResult(9, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public void onBackPressed() {
        showDialog("Close the editor without saving?", false);
    }

    // Yes resets the photo (reset) or closes the editor; no only closes the dialog.
    private void showDialog(String message, boolean reset) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pic_reset_dialog);
        ((TextView) dialog.findViewById(R.id.pic_reset_txt)).setText(message);
        // The reset and close dialogs share one layout; only the listeners differ.
        dialog.findViewById(R.id.pic_dialog_yes).setOnClickListener(reset
                ? new RestoreOriginalClickListener(this, dialog) : new CloseActivityClickListener(this, dialog));
        dialog.findViewById(R.id.pic_dialog_no).setOnClickListener(reset
                ? new DismissDialogClickListener(this, dialog) : new CancelDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While BORDER is open the bar sets the border width. Otherwise it drives the adjuster of
        // the last applied filter.
        if (toolId == 7) {
            borderWidth = progress;
            // Without a bordered copy, moving the bar only stores the width.
            if (borderedBitmap != null) {
                borderedBitmap = addBorder(currentBitmap, borderWidth, selectedColor);
                previewImageView.setImageBitmap(borderedBitmap);
            }
        } else if (adjusterHost != null) {
            adjusterHost.adjust(progress);
            // The preview shows the adjusted result at every move, while currentBitmap stays
            // untouched until applyTool.
            previewImageView.setImageBitmap(gpuImage.b(currentBitmap));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    void loadImage(String path, int mode) {
        // Returns at once; PathDecodeTask does the decoding.
        new PathDecodeTask(this, path, mode).execute(new Void[0]);
    }

    Bitmap loadBitmapFromUri(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Returns null both when the stream cannot be opened and when its bytes do not decode.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bitmap shrunk so that its longer side is at most size; smaller bitmaps are kept. */
    Bitmap scaleBitmap(Bitmap bitmap, int size) {
        // For example, 4000 by 3000 with size 1920 gives scale 0.48 and a 1920 by 1440 result.
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap already at or under size comes back as the same object, not a copy.
        if (scale >= 1.0f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** The clockwise turn, in degrees, that the photo's EXIF orientation asks for. */
    int getImageOrientation(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Picks the decode sample size that keeps the photo at least size pixels on its longer side. */
    void readImageSize(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so no pixels are decoded here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        sampleSize = 1;
        // Doubles while the halved side still reaches size. With a 4000-pixel side and size 1920,
        // 4000/2 = 2000 passes but 4000/4 = 1000 does not, so sampleSize ends at 2. The decode is
        // then 2000 pixels long, and scaleBitmap brings it to 1920.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= size) {
            sampleSize *= 2;
        }
    }

    Bitmap decodeBitmap(String path, int orientation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The sampled decode comes first, then the shrink to targetSize, then the turn, so the
        // rotation works on the smaller bitmap.
        Bitmap bitmap = scaleBitmap(BitmapFactory.decodeFile(path, options), targetSize);
        return orientation == 0 ? bitmap : rotateBitmap(bitmap, orientation);
    }

    Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Mode 1 mirrors left to right, mode 2 top to bottom. */
    Bitmap flipBitmap(Bitmap bitmap, int mode) {
        Matrix matrix = new Matrix();
        // Any other mode scales by 1 on both axes, leaving the picture unflipped.
        matrix.preScale(mode == 1 ? -1.0f : 1.0f, mode == 2 ? -1.0f : 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A copy of bitmap framed by width pixels of color on every side. */
    Bitmap addBorder(Bitmap bitmap, int width, int color) {
        // Each side grows by 2 × width: 1000 by 800 with width 10 becomes 1020 by 820.
        Bitmap bordered = Bitmap.createBitmap(bitmap.getWidth() + 2 * width, bitmap.getHeight() + 2 * width,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bordered);
        canvas.drawColor(color);
        // The photo is drawn width pixels in from the top-left corner, so the filled colour shows
        // as an even frame.
        canvas.drawBitmap(bitmap, width, width, null);
        return bordered;
    }
}
