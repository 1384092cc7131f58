/*
 * Builds a photo collage on a square canvas as wide as the screen. onCreate reads the style number
 * from the launching intent, applyFrameLayout inflates and sizes the cells for that style, and
 * four drag handles are added on top. Tapping a cell stores its slot in currentImageIndex and
 * opens SelectImagesActivity; each returned path is decoded, scaled, turned by its EXIF tag and
 * wrapped in a SandboxView that can be panned, pinched and rotated. Dragging a handle resizes
 * neighbouring cells, never below defaultSize. Bottom buttons switch between colour, pattern,
 * border, style and ratio panels, and save writes the canvas to a JPEG for ShareActivity.
 */
package com.syneno.instapicframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.syneno.imageremaker.ImageRemake;
import com.syneno.instapicframe.help.DefaultIntro;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import quickaction.popup.menu.ActionItem;
import quickaction.popup.menu.QuickActionMenu;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Editing screen for a frame collage: it builds the frame layout for the chosen style, switches
 * between the bottom panels, and saves the finished canvas for sharing.
 *
 * Activity that arranges a canvas of photo frames for a chosen frame style. It listens for clicks
 * and touches on its views and for changes on a seek bar.
 *
 * This activity is the click listener for every cell, and also listens for touch and seek bar
 * events.
 */
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class FramesActivity extends Activity implements
View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener{

	/**
	 * Shape picture for mask styles, found as ViewIds.shape2 by setupShapeLayout or
	 * setupSingleShape. setFrameImage and setSecondShapeImage change its image, and resetFrames
	 * sets it back to the empty-cell colour when the centre image is removed.
	 */
	private ImageView backgroundImage;
	/**
	 * Second shape picture (ViewIds.shape1). Only setupShapeLayout assigns it, so it stays null
	 * for every other style, and setFrameImage touches it only when frameStyle is 82 or more.
	 */
	private ImageView previewImage;
	/**
	 * Number of images placed since the last reload. addSandboxView adds one for every slot from 1
	 * to 9, onActivityResult sets it to 0 before reloading all slots, and saving requires it to
	 * reach frameCount.
	 */
	int filledCount = 0;
	/**
	 * Drawing cache of the canvas taken by the save button; onDestroy recycles it if it is still
	 * alive.
	 */
	private Bitmap cachedBitmap = null;
	/**
	 * Resource id of the last chosen pattern, kept so layoutFrames2 can paint both the border mask
	 * and the canvas with it while backgroundChanged is true.
	 */
	private int backgroundResId = 0;

	private int blurRadius;
	/**
	 * Set to this activity in onCreate; buildFrameMenu builds the popup with it and
	 * deleteImageFile hands it to ImageScanner.
	 */
	private Context context;
	/**
	 * Cells of the current layout, looked up by ViewIds.frame1 to frame9 in the inflated view.
	 * Only the cells the chosen style contains are assigned; the others stay null, so code that
	 * touches them must check the style or frameCount first.
	 */
	FrameLayout firstFrame;
	private FrameLayout frame2;
	FrameLayout frame3;
	private FrameLayout fourthFrame;
	private FrameLayout fifthFrame;
	private FrameLayout sixthFrame;
	private FrameLayout seventhFrame;
	private FrameLayout eighthFrame;
	private FrameLayout ninthFrame;
	/**
	 * The cell selected by a single or double tap on its image. positionHandles places the handles
	 * around it and dispatchFrameTransition compares its id to pick which cells to resize; onTouch
	 * ignores drags while it is still null.
	 */
	FrameLayout canvasLayout;
	/**
	 * Parameter objects of the cells, fetched in applyFrameLayout. Changing their fields resizes
	 * the cells on the next layout without a setLayoutParams call, because they are the cells' own
	 * objects.
	 */
	private ViewGroup.LayoutParams frame1LayoutParams;
	private ViewGroup.LayoutParams frame2LayoutParams;
	private ViewGroup.LayoutParams frame3LayoutParams;
	private ViewGroup.LayoutParams frame4LayoutParams;
	private ViewGroup.LayoutParams frame5LayoutParams;
	private ViewGroup.LayoutParams frame6LayoutParams;
	private ViewGroup.LayoutParams frame8LayoutParams;
	/**
	 * Layout parameters of the canvas; onCreate makes it a square of screen width with margins
	 * derived from the screen height.
	 */
	RelativeLayout.LayoutParams canvasParams;
	/**
	 * One-based slot that the next image goes into. onClick and the double-tap code in SandboxView
	 * set it, loadImageList sets it for each path, addSandboxView switches on it, and
	 * onActivityResult replaces entry currentImageIndex - 1 of frameNames with an edited image.
	 */
	int currentImageIndex;
	private boolean initialized = false;
	/**
	 * Current gap around and between cells, in pixels. onProgressChanged sets it to progress + 2;
	 * positionHandles treats an edge exactly this far from the canvas border as an outer edge and
	 * gives it no handle.
	 */
	int borderWidth = 5;
	private final int modeSingle = 1;
	private final int modeDouble = 2;
	private final int modeQuad = 4;
	private final int bordersize = 5;
	/**
	 * Screen width in pixels, set in onCreate from the display metrics. It sizes the canvas,
	 * defaultSize, frameSize, the seek bar maximum and the shape cells.
	 */
	int maxImages;
	private boolean sandboxAttached = false;
	/**
	 * Last view built by addSandboxView; each call sets it again.
	 */
	private SandboxView sandboxView = null;
	/**
	 * Bitmap of the image last double-tapped, stored by SandboxView before the photo menu opens;
	 * onDestroy recycles it.
	 */
	Bitmap sourceBitmap;
	/**
	 * Shape drawable chosen by setFrameImage. setupShapeLayout and setupSingleShape give it to the
	 * mask layouts, and layoutFrames2 gives it back to the border mask when no pattern is chosen.
	 */
	private Drawable maskDrawable;
	/**
	 * Only the length of this array is read here: populateGalleryBackgrounds adds it, 47, to each
	 * style number to build icon ids that cannot clash with the pattern icon ids 0 to 46.
	 */
	Integer[] frameResIds = {R.drawable.p1,R.drawable.p2,R.drawable.p3,R.drawable.p4,

			R.drawable.p5,R.drawable.p6,R.drawable.p7,R.drawable.p8,R.drawable.p9,R.drawable.p10
			,R.drawable.p11,R.drawable.p12,R.drawable.p13,R.drawable.p14,R.drawable.p15,R.drawable.p16
			,R.drawable.p17,R.drawable.p18,R.drawable.p19,R.drawable.p20,R.drawable.p21
			,R.drawable.p22,R.drawable.p23,R.drawable.p24,R.drawable.p25,R.drawable.p26,R.drawable.p27
			,R.drawable.p28,R.drawable.p29,R.drawable.p30,R.drawable.p31,R.drawable.p32,R.drawable.p33
			,R.drawable.p34,R.drawable.p35,R.drawable.p36,R.drawable.p37,R.drawable.p38,R.drawable.p39,
			R.drawable.p40,R.drawable.p41,R.drawable.p42,R.drawable.p43,R.drawable.p44,R.drawable.p45
			,R.drawable.p46,R.drawable.p47
	};

	/**
	 * Background patterns. populateBackgrounds gives each pattern icon its index here as view id,
	 * and setBackgroundFrame takes that index back to pick the resource.
	 */
	Integer[] patternResIds = {R.drawable.pettern1,R.drawable.pettern2,R.drawable.pettern3,R.drawable.pettern4,

			R.drawable.pettern5,R.drawable.pettern6,R.drawable.pettern7,R.drawable.pettern8,R.drawable.pettern9,R.drawable.pettern10
			,R.drawable.pettern11,R.drawable.pettern12,R.drawable.pettern13,R.drawable.pettern14,R.drawable.pettern15,R.drawable.pettern16
			,R.drawable.pettern17,R.drawable.pettern18,R.drawable.pettern19,R.drawable.pettern20,R.drawable.pettern21
			,R.drawable.pettern22,R.drawable.pettern23,R.drawable.pettern24,R.drawable.pettern25,R.drawable.pettern26,R.drawable.pettern27
			,R.drawable.pettern28,R.drawable.pettern29,R.drawable.pettern30,R.drawable.pettern31,R.drawable.pettern32,R.drawable.pettern33
			,R.drawable.pettern34,R.drawable.pettern35,R.drawable.pettern36,R.drawable.pettern37,R.drawable.pettern38,R.drawable.pettern39,
			R.drawable.pettern40,R.drawable.pettern41,R.drawable.pettern42,R.drawable.pettern43,R.drawable.pettern44,R.drawable.pettern45
			,R.drawable.pettern46,R.drawable.pettern47
	};

	// Shape resources; null entries mark positions without a shape
	private Integer[] boxResIds = {R.drawable.box1, R.drawable.box2, R.drawable.box3, R.drawable.box4, R.drawable.box5,
			R.drawable.box6, R.drawable.box7, R.drawable.box8, R.drawable.box9, R.drawable.box10,
			R.drawable.box11, R.drawable.box12, R.drawable.box13, R.drawable.box14, R.drawable.box15, R.drawable.box16,
			R.drawable.box17, R.drawable.box18, R.drawable.box19, R.drawable.box20,
			R.drawable.box21, R.drawable.box22, R.drawable.box23, R.drawable.box24, R.drawable.box25, R.drawable.box26,
			R.drawable.box27, null, null, null, R.drawable.box31, R.drawable.box32,
			R.drawable.box33, R.drawable.box34, R.drawable.box35, null, R.drawable.box37, R.drawable.box38,
			R.drawable.box39, R.drawable.box40, R.drawable.box41, R.drawable.box42, R.drawable.box43,
			R.drawable.box44, R.drawable.box45, null, null, null, null, null, null, null, null, null,
			R.drawable.box55, R.drawable.box56, R.drawable.box57,
			R.drawable.box58, R.drawable.box59, R.drawable.box60, R.drawable.box61, R.drawable.box62, R.drawable.box63,
			R.drawable.box64, R.drawable.box65, R.drawable.box66, R.drawable.box67,
			R.drawable.box68, R.drawable.box69, R.drawable.box70, R.drawable.box71, R.drawable.box72, R.drawable.box73,
			R.drawable.box74, R.drawable.box75, R.drawable.box76, R.drawable.box77, null,
			null, null, null, R.drawable.s5, R.drawable.s3, R.drawable.s6, R.drawable.s1, R.drawable.s8, R.drawable.s7,
			R.drawable.s9, R.drawable.s12, R.drawable.s10, R.drawable.s11, R.drawable.s4, R.drawable.s2,
			R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16};
	lib.support.core.Controller controller = null;
	/**
	 * Border colour chosen for shape styles; -1 means none. setBackgroundFrame resets it to -1
	 * when a pattern is picked, and layoutFrames2 paints the canvas white while it is -1 and
	 * otherwise gives it to the border mask.
	 */
	int selectedIndex = -1;
	/**
	 * Style numbers offered in the frame-style strip for the current cell count, rebuilt by
	 * populateGalleryBackgrounds.
	 */
	private ArrayList<Integer> selectedBoxIds = new ArrayList<>();
	/**
	 * Border seek bar. Its progress sets borderWidth, and its maximum, 45 or 30, also sets the
	 * mask margin in setupSingleShape.
	 */
	private SeekBar borderSeekBar;
	/**
	 * Touch-down point on a shape style, recorded by onTouch. onClick runs after the touch and
	 * samples the mask bitmap at this point to tell the centre shape from a quadrant.
	 */
	private float touchStartX;
	private float touchStartY;
	/**
	 * Touch-down point on a resize handle; every move is measured from here, not from the previous
	 * move.
	 */
	private float downX;
	private float downY;

	/**
	 * Selects the case in dispatchFrameTransition. Only 2 to 27 and 31 to 35 have one. Any other
	 * value makes no resize call, though positionHandles still runs.
	 *
	 * Selects the branch in layoutFrames. Styles 1–45 and 55–77 are laid out there; every other
	 * value, including 46–54, goes to layoutFrames2.
	 *
	 * frameStyle selects the layout. Values 1 to 36 inflate a grid here, 37 to 77 go to
	 * setupSingleShape, and 82 to 97 go to setupShapeLayout. frameCount is the number of cells the
	 * chosen style produced.
	 */
	int frameStyle;
	/**
	 * Rotation in degrees for the image being loaded. loadImageList sets it per path before
	 * decodeScaledBitmap reads it, so the two calls must stay in that order.
	 */
	private float exifRotation;
	/**
	 * Mask layout that clips images to the shape: ViewIds.maskFrame for shape styles 82 to 97,
	 * ViewIds.maskFrame1 for single shapes 37 to 77. An image placed in the shape sits at child
	 * index 1.
	 */
	MaskFrameLayout maskLayout;
	/**
	 * Detector that SandboxView asks first; when it reports a gesture in grid styles the touched
	 * cell becomes selected and its handles appear.
	 */
	GestureDetector gestureDetector;
	/**
	 * Popup image view; onCreate makes it a square 1.1 times the width of the next button bitmap.
	 */
	ImageView previewImage2;
	/**
	 * Detector that SandboxView asks second; when it reports a gesture the image's slot is
	 * recorded and the photo menu opens.
	 */
	GestureDetector flingGestureDetector;

	/**
	 * Shared bottom strip that holds either the pattern icons or the aspect-ratio buttons,
	 * depending on which button filled it last.
	 */
	private LinearLayout backgroundList;
	/**
	 * Placeholder inside the ad overlay; back press empties it.
	 */
	FrameLayout previewFrame;
	/**
	 * Ad overlay container (R.id.layoutContainer). onCreate hides it, and while it is visible the
	 * back key closes it instead of leaving the screen.
	 */
	LinearLayout bottomLayout;
	/**
	 * Found by the same id as canvasLayout2, so both names refer to the canvas; onCreate makes
	 * this activity its click listener.
	 */
	RelativeLayout container;
	/**
	 * Scale animation loaded in onCreate and set to repeat without end.
	 */
	Animation slideAnimation;
	private final int VINTAGE=6;
	private final int OVERLAY=7;
	private final int CROP=8;
	boolean isEditing;
	/**
	 * Static so that SandboxView can reach the same toast; each new message cancels the one still
	 * showing, so repeated taps do not queue toasts.
	 */
	static Toast popupToast;
	/**
	 * The square canvas. It holds the inflated cell layout and the four handles, its layout params
	 * give the canvas size to every layout method, and its drawing cache is what gets saved.
	 */
	RelativeLayout canvasLayout2;
	/**
	 * SDK level, read once in onCreate; getBitmapFromIntent picks its media-scan path by it and
	 * deleteImageFile passes it to ImageScanner.
	 */
	private int sdkVersion;
	/**
	 * Height of the selected cell, stored by onTouch on every move; resizeHeight and
	 * adjustLayoutHeights use it as the limit when the selected cell itself shrinks.
	 */
	private int defaultWidth;
	private int defaultHeight;
	/**
	 * Width of the selected cell, stored by onTouch on every move; resizeWidth uses it as the
	 * limit when the selected cell itself narrows.
	 */
	private int currentWidth;
	/**
	 * Paths of the chosen images in slot order. It is sent to the picker, replaced by the picker's
	 * result, and loadImageList removes paths it cannot decode.
	 */
	private ArrayList<String> frameNames;
	private final String selectedImagesKey = "selected_images_list";
	private final String finalImagePathKey = "final_img_path";
	private final String frameCountKey = "frame_count";
	private final String picFrameCountKey = "pic_frame_count";
	private final String frameNumberKey = "frame_number";
	private final String frameNumberAltKey = "frame_number";
	private final String stickerImageKey = "imageforaddingstickerandtext";
	private final String emptyString = "";
	/**
	 * Plain ad request built once in onCreate.
	 */
	private AdRequest adRequest;
	/**
	 * Outer mask of the shape styles 82 to 97. It draws the border around the centre shape in
	 * white, a chosen colour or a pattern.
	 */
	MaskFrameLayout borderMask;
	private final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	boolean adDisplayed = false;
	/**
	 * Handle with id 5; positionHandles puts it on the selected cell's right edge.
	 */
	private View leftHandle;
	/**
	 * Handle with id 6; positionHandles puts it on the selected cell's left edge.
	 */
	private View leftHandle2;
	/**
	 * Handle with id 7; positionHandles puts it on the selected cell's bottom edge.
	 */
	private View bottomHandle;
	/**
	 * Handle with id 8; positionHandles puts it on the selected cell's top edge.
	 */
	private View topHandle;
	/**
	 * Parameter objects of the four handles, kept so positionHandles and adjustHandleMargins can
	 * change margins and lengths in place.
	 */
	private android.widget.RelativeLayout.LayoutParams leftHandleParams;
	private android.widget.RelativeLayout.LayoutParams leftHandleParams2;
	private android.widget.RelativeLayout.LayoutParams bottomHandleParams;
	private android.widget.RelativeLayout.LayoutParams topHandleParams;
	/**
	 * True while the aspect-ratio list is open. onClick, onTouch and SandboxView refuse to edit
	 * cells while it is set; most bottom buttons and the back key clear it.
	 */
	boolean cropSelected;
	private final int minWidth = 550;
	private final int maxWidth = 1000;
	/**
	 * Smallest size in pixels a cell may be resized to. onCreate sets it to an eighth of the
	 * screen width, so 90 on a 720-pixel screen.
	 */
	private int defaultSize = 100;
	private final int sizeSmall = 600;
	private final int sizeMedium = 700;
	private final int sizeLarge = 500;
	private final int stepSmall = 5;
	private final int maxFrames = 9;
	private final int stepMedium = 10;
	private final int stepLarge = 30;
	/**
	 * Clickable ad button (R.id.popupButton), wired to FramesAdClickListener in onCreate.
	 */
	LinearLayout adContainer;
	/**
	 * Panel holding the border seek bar; showMainTools shows it and most other panels hide it.
	 */
	private LinearLayout frameToolsLayout;
	NativeAppInstallAd nativeInstallAd;
	NativeContentAd nativeContentAd;
	private final int pickRequestA = 501;
	private final int pickRequestB = 502;
	private final int pickRequestC=504;
	private final int pickRequestD=503;
	private final int pickRequestE=505;

	/**
	 * True once a pattern was chosen; layoutFrames2 then paints the border with backgroundResId
	 * instead of the shape drawable and skips the border colour.
	 */
	boolean backgroundChanged = false;
	/**
	 * Number of cells of the current style, set in applyFrameLayout. It decides how many cells are
	 * coloured, which layout setupShapeLayout inflates, how taps on the shape are split, and how
	 * many images saving requires.
	 */
	int frameCount;
	/**
	 * Screen height in pixels, set in onCreate; it sizes the canvas margins.
	 */
	private int frameWidth = 0;
	private int frameHeight = 0;
	private int pendingCount; // with frameHeight: the scaled image width and height
	// Sizes
	private int frameSize;
	/**
	 * When true, layoutFrames2 sizes the centre square from the canvas width; when false, from the
	 * height.
	 */
	boolean sizeByWidth;
	private boolean pickPending = false;
	// *** POPUP REFERENCE **
	QuickActionMenu photoMenu = null;
	/**
	 * Bottom panel (R.id.bottom_gallery_seekLayout) that the pattern, border, frame and ratio
	 * buttons show and the colour and save buttons hide.
	 */
	private LinearLayout bottomBar;
	/**
	 * While true, clicks, touches, SandboxView gestures and bottom buttons are ignored; closing
	 * the ad overlay with back sets it to false.
	 */
	boolean busy = false;
	/**
	 * Strip of frame-style icons filled by populateGalleryBackgrounds and toggled by the button
	 * with tag 504.
	 */
	LinearLayout bottomToolbar;
	/**
	 * Item view last inflated or visited by populateCropButtons and selectButton.
	 */
	private ViewGroup cropItemView;
	/**
	 * Preferences file "MY_PREFS"; only the "firstrun" flag is stored, so the intro opens once.
	 */
	SharedPreferences preferences = null;

	/**
	 * Reads the EXIF Orientation tag, with 1 as default, and maps the three pure rotations to
	 * degrees: 6 gives 90, 3 gives 180 and 8 gives 270. Every other value, the mirrored
	 * orientations included, and any read failure, which is only logged, give 0, so such images
	 * are decoded unturned.
	 */
	private float getExifRotation(String path) {
		float rotation = 0.0F;
		try {
			int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
			if (orientation == 6) {
				rotation = 90.0F;
			} else if (orientation == 3) {
				rotation = 180.0F;
			} else if (orientation == 8) {
				rotation = 270.0F;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/**
	 * Loads the full-size bitmap at the result intent's data Uri through MediaStore, then deletes
	 * the file that Uri's path names and asks the media scanner to forget it. The two int
	 * parameters are not read. A null Uri returns null quietly; an out-of-memory error or a failed
	 * load shows a toast and returns null; a failure during the cleanup is only logged and the
	 * bitmap is still returned.
	 */
	private Bitmap getBitmapFromIntent(Intent intent, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		try {
			Uri data = intent.getData();
			if (data == null) {
				return null;
			}
			// Loaded before the file is deleted below, so the deletion cannot lose the pixels that
			// are returned.
			Bitmap loaded = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
			try {
				// Delete the source file and let the media store pick up the change
				File file = new File(data.getPath());
				if (file.exists()) {
					file.delete();
				}
				// From API 18 on, scanMediaFile runs and the code then skips the next block and
				// also sends the MEDIA_SCANNER_SCAN_FILE broadcast; below 18 a MEDIA_MOUNTED
				// broadcast and scanMediaFile are used and the method returns early.
				if (sdkVersion >= 18) {
					scanMediaFile(data.getPath(), true);
				}
				if (sdkVersion < 18) {
					sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
							Uri.parse("file://" + Environment.getExternalStorageDirectory())));
					scanMediaFile(data.getPath(), true);
					return loaded;
				}
				Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				scanIntent.setData(Uri.fromFile(new File(data.getPath().toString())));
				sendBroadcast(scanIntent);
				return loaded;
			} catch (Exception e) {
				e.printStackTrace();
				return loaded;
			}
		} catch (OutOfMemoryError e) {
			Toast.makeText(getApplicationContext(), "Insufficient space.please free some memory.", Toast.LENGTH_SHORT).show();
			return bitmap;
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Insufficient space.please try again.", Toast.LENGTH_SHORT).show();
			return bitmap;
		}
	}

	/**
	 * Writes the bitmap as fileName + ".jpg" at the external storage root, replacing any existing
	 * file. Quality follows Bitmap.compress, 0 to 100. The path is returned once built; a failed
	 * write deletes the file.
	 */
	private String saveBitmapToFile(String fileName, int quality, Bitmap bitmap) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "//";
		new File(dirPath).mkdirs();
		String filePath = null;
		try {
			new BitmapFactory.Options().inSampleSize = 5;
			filePath = dirPath + fileName + ".jpg";
			File file = new File(filePath);
			// An existing file is deleted and made again so the JPEG is written into an empty
			// file. A failing createNewFile is only logged, since the FileOutputStream below
			// creates the file anyway.
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				file.delete();
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			FileOutputStream fileStream = new FileOutputStream(file);
			BufferedOutputStream outputStream = new BufferedOutputStream(fileStream);
			try {
				// A false return from compress is turned into an IOException so the outer catch
				// deletes the partial file. A null bitmap throws NullPointerException instead,
				// which deletes the file here but still reaches the scan and returns the path.
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
					throw new IOException("The JPEG could not be written.");
				}
				outputStream.flush();
			} catch (NullPointerException e) {
				file.delete();
			} finally {
				// Closing in finally releases the file even when compress fails.
				outputStream.close();
			}
			// The finished file is handed to the media scanner, and ScanIgnoreListener receives
			// the callback.
			MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new ScanIgnoreListener(this));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			new File(filePath).delete();
		}
		return filePath;
	}

	/**
	 * Wraps the bitmap in a SandboxView and puts it into the slot given by currentImageIndex, 1 to
	 * 9, replacing any earlier image there, then counts it in filledCount. For single shapes slot
	 * 1, and for shape styles 82 and up slot 3, place the image inside maskLayout, clipped by its
	 * mask, instead of inside the cell. Any other index adds nothing.
	 */
	void addSandboxView(final Bitmap bitmap) {
		this.sandboxView = null;
		// This first view is built only as a check: the constructor reads the bitmap's size, so a
		// null bitmap throws NullPointerException and the method returns without touching any
		// cell. The view is dropped right after.
		try
		{
			this.sandboxView = new SandboxView(this,getApplicationContext(),bitmap);
		}
		catch(NullPointerException e)
		{
			return;
		}
		if (sandboxView == null)
		{
			return;
		}
		sandboxView = null;
		switch (this.currentImageIndex) {
		case 1:
			// Slot 1 gets a view bound to firstFrame, so a double tap on it reports that cell.
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,firstFrame) ;

			// Single-shape styles 37 to 81: the image goes above the shape at child index 1 of
			// maskLayout. An older image at that index is removed first so only one stays, and the
			// mask bitmap is passed so touches on transparent mask pixels fall through.
			if(frameStyle>36 && frameStyle<82)
			{
				if(maskLayout.getChildAt(1) instanceof SandboxView)
				maskLayout.removeViewAt(1);
				setSecondShapeImage();
				sandboxView.setMaskBitmap(maskLayout.getMaskBitmap());

				maskLayout.addView(sandboxView);

				// Once the image is in place the click listeners are removed, so taps reach the
				// image instead of opening the picker again.
				maskLayout.setOnClickListener(null);
				firstFrame.setOnClickListener(null);
			}

			else
			{
				// Grid and multi-shape styles replace the whole content of the cell; the white
				// background fills any area the image does not cover.
				firstFrame.removeAllViews();
				firstFrame.addView(sandboxView);
				if(frameStyle>36 && frameStyle<82)
				{

				}
				else
					firstFrame.setBackgroundColor(Color.WHITE);

		}
		// Counted on every call, also when a slot that already held an image is replaced;
		// onActivityResult sets filledCount to 0 before reloading every slot, which keeps the
		// count equal to the filled slots.
		this.filledCount = 1 + this.filledCount;
			break;
		case 2:
			FramesActivity.this.frame2.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,frame2);
			FramesActivity.this.frame2.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			// Styles 37 to 81 keep frame2's background as it is; all others paint it white.
			if(frameStyle>36 && frameStyle<82)
			{

			}
			else
				frame2.setBackgroundColor(Color.WHITE);
			break;
		case 3:
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,frame3);
			
			// Below style 82 frame3 is an ordinary cell. From 82 up it holds the centre shape, so
			// the image goes to child index 1 of maskLayout, over the picture that
			// setSecondShapeImage sets, with the mask bitmap limiting its touches.
			if(frameStyle<82)
			{
				frame3.removeAllViews();
				frame3.addView(sandboxView);
			}
			else
			{
				if(maskLayout.getChildAt(1) instanceof SandboxView)
				maskLayout.removeViewAt(1);
				setSecondShapeImage();
				sandboxView.setMaskBitmap(maskLayout.getMaskBitmap());

				maskLayout.addView(sandboxView);
				maskLayout.setOnClickListener(null);
				frame3.setOnClickListener(null);
			}
			
			this.filledCount = 1 + this.filledCount;
			// Only grid styles 1 to 36 paint frame3 white; for shape styles it keeps the colour
			// setFrameBackgrounds gave it.
			if(frameStyle<=36)
			frame3.setBackgroundColor(Color.WHITE);
			break;
		case 4:
			fourthFrame.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(), bitmap,fourthFrame);
			FramesActivity.this.fourthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			if(frameStyle>36 && frameStyle<82)
			{

			}
			else
				fourthFrame.setBackgroundColor(Color.WHITE);
			break;
		// Slots 5 to 9 exist only in grid and multi-shape layouts, so they are filled without any
		// shape check.
		case 5:
			fifthFrame.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,fifthFrame);
			FramesActivity.this.fifthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			fifthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 6:
			sixthFrame.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,sixthFrame);
			FramesActivity.this.sixthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			sixthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 7:
			seventhFrame.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,seventhFrame);
			FramesActivity.this.seventhFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			seventhFrame.setBackgroundColor(Color.WHITE);
			break;
		case 8:
			eighthFrame.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,eighthFrame);
			FramesActivity.this.eighthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			eighthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 9:
			ninthFrame.removeAllViews();
			sandboxView = new SandboxView(this,getApplicationContext(),bitmap,ninthFrame);
			FramesActivity.this.ninthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			ninthFrame.setBackgroundColor(Color.WHITE);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens ImageRemake on the given image with three tool titles under the extra "tool_title".
	 * Request code 5 is what onActivityResult checks, together with result code 9, to take the
	 * edited picture back.
	 */
	void openImageRemake(Uri uri) {
		String[] toolTitles = {"EFFECTS", "VINTAGE", "OVERLAY"};
		Intent intent = new Intent(this, ImageRemake.class);
		intent.setData(uri);
		intent.putExtra("tool_title", toolTitles);
		startActivityForResult(intent, 5);
	}

	/**
	 * Moves the dragged handle by the clamped delta: ids 5 and 6 shift sideways by deltaX, ids 7
	 * and 8 up or down by deltaY, and the handles across the drag get half the selected cell's
	 * length again. A hidden handle is not moved. The parameter objects are changed in place, so
	 * the new margins show on the next layout pass, which the callers' cell updates request.
	 */
	private void adjustHandleMargins(final View view, final int deltaX, final int deltaY) {
		final int id = view.getId();
		if (id == 5 && this.leftHandle.isShown()) {
			this.leftHandleParams.leftMargin += deltaX;
			this.topHandleParams.width = this.canvasLayout.getWidth() / 2;
			this.bottomHandleParams.width = this.canvasLayout.getWidth() / 2;
		}
		if (id == 6 && this.leftHandle2.isShown()) {
			this.leftHandleParams2.leftMargin += deltaX;
			this.topHandleParams.width = this.canvasLayout.getWidth() / 2;
			this.bottomHandleParams.width = this.canvasLayout.getWidth() / 2;
		}
		if (id == 7 && this.bottomHandle.isShown()) {
			this.bottomHandleParams.topMargin += deltaY;
			this.leftHandleParams2.height = this.canvasLayout.getHeight() / 2;
			this.leftHandleParams.height = this.canvasLayout.getHeight() / 2;
		}
		if (id == 8 && this.topHandle.isShown()) {
			this.topHandleParams.topMargin += deltaY;
			this.leftHandleParams2.height = this.canvasLayout.getHeight() / 2;
			this.leftHandleParams.height = this.canvasLayout.getHeight() / 2;
		}
	}

    /**
     * Activity that serves as its own click, touch and seek-bar listener. The method below turns a
     * drag on a selected cell's edge handle into a resize call, chosen by frame style, selected cell
     * and handle id.
     */
    // Moves the borders between the cells of the current frame style when one of the
    // selected cell's edge handles (view ids 5 to 8) is dragged.
    private void dispatchFrameTransition(View v, int layoutPosition, int buttonPosition,
            float firstY, float leftX, float rightX, float secondY) {

        // Handles are first put back on the selected cell's current edges, so each move starts
        // from where the cell is now.
        positionHandles(canvasLayout);

        // Roles of the frame arguments: in resizeWidth the first frame grows by dx and the second
        // shrinks by it, while the third, fourth and fifth are only measured for the minimum-size
        // check. In adjustLayoutHeights the first grows by delta, the second shrinks, and the
        // others are only measured. layoutPosition carries dx and buttonPosition dy.
        switch (frameStyle) {

        // -- frame 2 ------------------------------------------------
        case 2:
            // Style 2, two cells side by side. With frame1 selected, its right handle changes
            // frame1's width and frame2's width must stay at least defaultSize. With frame2
            // selected, its left handle moves the same divider: frame1 is resized, a leftward drag
            // is limited by frame1's width and a rightward one by frame2's own width.
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
            }
            break;

        // -- frame 3 ------------------------------------------------
        case 3:
            // Style 3 does the same with heights for two stacked cells: frame1's bottom handle is
            // limited by frame2, and frame2's top handle by frame1 upwards and by its own height
            // downwards.
            if (canvasLayout.getId() == firstFrame.getId()) {
                adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
            }
            break;

        // -- frame 4 ------------------------------------------------
        case 4:
            // Style 4, three columns. With frame1 selected, frame1 widens while frame2 narrows by
            // the same amount, and frame2 must keep defaultSize.
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                // frame2's right handle changes frame2 alone, limited by frame3; its left handle
                // moves the first divider, widening frame1 and narrowing frame2.
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            // frame3's left handle changes frame2's width; a leftward drag keeps frame2 at least
            // defaultSize, a rightward one keeps frame3 at least defaultSize.
            if (canvasLayout.getId() == frame3.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
            }
            break;

        // -- frame 5 ------------------------------------------------
        case 5:
            // Style 5, frame1 and frame2 side by side above frame3. The bottom handle of either
            // top cell changes frame1's height, limited by frame3; the divider between them
            // changes frame1's width.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 6 ------------------------------------------------
        case 6:
            // Style 6, frame1 on the left and frame2 above frame3 on the right. Vertical handles
            // change frame1's width; the divider between frame2 and frame3 changes frame2's
            // height.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 7 ------------------------------------------------
        case 7:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 8 ------------------------------------------------
        case 8:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 9 ------------------------------------------------
        case 9:
            // Style 9, four rows of cells: the upper divider grows frame1 and shrinks frame2 by
            // the same amount, keeping frame2 at least defaultSize when dragged down.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                // The lower divider below frame2 changes frame2's height, limited by fourthFrame;
                // frame2's right handle changes its width against frame3.
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 10 -----------------------------------------------
        case 10:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
            }
            break;

        // -- frame 11 -----------------------------------------------
        case 11:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 12 -----------------------------------------------
        case 12:
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 13 -----------------------------------------------
        case 13:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 14 -----------------------------------------------
        case 14:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 15 -----------------------------------------------
        case 15:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 16 -----------------------------------------------
        case 16:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 8) {
                    // Style 16: firstFrame is passed as the shrinking frame and nothing grows, so
                    // a downward drag of firstFrame's top edge makes firstFrame shorter and an
                    // upward one taller.
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                } else if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 17 -----------------------------------------------
        case 17:
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
            }
            break;

        // -- frame 18 -----------------------------------------------
        case 18:
            if (canvasLayout.getId() == firstFrame.getId()) {
                adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 19 -----------------------------------------------
        case 19:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 5) {
                    // Style 19: no width is set on firstFrame; its right handle narrows frame2
                    // instead. Dragging right keeps frame2 at least defaultSize, dragging left
                    // keeps firstFrame at least defaultSize wider than frame3.
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, frame3, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, fourthFrame, null);
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 20 -----------------------------------------------
        case 20:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, sixthFrame, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, fifthFrame, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == seventhFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
            }
            break;

        // -- frame 21 -----------------------------------------------
        case 21:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, frame3, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, firstFrame, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, null, frame3, null);
                }
            }
            break;

        // -- frame 22 -----------------------------------------------
        case 22:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
            }
            break;

        // -- frame 23 -----------------------------------------------
        case 23:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
            }
            break;

        // -- frame 24 -----------------------------------------------
        case 24:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, frame3, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                } else if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 25 -----------------------------------------------
        case 25:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, fifthFrame, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, fourthFrame, frame2, null);
                }
            }
            break;

        // -- frame 26 -----------------------------------------------
        case 26:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 27 -----------------------------------------------
        case 27:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                } else if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 31 -----------------------------------------------
        case 31:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, firstFrame, frame3, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, fourthFrame, frame2, null);
                }
            }
            break;

        // -- frame 32 -----------------------------------------------
        case 32:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, frame3, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, sixthFrame, null, sixthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 33 -----------------------------------------------
        case 33:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, frame3, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
            }
            break;

        // -- frame 34 -----------------------------------------------
        case 34:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, frame3, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, sixthFrame, null, sixthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            break;

        // -- frame 35 -----------------------------------------------
        case 35:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    // The top row can move down only as far as the shorter of the two cells below
                    // it allows, so that shorter one, frame3 or sixthFrame, is passed as the
                    // limiting cell. firstFrame and frame2 grow and frame3 and sixthFrame shrink
                    // by the same dy.
                    FrameLayout h;
                    if (frame3.getHeight() < sixthFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, h, null, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    if (frame3.getHeight() < sixthFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, h, null, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    // Dragging the top edge of a middle-row cell: the top row grows and the middle
                    // row shrinks. A downward drag is limited by the cell in h and an upward one
                    // by firstFrame's own height.
                    FrameLayout h;
                    if (fourthFrame.getHeight() > seventhFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, firstFrame, null, h);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    if (frame3.getHeight() > sixthFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    // Only fourthFrame's height is set here: a downward drag is limited by
                    // eighthFrame, an upward one by the cell in h, chosen from the middle row by
                    // comparing frame3 and sixthFrame.
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, eighthFrame, null, h);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fifthFrame, null, frame3, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    if (fourthFrame.getHeight() > seventhFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, firstFrame, null, h);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    if (frame3.getHeight() > sixthFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, eighthFrame, null, h);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, sixthFrame, seventhFrame, null, seventhFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    if (fourthFrame.getHeight() > seventhFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, firstFrame, null, h);
                }
            }
            if (canvasLayout.getId() == seventhFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, sixthFrame, seventhFrame, null, sixthFrame, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    if (frame3.getHeight() > sixthFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, eighthFrame, null, h);
                }
            }
            if (canvasLayout.getId() == eighthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, eighthFrame, null, null, ninthFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    if (fourthFrame.getHeight() < seventhFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    // With no topRightCorner given, the downward limit falls back to
                    // defaultHeight, the selected bottom cell's own height; the upward limit is
                    // the shorter of fourthFrame and seventhFrame.
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, h, null, null);
                }
            }
            if (canvasLayout.getId() == ninthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, eighthFrame, null, null, eighthFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    if (fourthFrame.getHeight() < seventhFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, h, null, null);
                }
            }
            break;
        }
    }

	/**
	 * Makes the mask a centred square whose side is halfWidth minus widthDiff. setupShapeLayout
	 * passes the cell width and densityDpi / 12, so at 480 dpi a 490-pixel cell gives a 450-pixel
	 * mask.
	 */
	private void setCenteredSize(FrameLayout.LayoutParams params, int halfWidth, int widthDiff) {
		params.gravity = Gravity.CENTER;
		params.width = halfWidth - widthDiff;
		params.height = halfWidth - widthDiff;
	}

	// Moves a horizontal divider handle and resizes the frames above and below it,
	// keeping each frame at least defaultSize high.
	private void resizeHeight(View view, int dx, int dy, FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout leftTopFrame, FrameLayout rightBottomFrame, FrameLayout secondRightBottom, FrameLayout topLeftCorner, FrameLayout bottomRightCorner, FrameLayout topRightCorner) {
		ViewGroup.LayoutParams topLayout = null;
		ViewGroup.LayoutParams leftBottomLayout = null;
		ViewGroup.LayoutParams rightTopLayout = null;
		ViewGroup.LayoutParams bottomLayout = null;
		// topFrame and bottomFrame grow by dy, leftTopFrame and rightBottomFrame shrink by it.
		// rightBottomFrame is read only when bottomFrame is given, so a caller passing bottomFrame
		// must pass it too, and it is resized only when leftTopFrame is also given.
		if (topFrame != null) {
			topLayout = topFrame.getLayoutParams();
		}
		if (leftTopFrame != null) {
			leftBottomLayout = leftTopFrame.getLayoutParams();
		}
		if (bottomFrame != null) {
			bottomLayout = bottomFrame.getLayoutParams();
			rightTopLayout = rightBottomFrame.getLayoutParams();
		}

		// Heights for the limit check: h5 from topLeftCorner, h1 from bottomRightCorner and h6
		// from secondRightBottom, each 0 when the frame is missing. Every call in
		// dispatchFrameTransition passes null for bottomRightCorner and secondRightBottom, so h1
		// and h6 are 0 and the limit is defaultSize alone.
		int h6 = 0, h1 = 0, h5 = 0;
		if (secondRightBottom != null) {
			h6 = secondRightBottom.getHeight();
		}
		if (bottomRightCorner != null) {
			h1 = bottomRightCorner.getHeight();
		}
		if (topLeftCorner != null) {
			h5 = topLeftCorner.getHeight();
		}

		// A positive dy is a downward drag. For the bottom handle (7) the cell below shrinks, so
		// h5 must stay at least defaultSize + h1; for the top handle (8) it is h4, which falls
		// back to defaultHeight when no topRightCorner is given.
		if (dy > 0) {
			if (view.getId() == 7) {
				// Example: h5 300, h1 0, defaultSize 90 and dy 250. 300 - 250 = 50 is not above
				// 90, so number is 40, dy drops to 210 and the shrinking cell ends at 90. If h5 is
				// already at or below the limit the whole move is ignored.
				if ((h5 > (defaultSize + h1))) {
					if (h5 != (defaultSize + h1)) {
						int newHei = h5 - Math.abs(dy);
						if (newHei <= (defaultSize + h1)) {
							int number = (defaultSize + h1) - newHei;
							dy = dy - number;
						}
					}

					// The handle moves by the clamped dy before the frames are resized, so it
					// stays on the new edge.
					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
			if (view.getId() == 8) {
				int h4 = defaultHeight;
				if (topRightCorner != null) {
					h4 = topRightCorner.getHeight();
				}
				if ((h4 > (defaultSize + h6))) {
					if (h4 != (defaultSize + h6)) {
						int newHei = h4 - Math.abs(dy);
						if (newHei <= (defaultSize + h6)) {
							int number = (defaultSize + h6) - newHei;
							dy = dy - number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
		} else {
			// An upward drag swaps the checks: handle 7 now shrinks the selected cell, measured by
			// h4, and handle 8 shrinks the frame given as topLeftCorner.
			if (view.getId() == 7) {
				int h4 = defaultHeight;
				if (topRightCorner != null) {
					h4 = topRightCorner.getHeight();
				}
				// dy is negative here, so the overshoot is added to bring it back toward zero.
				// Example: h4 200, h6 0, defaultSize 90, dy -150: 200 - 150 = 50, number is 40, dy
				// becomes -110 and the shrinking cell ends at 90.
				if ((h4 > (defaultSize + h6))) {
					if (h4 != (defaultSize + h6)) {
						int newHei = h4 - Math.abs(dy);
						if (newHei <= (defaultSize + h6)) {
							int number = (defaultSize + h6) - newHei;
							dy = dy + number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
			if (view.getId() == 8) {
				if ((h5 > (defaultSize + h1))) {
					if (h5 != (defaultSize + h1)) {
						int newHei = h5 - Math.abs(dy);
						if (newHei <= (defaultSize + h1)) {
							int number = (defaultSize + h1) - newHei;
							dy = dy + number;
						}
					}
					adjustHandleMargins(view, dx, dy);
					if (leftBottomLayout != null) {
						leftBottomLayout.height = leftBottomLayout.height - dy;
						leftTopFrame.setLayoutParams(leftBottomLayout);
						if (rightTopLayout != null) {
							rightTopLayout.height = rightTopLayout.height - dy;
							rightBottomFrame.setLayoutParams(rightTopLayout);
						}
					}
					if (topLayout != null) {
						topLayout.height = topLayout.height + dy;
						topFrame.setLayoutParams(topLayout);
						if (bottomLayout != null) {
							bottomLayout.height = bottomLayout.height + dy;
							bottomFrame.setLayoutParams(bottomLayout);
						}
					}
				}
			}
		}
	}

	// Moves a vertical divider handle and resizes the frames on either side of it,
	// keeping each frame at least defaultSize wide.
	private void resizeWidth(View view, int dx, int dy, FrameLayout topFrame, FrameLayout secondLeftFrame, FrameLayout leftFrame, FrameLayout rightFrame, FrameLayout secondRightFrame) {
		// topFrame grows by dx and secondLeftFrame shrinks by it; leftFrame, rightFrame and
		// secondRightFrame are only measured. Either changing frame may be null, and then only the
		// other one is set.
		ViewGroup.LayoutParams topLayout = null;
		ViewGroup.LayoutParams bottomLayout = null;
		if (topFrame != null) {
			topLayout = topFrame.getLayoutParams();
		}
		if (secondLeftFrame != null) {
			bottomLayout = secondLeftFrame.getLayoutParams();
		}

		// w2, w3 and w4 are the widths of rightFrame, secondRightFrame and leftFrame, or 0 when
		// missing. Every call in dispatchFrameTransition passes null as secondRightFrame, so w3 is
		// 0 there.
		int w2 = 0, w3 = 0, w4 = 0;
		if (rightFrame != null) {
			w2 = rightFrame.getWidth();
		}
		if (secondRightFrame != null) {
			w3 = secondRightFrame.getWidth();
		}
		if (leftFrame != null) {
			w4 = leftFrame.getWidth();
		}

		if (dx > 0) {
			// A rightward drag of the left handle (6) narrows the selected cell, whose width
			// onTouch stored in currentWidth; it must keep defaultSize + w4.
			if (view.getId() == 6) {
				if ((currentWidth > (defaultSize + w4))) {
					if (currentWidth != (defaultSize + w4)) {
						int newWid = currentWidth - Math.abs(dx);
						if (newWid <= (defaultSize + w4)) {
							int number = (defaultSize + w4) - newWid;
							dx = dx - number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}

			// A rightward drag of the right handle (5) eats into rightFrame, so w2 must keep
			// defaultSize + w3. Example: w2 300, w3 0, defaultSize 90, dx 250: 300 - 250 = 50,
			// number is 40, dx becomes 210 and rightFrame ends at 90 pixels.
			if (view.getId() == 5) {
				if ((w2 > (defaultSize + w3))) {
					if (w2 != (defaultSize + w3)) {
						int newWid = w2 - Math.abs(dx);
						if (newWid <= (defaultSize + w3)) {
							int number = (defaultSize + w3) - newWid;
							dx = dx - number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}
		} else {
			// A leftward drag of the left handle widens the selected cell and narrows rightFrame,
			// here the neighbour on the left; adding the overshoot brings the negative dx back
			// toward zero.
			if (view.getId() == 6) {
				if ((w2 > (defaultSize + w3))) {
					if (w2 != (defaultSize + w3)) {
						int newWid = w2 - Math.abs(dx);
						if (newWid <= (defaultSize + w3)) {
							int number = (defaultSize + w3) - newWid;
							dx = dx + number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}

			// A leftward drag of the right handle narrows the selected cell. The entry test reads
			// firstFrame's width, while the clamp reads currentWidth.
			if (view.getId() == 5) {
				if ((firstFrame.getWidth() > (defaultSize + w4))) {
					if (currentWidth != (defaultSize + w4)) {
						int newWid = currentWidth - Math.abs(dx);
						if (newWid <= (defaultSize + w4)) {
							int number = (defaultSize + w4) - newWid;
							dx = dx + number;
						}
					}

					adjustHandleMargins(view, dx, dy);
					if (bottomLayout != null) {
						bottomLayout.width = bottomLayout.width - dx;
						secondLeftFrame.setLayoutParams(bottomLayout);
					}
					if (topLayout != null) {
						topLayout.width = topLayout.width + dx;
						topFrame.setLayoutParams(topLayout);
					}

				}
			}

		}
	}

	/**
	 * Puts the four handles on the inner edges of the given cell. An edge whose gap to the canvas
	 * border equals borderWidth counts as outer and gets no handle, so only edges shared with
	 * another cell can be dragged. Each handle is half the cell's length and centred on its edge.
	 */
	void positionHandles(FrameLayout layout) {
		int layoutHeight = layout.getBottom() - layout.getTop();
		int layoutCenterY = layout.getTop() + (layoutHeight) / 2;
		// Example: a cell with top 5 and height 400 has its centre at 205; the offset 205 - 100 =
		// 105 places a 200-pixel handle from 105 to 305, centred on the edge.
		int verticalOffset = layoutCenterY - layout.getHeight() / 4;

		int layoutWidth = layout.getRight() - layout.getLeft();
		int layoutCenterX = layout.getLeft() + (layoutWidth) / 2;
		int horizontalOffset = layoutCenterX - layout.getWidth() / 4;

		// All four are hidden first, so moving to another cell leaves no handle from the previous
		// one.
		topHandle.setVisibility(View.GONE);
		leftHandle2.setVisibility(View.GONE);
		bottomHandle.setVisibility(View.GONE);
		leftHandle.setVisibility(View.GONE);

		// Left edge: handle 6 at the cell's left coordinate, brought to the front over the cells.
		if (layout.getLeft() != borderWidth) {
			leftHandle2.setVisibility(View.VISIBLE);
			leftHandle2.bringToFront();
			leftHandleParams2.height = layout.getHeight() / 2;
			leftHandleParams2.topMargin = verticalOffset;
			int left = layout.getLeft();
			leftHandleParams2.leftMargin = left;
			leftHandle2.setLayoutParams(leftHandleParams2);
		}

		// Right edge: handle 5 placed its own width inside the cell's right coordinate so it stays
		// within the cell.
		int widthDiff = canvasLayout2.getWidth() - layout.getRight();
		if (widthDiff != borderWidth) {
			leftHandle.setVisibility(View.VISIBLE);
			leftHandle.bringToFront();
			leftHandleParams.height = layout.getHeight() / 2;
			leftHandleParams.topMargin = verticalOffset;
			int right = layout.getRight() - leftHandle.getLayoutParams().width;
			leftHandleParams.leftMargin = right;
			leftHandle.setLayoutParams(leftHandleParams);
		}

		// Top edge: handle 8 at the cell's top coordinate.
		if (layout.getTop() != borderWidth) {
			topHandle.setVisibility(View.VISIBLE);
			topHandle.bringToFront();
			topHandleParams.width = layout.getWidth() / 2;
			topHandleParams.leftMargin = horizontalOffset;
			int top = layout.getTop();
			topHandleParams.topMargin = top;
			topHandle.setLayoutParams(topHandleParams);
		}

		// Bottom edge: handle 7 placed its own height above the cell's bottom so it stays within
		// the cell.
		int heightDiff = canvasLayout2.getHeight() - layout.getBottom();
		if (heightDiff != borderWidth) {
			bottomHandle.setVisibility(View.VISIBLE);
			bottomHandle.bringToFront();
			bottomHandleParams.width = layout.getWidth() / 2;
			bottomHandleParams.leftMargin = horizontalOffset;
			int bottom = layout.getBottom() - bottomHandle.getLayoutParams().height;
			bottomHandleParams.topMargin = bottom;
			bottomHandle.setLayoutParams(bottomHandleParams);
		}
	}

	/**
	 * Hands a touch from the shape overlay to the quadrant cell beneath it: to the cell's
	 * SandboxView when child 0 is one, so that image can be moved, or to the empty cell otherwise.
	 */
	private void forwardTouchEvent(FrameLayout containerLayout, MotionEvent event) {
		if (containerLayout.getChildAt(0) instanceof SandboxView) {
			containerLayout.getChildAt(0).dispatchTouchEvent(event);
		} else {
			containerLayout.dispatchTouchEvent(event);
		}
	}

	/**
	 * Binds an app-install native ad to its view: each asset view is found by id and registered
	 * with the ad view, then filled from the ad. The first image is shown only when the ad has
	 * any, and setNativeAd comes last, after all asset views are registered. The close button gets
	 * FramesClearClickListener.
	 */
	void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView appInstallAdView) {
		appInstallAdView.setHeadlineView(appInstallAdView.findViewById(ViewIds.popup_appinstall_headline));
		appInstallAdView.setImageView(appInstallAdView.findViewById(ViewIds.popup_appinstall_image));
		appInstallAdView.setBodyView(appInstallAdView.findViewById(ViewIds.popup_appinstall_body));
		appInstallAdView.setCallToActionView(appInstallAdView.findViewById(ViewIds.popup_appinstall_call_to_action));
		appInstallAdView.setIconView(appInstallAdView.findViewById(ViewIds.popup_appinstall_app_icon));
		View clearImageButton = appInstallAdView.findViewById(ViewIds.close_ad_popup);
		clearImageButton.setOnClickListener(new FramesClearClickListener(this));

		((TextView) appInstallAdView.getHeadlineView()).setText(appInstallAd.getHeadline());
		((TextView) appInstallAdView.getBodyView()).setText(appInstallAd.getBody());
		((Button) appInstallAdView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) appInstallAdView.getCallToActionView()).setText(appInstallAd.getCallToAction());
		((ImageView) appInstallAdView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());

		List<NativeAd.Image> images = appInstallAd.getImages();
		if (images.size() > 0) {
			((ImageView) appInstallAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		appInstallAdView.setNativeAd(appInstallAd);
	}

	/**
	 * Binds a content native ad the same way, with a logo instead of an icon; its close button
	 * gets FramesDismissClickListener.
	 */
	void populateContentAd(NativeContentAd contentAd, NativeContentAdView contentAdView) {
		contentAdView.setHeadlineView(contentAdView.findViewById(ViewIds.contentAdsTitle));
		contentAdView.setBodyView(contentAdView.findViewById(ViewIds.contentAdsBody));
		contentAdView.setImageView(contentAdView.findViewById(ViewIds.contentAdsImage));
		contentAdView.setCallToActionView(contentAdView.findViewById(ViewIds.contentAction));
		contentAdView.setLogoView(contentAdView.findViewById(ViewIds.contentAdsLogo));
		View clearImageButton = contentAdView.findViewById(ViewIds.close_ad_content);
		clearImageButton.setOnClickListener(new FramesDismissClickListener(this));

		((TextView) contentAdView.getHeadlineView()).setText(contentAd.getHeadline());
		((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
		((Button) contentAdView.getCallToActionView()).setVisibility(View.VISIBLE);
		((Button) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
		((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());

		NativeAd.Image logoImage = contentAd.getLogo();

		// A content ad may have no logo; the logo view is then hidden so no old image shows.
		if (logoImage == null) {
			contentAdView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			contentAdView.getLogoView().setVisibility(View.VISIBLE);
		}

		if (contentAd.getImages().size() > 0) {
			((ImageView) contentAdView.getImageView()).setImageDrawable(contentAd.getImages().get(0).getDrawable());
		}
		contentAdView.setNativeAd(contentAd);
	}

	/**
	 * Deletes a file or a folder depth-first: each entry is removed from disk, deleteImageFile
	 * drops its media-store row, and a scan reports the path to the media store. onBackPressed
	 * uses it on the folder of edited images.
	 */
	private void deleteRecursively(File file) {
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			for (File childFile : childFiles) {
				deleteRecursively(childFile);
				deleteImageFile(childFile.getPath());
			}
		}
		file.delete();
		deleteImageFile(file.getPath());
		MediaScannerConnection.scanFile(this, new String[] { file.getPath().toString() }, null, new SilentScanListener(this));
	}

	/**
	 * Asks the media scanner to rescan one path; DeleteUriOnScanListener receives the result along
	 * with the purgeCache flag. A failure to start the scan is only logged.
	 */
	private void scanMediaFile(String path, boolean purgeCache) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { path }, null, new DeleteUriOnScanListener(this, purgeCache));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills slots in list order: slot i, counted from 1, takes path i - 1. The EXIF rotation and
	 * target size are worked out first because decodeScaledBitmap reads both fields, then
	 * currentImageIndex is set so addSandboxView fills slot i.
	 */
	private void loadImageList(ArrayList<String> imagePaths) {
		for (int i = 1; i <= imagePaths.size(); i++) {
			exifRotation = getExifRotation(imagePaths.get(i - 1));
			computeScaledSize(imagePaths.get(i - 1));
			Bitmap loadedBitmap = decodeScaledBitmap(imagePaths.get(i - 1));
			currentImageIndex = i;
			if (loadedBitmap != null) {
				addSandboxView(loadedBitmap);
			} else {
				// A path that cannot be decoded is removed and i steps back, so the next path
				// moves into this slot. Example: paths a, b and c with b unreadable: b is removed
				// at i = 2 and c is loaded into slot 2, leaving slot 3 for resetFrames to clear.
				imagePaths.remove(i - 1);
				i--;
				Toast.makeText(getApplicationContext(), "image format not supported", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Writes the bitmap as a JPEG with a random UUID name into folderName under external storage
	 * and returns its path, or null when compressing or writing failed. Edited images go into
	 * "InstaPicFramesTemp" this way, which onBackPressed deletes.
	 */
	private String saveBitmap(String folderName, int quality, Bitmap bitmap) {
		String resultPath = null;
		String directoryPath = Environment.getExternalStorageDirectory() + File.separator + folderName + File.separator;
		new File(directoryPath).mkdirs();
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			// A random name means every save makes a new file; the delete branch below matters
			// only if a name is already taken.
			resultPath = (directoryPath + UUID.randomUUID().toString() + ".jpg");
			File file = new File(resultPath);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				file.delete();
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
			try {
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bufferedOutputStream)) {
					resultPath = null;
				}
				bufferedOutputStream.flush();
			} catch (NullPointerException nullPointerExceptione) {
				// bitmap may be null
			} finally {
				bufferedOutputStream.close();
			}
			// The new file is handed to the media scanner, with FramesMediaScanListener receiving
			// the callback.
			MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null, new FramesMediaScanListener(this));
		} catch (FileNotFoundException fileNotFoundException) {
			fileNotFoundException.printStackTrace();
			resultPath = null;
		} catch (IOException e) {
			e.printStackTrace();
			resultPath = null;
		}
		// resultPath is cleared when opening or writing fails, so null means the image was not
		// saved.
		return resultPath;
	}

	/**
	 * Shows pattern number index as the canvas background; index is the pattern icon's view id, so
	 * it must lie inside patternResIds. The pattern replaces any chosen colour by setting
	 * selectedIndex to -1, and backgroundChanged makes later layoutFrames2 calls paint the border
	 * with it; shape styles 82 and up are laid out again at once for that.
	 */
	void setBackgroundFrame(int index) {
		canvasLayout2.refreshDrawableState();
		canvasLayout2.setBackgroundResource(patternResIds[index]);
		selectedIndex = -1;
		backgroundResId = patternResIds[index];
		backgroundChanged = true;
		if (frameStyle >= 82) {
			layoutFrames2(borderWidth);
		}
		if (frameStyle >= 36 && frameStyle < 82) {
			canvasLayout2.setBackgroundResource(patternResIds[index]);
		}
	}


	/**
	 * Moves a horizontal divider for grid styles: parent1's height grows by delta, parent2's
	 * shrinks by it, and the dragged handle follows. child1, child2 and adjacent are only measured
	 * to keep the shrinking cell at least defaultSize high; any frame may be null. Every call in
	 * dispatchFrameTransition passes null for adjacent, so adjacentP is 0 there.
	 */
	private void adjustLayoutHeights(View parentView, int position, int delta, FrameLayout parent1,FrameLayout parent2, FrameLayout child1, FrameLayout child2, FrameLayout adjacent) {
		ViewGroup.LayoutParams sp1 = null;
		ViewGroup.LayoutParams sp2 = null;

		if (parent1 != null) {
			sp1 = parent1.getLayoutParams();
		}
		if (parent2 != null) {
			sp2 = parent2.getLayoutParams();
		}

		int firstP = 0;
		if (child1 != null) {
			firstP = child1.getHeight();
		}

		int adjacentP = 0;
		if (adjacent != null) {
			adjacentP = adjacent.getHeight();
		}

		int child2P = 0;
		if (child2 != null) {
			child2P = child2.getHeight();
		}

		// A downward drag of the bottom handle (7) shrinks the neighbour below, measured as
		// child2. Example: child2P 200, defaultSize 90, delta 150: 200 - 150 = 50 is at or below
		// 90, so delta drops by 40 to 110 and the neighbour keeps 90 pixels. At or below the limit
		// nothing moves.
		if (delta > 0) {
			if (parentView.getId() == 7) {
				if (child2P > adjacentP + defaultSize) {
					if (child2P != adjacentP + defaultSize) {
						if ((child2P - Math.abs(delta)) <= adjacentP
								+ defaultSize) {
							delta -= adjacentP + defaultSize
									- (child2P - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}

					adjustHandleMargins(parentView, position, delta);
				}
			}
			if (parentView.getId() == 8) {
				// With id 8, defaultHeight checked against firstP limits the move, not child2P.
				if (defaultHeight > defaultSize + firstP) {
					if (defaultHeight != defaultSize + firstP) {
						if ((defaultHeight - Math.abs(delta)) <= defaultSize
								+ firstP) {
							delta -= defaultSize + firstP
									- (defaultHeight - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}

					adjustHandleMargins(parentView, position, delta);
				}
			}
		} else {
			if (parentView.getId() == 7) {
				if (defaultHeight > defaultSize + firstP) {
					if (defaultHeight != defaultSize + firstP) {
						// Example: defaultHeight 300, firstP 50, defaultSize 100, delta -200.
						// 300 - 200 = 100 is at or below 150, so delta rises by 50 to -150.
						if ((defaultHeight - Math.abs(delta)) <= defaultSize
								+ firstP) {
							delta += firstP + defaultSize
									- (defaultHeight - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}
					adjustHandleMargins(parentView, position, delta);
				}
			}
			// An upward drag of the top handle (8) shrinks the neighbour above, again measured as
			// child2; the negative delta is raised toward zero by the overshoot.
			if (parentView.getId() == 8) {
				if (child2P > adjacentP + defaultSize) {
					if (child2P != adjacentP + defaultSize) {
						if ((child2P - Math.abs(delta)) <= adjacentP
								+ defaultSize) {
							delta += adjacentP + defaultSize
									- (child2P - Math.abs(delta));
						}
					}
					if (sp2 != null) {
						sp2.height = sp2.height - delta;
						parent2.setLayoutParams(sp2);
					}
					if (sp1 != null) {
						sp1.height = sp1.height + delta;
						parent1.setLayoutParams(sp1);
					}

					adjustHandleMargins(parentView, position, delta);
				}
			}
		}
	}

	/**
	 * Works out the size an image is shown at without decoding its pixels: the longer side is
	 * fitted to frameSize and the other follows the aspect ratio. The width goes into frameHeight
	 * and the height into pendingCount, which decodeScaledBitmap reads next.
	 */
	private void computeScaledSize(String selectedImagePath) {

		BitmapFactory.Options optionsCompute = new BitmapFactory.Options();

		optionsCompute.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImagePath, optionsCompute);

		// Example: a 4000 x 3000 photo with frameSize 550 has ratio 1.333 and becomes 550 x 412; a
		// 3000 x 4000 one becomes 412 x 550. A file that cannot be read reports -1 for both sides,
		// giving ratio 1 and 550 x 550.
		float dstRatio = (float) optionsCompute.outWidth
				/ (float) optionsCompute.outHeight;

		// Fit the longer side to frameSize, keeping the aspect ratio
		float finalWidth;
		float finalHeight;
		if (dstRatio > 1) {
			finalWidth = frameSize;
			finalHeight = finalWidth / dstRatio;
		} else {
			finalHeight = frameSize;
			finalWidth = finalHeight * dstRatio;
		}

		frameHeight = (int) finalWidth;
		pendingCount = (int) finalHeight;

	}

	/**
	 * Decodes the image at about the size computeScaledSize chose and turns it by exifRotation;
	 * any failure returns null, which loadImageList treats as an unsupported format. The file is
	 * opened twice, once for the bounds and once for the pixels.
	 */
	private Bitmap decodeScaledBitmap(String imagePath) {

		int scale = 1;
		Bitmap bMap = null;
		try {

			// Decode image size only
			BitmapFactory.Options optionsCompute = new BitmapFactory.Options();
			optionsCompute.inJustDecodeBounds = true;
			FileInputStream boundsStream = new FileInputStream(imagePath);
			try {
				BitmapFactory.decodeStream(boundsStream, null,
						optionsCompute);
			} finally {
				boundsStream.close();
			}
			int outWidth = optionsCompute.outWidth;
			int outHeight = optionsCompute.outHeight;

			int finalWidth = frameHeight;
			int finalHeight = pendingCount;

			// Halves while half the current width still exceeds the target, so inSampleSize is a
			// power of two and the decoded width stays at or above the target. Example: 4000 wide,
			// target 550: 2000 with scale 2, 1000 with scale 4, then 500 is not above 550, so the
			// scale stays 4.
			while (true) {
				if ((outWidth / 2) > finalWidth) {
					outWidth /= 2;
					outHeight /= 2;
					scale *= 2;
				} else
					break;
			}

			// Reuse the options for the full decode
			optionsCompute.inJustDecodeBounds = false;
			optionsCompute.inDither = false;
			optionsCompute.inSampleSize = scale;
			optionsCompute.inScaled = false;
			// ARGB_8888 keeps full colour with alpha, and inScaled false stops density scaling
			// from changing the decoded size.
			optionsCompute.inPreferredConfig = Bitmap.Config.ARGB_8888;

			// Decode the bitmap with inSampleSize set
			FileInputStream imageStream = new FileInputStream(imagePath);
			Bitmap scaledBitmap;
			try {
				scaledBitmap = BitmapFactory.decodeStream(
						imageStream, null, optionsCompute);
			} finally {
				imageStream.close();
			}

			float scaleWidth;
			float scaleHeight;

			// These factors scale the sampled image to the exact target: in the example 550 / 1000
			// = 0.55 across and 412 / 750 down.
			scaleWidth = (float) finalWidth / (float) outWidth;
			scaleHeight = (float) finalHeight / (float) outHeight;

			Matrix matrixScale = new Matrix();
			matrixScale.postScale(scaleWidth, scaleHeight);
			// Rotation comes after scaling, so a 90 or 270 degree turn swaps the final width and
			// height.
			matrixScale.postRotate(exifRotation);

			bMap = Bitmap.createBitmap(scaledBitmap, 0, 0,
					scaledBitmap.getWidth(), scaledBitmap.getHeight(),
					matrixScale, true);

		} catch (FileNotFoundException e) {
		} catch (Exception e) {
		}
		return bMap;
	}

	/**
	 * Sets the shape picture and keeps its drawable in maskDrawable, which the mask layouts are
	 * given next; it must run before those setmDrawableMask calls.
	 */
	private void setFrameImage(int resourseId) {
		if (frameStyle >= 82)
			previewImage.setImageResource(resourseId);

		backgroundImage.setImageResource(resourseId);
		maskDrawable = getResources().getDrawable(resourseId);
	}

	/**
	 * Paints the cells in the empty-cell colour, one case per cell count; applyFrameLayout passes
	 * frameCount, so only existing cells are touched and 0 touches none. A single shape (styles 37
	 * to 81) gets a transparent cell so only the shape shows, and from style 82 frame3 is made
	 * transparent with three cells and left as it is with five.
	 */
	private void setFrameBackgrounds(int switcher) {
		switch (switcher) {
		case 1:
			if (frameStyle > 36 && frameStyle < 82)
				firstFrame.setBackgroundColor(getResources().getColor(
						R.color.transparent));
			else
				firstFrame.setBackgroundColor(getResources().getColor(
						R.color.framebg));
			break;
		case 2:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 3:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			if (frameStyle < 82)
				frame3.setBackgroundColor(getResources().getColor(
						R.color.framebg));
			else
				frame3.setBackgroundColor(getResources().getColor(
						R.color.transparent));

			break;
		case 4:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 5:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			if (frameStyle < 82)
				frame3.setBackgroundColor(getResources().getColor(
						R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 6:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 7:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			seventhFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 8:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			seventhFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			eighthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		case 9:
			firstFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame2.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			frame3.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fourthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			fifthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			sixthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			seventhFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			eighthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			ninthFrame.setBackgroundColor(getResources().getColor(
					R.color.framebg));
			break;
		}

	}

	/**
	 * Removes an image from the media store by its path: a row whose DATA column matches is
	 * deleted through its content Uri; with no row, the file is deleted and ImageScanner rescans
	 * the path. The cursor is closed either way.
	 */
	private void deleteImageFile(String imagePath) {
		String[] projection = { MediaStore.Images.Media._ID };

		String selection = MediaStore.Images.Media.DATA + " = ?";
		String[] selectionArgs = new String[] { imagePath };

		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		ContentResolver contentResolver = getContentResolver();
		Cursor c = contentResolver.query(contentUri, projection, selection,
				selectionArgs, null);

		if (c.moveToFirst()) {
			long id = c.getLong(c
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
			Uri deleteUri = ContentUris.withAppendedId(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			contentResolver.delete(deleteUri, null, null);
		} else {
			File file = new File(imagePath);
			file.delete();
			new ImageScanner().scanFile(context, imagePath, sdkVersion);
		}
		c.close();
	}


	/**
	 * Re-lays out the frames of the current frame style using the given margin.
	 * @param margin gap around and between the frames
	 */
	final void layoutFrames(int margin) {
		// The canvas size comes from its layout params, which onCreate sets to the screen width on
		// both sides.
		int width = canvasLayout2.getLayoutParams().width;
		int height = canvasLayout2.getLayoutParams().height;
		// Each grid case sets every cell's margins, leaving 0 where a neighbour already gives the
		// gap, and sets the fixed sizes again. n cells across get (width - margin * (n + 1)) / n:
		// with width 720 and margin 5, two columns get 352 each and three get 233.
		switch(frameStyle){
			case 1:{
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				break;
			}
			case 2: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0,margin );
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin,margin );
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				break;
			}
			case 3: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, 0);
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				break;
			}
			case 4: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, margin, 0, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				break;
			}
			case 5: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, margin);
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				break;
			}
			case 6: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				frame2Params.height = (height - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				break;
			}
			case 7: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				break;
			}
			case 8: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				frame2Params.height = (height - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 9: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 3) / 2;
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, 0, margin, margin);

				// Frame 4
				fourthFrameParams.setMargins(margin, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 10: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 4) / 3;
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				// Frame 3
				frame3Params.setMargins(0, margin, margin, margin);
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 11: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				firstFrameParams.height = (height - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				frame3Params.height = (height - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(margin, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 12: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, margin, margin, margin);
				frame3Params.height = (height - margin * 3) / 2;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 13: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				// Frame 4
				fourthFrameParams.setMargins(0, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 14: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, 0, margin, margin);
				frame3Params.height = (height - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 15: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, 0, margin, margin);
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 16: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, 0);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, margin, margin, 0);
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, margin, margin, 0);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 17: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 5) / 4;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				frame2Params.width = (width - margin * 5) / 4;
				// Frame 3
				frame3Params.setMargins(0, margin, margin, margin);
				frame3Params.width = (width - margin * 5) / 4;
				// Frame 4
				fourthFrameParams.setMargins(0, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 18: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				frame3Params.width = (width - margin * 3) / 2;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 19: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, 0, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 20: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				LayoutParams seventhFrameParams = (LayoutParams) seventhFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 3;
				firstFrameParams.height = (height - margin * 3) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 3) / 3;
				// Frame 3
				frame3Params.setMargins(0, margin, margin, margin);
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				fourthFrameParams.width = (width - margin * 4) / 3;
				fourthFrameParams.height = (height - margin * 4) / 3;
				// Frame 5
				fifthFrameParams.setMargins(0, 0, margin, margin);
				// Frame 6
				sixthFrameParams.setMargins(0, 0, margin, margin);
				sixthFrameParams.width = (width - margin * 4) / 3;
				// Frame 7
				seventhFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				seventhFrame.setLayoutParams(seventhFrameParams);
				break;
			}
			case 21: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, 0);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, 0);
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 5
				fifthFrameParams.setMargins(margin, margin, margin, margin);
				fifthFrameParams.height = (height - margin * 4) / 3;
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fifthFrame.setLayoutParams(fifthFrameParams);
				break;
			}
			case 22: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(0, margin, 0, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, margin, margin, margin);
				// Frame 4
				fourthFrameParams.setMargins(margin, 0, margin, margin);
				fourthFrameParams.width = (width - margin * 4) / 3;
				// Frame 5
				fifthFrameParams.setMargins(0, 0, margin, margin);
				fifthFrameParams.height = (height - margin * 4) / 3;
				// Frame 6
				sixthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			case 23: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 3) / 3;
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, margin, 0, margin);
				// frame3 is made exactly twice as tall as frame1.
				frame3Params.height =(int) (2.0f*firstFrameParams.height);
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, 0, margin);
				fourthFrameParams.width = (width - margin * 4) / 3;
				// Fifth Frame
				fifthFrameParams.setMargins(margin, margin, margin, margin);
				fifthFrameParams.width = (width - margin * 4) / 3;
				fifthFrameParams.height = (height - margin * 3) / 3;
				// Frame 6
				sixthFrameParams.setMargins(margin, 0, margin, margin);
				sixthFrameParams.width = (width - margin * 4) / 3;
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			case 24: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				// frame1 takes about two thirds of the width left after three gaps.
				firstFrameParams.width = (int) ((width - margin * 3) * 0.66f);
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, margin);
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, 0);
				frame3Params.height = (height - margin * 4) / 3;
				frame3Params.width = (width - margin * 4) / 3;
				// Fifth Frame
				fifthFrameParams.setMargins(margin, margin, margin, margin);
				// sixth Frame
				sixthFrameParams.setMargins(0, margin, 0, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			case 25: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, 0, margin, 0);
				frame3Params.height = (height - margin * 4) / 3;
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, 0);
				// Fifth Frame
				fifthFrameParams.setMargins(0, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fifthFrame.setLayoutParams(fifthFrameParams);
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			case 26: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				firstFrameParams.height = (height - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 3) / 2;
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				frame3Params.width = (width - margin * 3) / 2;
				// Frame 4
				fourthFrameParams.setMargins(0, margin, margin, margin);
				// Fifth Frame
				fifthFrameParams.setMargins(0, 0, margin, margin);
				// Frame 6
				sixthFrameParams.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			case 27: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 4) / 3;
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin, 0, margin);
				frame2Params.width = (width - margin * 4) / 3;
				frame2Params.height = (height - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(margin, margin, margin, margin);
				frame3Params.height = (height - margin * 3) / 2;
				// Frame 4
				fourthFrameParams.setMargins(margin, 0, margin, margin);
				// Fifth Frame
				fifthFrameParams.setMargins(0, 0, 0, margin);
				// Frame 6
				sixthFrameParams.setMargins(margin, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			case 28: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.height = (height - margin * 4) / 3;
				firstFrameParams.setMargins(margin, margin, margin, margin);
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				frame3Params.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame3.setLayoutParams(frame3Params);
				frame2.setLayoutParams(frame2Params);
				break;
			}
			case 29: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, 0);
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				frame3Params.height = (height - margin * 4) / 3;
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(margin, 0, margin, 0);
				fourthFrameParams.height = (height - margin * 4) / 3;
				// Fifth Frame
				fifthFrameParams.setMargins(margin, margin, margin, margin);
				fifthFrameParams.width = (width - margin * 4) / 3;
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				break;
			}
			case 30: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, margin);
				frame2Params.height = (height - margin * 4) / 3;
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.height = (height - margin * 4) / 3;
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(margin, margin, margin, margin);
				fourthFrameParams.width = (width - margin * 4) / 3;

				// Fifth Frame
				fifthFrameParams.setMargins(margin, margin, margin, margin);
				fifthFrameParams.width = (width - margin * 4) / 3;
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				break;
			}
			
			case 31: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.height = (height - margin * 5) / 4;
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, 0,  0,0);
				
				frame2Params.width = (width - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(margin, margin, 0, margin);
				frame3Params.height = (height - margin * 5) / 4;
				// Frame 4
				fourthFrameParams.setMargins(margin, 0, 0, margin);
				
				// Fifth Frame
				fifthFrameParams.setMargins(margin, margin, margin, 0);
				fifthFrameParams.height = (height - margin * 3) / 2;
				
				// Sixth Frame
				sixthFrameParams.setMargins(margin, margin, margin, margin);
				
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			
			case 32: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 3) / 2;
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin,  margin,margin);
				
				frame2Params.height = (height - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, margin);
				frame3Params.width = (width - margin * 5) / 4;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				
				// Fifth Frame
				fifthFrameParams.setMargins(0, 0, margin, margin);
				fifthFrameParams.width = (width - margin * 5) / 4;
				
				// Sixth Frame
				sixthFrameParams.setMargins(0, 0, margin, margin);
				
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}

			case 33: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 3) / 2;
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, 0,  margin,margin);
				
				frame2Params.width = (width - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(0, margin, margin, margin);
				frame3Params.height = (height - margin * 5) / 4;
				// Frame 4
				fourthFrameParams.setMargins(0, 0, margin, margin);
				
				// Fifth Frame
				fifthFrameParams.setMargins(0, 0, margin, margin);
				fifthFrameParams.height = (height - margin * 5) / 4;
				
				// Sixth Frame
				sixthFrameParams.setMargins(0, 0, margin, margin);
				
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			
			case 34: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 3) / 2;
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin,  margin,margin);
				
				frame2Params.height = (height - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(margin, margin, margin, 0);
				frame3Params.width = (width - margin * 5) / 4;
				// Frame 4
				fourthFrameParams.setMargins(0, margin, margin, 0);
				
				// Fifth Frame
				fifthFrameParams.setMargins(0, margin, margin, 0);
				fifthFrameParams.width = (width - margin * 5) / 4;
				
				// Sixth Frame
				sixthFrameParams.setMargins(0, margin, margin, 0);
				
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				break;
			}
			
			case 35: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				LayoutParams seventhFrameParams = (LayoutParams) seventhFrame.getLayoutParams();
				LayoutParams eighthFrameParams = (LayoutParams) eighthFrame.getLayoutParams();
				LayoutParams ninthFrameParams = (LayoutParams) ninthFrame.getLayoutParams();
				
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 5) / 4;
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin,  margin,0);
				
				frame2Params.height = (height - margin * 5) / 4;
				// Frame 3
				frame3Params.setMargins(margin, 0, margin, 0);
				frame3Params.height = (height - margin * 5) / 4;
				frame3Params.width = (width - margin * 4) / 3;
				// Frame 4
				fourthFrameParams.setMargins(margin, margin, margin, 0);
				fourthFrameParams.height = (height - margin * 5) / 4;
				fourthFrameParams.width = (width - margin * 4) / 3;
				
				// Fifth Frame
				fifthFrameParams.width = (width - margin * 4) / 3;
				
				// Sixth Frame
				sixthFrameParams.setMargins(margin, margin, margin, 0);
				sixthFrameParams.height = (height - margin * 5) / 4;
				sixthFrameParams.width = (width - margin * 4) / 3;
				
				// seventh Frame
				seventhFrameParams.setMargins(margin, margin, margin, 0);
				
				// eighth Frame
				eighthFrameParams.setMargins(margin, margin, margin, margin);
				eighthFrameParams.height = (height - margin * 5) / 4;
				eighthFrameParams.width = (width - margin * 3) / 2;
				
				// ninth Frame
				ninthFrameParams.setMargins(0, margin, margin, margin);
				
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				fourthFrame.setLayoutParams(fourthFrameParams);
				fifthFrame.setLayoutParams(fifthFrameParams);
				sixthFrame.setLayoutParams(sixthFrameParams);
				seventhFrame.setLayoutParams(seventhFrameParams);
				eighthFrame.setLayoutParams(eighthFrameParams);
				ninthFrame.setLayoutParams(ninthFrameParams);
				
				break;
			}
			case 36: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				frame2Params.height = (height - margin * 4) / 3;
				// Frame 3
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				frame3Params.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame3.setLayoutParams(frame3Params);
				frame2.setLayoutParams(frame2Params);
				break;
			}
			// Mask styles: shrink the centered mask by the border and fill the canvas with the first frame
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 55:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				// Example: progress 10 makes the mask 50 pixels smaller than the canvas each way,
				// 25 on each side because of the centre gravity.
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 56:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 57:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 58:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 59:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 60:
			case 61:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 62:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 63:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 64:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 65:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 66:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 67:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 68:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 69:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 70:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 71:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 72:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 73:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 74:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 75:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 76:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			case 77:{
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			default:{
				layoutFrames2(margin);
			}
				break;
		}

	}


	final void selectButton(int id_) {

		// Each menu child must be a ViewGroup whose first child is a Button; cropItemView is left
		// pointing at the last one.
		for (int i = 0; i < backgroundList.getChildCount(); i++) {
			cropItemView = (ViewGroup) backgroundList.getChildAt(i);
			Button btn = (Button) cropItemView.getChildAt(0);

			// The button whose id matches turns dark grey and every other one white, so one ratio
			// looks selected.
			if (btn.getId() == id_) {
				btn.setTextColor(Color.parseColor("#494949"));

			} else {
				btn.setTextColor(Color.parseColor("#ffffff"));
			}
		}

	}

	/**
	 * Lays out shape styles 82 to 97: two or four cells around a centred square, frame3, that
	 * holds the masked shape. The parameter hides the field, so callers choose the gap. It also
	 * gives the border its pattern or shape, sets the click and touch listeners again, and applies
	 * the border colour.
	 */
	final void layoutFrames2(int borderWidth)
	{
		final int frame_w = canvasLayout2.getLayoutParams().width;
		final int frame_h = canvasLayout2.getLayoutParams().height;
		// With a pattern chosen the border mask shows the pattern and the canvas gets it too;
		// otherwise the border uses the shape drawable from setFrameImage.
		if (backgroundChanged == true) {

			borderMask.setPatternForBorder(getResources().getDrawable(backgroundResId));
			canvasLayout2.setBackgroundResource(backgroundResId);
		} else {

			borderMask.setmDrawableMask(maskDrawable);

		}

		DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int frame_5_w = 0, frame_5_h = 0;
		// High-density screens divide by 2.1 instead of 2.0, so the centre square is a little
		// smaller: a 720-pixel canvas gives 342 instead of 360.
		if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {

			frame_5_h = (int) ((float) frame_h / 2.1f);
			frame_5_w = (int) ((float) frame_w / 2.1f);

		} else {

			frame_5_h = (int) ((float) frame_h / 2.0f);
			frame_5_w = (int) ((float) frame_w / 2.0f);
		}

		FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();

		RelativeLayout.LayoutParams mLayoutParamsFrameL = (RelativeLayout.LayoutParams) frame3.getLayoutParams();

		if (sizeByWidth) {

			// The mask inside the square is smaller by borderWidth * 5 / 2 in integer arithmetic,
			// so a border of 5 takes 12 pixels off.
			mLayoutParams.width = frame_5_w - borderWidth * 5 / 2;
			mLayoutParams.height = frame_5_w - borderWidth * 5 / 2;

			maskLayout.setLayoutParams(mLayoutParams);

			mLayoutParamsFrameL.width = frame_5_w;
			mLayoutParamsFrameL.height = frame_5_w;

		} else {

			mLayoutParams.width = frame_5_h - borderWidth * 5 / 2;
			mLayoutParams.height = frame_5_h - borderWidth * 5 / 2;

			maskLayout.setLayoutParams(mLayoutParams);

			mLayoutParamsFrameL.width = frame_5_h;
			mLayoutParamsFrameL.height = frame_5_h;

		}

		frame3.setLayoutParams(mLayoutParamsFrameL);

		RelativeLayout.LayoutParams mLayoutParamsRelGalleryYYLine1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();

		RelativeLayout.LayoutParams mLayoutParamsRelGalleryYYLine2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();

		// Styles 94 to 97 stack frame1 above frame2, each half the height; the others put them
		// side by side, each half the width.
		if (frameStyle > 93) {

			mLayoutParamsRelGalleryYYLine1.setMargins(borderWidth, borderWidth, borderWidth, 0);
			mLayoutParamsRelGalleryYYLine1.height = (frame_h - 3 * borderWidth) / 2;

			mLayoutParamsRelGalleryYYLine2.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);

		} else {

			mLayoutParamsRelGalleryYYLine1.setMargins(borderWidth, borderWidth, 0, borderWidth);
			mLayoutParamsRelGalleryYYLine1.width = (frame_w - 3 * borderWidth) / 2;

			mLayoutParamsRelGalleryYYLine2.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);

		}

		// With more than three cells the first four form a 2 x 2 grid behind the centre square,
		// and the mask size is set again.
		if (frameCount > 3) {

			RelativeLayout.LayoutParams mLayoutParamsRelphotosYline3 = (RelativeLayout.LayoutParams) fourthFrame
					.getLayoutParams();

			RelativeLayout.LayoutParams mLayoutParamsRelphotosYline4 = (RelativeLayout.LayoutParams) fifthFrame
					.getLayoutParams();

			mLayoutParamsRelGalleryYYLine1.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
			mLayoutParamsRelGalleryYYLine2.setMargins(0, borderWidth, borderWidth, borderWidth);

			mLayoutParamsRelphotosYline3.setMargins(borderWidth, 0, borderWidth, borderWidth);
			mLayoutParamsRelphotosYline4.setMargins(0, 0, borderWidth, borderWidth);

			mLayoutParamsRelGalleryYYLine1.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
			mLayoutParamsRelGalleryYYLine1.width = (frame_w - 3 * borderWidth) / 2;
			mLayoutParamsRelGalleryYYLine1.height = (frame_h - 3 * borderWidth) / 2;

			mLayoutParamsRelGalleryYYLine2.setMargins(0, borderWidth, borderWidth, borderWidth);
			mLayoutParamsRelGalleryYYLine2.height = (frame_h - 3 * borderWidth) / 2;

			mLayoutParamsRelphotosYline3.setMargins(borderWidth, 0, borderWidth, borderWidth);

			mLayoutParamsRelphotosYline4.setMargins(0, 0, borderWidth, borderWidth);

			fourthFrame.setLayoutParams(mLayoutParamsRelphotosYline3);

			fifthFrame.setLayoutParams(mLayoutParamsRelphotosYline4);

			if (sizeByWidth) {

				mLayoutParams.width = frame_5_w - borderWidth * 5 / 2;
				mLayoutParams.height = frame_5_w - borderWidth * 5 / 2;

				maskLayout.setLayoutParams(mLayoutParams);

			} else {

				mLayoutParams.width = frame_5_h - borderWidth * 5 / 2;
				mLayoutParams.height = frame_5_h - borderWidth * 5 / 2;

				maskLayout.setLayoutParams(mLayoutParams);

			}

		}

		// center the middle frame inside the container
		final int marginX = (frame_w / 2 - frame3.getLayoutParams().width / 2);
		// Example: a 720 canvas and a 342 square give margins of 360 - 171 = 189 on each side.
		final int marginY = (frame_h / 2 - frame3.getLayoutParams().height / 2);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frame3
				.getLayoutParams();
		lp.setMargins(marginX, marginY, marginX, marginY);
		frame3.setLayoutParams(lp);

		firstFrame.setOnClickListener(this);
		frame2.setOnClickListener(this);

		// While the mask's first child is a SandboxView the shape's click listeners are removed so
		// taps reach the image; otherwise a tap on the mask opens the picker.
		if (maskLayout.getChildAt(0) instanceof SandboxView) {
			maskLayout.setOnClickListener(null);
			frame3.setOnClickListener(null);

		} else {
			maskLayout.setOnClickListener(this);
		}
		firstFrame.setOnTouchListener(this);
		frame2.setOnTouchListener(this);

		maskLayout.setOnTouchListener(this);

		if (frameCount > 3) {
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
		}
		firstFrame.setLayoutParams(mLayoutParamsRelGalleryYYLine1);
		frame2.setLayoutParams(mLayoutParamsRelGalleryYYLine2);

		// A border color is only applied when no pattern is used and frameStyle is at least 82.
		if (!(backgroundChanged || frameStyle < 82)) {

			if (selectedIndex == -1) {

				canvasLayout2.setBackgroundColor(Color.WHITE);

			} else {

				borderMask.setmColor(selectedIndex);
				borderMask.refreshMask();

			}

		}

	}

	/**
	 * Fills backgroundList with one icon per pattern; a tap goes to FramesImageClickListener
	 * together with the icon, whose id is its pattern index.
	 */
	private void populateBackgrounds() {

	    backgroundList.removeAllViews();

	    for (int i = 0; i < patternResIds.length; i++) {

	        View vi = getLayoutInflater().inflate(LayoutIds.gallery_bg_layout, null);

	        ImageView iv = (ImageView) vi.findViewById(ViewIds.bg_icon_iv);
	        // The icon id equals its index in patternResIds. Clearing the menu first keeps
	        // those ids from repeating.
	        iv.setId(i);
	        iv.setImageResource(patternResIds[i]);

	        backgroundList.addView(vi);

	        iv.setOnClickListener(new FramesImageClickListener(this, iv));
	    }
	}

	/**
	 * Hides all four resize handles. Panels, the seek bar and the ratio mode call it first so no
	 * handle stays where the layout no longer matches.
	 */
	final void hideOverlays ()
	{
		  leftHandle2.setVisibility(View.GONE);
          leftHandle.setVisibility(View.GONE);
          bottomHandle.setVisibility(View.GONE);
          topHandle.setVisibility(View.GONE);
	}

	// clears the frames that no selected image fills
	private void resetFrames() {

	    // Walks the slots after the last filled one up to frameCount. Example: four cells and two
	    // paths clear slots 3 and 4. Each cell is found by the resource name "frame" plus its
	    // number.
	    for (int i = frameNames.size() + 1; i <= frameCount; i++) {

	        FrameLayout rl = (FrameLayout) findViewById(getResources().getIdentifier("frame" + i, "id", getPackageName()));

	        // For these frame types, index 3 is the center frame. Its image sits at child 1 of
	        // maskLayout rather than in rl.
	        if (frameStyle >= 82 && i == 3) {

	            if (maskLayout.getChildAt(1) instanceof SandboxView) {
	                backgroundImage.setImageResource(ColorRes.framebg);

	                maskLayout.removeViewAt(1);
	                rl.setBackgroundColor(getResources().getColor(ColorRes.transparent));
	                maskLayout.setOnClickListener(this);
	                maskLayout.setOnTouchListener(this);
	            }

	        } else if (frameStyle > 36 && frameStyle < 82) {

	            // Single shapes keep their image at child 1 of maskLayout; it is removed and the
	            // shape becomes clickable and touchable again.
	            if (maskLayout.getChildAt(1) instanceof SandboxView) {
	                backgroundImage.setImageResource(ColorRes.framebg);

	                maskLayout.removeViewAt(1);
	                rl.setBackgroundColor(getResources().getColor(ColorRes.transparent));

	                maskLayout.setOnClickListener(this);
	                maskLayout.setOnTouchListener(this);

	            }

	        } else {

	            // Grid cells keep their image at child 0; removing it and restoring the empty-cell
	            // colour makes the slot look unfilled.
	            if (rl.getChildAt(0) instanceof SandboxView) {
	                rl.removeViewAt(0);

	                rl.setBackgroundColor(getResources().getColor(ColorRes.framebg));
	            }
	        }
	    }

	}


	// Inflates the layout for the selected frame style and sizes its cells relative to the canvas.
	final void applyFrameLayout() {
		// The canvas size comes from the layout params set in onCreate, so this must run after
		// them. Divisors slightly above the cell count, such as 2.1 or 3.1, leave room for the
		// borders: a 720 canvas divided by 2.1 gives 342.
		int width = canvasLayout2.getLayoutParams().width, height = canvasLayout2
				.getLayoutParams().height;
		View inflatedFrame;
		switch (frameStyle) {
		case 1:
			// Inflating with attachToRoot false and adding the view afterwards gives it layout
			// params built for the canvas without attaching it twice.
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_1,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			RelativeLayout.LayoutParams frame1Params = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
			// Style 1 fixes a 6-pixel margin on every side of its only cell.
			frame1Params.setMargins(6, 6, 6, 6);
			firstFrame.setLayoutParams(frame1Params);
			firstFrame.setOnClickListener(this);
			frameCount = 1;
			break;
		case 2:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_2,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			// This is the cell's own parameter object, so changing its width resizes frame1 at the
			// next layout without setLayoutParams.
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / 2f);
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frameCount = 2;
			break;
		case 3:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_3,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frameCount = 2;
			break;
		case 4:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_4,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (3f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			frameCount = 3;
			break;
		case 5:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_5,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (2f + 0.1f));
			frame1LayoutParams.height = (int) (height / (2f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			frameCount = 3;
			break;
		case 6:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_6,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (2f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (2f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			frameCount = 3;
			break;
		case 7:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_7,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (2f + 0.1f));
			frame1LayoutParams.height = (int) (height / (2f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			frameCount = 3;
			break;
		case 8:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_8,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (2f + 0.1f));
			frame1LayoutParams.height = (int) (height / (2f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (2f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 9:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_9,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams.width = (int) (width / (2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 10:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_10,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2f + 0f));
			frame1LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) ((width / (3f + 0f)));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 11:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_11,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame1LayoutParams.width = (int) (width / (2f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 12:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_12,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 13:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_13,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (2f + 0f));
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 14:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_14,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 15:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_15,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 16:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_16,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 17:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_17,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (4f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (4f + 0.1f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (4f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 18:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame18,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 19:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame19,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) ((width / (3.2f + 0f)));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			frameCount = 4;
			break;
		case 20:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame20,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			seventhFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame7);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (3f + 0.1f));
			frame1LayoutParams.height = (int) (height / (3f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			// frame2 copies frame1's width so the two match.
			frame2LayoutParams.width = frame1LayoutParams.width;
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame4LayoutParams.width = (int) (width / (3f + 0.1f));
			frame4LayoutParams.height = (int) (height / (3f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			seventhFrame.setOnClickListener(this);
			frameCount = 7;
			break;
		case 21:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame21,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			frameCount = 5;
			break;
		case 22:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame22,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (3f + 0f));
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame4LayoutParams.width = (int) (width / (3f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 23:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame23,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width / (3f + 0.1f));
			frame1LayoutParams.height = (int) (height / (3f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0.1f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3f + 0.1f));
			// frame3 spans about 62 percent of the canvas height.
			frame3LayoutParams.height = (int) (height * 0.62f);
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame4LayoutParams.width = (int) (width / (3f + 0.1f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.width = (int) (width / (3f + 0.1f));
			frame5LayoutParams.height = (int) (height / (3f + 0.1f));
			frame6LayoutParams = sixthFrame.getLayoutParams();
			frame6LayoutParams.width = (int) (width / (3f + 0.1f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 24:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame24,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.width = (int) (width * 0.66f);
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) ((width / (3f + 0f)));
			frame3LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 25:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame25,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams.height = (int) (height / (3f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			frameCount = 5;
			break;
		case 26:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame26,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame1LayoutParams.width = (int) (width / (2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (2f + 0f));
			frame2LayoutParams.height = (int) (height / (3f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 27:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame27,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2.2f + 0f));
			frame1LayoutParams.width = (int) (width / (3.2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3.2f + 0f));
			frame2LayoutParams.height = (int) (height / (2.2f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (2.2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 28:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame28,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3.2f + 0f));
			frame1LayoutParams.width = (int) (width / (1.7f + 0f));

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame2
					.getLayoutParams();
			// frame2 is shifted right by a quarter of the canvas width.
			params.leftMargin = (int) (width / 4f);
			params.height = (int) (height / (3.2f + 0f));
			params.width = (int) (width / (1.7f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (1.7f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			frameCount = 3;
			break;
		case 29:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame29,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3.2f + 0f));
			frame1LayoutParams.width = (int) (width / (3.2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (3.2f + 0f));
			frame2LayoutParams.width = (int) (width / (3.2f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3.2f + 0f));
			frame3LayoutParams.height = (int) (height / (3.2f + 0f));
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame4LayoutParams.height = (int) (height / (3.2f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.width = (int) (width / (3.2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			frameCount = 5;
			break;
		case 30:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame30,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3.2f + 0f));
			frame1LayoutParams.width = (int) (width / (3.2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (3.2f + 0f));
			frame2LayoutParams.height = (int) (height / (3.2f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (3f + 0f));
			frame3LayoutParams.height = (int) (height / (3f + 0f));
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame4LayoutParams.width = (int) (width / (3.2f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.width = (int) (width / (3.2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			frameCount = 5;
			break;
		case 31:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame31,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (4.1f + 0f));
			frame1LayoutParams.width = (int) (width / (2.1f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (2.1f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (4.1f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.height = (int) (height / (2.1f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 32:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame32,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2.1f + 0f));
			frame1LayoutParams.width = (int) (width / (2.1f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (2.1f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (4.1f + 0f));
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.width = (int) (width / (4.1f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 33:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame33,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2.1f + 0f));
			frame1LayoutParams.width = (int) (width / (2.1f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.width = (int) (width / (2.1f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (4.1f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.height = (int) (height / (4.1f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 34:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame34,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (2.1f + 0f));
			frame1LayoutParams.width = (int) (width / (2.1f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (2.1f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (4.1f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.width = (int) (width / (4.1f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			frameCount = 6;
			break;
		case 35:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame35,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			fourthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame4);
			fifthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame5);
			sixthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame6);
			seventhFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame7);
			eighthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame8);
			ninthFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame9);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (4.2f + 0f));
			frame1LayoutParams.width = (int) (width / (2.2f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (4.2f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.height = (int) (height / (4.2f + 0f));
			frame3LayoutParams.width = (int) (width / (3.1f + 0f));
			frame4LayoutParams = fourthFrame.getLayoutParams();
			frame4LayoutParams.height = (int) (height / (4.2f + 0f));
			frame4LayoutParams.width = (int) (width / (3.1f + 0f));
			frame5LayoutParams = fifthFrame.getLayoutParams();
			frame5LayoutParams.width = (int) (width / (3.1f + 0f));
			frame6LayoutParams = sixthFrame.getLayoutParams();
			frame6LayoutParams.height = (int) (height / (4.2f + 0f));
			frame6LayoutParams.width = (int) (width / (3.1f + 0f));
			frame8LayoutParams = eighthFrame.getLayoutParams();
			frame8LayoutParams.height = (int) (height / (4.2f + 0f));
			frame8LayoutParams.width = (int) (width / (2.2f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
			fifthFrame.setOnClickListener(this);
			sixthFrame.setOnClickListener(this);
			seventhFrame.setOnClickListener(this);
			eighthFrame.setOnClickListener(this);
			ninthFrame.setOnClickListener(this);
			frameCount = 9;
			break;
		case 36:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame36,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			frame3 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame3);
			frame1LayoutParams = firstFrame.getLayoutParams();
			frame1LayoutParams.height = (int) (height / (3.2f + 0f));
			frame1LayoutParams.width = (int) (width / (1.7f + 0f));

			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2
					.getLayoutParams();
			params2.leftMargin = (int) (width / 4f);
			params2.height = (int) (height / (3.2f + 0f));
			params2.width = (int) (width / (1.7f + 0f));
			frame3LayoutParams = frame3.getLayoutParams();
			frame3LayoutParams.width = (int) (width / (1.7f + 0f));
			firstFrame.setOnClickListener(this);
			frame2.setOnClickListener(this);
			frame3.setOnClickListener(this);
			frameCount = 3;
			break;
		// Shape styles only set the cell count here; setupShapeLayout reads frameCount to choose
		// between the three-cell and five-cell layouts, so it has to be set first.
		case 95:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 94:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 96:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 97:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 82:
			frameCount = 5;
			setupShapeLayout();
			break;
		case 83:
			frameCount = 5;
			setupShapeLayout();
			break;
		case 84:
			frameCount = 5;
			setupShapeLayout();
			break;
		case 85:
			frameCount = 5;
			setupShapeLayout();
			break;
		case 88:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 86:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 87:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 89:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 90:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 91:
			frameCount = 3;
			setupShapeLayout();
			break;
		case 93:
			frameCount = 5;
			setupShapeLayout();
			break;
		case 92:
			frameCount = 5;
			setupShapeLayout();
			break;
		case 38:
		case 37:
		case 43:
		case 57:
		case 56:
		case 55:
		case 60:
		case 58:
		case 59:
		case 62:
		case 61:
		case 45:
		case 44:
		case 41:
		case 42:
		case 39:
		case 40:
		case 67:
		case 66:
		case 65:
		case 64:
		case 63:
		case 69:
		case 68:
		case 71:
		case 70:
		case 73:
		case 72:
		case 75:
		case 74:
		case 77:
		case 76:
			// setupSingleShape does not read frameCount, so setting it afterwards is enough.
			setupSingleShape();
			frameCount = 1;
			break;
		// Any other style number inflates nothing and leaves frameCount as it was, 0 on the first
		// call.
		default:
			break;
		}
		// Handles are added after the cells so they draw on top; onCreate builds them before
		// calling this method.
		canvasLayout2.addView(leftHandle2);
		canvasLayout2.addView(topHandle);
		canvasLayout2.addView(leftHandle);
		canvasLayout2.addView(bottomHandle);
		// frameCount decides how many cells receive the empty-cell colour.
		setFrameBackgrounds(frameCount);
	}

    /**
     * Swaps the frame-style strip for the border seek bar panel.
     */
    private void showMainTools() {
        if (bottomToolbar.getVisibility() == View.VISIBLE)
            bottomToolbar.setVisibility(View.GONE);
        frameToolsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills backgroundList with seven aspect-ratio buttons; each button's id is its index in
     * ratios, which AspectRatioClickListener and selectButton go by.
     */
    private void populateCropButtons() {
        backgroundList.removeAllViews();
        String[] ratios = {"1:1", "3:2", "2:3", "4:3", "3:4", "2:1", "1:2",};
        Button button;
        for (int counter = 0; counter < ratios.length; counter++) {
            cropItemView = (ViewGroup) getLayoutInflater().inflate(LayoutIds.pic_crop_layout, null);
            button = (Button) cropItemView.findViewById(ViewIds.crop_btn);
            button.setId(counter);
            button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            button.setText(ratios[counter]);
            backgroundList.addView(cropItemView);
            button.setOnClickListener(new AspectRatioClickListener(this, button));
        }
    }

    /**
     * Sets the picture shown behind a centre image for each shape style: plain white for single
     * shapes 37 to 81 and a variant of the style's shape for 82 to 97. addSandboxView calls it
     * just before putting an image into maskLayout; other values change nothing.
     */
    final void setSecondShapeImage() {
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
                backgroundImage.setImageResource(R.drawable.circle_transparent);
                break;
            }
            case 83: {
                backgroundImage.setImageResource(R.drawable.rombus_w);
                break;
            }
            case 84: {
                backgroundImage.setImageResource(R.drawable.square_w);
                break;
            }
            case 85: {
                backgroundImage.setImageResource(R.drawable.hex_w);
                break;
            }
            case 86: {
                backgroundImage.setImageResource(R.drawable.circle_transparent);
                break;
            }
            case 87: {
                backgroundImage.setImageResource(R.drawable.square_w);
                break;
            }
            case 88: {
                backgroundImage.setImageResource(R.drawable.heart1_w);
                break;
            }
            case 89: {
                backgroundImage.setImageResource(R.drawable.hex_w);
                break;
            }
            case 90: {
                backgroundImage.setImageResource(R.drawable.rombus_w);
                break;
            }
            case 91: {
                backgroundImage.setImageResource(R.drawable.star1_w);
                break;
            }
            case 92: {
                backgroundImage.setImageResource(R.drawable.heart1_w);
                break;
            }
            case 93: {
                backgroundImage.setImageResource(R.drawable.star1_w);
                break;
            }
            case 94: {
                backgroundImage.setImageResource(R.drawable.square_w);
                break;
            }
            case 95: {
                backgroundImage.setImageResource(R.drawable.rombus_w);
                break;
            }
            case 96: {
                backgroundImage.setImageResource(R.drawable.circle_transparent);
                break;
            }
            case 97: {
                backgroundImage.setImageResource(R.drawable.hex_hw);
                break;
            }
        }
    }

    /**
     * Starts loading one native ad in either the app-install or the content format; each format
     * has its own listener and FramesAdListener gets the load events.
     */
    final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
                "ca-app-pub-0000000000000000/0000000000");
        builder.forAppInstallAd(new FramesAppInstallListener(this));
        builder.forContentAd(new FramesContentAdListener(this));
        AdLoader adLoader = builder.withAdListener(new FramesAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Handles the bottom buttons by their integer tag: 500 colour, 501 patterns, 502 border, 503
     * save and share, 504 frame styles, 505 aspect ratios. A tag that is not an integer throws
     * NumberFormatException. Nothing happens while busy, and handles are always hidden first. Most
     * panels toggle, so a second press closes what the first opened.
     */
    public void ButtonClick(View v) {
        if (busy == false) {
            hideOverlays();
            switch (Integer.parseInt(v.getTag().toString())) {

                // Colour: every bottom panel closes, the ratio mode ends and the colour dialog
                // opens.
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
                // Patterns: an open list showing patterns is just closed; a list showing ratio
                // buttons is closed and refilled with patterns instead.
                case 501: {
                    canvasLayout2.setOnClickListener(this);
                    canvasLayout2.setOnTouchListener(this);
                    bottomBar.setVisibility(View.VISIBLE);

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

                // Border: closes the list, then either closes the tool panels or, when they were
                // closed, shows the seek bar through showMainTools.
                case 502: {
                    cropSelected = false;
                    canvasLayout2.setOnClickListener(this);
                    canvasLayout2.setOnTouchListener(this);
                    bottomBar.setVisibility(View.VISIBLE);

                    if (backgroundList.getVisibility() == View.VISIBLE) {
                        backgroundList.setVisibility(View.GONE);
                    }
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
                    // Saving needs every cell filled, counted by filledCount since the last load.
                    if (filledCount >= frameCount) {
                        // The drawing cache captures the canvas as drawn, with handles already
                        // hidden, so the JPEG shows what the user sees.
                        canvasLayout2.setDrawingCacheEnabled(true);
                        cachedBitmap = canvasLayout2.getDrawingCache();


                        // The fixed name makes every save overwrite the previous one.
                        String path = saveBitmapToFile("imageforaddingstickerandtext", 100, cachedBitmap);

                        canvasLayout2.destroyDrawingCache();
                        File imageFile = new File(path);
                        // The share screen opens only if the file exists, since a failed write
                        // deletes it.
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
                // Frame styles: an open strip is closed along with the seek bar panel; otherwise
                // the other panels close and the strip opens.
                case 504: {
                    cropSelected = false;
                    canvasLayout2.setOnClickListener(this);
                    canvasLayout2.setOnTouchListener(this);
                    bottomBar.setVisibility(View.VISIBLE);

                    if (backgroundList.getVisibility() == View.VISIBLE)
                        backgroundList.setVisibility(View.GONE);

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
                // Ratios: a list already showing ratio buttons is closed; otherwise it is filled
                // with them and cropSelected blocks clicks and touches on cells until another
                // button or back clears it.
                case 505: {
                    bottomBar.setVisibility(View.VISIBLE);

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

                // Any other tag only ends the ratio mode.
                default: {
                    cropSelected = false;


                }
            }

        }
    }

    /**
     * Writes the bitmap to a file at quality 100 and returns a file Uri for it, or null when the
     * file could not be written.
     */
    public Uri saveBitmapToUri(Context context, Bitmap b) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = saveBitmap("InstaPicFramesTemp", 100, b);
        return path == null ? null : Uri.fromFile(new File(path));
    }

    public void openIntro() {
        Intent i = new Intent(this, DefaultIntro.class);
        startActivity(i);
    }

    public void openSelectImages(int dimen) {
        // pickPending blocks a second picker from starting while one is already opening; it is
        // not cleared in this method.
        if (pickPending == false) {
            pickPending = true;
            if (bottomBar.getVisibility() == View.VISIBLE)
                bottomBar.setVisibility(View.GONE);
            if (backgroundList.getVisibility() == View.VISIBLE)
                backgroundList.setVisibility(View.GONE);
            if (frameToolsLayout.getVisibility() == View.VISIBLE)
                frameToolsLayout.setVisibility(View.GONE);

            // The picker gets dimen, the style number, the cell count and the current paths; every
            // caller here passes 0 as dimen. Request code 10 is matched in onActivityResult, which
            // clears pickPending.
            Intent i = new Intent(this, SelectImagesActivity.class);
            i.putExtra("frame_count", dimen);
            i.putExtra("pic_frame_count", frameStyle);
            i.putExtra("frame_number", frameCount);
            i.putStringArrayListExtra("selected_images_list", frameNames);
            startActivityForResult(i, 10);
        }
    }

    /**
     * Fills bottomToolbar with one icon per style that has the current cell count, so the layout
     * can be switched without changing how many images there are.
     */
    void populateGalleryBackgrounds() {
        selectedBoxIds.clear();
        // Frame styles offered for the current number of frames
        switch (frameCount) {

            case 1:
                selectedBoxIds.add(1);
                // One cell: the plain frame plus single shapes 37 to 45 and 55 to 77.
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
                // Three cells: grids 4 to 7 and shape styles 86 to 91 and 94 to 97, fourteen
                // icons.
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
                // Six cells: 22 to 27 except 25, which has five cells, then 31 to 34.
                for (int counter = 22; counter < 28; counter++)
                    if (counter != 25)
                        selectedBoxIds.add(counter);
                for (int counter = 31; counter < 35; counter++)
                    selectedBoxIds.add(counter);
                break;
            // Seven or nine cells offer only the current style.
            default:
                selectedBoxIds.add(frameStyle);

        }
        int imageCount = selectedBoxIds.size();

        for (int count = 0; count < imageCount; count++) {
            View v = getLayoutInflater().inflate(LayoutIds.gallery_bg_layout, null);
            ImageView icon = (ImageView) v.findViewById(ViewIds.bg_icon_iv);
            // Icon ids are the style number plus 47 so they never clash with pattern ids 0 to 46.
            // The picture is boxResIds[style - 1], so every listed style must map to a non-null
            // entry; unboxing a null entry throws.
            int tagId = frameResIds.length;
            icon.setId((selectedBoxIds.get(count)) + tagId);
            icon.setImageResource(boxResIds[selectedBoxIds.get(count) - 1]);
            icon.setOnClickListener(new FrameClickListener(this));
            bottomToolbar.addView(v);

        }
    }

    /**
     * Builds shape styles 82 to 97: more than three cells use the four-quadrant layout, styles 94
     * to 97 the stacked one and the rest the side-by-side one, each with a centred square holding
     * the border and inner masks. applyFrameLayout calls it after setting frameCount, which this
     * method reads.
     */
    void setupShapeLayout() {
        View inflater;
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
        if (frameCount > 3) {
            fourthFrame = (FrameLayout) inflater.findViewById(ViewIds.frame4);
            fifthFrame = (FrameLayout) inflater.findViewById(ViewIds.frame5);
        }
        borderMask = (MaskFrameLayout) inflater.findViewById(ViewIds.maskFrameBorder);
        maskLayout = (MaskFrameLayout) inflater.findViewById(ViewIds.maskFrame);
        borderMask.setmColor(Color.WHITE);
        borderMask.setMode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        maskLayout.setMode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        previewImage = (ImageView) inflater.findViewById(ViewIds.shape1);
        backgroundImage = (ImageView) inflater.findViewById(ViewIds.shape2);
        // Each style chooses its shape; setFrameImage stores it in maskDrawable for both masks
        // below.
        switch (frameStyle) {

            case 82: {
                setFrameImage(R.drawable.c1);
                break;
            }
            case 83: {
                setFrameImage(R.drawable.rombus);
                break;
            }
            case 84: {
                setFrameImage(R.drawable.square);
                break;
            }
            case 85: {
                setFrameImage(R.drawable.hex);
                break;
            }
            case 86: {
                setFrameImage(R.drawable.c1);
                break;
            }
            case 87: {
                setFrameImage(R.drawable.square);
                break;
            }
            case 88: {
                setFrameImage(R.drawable.heart1);
                break;
            }
            case 89: {
                setFrameImage(R.drawable.hex);
                break;
            }
            case 90: {
                setFrameImage(R.drawable.rombus);
                break;
            }
            case 91: {
                setFrameImage(R.drawable.star1);
                break;
            }
            case 92: {
                setFrameImage(R.drawable.heart1);
                break;
            }
            case 93: {
                setFrameImage(R.drawable.star1);
                break;
            }
            case 94: {
                setFrameImage(R.drawable.square);
                break;
            }
            case 95: {
                setFrameImage(R.drawable.rombus);
                break;
            }
            case 96: {
                setFrameImage(R.drawable.circle);
                break;
            }
            case 97: {
                setFrameImage(R.drawable.hex_h);
                break;
            }
        }
        borderMask.setMaskName("Border");
        maskLayout.setMaskName("internal");
        borderMask.setmDrawableMask(maskDrawable);
        maskLayout.setmDrawableMask(maskDrawable);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int frameWidth;
        // The local frameWidth hides the field. Screens of 320 dpi and up divide the screen width
        // by 2.2, others by 2.1: 1080 pixels give 490.
        if (metrics.densityDpi >= 320) {
            frameWidth = (int) (maxImages / 2.2f);
        } else {
            frameWidth = (int) (maxImages / 2.1f);
        }
        ViewGroup.LayoutParams layoutParams = firstFrame.getLayoutParams();
        // Styles 94 to 97 fix frame1's height and the others its width; with five cells frame1 and
        // frame2 get the height as well.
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
        // The mask is a centred square smaller than the cell by densityDpi / 12, for example 40
        // pixels at 480 dpi.
        setCenteredSize(paramMaskLayout, frameWidth, metrics.densityDpi / 12);
        // frame3's margins are a quarter of the screen width, plus 6 below 600 pixels: 270 on a
        // 1080-pixel screen.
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

    /**
     * Builds a single-shape style: one cell covering the canvas with a masked shape inside, chosen
     * by frameStyle. applyFrameLayout calls it from onCreate before the seek bar's maximum is set,
     * so the margin here uses the maximum from the layout file; later layoutFrames calls size the
     * mask from the progress instead.
     */
    void setupSingleShape() {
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
                setFrameImage(R.drawable.love);
                break;
            }
            case 38: {
                setFrameImage(R.drawable.xmas);
                break;
            }
            case 39: {
                setFrameImage(R.drawable.watermark);
                break;
            }
            case 40: {
                setFrameImage(R.drawable.apple);
                break;
            }
            case 41: {
                setFrameImage(R.drawable.bigflower);
                break;
            }
            case 42: {
                setFrameImage(R.drawable.stardot);
                break;
            }
            case 43: {
                setFrameImage(R.drawable.flower);
                break;
            }
            case 44: {
                setFrameImage(R.drawable.buterfly);
                break;
            }
            case 45: {
                setFrameImage(R.drawable.bomb);
                break;
            }

            case 55: {
                setFrameImage(R.drawable.leaf);
                break;
            }
            case 56: {
                setFrameImage(R.drawable.lotus);
                break;
            }
            case 57: {
                setFrameImage(R.drawable.overlapedheart);
                break;
            }
            case 58: {
                setFrameImage(R.drawable.daal);
                break;
            }
            case 59: {
                setFrameImage(R.drawable.moon);
                break;
            }
            case 60: {
                setFrameImage(R.drawable.triangle_back);
                break;
            }
            case 61: {
                setFrameImage(R.drawable.satcon);
                break;
            }
            case 62: {
                setFrameImage(R.drawable.baar);
                break;
            }
            case 63: {
                setFrameImage(R.drawable.spherebar);
                break;
            }
            case 64: {
                setFrameImage(R.drawable.cloud);
                break;
            }
            case 65: {
                setFrameImage(R.drawable.dhaal);
                break;
            }
            case 66: {
                setFrameImage(R.drawable.rhombusback);
                break;
            }
            case 67: {
                setFrameImage(R.drawable.starback);
                break;
            }
            case 68: {
                setFrameImage(R.drawable.hexgonback);
                break;
            }
            case 69: {
                setFrameImage(R.drawable.flag);
                break;
            }
            case 70: {
                setFrameImage(R.drawable.cat);
                break;
            }
            case 71: {
                setFrameImage(R.drawable.mirror);
                break;
            }
            case 72: {
                setFrameImage(R.drawable.photoframe);
                break;
            }
            case 73: {
                setFrameImage(R.drawable.cup);
                break;
            }
            case 74: {
                setFrameImage(R.drawable.rhombusback1);
                break;
            }
            case 75: {
                setFrameImage(R.drawable.heartbar);
                break;
            }
            case 76: {
                setFrameImage(R.drawable.genda);
                break;
            }
            case 77: {
                setFrameImage(R.drawable.house);
                break;
            }

        }

        maskLayout.setMaskName("internal");
        maskLayout.setmDrawableMask(maskDrawable);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
        // The mask keeps a margin of the seek bar's maximum on each side and is centred.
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



	/**
	 * Closes the bottom panels and opens the AmbilWarna colour dialog starting at green;
	 * ColorPickListener receives the choice.
	 */
	protected void showColorPicker() {
		if (frameToolsLayout.getVisibility() == View.VISIBLE) {
			frameToolsLayout.setVisibility(View.GONE);
		}
		if (backgroundList.getVisibility() == View.VISIBLE) {
			backgroundList.setVisibility(View.GONE);
		}
		if (bottomToolbar.getVisibility() == View.VISIBLE) {
			bottomToolbar.setVisibility(View.GONE);
		}
		new AmbilWarnaDialog(this, Color.GREEN, new ColorPickListener(this)).show();
	}

	/**
	 * Builds the popup shown on a double tap on an image, with Edit (id 1), Change (id 2) and
	 * Cancel (id 4). It uses the context field, so onCreate sets context before calling it.
	 */
	void buildFrameMenu() {
		ActionItem editItem = new ActionItem(1, "Edit", getResources().getDrawable(R.drawable.edit));
		ActionItem changeItem = new ActionItem(2, "Change", getResources().getDrawable(R.drawable.gallery));
		ActionItem cancelItem = new ActionItem(4, "Cancel", getResources().getDrawable(R.drawable.cancel));
		photoMenu = new QuickActionMenu(context, 1);
		photoMenu.addActionItem(editItem);
		photoMenu.addActionItem(changeItem);
		photoMenu.addActionItem(cancelItem);
		photoMenu.setOnActionItemClickListener(new FramesOptionListener(this));
		photoMenu.setOnDismissListener(new FramesNoopListener(this));
	}

	/**
	 * Takes back two results: the edited image from ImageRemake (request 5 with result 9) and the
	 * path list from SelectImagesActivity (request 10).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 9) {
            // The edited bitmap is saved into the temporary folder, since getBitmapFromIntent
            // deletes the file it came from; the new path replaces the slot's old one and every
            // slot is reloaded from a filledCount of 0.
            Bitmap result = getBitmapFromIntent(data, resultCode, requestCode);
            if (result != null) {
                String path = saveBitmap("InstaPicFramesTemp", 100, result);
                if (path != null) {
                    frameNames.remove(currentImageIndex - 1);
                    frameNames.add(currentImageIndex - 1, path);
                    filledCount = 0;
                    loadImageList(frameNames);
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient space.please try again.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Insufficient memory." + "Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        // The picker's list is accepted on RESULT_CANCELED too, as long as data came back. The old
        // list is cleared and replaced, slots reload from 1, and cells beyond the new list are
        // emptied.
        if (requestCode == 10 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            if (data != null) {
                frameNames.clear();
                frameNames = data.getStringArrayListExtra("imagePathList");
                if (frameNames != null) {
                    filledCount = 0;
                    loadImageList(frameNames);
                    if (frameNames.size() < frameCount) {
                        resetFrames();
                    }
                    // The intro opens once, after the first non-empty selection, and the firstrun
                    // flag is then stored as false.
                    if (frameNames.size() > 0 && preferences.getBoolean("firstrun", true)) {
                        openIntro();
                        preferences.edit().putBoolean("firstrun", false).commit();
                    }
                }
            }
            // pickPending is cleared so a later tap can open the picker again.
            pickPending = false;
        }
        // A cancelled result from any request also clears it.
        if (resultCode == RESULT_CANCELED) {
            pickPending = false;
        }
	}

	/**
	 * Back first closes the ad overlay, loads a fresh ad and ends busy. Without the overlay, the
	 * temporary folder of edited images is deleted before the activity closes.
	 */
	@Override
	public void onBackPressed() {
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			loadNativeAd();
			previewFrame.removeAllViews();
			bottomLayout.setVisibility(View.GONE);
			busy = false;
		} else {
			File tempDir = new File(Environment.getExternalStorageDirectory().toString() + "/InstaPicFramesTemp");
			if (tempDir.exists()) {
				deleteRecursively(tempDir);
			}
			super.onBackPressed();
		}
	}

	/**
	 * Opens the image picker for the tapped slot. Cells frame1 to frame9 map to slots 1 to 9. On
	 * the shape overlay the mask pixel at the last touch-down point decides: opaque means the
	 * centre shape, slot 3, transparent means the quadrant under it. Nothing happens while busy,
	 * and the ratio mode shows a toast instead.
	 */
	@Override
	public void onClick(View v) {
		if (!busy) {
			if (cropSelected) {
				hideOverlays();
				// The earlier toast is cancelled first so repeated taps do not queue messages.
				if (popupToast != null) {
					popupToast.cancel();
				}
				popupToast = Toast.makeText(getApplicationContext(), "click and touch can't be applied while applying ratio", Toast.LENGTH_SHORT);
				popupToast.show();
			} else {
				Rect bounds = new Rect();
				FrameLayout targetFrame = null;
				if (v.getId() == R.id.frame1) {
					currentImageIndex = 1;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame2) {
					currentImageIndex = 2;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.maskFrame) {
                    int bitmapWidth;
					// A point outside the mask bitmap counts as opaque white, so it selects the
					// centre.
					if ((int) touchStartX > 0 && (int) touchStartY > 0 && touchStartY < maskLayout.getMaskBitmap().getHeight() && touchStartX < maskLayout.getMaskBitmap().getWidth()) {
                        bitmapWidth = maskLayout.getMaskBitmap().getPixel((int) touchStartX, (int) touchStartY);
                    } else {
                        bitmapWidth = Color.WHITE;
                    }
					// a transparent mask pixel picks a quadrant slot, any other pixel the centre slot
					if (bitmapWidth == Color.TRANSPARENT) {
						maskLayout.getGlobalVisibleRect(bounds);
						// Example: bounds 500 x 500 and a touch at (300, 400) with five cells
						// lands in the right and lower halves, so slot 5.
						if (touchStartX > bounds.width() / 2) {
							if (frameCount > 3) {
								if (touchStartY > bounds.height() / 2) {
									currentImageIndex = 5;
								} else {
									currentImageIndex = 2;
								}
							} else {
								currentImageIndex = 2;
							}
						} else {
							if (frameCount > 3) {
								if (touchStartY > bounds.height() / 2) {
									currentImageIndex = 4;
								} else {
									currentImageIndex = 1;
								}
							} else {
								currentImageIndex = 1;
							}
						}
						switch (currentImageIndex) {
						case 1:
							targetFrame = firstFrame;
							break;
						case 2:
							targetFrame = this.frame2;
							break;
						case 4:
							targetFrame = this.fourthFrame;
							break;
						case 5:
							targetFrame = this.fifthFrame;
							break;
						default:
							break;
						}
					} else {
						currentImageIndex = 3;
					}
					// The picker opens for the centre shape or for an empty quadrant; a quadrant
					// that already has an image is left to its own SandboxView.
					if (currentImageIndex == 3 || targetFrame != null && !(targetFrame.getChildAt(0) instanceof SandboxView)) {
                        openSelectImages(0);
					}
				}
				if (v.getId() == R.id.maskFrame1) {
                    int bitmapWidth2;
                    if ((int) touchStartX > 0 && (int) touchStartY > 0 && touchStartY < maskLayout.getMaskBitmap().getHeight() && touchStartX < maskLayout.getMaskBitmap().getWidth()) {
                        bitmapWidth2 = maskLayout.getMaskBitmap().getPixel((int) touchStartX, (int) touchStartY);
                    } else {
                        bitmapWidth2 = Color.WHITE;
                    }
					// A single shape opens the picker only for a tap inside the shape.
					if (bitmapWidth2 != Color.TRANSPARENT) {
						currentImageIndex = 1;
                        openSelectImages(0);
					}
				}
				if (v.getId() == R.id.frame3) {
					currentImageIndex = 3;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame4) {
					currentImageIndex = 4;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame5) {
					currentImageIndex = 5;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame6) {
					currentImageIndex = 6;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame7) {
					currentImageIndex = 7;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame8) {
					currentImageIndex = 8;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame9) {
					currentImageIndex = 9;
                    openSelectImages(0);
				}
			}
		}
	}

	/**
	 * Sets up the editor. The order matters: the canvas size and the handles must exist before
	 * applyFrameLayout, context before buildFrameMenu, and frameCount, which applyFrameLayout
	 * sets, before populateGalleryBackgrounds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		
		adContainer = (LinearLayout) findViewById(R.id.popupButton);
		previewFrame = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		bottomLayout = (LinearLayout) findViewById(R.id.layoutContainer);
		slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		previewImage2 = (ImageView) findViewById(R.id.popUpImageView);
		context = this;

		preferences = getSharedPreferences("MY_PREFS", 0);
		container = (RelativeLayout) findViewById(R.id.frame_layout);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_gallery_seekLayout);
		container.setOnClickListener(this);
		sdkVersion = Build.VERSION.SDK_INT;
		// The style number arrives under "frame_number"; a missing extra gives 0, which matches no
		// layout.
		frameStyle = getIntent().getIntExtra("frame_number", 0);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// frameWidth holds the screen height and maxImages the screen width, in pixels; the
		// minimum cell size is an eighth of the width, 90 on a 720-pixel screen.
		frameWidth = metrics.heightPixels;
		maxImages = metrics.widthPixels;
		defaultSize = maxImages / 8;
		adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		canvasLayout2 = (RelativeLayout) findViewById(R.id.frame_layout);
		canvasLayout2.setBackgroundColor(Color.WHITE);
		frameNames = new ArrayList<>();
		frameToolsLayout = (LinearLayout) findViewById(R.id.seekbarlayout);
		borderSeekBar = (SeekBar) findViewById(R.id.seekbar_border);
		frameToolsLayout.setVisibility(View.GONE);
		borderSeekBar.setOnSeekBarChangeListener(this);
		backgroundList = (LinearLayout) findViewById(R.id.bg_gallery);
		backgroundList.setVisibility(View.GONE);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
		TextView textColor = (TextView) findViewById(R.id.text_colortxt);
		TextView textBorder = (TextView) findViewById(R.id.text_bordertxt);
		TextView textGrid = (TextView) findViewById(R.id.text_gridtxt);
		TextView textPattern = (TextView) findViewById(R.id.text_patterntxt);
		TextView textAddPic = (TextView) findViewById(R.id.txt_addpic);
		TextView textRatio = (TextView) findViewById(R.id.text_ratiotxt);
		textColor.setTypeface(tf);
		textBorder.setTypeface(tf);
		textGrid.setTypeface(tf);
		textPattern.setTypeface(tf);
		textAddPic.setTypeface(tf);
		textRatio.setTypeface(tf);

		// Target image size: the screen width below 550, 700 above 1000, else 550. So 480 gives
		// 480, 720 gives 550 and 1080 gives 700.
		if (maxImages < 550) {
			frameSize = maxImages;
		} else {
			if (maxImages > 1000) {
				frameSize = 700;
			} else if (maxImages > 550 && maxImages < 1000) {
				frameSize = 550;
			} else {
                frameSize = 550;
            }
		}

		bottomToolbar = (LinearLayout) findViewById(R.id.llframes);
		bottomToolbar.setVisibility(View.GONE);

		canvasParams = (RelativeLayout.LayoutParams) canvasLayout2.getLayoutParams();
		// The canvas is a square as wide as the screen. The bottom margin is the screen height /
		// 8.4, and screens taller than 600 pixels also get a top margin of height / 12: a
		// 1920-pixel screen gets 228 and 160.
		canvasParams.height = maxImages;
		canvasParams.width = maxImages;
		canvasParams.bottomMargin = (int) (frameWidth / 8.4f);
		if (frameWidth > 600) {
			canvasParams.topMargin = (int) (frameWidth / 12f);
		}

		canvasLayout2.setLayoutParams(canvasParams);

		// Handles are plain views with ids 5 to 8, sized in pixels and sending touches to this
		// activity's onTouch; positionHandles puts id 5 on a right edge, 6 on a left edge, 7 on a
		// bottom edge and 8 on a top edge.
		leftHandle = new View(getApplicationContext());
		leftHandleParams = new RelativeLayout.LayoutParams(40, 160);
		leftHandle.setLayoutParams(leftHandleParams);
		leftHandle.setBackgroundResource(R.drawable.touch_button_left);
		leftHandle.setId(5);
		leftHandle.setOnTouchListener(this);
		leftHandle.setVisibility(View.GONE);

		leftHandle2 = new View(getApplicationContext());
		leftHandleParams2 = new RelativeLayout.LayoutParams(40, 160);
		leftHandle2.setLayoutParams(leftHandleParams2);
		leftHandle2.setBackgroundResource(R.drawable.touch_button_right);
		leftHandle2.setId(6);
		leftHandle2.setOnTouchListener(this);
		leftHandle2.setVisibility(View.GONE);

		bottomHandle = new View(getApplicationContext());
		bottomHandleParams = new RelativeLayout.LayoutParams(160, 40);
		bottomHandle.setLayoutParams(bottomHandleParams);
		bottomHandle.setBackgroundResource(R.drawable.touch_button_top);
		bottomHandle.setId(7);
		bottomHandle.setOnTouchListener(this);
		bottomHandle.setVisibility(View.GONE);

		topHandle = new View(getApplicationContext());
		topHandleParams = new RelativeLayout.LayoutParams(160, 40);
		topHandle.setLayoutParams(topHandleParams);
		topHandle.setBackgroundResource(R.drawable.touch_button_bottom);
		topHandle.setId(8);
		topHandle.setOnTouchListener(this);
		topHandle.setVisibility(View.GONE);
        applyFrameLayout();
		// Border range: up to 45 steps on screens wider than 700 pixels, 30 otherwise.
		if (maxImages > 700) {
			borderSeekBar.setMax(45);
		} else {
			borderSeekBar.setMax(30);
		}
		// SandboxView asks gestureDetector whether to select its cell and flingGestureDetector
		// whether to open the photo menu.
		gestureDetector = new GestureDetector(this, new SingleTapConsumeListener(this));
		flingGestureDetector = new GestureDetector(this, new DoubleTapConsumeListener(this));

        buildFrameMenu();

        populateGalleryBackgrounds();

		// The next button's bitmap is decoded only for its size: the popup image becomes a square
		// 1.1 times its width.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.width = (int) (bitmap.getWidth() * 1.1);
		params1.height = (int) (bitmap.getWidth() * 1.1);
		previewImage2.setLayoutParams(params1);
		bottomLayout.setVisibility(View.INVISIBLE);
		adContainer.setOnClickListener(new FramesAdClickListener(this));
		// The animation repeats without end once started.
		slideAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAd();

	}

    /**
     * Frees the bitmaps held here: the saved drawing cache, the mask bitmap for styles from 37 up,
     * and the bitmap last picked by a double tap.
     */
    @Override
	public void onDestroy() {
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
			cachedBitmap = null;
			System.gc();
		}
		if (frameStyle >= 37) {
			Bitmap maskBitmap = maskLayout.getMaskBitmap();
			if (maskBitmap != null && !maskBitmap.isRecycled()) {
				maskBitmap.recycle();
				System.gc();
			}
		}
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
			System.gc();
		}
		super.onDestroy();
	}

	/**
	 * Back closes the ad overlay or the open bottom list and consumes the key; otherwise the
	 * default handling runs. cropSelected serves as a scratch flag here and is false afterwards in
	 * every case, so any back press ends the ratio mode.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				loadNativeAd();
				previewFrame.removeAllViews();
				bottomLayout.setVisibility(View.GONE);
				busy = false;
				return true;
			}
			cropSelected = backgroundList.getVisibility() == View.VISIBLE;
			if (cropSelected) {
				backgroundList.setVisibility(View.GONE);
				cropSelected = false;
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Turns the border seek bar into a gap of progress + 2 pixels, so 0 still leaves 2, and lays
	 * the cells out again; handles are hidden since their positions no longer match.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		hideOverlays();
		if (seekBar.getId() == R.id.seekbar_border) {
			borderWidth = progress + 2;
            layoutFrames(borderWidth);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.seekbar_border) {
			initialized = true;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.seekbar_border) {
		}
	}

    /**
     * Touch handler for handles, cells and the shape overlay. While busy every event is swallowed;
     * in ratio mode handles are hidden and the event is left unconsumed. Grid styles below 36
     * resize cells from handle drags, and shape styles record the touch-down point for onClick and
     * pass overlay touches to the quadrant images.
     */
    @Override
	public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        if (busy) {
            flag = true;
        } else if (cropSelected) {
            hideOverlays();
        } else if (frameStyle < 36) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Offsets are taken from the touch-down point, not from the previous move.
                    final int moveViewX = (int) (event.getX() - downX);
                    final int moveViewY = (int) (event.getY() - downY);
                    final float moveParamsX = event.getX();
                    final float moveParamsY = event.getY();
                    // No cell is selected until a SandboxView tap sets canvasLayout, so earlier
                    // moves do nothing.
                    if (canvasLayout == null) {
                        break;
                    }
                    // The selected cell's current size is stored for the limit checks in
                    // resizeWidth, resizeHeight and adjustLayoutHeights.
                    defaultHeight = canvasLayout.getHeight();
                    currentWidth = canvasLayout.getWidth();
                    // dispatchFrameTransition picks which cells to resize from the style, the
                    // selected cell and the handle id.
                    dispatchFrameTransition(v, moveViewX, moveViewY, moveParamsX, moveParamsY, downX, downY);
                    break;
                default:
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            flag = true;
        } else {
            Rect bounds = new Rect();
            if (frameStyle >= 37 && frameStyle <= 97) {
                // The touch-down point is kept for onClick, which runs after the touch and samples
                // the mask there.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                }
                // Only when the centre shape holds an image: touches reaching the overlay go to
                // the quadrant under them, split by the same halves onClick uses, so quadrant
                // images stay movable.
                if (v.getId() == R.id.maskFrame && maskLayout.getChildCount() > 1 && maskLayout.getChildAt(1) instanceof SandboxView) {
                    maskLayout.getGlobalVisibleRect(bounds);
                    if (touchStartX > bounds.width() / 2) {
                        if (frameCount <= 3) {
                            forwardTouchEvent(this.frame2, event);
                        } else if (touchStartY > bounds.height() / 2) {
                            forwardTouchEvent(this.fifthFrame, event);
                        } else {
                            forwardTouchEvent(this.frame2, event);
                        }
                    } else if (frameCount <= 3) {
                        forwardTouchEvent(this.firstFrame, event);
                    } else if (touchStartY > bounds.height() / 2) {
                        forwardTouchEvent(this.fourthFrame, event);
                    } else {
                        forwardTouchEvent(this.firstFrame, event);
                    }
                    flag = true;
                }
            }
        }
        return flag;
	}

	/**
	 * Draws one image that can be dragged with one finger and pinched to scale or twisted to
	 * rotate. In grid styles a tap selects its cell for resizing, and a double tap records its
	 * slot and opens the photo menu. With a mask bitmap set, touches on transparent mask pixels
	 * are refused so they reach the views beneath.
	 */
	public static class SandboxView extends View implements View.OnTouchListener {
	private Paint paint;
	/**
	 * Rebuilt on every draw from translation, scale and rotation.
	 */
	private Matrix matrix = new Matrix();
	private final int bitmapWidth;
	private final int bitmapHeight;
	private Bitmap bitmap;
	/**
	 * Image centre in view coordinates, set to the view centre on the first draw.
	 */
	private Vector2D translation = new Vector2D();
	private float scale = 1;
	/**
	 * Kept in radians; onDraw converts it to degrees.
	 */
	private float rotation = 0;
	/**
	 * Tracks up to two pointers and their previous positions for the gesture maths.
	 */
	public TouchPointerTracker touchTracker = new TouchPointerTracker(2);
	private boolean initialized = false;
	private Bitmap maskBitmap = null;
	final FramesActivity activity;
	/**
	 * Cell this view sits in; null for views from the three-argument constructor, which then
	 * ignore double taps.
	 */
	private FrameLayout frameLayout;

	/**
	 * Reading the bitmap's size here throws on a null bitmap, which addSandboxView uses as its
	 * null check.
	 */
	public SandboxView(FramesActivity activity, Context context, Bitmap bitmap) {
		super(context);
		this.activity = activity;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
		this.paint = new Paint();
		// Filtering, antialiasing and dithering smooth the image when it is scaled or rotated.
		this.paint.setFilterBitmap(true);
		this.paint.setAntiAlias(true);
		this.paint.setDither(true);
	}

	public SandboxView(FramesActivity activity,Context context, Bitmap bitmap, FrameLayout frameLayout) {
		super(context);
		this.activity  = activity;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
		this.paint = new Paint();
		this.paint.setFilterBitmap(true);
		this.paint.setAntiAlias(true);
		this.paint.setDither(true);
		this.frameLayout = frameLayout;
	}
	
	/**
	 * Converts radians to degrees: pi gives 180.
	 */
	private float toDegrees(float radians){
		final double PI = Math.PI;
		float degrees = (float) (radians * 180.0 / PI);
		return degrees;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * The matrix moves the image centre to the origin, rotates and scales it there, then moves it
	 * to translation, so both turn around the image centre. Example: a 400 x 300 image at scale
	 * 0.5 with translation (200, 200) covers 100 to 300 across and 125 to 275 down.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Render the image (translate, scale and rotate the image as
		// required)...
		if (!initialized) {
			// Runs once: by the first draw the view has been laid out, so its size is known and
			// the image starts centred.
			int viewWidth = this.getWidth();
			int viewHeight = this.getHeight();
			this.translation.setXY(viewWidth / 2, viewHeight / 2);
			initialized = true;
		}
		this.matrix.reset();
		this.matrix.postTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f);
		this.matrix.postRotate(this.toDegrees(rotation));
		this.matrix.postScale(this.scale, this.scale);
		this.matrix.postTranslate(this.translation.getX(), this.translation.getY());

		if (this.bitmap != null) {
			canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Events are consumed by default; false is returned only in ratio mode or when a touch
		// misses the mask.
		boolean none = true;

		if (!activity.busy) {

			if (activity.cropSelected) {
				// can't multi touch while performing cropping
				activity.hideOverlays();
				if (FramesActivity.popupToast != null) {
					FramesActivity.popupToast.cancel();
				}
				FramesActivity.popupToast = Toast.makeText(activity.getApplicationContext(),
						"Click and touch can't be applied while applying ratio", Toast.LENGTH_SHORT);

				FramesActivity.popupToast.show();
				none = false;
			} else {
				int xx = 0, yy = 0;
				int pixels = -1;
				Rect rect = new Rect();
				xx = (int)event.getX();
				yy = (int)event.getY();

				// In grid styles a tap makes this cell the selected one and shows its handles.
				if (activity.frameStyle < 36 && activity.gestureDetector.onTouchEvent(event)) {
					activity.canvasLayout = this.frameLayout;
					activity.positionHandles(activity.canvasLayout);
				}

				// A double tap sets currentImageIndex from the cell's id, keeps this bitmap for
				// the menu actions and opens the photo menu on the cell.
				if (activity.flingGestureDetector.onTouchEvent(event)) {

					if (frameLayout != null) {
						activity.canvasLayout = this.frameLayout;
						if (activity.canvasLayout.getId() == ViewIds.frame1)
							activity.currentImageIndex = 1;
						if (activity.canvasLayout.getId() == ViewIds.frame2)
							activity.currentImageIndex = 2;

						if (activity.canvasLayout.getId() == ViewIds.maskFrame) {

							/*
							 * check if pixel under touch is transparent in
							 * the mask layer
							 */
							if (xx > 0 && yy > 0) {
								// getPixel returns 0 for a fully transparent pixel, so pixels == 0
								// means a quadrant and anything else the centre.
								pixels = activity.maskLayout.getMaskBitmap().getPixel(xx, yy);
							}

							if (pixels == 0) {

								activity.maskLayout.getGlobalVisibleRect(rect);

								if (xx > rect.width() / 2) {

									if (activity.frameCount > 3) {

										if (yy > rect.height() / 2) {
											activity.currentImageIndex = 5;
										} else {
											activity.currentImageIndex = 2;
										}
									} else {
										activity.currentImageIndex = 2;
									}

								} else {
									if (activity.frameCount > 3) {
										if (yy > rect.height() / 2) {
											activity.currentImageIndex = 4;
										} else {
											activity.currentImageIndex = 1;
										}
									} else {
										activity.currentImageIndex = 1;
									}
								}

							} else {
								activity.currentImageIndex = 3;
							}
						}

						if (activity.canvasLayout.getId() == ViewIds.frame3)
							activity.currentImageIndex = 3;
						if (activity.canvasLayout.getId() == ViewIds.frame4)
							activity.currentImageIndex = 4;
						if (activity.canvasLayout.getId() == ViewIds.frame5)
							activity.currentImageIndex = 5;
						if (activity.canvasLayout.getId() == ViewIds.frame6)
							activity.currentImageIndex = 6;
						if (activity.canvasLayout.getId() == ViewIds.frame7)
							activity.currentImageIndex = 7;
						if (activity.canvasLayout.getId() == ViewIds.frame8)
							activity.currentImageIndex = 8;
						if (activity.canvasLayout.getId() == ViewIds.frame9)
							activity.currentImageIndex = 9;

						activity.sourceBitmap = bitmap;
						activity.hideOverlays();
						activity.photoMenu.show(activity.canvasLayout, 0, 0);
					}

				} else {

					// Outside the mask's bounds or on a transparent pixel the view refuses the
					// event, letting it pass to the views below.
					if (maskBitmap != null) {
						// here we checking pixel is transparent or not
						if (xx > 0 && yy > 0 && xx < maskBitmap.getWidth() && yy < maskBitmap.getHeight()) {

							pixels = maskBitmap.getPixel(xx, yy);
							if (pixels == 0) {
								return false;
							}
						} else {
							return false;
						}
					}

					// move, scale and rotate the image with the touch pointers
					try {

						// One pointer pans by its movement since the last event; two pointers
						// scale by the ratio of their distances and rotate by the change of angle
						// between them. Example: fingers 200 apart moving to 220 apart multiply
						// scale by 1.1.
						touchTracker.handleMotionEvent(event);
						if (touchTracker.countActivePointers() == 1) {
							Vector2D currentPosition = touchTracker.getCurrentPoint(0);
							Vector2D previousPosition = touchTracker.getPreviousPoint(0);
							this.translation.add(this.touchTracker.getPointerDelta(0));
						} else if (touchTracker.countActivePointers() == 2) {

							Vector2D currentFirstPoint = touchTracker.getCurrentPoint(0);
							Vector2D previousFirstPoint = touchTracker.getPreviousPoint(0);
							Vector2D currentSecondPoint = touchTracker.getCurrentPoint(1);
							Vector2D previousSecondPoint = touchTracker.getPreviousPoint(1);

							Vector2D currentVector = touchTracker.deltaBetween(0, 1);
							Vector2D previousVector = touchTracker.getPairDelta(0, 1);
							float currentLength = currentVector.length();
							float previousLength = previousVector.length();

							// A previous distance of zero would divide by zero, so scaling is
							// skipped then.
							if (previousLength != 0f) {
								this.scale *= (currentLength / previousLength);
							}
							float deltaAngle = Vector2D.angleBetween(currentVector, previousVector);
							this.rotation -= deltaAngle;
						}

						// invalidate schedules onDraw with the new transform; any error from the
						// tracker is ignored so a bad event only drops that step.
						invalidate();
					} catch (Throwable e) {

					}

				}

			}
		}
		return none;
	}

	/**
	 * Mask that onTouch samples to refuse touches on transparent pixels; addSandboxView passes
	 * maskLayout's mask bitmap for images placed in a shape.
	 */
	public void setMaskBitmap(Bitmap bitmap1) {
		this.maskBitmap = bitmap1;
	}
	}
}
