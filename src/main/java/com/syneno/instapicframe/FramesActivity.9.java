package com.syneno.instapicframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import java.io.File;
import java.util.ArrayList;

import quickaction.popup.menu.ActionItem;
import quickaction.popup.menu.QuickActionMenu;
import yuku.ambilwarna.AmbilWarnaDialog;

public class FramesActivity extends Activity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	static Toast popupToast;
	private FrameLayout fifthFrame;
	private SeekBar borderSeekBar;
	private LinearLayout frameToolsLayout;
	private LinearLayout backgroundList;
	int currentImageIndex;
	int frameCount;
	private int frameSize;
	private LinearLayout bottomBar;
	private float touchStartX, touchStartY;
	MaskFrameLayout maskLayout;
	RelativeLayout container;
	private View leftHandle;
	private View leftHandle2;
	private View bottomHandle;
	private View topHandle;
	private RelativeLayout.LayoutParams leftHandleParams;
	private RelativeLayout.LayoutParams leftHandleParams2;
	private RelativeLayout.LayoutParams bottomHandleParams;
	private RelativeLayout.LayoutParams topHandleParams;
	private LinearLayout bottomToolbar;
	GestureDetector gestureDetector, flingGestureDetector;
	FrameLayout canvasLayout;
	Bitmap sourceBitmap;
	private ArrayList<String> frameNames;
	RelativeLayout.LayoutParams canvasParams;
	LinearLayout adContainer;
	FrameLayout previewFrame;
	LinearLayout bottomLayout;
	Animation slideAnimation;
	ImageView previewImage2;
	boolean isEditing;
	private int sdkVersion;
	private Context context;
	private float downX, downY;
	int frameStyle;
	private AdRequest adRequest;
	int maxImages;
	private int frameWidth;
	RelativeLayout canvasLayout2;
	FrameLayout firstFrame;
	private FrameLayout frame2;
	FrameLayout frame3;
	private FrameLayout fourthFrame;
	private int backgroundResId = 0;
	private boolean initialized = false;
	int filledCount = 0;
	private Bitmap cachedBitmap = null;
	private boolean pickPending = false;
	int borderWidth = 5;
	private int defaultHeight = 0;
	private int currentWidth = 0;
	// *** POPUP REFERENCE **
	QuickActionMenu adHelper = null;
	private int defaultSize;
	SharedPreferences preferences;
	boolean cropSelected;
	boolean busy;

	protected void showColorPicker() {
		// Open panels are hidden so the colour dialog does not sit over them. The dialog starts on
		// green.
		if (frameToolsLayout.getVisibility() == View.VISIBLE) {
			frameToolsLayout.setVisibility(View.GONE);
		}
		if (backgroundList.getVisibility() == View.VISIBLE) {
			backgroundList.setVisibility(View.GONE);
		}
		if (bottomToolbar.getVisibility() == View.VISIBLE) {
			bottomToolbar.setVisibility(View.GONE);
		}
		new AmbilWarnaDialog(this, Color.GREEN, new ColorPickerListener(this)).show();
	}

	void buildFrameMenu() {
		// The ids 1, 2 and 4 are what the click listener receives for Edit, Change and Cancel.
		ActionItem editItem = new ActionItem(1, "Edit", getResources().getDrawable(R.drawable.edit));
		ActionItem changeItem = new ActionItem(2, "Change", getResources().getDrawable(R.drawable.gallery));
		ActionItem cancelItem = new ActionItem(4, "Cancel", getResources().getDrawable(R.drawable.cancel));
		adHelper = new QuickActionMenu(context, 1);
		adHelper.addActionItem(editItem);
		adHelper.addActionItem(changeItem);
		adHelper.addActionItem(cancelItem);
		adHelper.setOnActionItemClickListener(new FrameActionClickListener(this));
		adHelper.setOnDismissListener(new FrameMenuDismissListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 9) {
            Bitmap result = loadBitmapFromIntent(data, resultCode, requestCode);
            if (result != null) {
                String path = saveBitmap("InstaPicFramesTemp", 100, result);
                // currentImageIndex is 1-based, so slot n lives at list index n-1. Remove followed
                // by add keeps the other paths in order, and the slot must already hold an entry.
                frameNames.remove(currentImageIndex - 1);
                frameNames.add(currentImageIndex - 1, path);
                loadImageList(frameNames);
            } else {
                Toast.makeText(getApplicationContext(), "Insufficient memory." + "Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        // The picker result is taken for both OK and CANCELED. A null intent leaves the current
        // list as it is.
        if (requestCode == 10 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            if (data != null) {
                frameNames.clear();
                frameNames = data.getStringArrayListExtra("imagePathList");
                if (frameNames != null) {
                    // The fill count is reset before reloading so it counts the new list from
                    // zero.
                    filledCount = 0;
                    loadImageList(frameNames);
                    // When fewer paths come back than there are frames, resetFrames runs for the
                    // rest.
                    if (frameNames.size() < frameCount) {
                        resetFrames();
                    }
                    // The intro opens once, after the first non-empty pick. The flag is written
                    // only after that.
                    if (frameNames.size() > 0 && preferences.getBoolean("firstrun", true)) {
                        openIntro();
                        preferences.edit().putBoolean("firstrun", false).commit();
                    }
                }
            }
            pickPending = false;
        }
        // Any cancel clears the pending flag, whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            pickPending = false;
        }
	}

	@Override
	public void onBackPressed() {
		// While the preview overlay is showing, back closes it and keeps the activity open.
		// Otherwise the temp folder is deleted before leaving.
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

	@Override
	public void onClick(View v) {
		if (!busy) {
			if (cropSelected) {
				hideOverlays();
				// Cancelling the previous toast stops repeated taps from queueing messages.
				if (popupToast != null) {
					popupToast.cancel();
				}
				popupToast = Toast.makeText(getApplicationContext(), "click and touch can't be applied while applying ratio", Toast.LENGTH_SHORT);
				popupToast.show();
			} else {
				Rect bounds = new Rect();
				FrameLayout targetFrame = null;
				if (v.getId() == R.id.frame1) {
					// The slot index is set before the picker opens because onActivityResult
					// writes the chosen image into that slot.
					currentImageIndex = 1;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.frame2) {
					currentImageIndex = 2;
                    openSelectImages(0);
				}
				if (v.getId() == R.id.maskFrame) {
                    int bitmapWidth;
					// getPixel throws for coordinates outside the bitmap, so the touch point is
					// range-checked first. A point outside the mask, or on row or column 0, counts
					// as white and so picks the centre slot 3.
					if ((int) touchStartX > 0 && (int) touchStartY > 0 && touchStartY < maskLayout.getMaskBitmap().getHeight() && touchStartX < maskLayout.getMaskBitmap().getWidth()) {
                        bitmapWidth = maskLayout.getMaskBitmap().getPixel((int) touchStartX, (int) touchStartY);
                    } else {
                        bitmapWidth = Color.WHITE;
                    }
					// a transparent mask pixel picks a quadrant slot, any other pixel the centre slot
					if (bitmapWidth == Color.TRANSPARENT) {
						maskLayout.getGlobalVisibleRect(bounds);
						// The right half maps to slot 2, or slot 5 below the middle; the left half
						// maps to slot 1, or slot 4 below. With three or fewer frames only left
						// and right are told apart. For a bounds width of 1080, a touch at x 700
						// is past 540 and lands on the right.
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
					// && binds tighter than ||, so the picker opens for slot 3, or for a quadrant
					// frame whose first child is not yet a SandboxView.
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
					// This mask works the other way round: only a non-transparent pixel selects
					// slot 1, and a transparent pixel does nothing.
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
		frameStyle = getIntent().getIntExtra("frame_number", 0);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// frameWidth holds the display height and maxImages the display width.
		frameWidth = metrics.heightPixels;
		maxImages = metrics.widthPixels;
		// For a 1080-pixel width, defaultSize is 135.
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

		// Widths under 550 are used as they are; widths over 1000 give 700; anything from 550 to
		// 1000 gives 550. So 720 gives 550 and 1080 gives 700.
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
		// The canvas is a square as wide as the screen. For a 1920 height the bottom margin is
		// 228, and the top margin is 160, which is added only for heights over 600.
		canvasParams.height = maxImages;
		canvasParams.width = maxImages;
		canvasParams.bottomMargin = (int) (frameWidth / 8.4f);
		if (frameWidth > 600) {
			canvasParams.topMargin = (int) (frameWidth / 12f);
		}

		canvasLayout2.setLayoutParams(canvasParams);

		// The side handles are 40 by 160 and the top and bottom ones 160 by 40. Ids 5 to 8 tell
		// them apart in the touch listener, and they stay hidden until shown.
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
		// Since borderWidth is progress + 2, the border runs from 2 to 47 on screens wider than
		// 700 and from 2 to 32 otherwise.
		if (maxImages > 700) {
			borderSeekBar.setMax(45);
		} else {
			borderSeekBar.setMax(30);
		}
		gestureDetector = new GestureDetector(this, new SingleTapConsumeListener(this));
		flingGestureDetector = new GestureDetector(this, new DoubleTapConsumeListener(this));

        buildFrameMenu();

        populateGalleryBackgrounds();

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both sides come from the bitmap width, so the image view is square at 1.1 times that
		// width.
		params1.width = (int) (bitmap.getWidth() * 1.1);
		params1.height = (int) (bitmap.getWidth() * 1.1);
		previewImage2.setLayoutParams(params1);
		// INVISIBLE keeps the overlay's layout space, unlike GONE.
		bottomLayout.setVisibility(View.INVISIBLE);
		adContainer.setOnClickListener(new AdClickListener(this));
		slideAnimation.setRepeatCount(Animation.INFINITE);
		loadNativeAd();

	}

    @Override
	public void onDestroy() {
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
			cachedBitmap = null;
			System.gc();
		}
		// Only styles from 37 up have a mask bitmap to recycle here.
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
			// Back closes the preview overlay first, then the background list, and only after that
			// reaches the default handling.
			cropSelected = backgroundList.getVisibility() == View.VISIBLE;
			if (cropSelected) {
				backgroundList.setVisibility(View.GONE);
				cropSelected = false;
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Any progress change hides the overlays and lays the frames out again with the new
		// border.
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

    @Override
	public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        // While busy every touch is consumed and nothing else runs.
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
                    // The move is measured from the down point, not from the last move. The canvas
                    // size is read again on each move, just before dispatch.
                    final int moveViewX = (int) (event.getX() - downX);
                    final int moveViewY = (int) (event.getY() - downY);
                    final float moveParamsX = event.getX();
                    final float moveParamsY = event.getY();
                    defaultHeight = canvasLayout.getHeight();
                    currentWidth = canvasLayout.getWidth();
                    dispatchFrameTransition(v, moveViewX, moveViewY, moveParamsX, moveParamsY, downX, downY);
                    break;
                default:
                    break;
            }
            flag = true;
        } else {
            Rect bounds = new Rect();
            // Styles 37 to 97 use the mask. The down point is stored here because onClick gets no
            // coordinates and reads these fields for its pixel lookup.
            if (frameStyle >= 37 && frameStyle <= 97) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                }
                // Touches are forwarded only once a SandboxView sits at child 1. The quadrant
                // split matches the one in onClick, so a drag reaches the frame that was tapped.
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
}
