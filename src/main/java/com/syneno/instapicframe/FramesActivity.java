package com.syneno.instapicframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.syneno.imageremaker.ImageRemake;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class FramesActivity extends Activity implements
View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener{

	private ImageView backgroundImage;
	private ImageView previewImage;
	int filledCount = 0;
	private Bitmap cachedBitmap = null;
	private int backgroundResId = 0;

	private int blurRadius;
	private Context context;
	FrameLayout firstFrame;
	private FrameLayout frame2;
	FrameLayout frame3;
	private FrameLayout fourthFrame;
	private FrameLayout fifthFrame;
	private FrameLayout sixthFrame;
	private FrameLayout seventhFrame;
	private FrameLayout eighthFrame;
	private FrameLayout ninthFrame;
	FrameLayout canvasLayout;
	private ViewGroup.LayoutParams frame1LayoutParams;
	private ViewGroup.LayoutParams frame2LayoutParams;
	private ViewGroup.LayoutParams frame3LayoutParams;
	private ViewGroup.LayoutParams frame4LayoutParams;
	private ViewGroup.LayoutParams frame5LayoutParams;
	private ViewGroup.LayoutParams frame6LayoutParams;
	private ViewGroup.LayoutParams frame8LayoutParams;
	RelativeLayout.LayoutParams canvasParams;
	int currentImageIndex;
	private boolean initialized = false;
	int borderWidth = 5;
	private final int modeSingle = 1;
	private final int modeDouble = 2;
	private final int modeQuad = 4;
	private final int bordersize = 5;
	int maxImages;
	private boolean sandboxAttached = false;
	private FramesActivity$SandboxView sandboxView = null;
	Bitmap sourceBitmap;
	private Drawable maskDrawable;
	/**
	 * 47 frame drawables, indexed from 0.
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
	 * 47 pattern drawables, the same count as frameResIds.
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
	int selectedIndex = -1;
	private ArrayList<Integer> selectedPositions = new ArrayList<>();
	private SeekBar borderSeekBar;
	private float touchStartX;
	private float touchStartY;
	private float downX;
	private float downY;

	int frameStyle;
	private float exifRotation;
	MaskFrameLayout maskLayout;
	GestureDetector gestureDetector;
	ImageView imagePickTool;
	GestureDetector flingGestureDetector;

	private LinearLayout backgroundList;
	FrameLayout previewFrame;
	LinearLayout bottomLayout;
	RelativeLayout container;
	Animation slideAnimation;
	private final int VINTAGE=6;
	private final int OVERLAY=7;
	private final int CROP=8;
	boolean isEditing;
	static Toast popupToast;
	RelativeLayout canvasLayout3;
	private int sdkVersion;
	private int defaultWidth;
	private int defaultHeight;
	private int currentWidth;
	private ArrayList<String> selectedImages;
	private final String selectedImagesKey = "selected_images_list";
	private final String finalImagePathKey = "final_img_path";
	private final String frameCountKey = "frame_count";
	private final String picFrameCountKey = "pic_frame_count";
	private final String frameNumberKey = "frame_number";
	/**
	 * Same string as frameNumberKey, so both names read and write one preference entry.
	 */
	private final String frameNumberAltKey = "frame_number";
	private final String stickerImageKey = "imageforaddingstickerandtext";
	private final String emptyString = "";
	private AdRequest adRequest;
	MaskFrameLayout borderMask;
	private final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	boolean adDisplayed = false;
	private View leftHandle;
	private View leftHandle2;
	private View bottomHandle;
	private View topHandle;
	private android.widget.RelativeLayout.LayoutParams leftHandleParams;
	private android.widget.RelativeLayout.LayoutParams leftHandleParams2;
	private android.widget.RelativeLayout.LayoutParams bottomHandleParams;
	private android.widget.RelativeLayout.LayoutParams topHandleParams;
	boolean cropSelected;
	private final int minWidth = 550;
	private final int maxWidth = 1000;
	private int defaultSize = 100;
	private final int sizeSmall = 600;
	private final int sizeMedium = 700;
	private final int sizeLarge = 500;
	private final int stepSmall = 5;
	private final int maxFrames = 9;
	private final int stepMedium = 10;
	private final int stepLarge = 30;
	private LinearLayout adContainer;
	private LinearLayout frameToolsLayout;
	NativeAppInstallAd nativeInstallAd;
	NativeContentAd nativeContentAd;
	/**
	 * Request codes must stay distinct from each other and from 5. C and D hold 504 and 503, out
	 * of letter order.
	 */
	private final int pickRequestA = 501;
	private final int pickRequestB = 502;
	private final int pickRequestC=504;
	private final int pickRequestD=503;
	private final int pickRequestE=505;

	boolean backgroundChanged = false;
	int frameCount;
	private int frameWidth = 0;
	private int frameHeight = 0;
	private LinearLayout bottomBar;
	boolean busy = false;
	LinearLayout bottomToolbar;
	private ViewGroup cropItemView;
	SharedPreferences preferences = null;

	/**
	 * Maps the EXIF Orientation tag to clockwise degrees: 6 gives 90, 3 gives 180 and 8 gives 270.
	 * Any other value, a missing tag (read as 1) or an unreadable file gives 0.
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
	 * Returns null when the intent carries no data URI or when loading fails. Once the bitmap has
	 * been decoded, it is returned even if the later file and media-store steps throw.
	 */
	private Bitmap getBitmapFromIntent(Intent intent, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		try {
			Uri data = intent.getData();
			if (data == null) {
				return null;
			}
			Bitmap loaded = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
			try {
				// Delete the source file and let the media store pick up the change
				File file = new File(data.getPath());
				if (file.exists()) {
					file.delete();
				}
				// At API 18 and up, the media-store entry is removed and then a single-file scan
				// is broadcast. Below 18, the whole external storage root is announced as mounted
				// and the method returns before the scan broadcast.
				if (sdkVersion >= 18) {
					deleteFromMediaStore(data.getPath(), true);
				}
				if (sdkVersion < 18) {
					sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
							Uri.parse("file://" + Environment.getExternalStorageDirectory())));
					deleteFromMediaStore(data.getPath(), true);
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
	 * file. Quality follows Bitmap.compress, 0 to 100. The path is returned once built, whether or
	 * not the write succeeded.
	 */
	private String saveBitmap(String fileName, int quality, Bitmap bitmap) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "//";
		new File(dirPath).mkdirs();
		String filePath = null;
		try {
			new BitmapFactory.Options().inSampleSize = 5;
			filePath = dirPath + fileName + ".jpg";
			File file = new File(filePath);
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
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
			} catch (NullPointerException e) {}
			outputStream.close();
			// The scan lets the media store and gallery list the new file.
			MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new ScanCompletedListener(this));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return filePath;
	}

	/**
	 * Puts the bitmap into the cell numbered currentImageIndex, 1 to 9. Any other index changes
	 * nothing. Each placement adds one to filledCount, including when it replaces an image already
	 * in that cell.
	 */
	private void addSandboxView(final Bitmap bitmap) {
		this.sandboxView = null;
		try
		{
			// This first instance only checks that the bitmap can be wrapped. A
			// NullPointerException here leaves every cell untouched, and the instance is dropped
			// before the switch.
			this.sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap);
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
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,firstFrame) ;

			// frameStyle 37 to 81 are shape layouts. The image goes into maskLayout, not into the
			// cell itself.
			if(frameStyle>36 && frameStyle<82)
			{
				// Only a previous SandboxView at index 1 is replaced, so other children in that
				// slot stay.
				if(maskLayout.getChildAt(1) instanceof FramesActivity$SandboxView)
				maskLayout.removeViewAt(1);
				setSecondShapeImage();
				// The mask is read after setSecondShapeImage, so the view gets the mask as that
				// call leaves it.
				sandboxView.setMaskBitmap(maskLayout.getMaskBitmap());

				maskLayout.addView(sandboxView);

				// Clearing both listeners stops taps on the filled shape from firing the old click
				// handling.
				maskLayout.setOnClickListener(null);
				firstFrame.setOnClickListener(null);
			}

			else
			{
				firstFrame.removeAllViews();
				firstFrame.addView(sandboxView);
				if(frameStyle>36 && frameStyle<82)
				{

				}
				else
					firstFrame.setBackgroundColor(Color.WHITE);

		}
		this.filledCount = 1 + this.filledCount;
			break;
		case 2:
			FramesActivity.this.frame2.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,frame2);
			FramesActivity.this.frame2.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			if(frameStyle>36 && frameStyle<82)
			{

			}
			else
				frame2.setBackgroundColor(Color.WHITE);
			break;
		case 3:
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,frame3);
			
			// Cell 3 uses a different split from cell 1: styles below 82 place the image directly,
			// and 82 and above go through maskLayout. For example, style 50 fills frame3 directly,
			// while style 90 masks it.
			if(frameStyle<82)
			{
				frame3.removeAllViews();
				frame3.addView(sandboxView);
			}
			else
			{
				if(maskLayout.getChildAt(1) instanceof FramesActivity$SandboxView)
				maskLayout.removeViewAt(1);
				setSecondShapeImage();
				sandboxView.setMaskBitmap(maskLayout.getMaskBitmap());

				maskLayout.addView(sandboxView);
				maskLayout.setOnClickListener(null);
				frame3.setOnClickListener(null);
			}
			
			this.filledCount = 1 + this.filledCount;
			// Only styles up to 36 get a white background here. Styles 37 to 81 keep the cell's
			// existing background.
			if(frameStyle<=36)
			frame3.setBackgroundColor(Color.WHITE);
			break;
		case 4:
			fourthFrame.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(), bitmap,fourthFrame);
			FramesActivity.this.fourthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			// Cells 2 and 4 skip the white background for shape styles 37 to 81. Cells 5 to 9
			// always turn white.
			if(frameStyle>36 && frameStyle<82)
			{

			}
			else
				fourthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 5:
			fifthFrame.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,fifthFrame);
			FramesActivity.this.fifthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			fifthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 6:
			sixthFrame.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,sixthFrame);
			FramesActivity.this.sixthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			sixthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 7:
			seventhFrame.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,seventhFrame);
			FramesActivity.this.seventhFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			seventhFrame.setBackgroundColor(Color.WHITE);
			break;
		case 8:
			eighthFrame.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,eighthFrame);
			FramesActivity.this.eighthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			eighthFrame.setBackgroundColor(Color.WHITE);
			break;
		case 9:
			ninthFrame.removeAllViews();
			sandboxView = new FramesActivity$SandboxView(this,getApplicationContext(),bitmap,ninthFrame);
			FramesActivity.this.ninthFrame.addView(sandboxView);
			this.filledCount = 1 + this.filledCount;
			ninthFrame.setBackgroundColor(Color.WHITE);
			break;
		default:
			break;
		}
	}

	/**
	 * Request code 5 identifies this editor's result when it returns. It must differ from the pick
	 * request codes 501 to 505.
	 */
	private void openImageRemake(Uri uri) {
		String[] toolTitles = {"EFFECTS", "VINTAGE", "OVERLAY"};
		Intent intent = new Intent(this, ImageRemake.class);
		intent.setData(uri);
		intent.putExtra("tool_title", toolTitles);
		startActivityForResult(intent, 5);
	}

	/**
	 * Views with ids 5 and 6 slide horizontally by deltaX, and ids 7 and 8 slide vertically by
	 * deltaY, each only while shown. Moving one axis resets the other axis's handles to half the
	 * canvas; for example, a 1000 px wide canvas gives width 500.
	 */
	private void adjustHandleMargins(final View view, final int deltaX, final int deltaY) {
		final int id = view.getId();
		// Only the params objects change here. The views pick them up on their next layout pass,
		// and the deltas are added without clamping.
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
}
