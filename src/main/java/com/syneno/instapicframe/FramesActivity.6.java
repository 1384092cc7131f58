package com.syneno.instapicframe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class FramesActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener,
		SeekBar.OnSeekBarChangeListener {

	private FrameLayout fourthFrame;
	private ImageView frameBackgroundImage;
	private LinearLayout menuContainer;
	int frameCount;
	MaskFrameLayout borderMaskFrame;
	MaskFrameLayout centerMaskFrame;
	private Drawable maskDrawable;
	private View firstOverlay;
	private View secondOverlay;
	private View thirdOverlay;
	private View fourthOverlay;
	private ArrayList<String> selectedImagePaths;
	private ViewGroup buttonHolder;
	boolean sizeByWidth;
	LinearLayout optionsLayout;
	Animation animation;
	ImageView imageView;
	boolean isActive;
	private int currentPosition;
	int frameType;
	RelativeLayout frameContainer;
	FrameLayout firstFrame;
	private FrameLayout secondFrame;
	FrameLayout centerFrameHolder;
	private FrameLayout thirdFrame;
	private int patternResId = 0;
	boolean usePattern = false;
	int borderColor = -1;

	final void selectButton(int id_) {

		// Each menu child must be a ViewGroup whose first child is a Button; buttonHolder is left
		// pointing at the last one.
		for (int i = 0; i < menuContainer.getChildCount(); i++) {
			buttonHolder = (ViewGroup) menuContainer.getChildAt(i);
			Button btn = (Button) buttonHolder.getChildAt(0);

			if (btn.getId() == id_) {
				btn.setTextColor(Color.parseColor("#494949"));

			} else {
				btn.setTextColor(Color.parseColor("#ffffff"));
			}
		}

	}

	final void layoutFrames2(int borderWidth)
	{
		final int frame_w = frameContainer.getLayoutParams().width;
		final int frame_h = frameContainer.getLayoutParams().height;
		if (usePattern == true) {

			borderMaskFrame.setPatternForBorder(getResources().getDrawable(patternResId));
			frameContainer.setBackgroundResource(patternResId);
		} else {

			borderMaskFrame.setmDrawableMask(maskDrawable);

		}

		DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int frame_5_w = 0, frame_5_h = 0;
		if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {

			// On high-density screens the center square is a bit smaller than half the container:
			// a 600 px container gives 285 instead of 300.
			frame_5_h = (int) ((float) frame_h / 2.1f);
			frame_5_w = (int) ((float) frame_w / 2.1f);

		} else {

			frame_5_h = (int) ((float) frame_h / 2.0f);
			frame_5_w = (int) ((float) frame_w / 2.0f);
		}

		FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) centerMaskFrame.getLayoutParams();

		RelativeLayout.LayoutParams mLayoutParamsFrameL = (RelativeLayout.LayoutParams) centerFrameHolder.getLayoutParams();

		if (sizeByWidth) {

			// Integer math runs left to right, so borderWidth * 5 is taken before halving: a
			// border of 3 gives 15 / 2 = 7, not 7.5 rounded. With frame_5_w 300 and border 10, the
			// mask is 300 - 25 = 275 square.
			mLayoutParams.width = frame_5_w - borderWidth * 5 / 2;
			mLayoutParams.height = frame_5_w - borderWidth * 5 / 2;

			centerMaskFrame.setLayoutParams(mLayoutParams);

			mLayoutParamsFrameL.width = frame_5_w;
			mLayoutParamsFrameL.height = frame_5_w;

		} else {

			mLayoutParams.width = frame_5_h - borderWidth * 5 / 2;
			mLayoutParams.height = frame_5_h - borderWidth * 5 / 2;

			centerMaskFrame.setLayoutParams(mLayoutParams);

			mLayoutParamsFrameL.width = frame_5_h;
			mLayoutParamsFrameL.height = frame_5_h;

		}

		centerFrameHolder.setLayoutParams(mLayoutParamsFrameL);

		RelativeLayout.LayoutParams mLayoutParamsRelGalleryYYLine1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();

		RelativeLayout.LayoutParams mLayoutParamsRelGalleryYYLine2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();

		if (frameType > 93) {

			mLayoutParamsRelGalleryYYLine1.setMargins(borderWidth, borderWidth, borderWidth, 0);
			// Two cells stacked vertically share three border strips (top, middle, bottom). For a
			// 600 px container and a border of 10 that gives (600 - 30) / 2 = 285.
			mLayoutParamsRelGalleryYYLine1.height = (frame_h - 3 * borderWidth) / 2;

			mLayoutParamsRelGalleryYYLine2.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);

		} else {

			mLayoutParamsRelGalleryYYLine1.setMargins(borderWidth, borderWidth, 0, borderWidth);
			mLayoutParamsRelGalleryYYLine1.width = (frame_w - 3 * borderWidth) / 2;

			mLayoutParamsRelGalleryYYLine2.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);

		}

		if (frameCount > 3) {

			RelativeLayout.LayoutParams mLayoutParamsRelphotosYline3 = (RelativeLayout.LayoutParams) thirdFrame
					.getLayoutParams();

			RelativeLayout.LayoutParams mLayoutParamsRelphotosYline4 = (RelativeLayout.LayoutParams) fourthFrame
					.getLayoutParams();

			// In the four-cell grid, each params object keeps only its last setMargins call.
			// Shared edges get a 0 margin on one side so inner borders are not doubled.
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

			thirdFrame.setLayoutParams(mLayoutParamsRelphotosYline3);

			fourthFrame.setLayoutParams(mLayoutParamsRelphotosYline4);

			if (sizeByWidth) {

				mLayoutParams.width = frame_5_w - borderWidth * 5 / 2;
				mLayoutParams.height = frame_5_w - borderWidth * 5 / 2;

				centerMaskFrame.setLayoutParams(mLayoutParams);

			} else {

				mLayoutParams.width = frame_5_h - borderWidth * 5 / 2;
				mLayoutParams.height = frame_5_h - borderWidth * 5 / 2;

				centerMaskFrame.setLayoutParams(mLayoutParams);

			}

		}

		// center the middle frame inside the container
		final int marginX = (frame_w / 2 - centerFrameHolder.getLayoutParams().width / 2);
		final int marginY = (frame_h / 2 - centerFrameHolder.getLayoutParams().height / 2);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centerFrameHolder
				.getLayoutParams();
		lp.setMargins(marginX, marginY, marginX, marginY);
		centerFrameHolder.setLayoutParams(lp);

		firstFrame.setOnClickListener(this);
		secondFrame.setOnClickListener(this);

		// Once the center holds a SandboxView, its click listeners are cleared but the touch
		// listener is kept. resetFrames puts the click listener back when it removes that view.
		if (centerMaskFrame.getChildAt(0) instanceof SandboxView) {
			centerMaskFrame.setOnClickListener(null);
			centerFrameHolder.setOnClickListener(null);

		} else {
			centerMaskFrame.setOnClickListener(this);
		}
		firstFrame.setOnTouchListener(this);
		secondFrame.setOnTouchListener(this);

		centerMaskFrame.setOnTouchListener(this);

		if (frameCount > 3) {
			thirdFrame.setOnClickListener(this);
			fourthFrame.setOnClickListener(this);
		}
		firstFrame.setLayoutParams(mLayoutParamsRelGalleryYYLine1);
		secondFrame.setLayoutParams(mLayoutParamsRelGalleryYYLine2);

		// A border color is only applied when no pattern is used and frameType is at least 82.
		if (!(usePattern || frameType < 82)) {

			// -1 is the same int as Color.WHITE, so "no color picked" and white both end up with a
			// white container background.
			if (borderColor == -1) {

				frameContainer.setBackgroundColor(Color.WHITE);

			} else {

				borderMaskFrame.setmColor(borderColor);
				borderMaskFrame.applyColor();

			}

		}

	}

	private void populateBackgrounds() {

	    menuContainer.removeAllViews();

	    for (int i = 0; i < backgroundResIds.length; i++) {

	        View vi = getLayoutInflater().inflate(LayoutIds.gallery_bg_layout, null);

	        ImageView iv = (ImageView) vi.findViewById(ViewIds.bg_icon_iv);
	        // The icon id equals its index in backgroundResIds. Clearing the menu first keeps
	        // those ids from repeating.
	        iv.setId(i);
	        iv.setImageResource(backgroundResIds[i]);

	        menuContainer.addView(vi);

	        iv.setOnClickListener(new FramesImageClickListener(this, iv));
	    }
	}

	final void hideOverlays ()
	{
		  secondOverlay.setVisibility(View.GONE);
          firstOverlay.setVisibility(View.GONE);
          thirdOverlay.setVisibility(View.GONE);
          fourthOverlay.setVisibility(View.GONE);
	}

	// clears the frames that no selected image fills
	private void resetFrames() {

	    // Visits only frames past the last selected image. An empty list clears from frame1, and
	    // the loop does nothing when there are at least frameCount images. A view with the id
	    // "frame" + i must exist for every i it visits.
	    for (int i = selectedImagePaths.size() + 1; i <= frameCount; i++) {

	        FrameLayout rl = (FrameLayout) findViewById(getResources().getIdentifier("frame" + i, "id", getPackageName()));

	        // For these frame types, index 3 is the center frame. Its image sits at child 1 of
	        // centerMaskFrame rather than in rl.
	        if (frameType >= 82 && i == 3) {

	            if (centerMaskFrame.getChildAt(1) instanceof SandboxView) {
	                frameBackgroundImage.setImageResource(ColorRes.framebg);

	                centerMaskFrame.removeViewAt(1);
	                rl.setBackgroundColor(getResources().getColor(ColorRes.transparent));
	                centerMaskFrame.setOnClickListener(this);
	                centerMaskFrame.setOnTouchListener(this);
	            }

	        } else if (frameType > 36 && frameType < 82) {

	            // For this range, every empty index checks the center frame, not just index 3.
	            if (centerMaskFrame.getChildAt(1) instanceof SandboxView) {
	                frameBackgroundImage.setImageResource(ColorRes.framebg);

	                centerMaskFrame.removeViewAt(1);
	                rl.setBackgroundColor(getResources().getColor(ColorRes.transparent));

	                centerMaskFrame.setOnClickListener(this);
	                centerMaskFrame.setOnTouchListener(this);

	            }

	        } else {

	            if (rl.getChildAt(0) instanceof SandboxView) {
	                rl.removeViewAt(0);

	                rl.setBackgroundColor(getResources().getColor(ColorRes.framebg));
	            }
	        }
	    }

	}

}
