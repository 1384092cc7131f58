package com.syneno.instapicframe;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;

/**
 * Activity that arranges a canvas of photo frames for a chosen frame style. It listens for clicks
 * and touches on its views and for changes on a seek bar.
 */
public class FramesActivity extends Activity implements View.OnClickListener, View.OnTouchListener,
		SeekBar.OnSeekBarChangeListener {
	private FrameLayout fifthFrame;
	private FrameLayout sixthFrame;
	private FrameLayout seventhFrame;
	private FrameLayout eighthFrame;
	private FrameLayout ninthFrame;
	/**
	 * The progress of this bar sets the mask border in the mask styles: each step takes 5 pixels
	 * off the mask's width and 5 off its height.
	 */
	private SeekBar borderSeekBar;
	/**
	 * The mask styles cast this view's params to FrameLayout.LayoutParams, so its parent must be a
	 * FrameLayout.
	 */
	MaskFrameLayout maskLayout;
	FrameLayout containerFrame;
	Animation slideAnimation;
	/**
	 * Selects the branch in layoutFrames. Styles 1–45 and 55–77 are laid out there; every other
	 * value, including 46–54, goes to layoutFrames2.
	 */
	int frameStyle;
	/**
	 * Its layout-param width and height are the reference size for every frame size computed in
	 * layoutFrames.
	 */
	RelativeLayout canvasLayout2;
	FrameLayout firstFrame;
	private FrameLayout frame2;
	FrameLayout frame3;
	private FrameLayout fourthFrame;

	/**
	 * Re-lays out the frames of the current frame style using the given margin.
	 * @param margin gap around and between the frames
	 */
	final void layoutFrames(int margin) {
		// These are the values last written into the params, not the measured size. They must
		// already hold real pixel sizes. MATCH_PARENT (-1) or WRAP_CONTENT (-2) here would make
		// every formula below negative.
		int width = canvasLayout2.getLayoutParams().width;
		int height = canvasLayout2.getLayoutParams().height;
		// Each style writes only the sides and sizes it names. Any margin, width or height a
		// branch leaves out keeps whatever value the same params object held before. Every frame
		// field a branch uses must be non-null, or the call throws NullPointerException. Every
		// frame's params must be RelativeLayout.LayoutParams, or the cast throws
		// ClassCastException.
		switch(frameStyle){
			// Single frame with an equal gap on all four sides. Its width and height are left as
			// they are.
			case 1:{
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				break;
			}
			// Two columns. With three gaps across (left edge, middle, right edge), each column
			// gets (width - 3 * margin) / 2. Only the first frame's width is written. The first
			// frame's right margin is 0 and the second frame's left is margin, so the middle gap
			// is a single margin, not two.
			case 2: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0,margin );
				// Example: width 1080 and margin 10 give (1080 - 30) / 2 = 525.
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin,margin );
				// Changing the params object alone does not relayout the view. Calling
				// setLayoutParams applies the change and requests a new layout.
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				break;
			}
			// Two rows, the vertical counterpart of style 2. The first frame's bottom margin is 0,
			// so the gap between the rows is one margin.
			case 3: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, 0);
				// Example: height 1920 and margin 10 give (1920 - 30) / 2 = 945.
				firstFrameParams.height = (height - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(margin, margin, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				break;
			}
			// Three columns with four gaps across. The first two frames get the same width, each
			// with right margin 0. The third frame keeps margins on all sides and keeps its own
			// width.
			case 4: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				// Example: width 1080 and margin 10 give (1080 - 40) / 3 = 346. Integer division
				// drops the remainder, so 2 pixels of the row are not assigned to any column.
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
			// The first frame is half wide and half high, with right margin 0. The third frame has
			// top margin 0, so the first frame's bottom margin alone separates them.
			case 5: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				// Both halves use the three-gap formula, one horizontally and one vertically. For
				// 1080 x 1920 with margin 10 that is 525 x 945.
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
			// Here the first frame keeps all four margins, and frames 2 and 3 drop their left
			// margins. Frame 3 also drops its top margin, so shared edges carry one margin, not
			// two.
			case 6: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				firstFrameParams.width = (width - margin * 3) / 2;
				// Frame 2
				frame2Params.setMargins(0, margin, margin, margin);
				// Only frame 2 gets an explicit height. Frame 3 keeps its previous height.
				frame2Params.height = (height - margin * 3) / 2;
				// Frame 3
				frame3Params.setMargins(0, 0, margin, margin);
				firstFrame.setLayoutParams(firstFrameParams);
				frame2.setLayoutParams(frame2Params);
				frame3.setLayoutParams(frame3Params);
				break;
			}
			// Same pattern as style 6, but the first frame is sized in both directions and frame 2
			// keeps its previous height.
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
			// Four frames. Frames 1 and 2 share the half-height formula, and the left/top zeros on
			// frames 2–4 keep each inner gap to one margin.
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
			// Three rows, with four gaps down the canvas. The first two frames use the one-third
			// height, and frame 2 is also half wide.
			case 9: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				// Example: height 1920 and margin 10 give (1920 - 40) / 3 = 626. That leaves 2
				// pixels of the 1880 undivided.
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
			// Mixes the three-column width with the two-row height. Only frames 1 and 3 get widths
			// written.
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
			// Mixes the two-column width with the three-row height. Only frames 1 and 3 get
			// heights written.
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
			// Frames 1 and 2 use the three-column width, and frame 3 uses the two-row height.
			// Frame 4 keeps its previous size.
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
			// The height is written before the width here, unlike most branches. The order has no
			// effect because nothing reads these fields until setLayoutParams.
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
			// Frame 1 takes half the width. Frames 2 and 3 share the three-row height with left
			// margin 0.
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
			// Frame 1 uses the two-row height. Frames 2 and 3 use the three-column width, and
			// frame 4 keeps its previous width.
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
			// Same sizes as style 15, but frames 2–4 drop their bottom margin instead of their top
			// margin.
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
			// Four columns with five gaps across. The first three frames get the same width, and
			// frame 4 keeps its own.
			case 17: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				// Example: width 1080 and margin 10 give (1080 - 50) / 4 = 257. That leaves 1030 -
				// 4 * 257 = 2 pixels unassigned.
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
			// Frames 1 and 2 use the three-row height, and frame 3 uses the half width. Frame 4
			// keeps its previous size.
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
			// Frame 4 has margin only at the bottom. Its left and right gaps come from the
			// neighbours' margins.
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
			// Seven frames. Frames 1 and 2 use a width formula with three gaps, while frames 4 and
			// 6 use one with four gaps. For width 1080 and margin 10 these give 350 and 346.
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
				// Example: width 1080 and margin 10 give (1080 - 30) / 3 = 350. Height 1920 gives
				// (1920 - 30) / 3 = 630.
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
			// Uses frames 1, 2, 3 and 5. fourthFrame, sixthFrame and seventhFrame are left
			// untouched by this style.
			case 21: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				// fifthFrame must be non-null here even though fourthFrame is not read.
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
			// Six frames. Frame 2 has zero left and right margins so that frames 1 and 3 alone
			// separate it from its neighbours. Frames 3 and 6 keep their previous sizes.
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
			// Six frames. The one-third height here uses three gaps, (height - 3 * margin) / 3,
			// while widths use four.
			case 23: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fourthFrameParams = (LayoutParams) fourthFrame.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, margin, margin);
				// Example: height 1920 and margin 10 give (1920 - 30) / 3 = 630.
				firstFrameParams.height = (height - margin * 3) / 3;
				firstFrameParams.width = (width - margin * 4) / 3;
				// Frame 2
				frame2Params.setMargins(margin, 0, margin, margin);
				frame2Params.width = (width - margin * 4) / 3;
				// Frame 3
				frame3Params.setMargins(0, margin, 0, margin);
				// This reads the first frame's height computed above, so that line must stay
				// before this one. For height 1920 and margin 10 this is 2 * 630 = 1260. The float
				// multiply is cast back to int, which truncates.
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
			// Five frames from the set 1, 2, 3, 5, 6. fourthFrame is not touched in this style.
			case 24: {
				LayoutParams firstFrameParams = (LayoutParams) firstFrame.getLayoutParams();
				LayoutParams frame2Params = (LayoutParams) frame2.getLayoutParams();
				LayoutParams frame3Params = (LayoutParams) frame3.getLayoutParams();
				LayoutParams fifthFrameParams = (LayoutParams) fifthFrame.getLayoutParams();
				LayoutParams sixthFrameParams = (LayoutParams) sixthFrame.getLayoutParams();
				// Frame 1
				firstFrameParams.setMargins(margin, margin, 0, margin);
				firstFrameParams.height = (height - margin * 4) / 3;
				// Takes 66% of the width left after three gaps, truncated to int. Example: width
				// 1080 and margin 10 give (int) (1050 * 0.66f) = 693.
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
			// Five frames. Frames 3 and 4 have margin only on the right, so vertical gaps come
			// from frames 1, 2 and 5.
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
				// Frame 4 is applied after frame 5 here. The order of setLayoutParams calls has no
				// effect on the result because every params object is complete before the first
				// call.
				fourthFrame.setLayoutParams(fourthFrameParams);
				break;
			}
			// Frames 1–3 each take half the width, and frames 1 and 2 take a third of the height.
			// Frames 4–6 keep their previous sizes and only drop their left or top margins.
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
			// Frames 1 and 2 take a third of the width and half the height. Frame 2 has no left or
			// right margin, so frames 1 and 3 alone separate it from them.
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
			// Frame 2 gets only a height. Its margins are not written here and keep their previous
			// values.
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
			// Frame 3 gets sizes but no margins, so its margins stay at their previous values.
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
			// All five frames use the one-third size in at least one direction. Frame 3 keeps its
			// previous margins, and frames 4 and 5 keep their previous heights.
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
			
			// Four rows need five gaps, (height - 5 * margin) / 4. Example: height 1920 and margin
			// 10 give 1870 / 4 = 467, leaving 2 pixels unassigned.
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
				// Frame 5 uses the two-row height. For height 1920 and margin 10 that is 945.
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
			
			// Frames 1 and 2 share the two-row height, and frames 3 and 5 use the four-column
			// width. Frames 4 and 6 keep their previous sizes.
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
				// Example: width 1080 and margin 10 give (1080 - 50) / 4 = 257.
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

			// Same structure as style 32, with the four-way split applied to heights of frames 3
			// and 5 instead of widths.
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
				// Example: height 1920 and margin 10 give (1920 - 50) / 4 = 467.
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
			
			// Same sizes as style 32, but frames 3–6 drop their bottom margin instead of their top
			// margin.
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
			
			// Nine frames, so seventhFrame, eighthFrame and ninthFrame must also be non-null.
			// Frame 5 gets only a width, so its margins and height keep their previous values.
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
				// The quarter height and half width use five and three gaps. For 1080 x 1920 with
				// margin 10 that is 525 x 467.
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
			// Same body as style 28. Frame 2's margins keep their previous values.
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
				// This cast requires maskLayout's parent to be a FrameLayout. The margin argument
				// is not used in the mask styles; the border comes straight from the seek bar.
				FrameLayout.LayoutParams firstFrameParams = (FrameLayout.LayoutParams) maskLayout.getLayoutParams();
				// Example: progress 10 makes the mask 50 pixels narrower and 50 shorter than the
				// canvas, so 1080 x 1920 becomes 1030 x 1870. The size stays positive only while
				// progress * 5 is below the canvas size.
				firstFrameParams.width = width-(borderSeekBar.getProgress()*5);
				firstFrameParams.height = height-(borderSeekBar.getProgress()*5);
				// Centering splits the 5 * progress reduction evenly between the two sides, 25
				// pixels each for progress 10.
				firstFrameParams.gravity=Gravity.CENTER;
				maskLayout.setLayoutParams(firstFrameParams);
				// The first frame fills the whole canvas, so the shrunken mask is what shows the
				// border around it.
				LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
				layoutParams.width=width;
				layoutParams.height=height;
				firstFrame.setLayoutParams(layoutParams);
			}
				break;
			// Same body as styles 37–45 and 55. Each of the branches through 77 repeats it.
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
			// Styles 60 and 61 share one body, identical to the other mask branches.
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
			// Styles 46–54, values of 0 or below, and values above 77 all reach here. They are
			// handed to layoutFrames2 with the same margin.
			default:{
				layoutFrames2(margin);
			}
				break;
		}

	}

}
