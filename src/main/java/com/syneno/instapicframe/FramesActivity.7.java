package com.syneno.instapicframe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * This activity is the click listener for every cell, and also listens for touch and seek bar
 * events.
 */
public class FramesActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
	SharedPreferences preferences;
	FrameLayout firstFrame, frame3;
	/**
	 * Cells beyond the current style's count keep pointing at views from an earlier style. For
	 * example, after style 35 followed by style 2, ninthFrame still refers to the old ninth cell.
	 */
	private FrameLayout frame2, fourthFrame, fifthFrame, sixthFrame,
			seventhFrame, eighthFrame, ninthFrame;
	/**
	 * frameStyle selects the layout. Values 1 to 36 inflate a grid here, 37 to 77 go to
	 * setupSingleShape, and 82 to 97 go to setupShapeLayout. frameCount is the number of cells the
	 * chosen style produced.
	 */
	int frameStyle, frameCount;
	RelativeLayout canvasLayout2;
	private Context context;
	/**
	 * The handles are re-added to the canvas after every cell layout, never created here.
	 */
	private View topHandle, leftHandle, bottomHandle, leftHandle2;
	/**
	 * These hold whichever params the most recent style touched. A holder the current style
	 * doesn't set still points at a cell from an earlier style.
	 */
	private ViewGroup.LayoutParams frame8LayoutParams, frame6LayoutParams,
			frame5LayoutParams, frame4LayoutParams, frame3LayoutParams,
			frame2LayoutParams, frame1LayoutParams;

	// Inflates the layout for the selected frame style and sizes its cells relative to the canvas.
	final void applyFrameLayout() {
		// These are the values stored in the canvas's layout params, not its measured size. They
		// must already be pixel sizes, because MATCH_PARENT or WRAP_CONTENT would come through as
		// negative numbers and every derived cell size would be negative too.
		int width = canvasLayout2.getLayoutParams().width, height = canvasLayout2
				.getLayoutParams().height;
		View inflatedFrame;
		switch (frameStyle) {
		case 1:
			// Passing the canvas as root with attachToRoot false gives the inflated view
			// RelativeLayout params without attaching it. That is why it is added explicitly on
			// the next line.
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_1,
					canvasLayout2, false);
			// The new layout is appended, not swapped in. Nothing here removes what an earlier
			// call added to the canvas.
			canvasLayout2.addView(inflatedFrame);
			// findViewById returns null when the inflated layout lacks the id, and the next use
			// would throw. Each layout must define every frameN id its case looks up.
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			// This cast holds only while frame1's parent inside layout frame_1 is a
			// RelativeLayout. A different parent type would throw ClassCastException here.
			RelativeLayout.LayoutParams frame1Params = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
			// Margins are raw pixels, not dp, so the visible border gets thinner on denser
			// screens.
			frame1Params.setMargins(6, 6, 6, 6);
			// Only this style reassigns the params explicitly. The other styles rely on mutating
			// them in place before the first layout pass.
			firstFrame.setLayoutParams(frame1Params);
			// Every cell routes its clicks to this activity's onClick.
			firstFrame.setOnClickListener(this);
			// frameCount equals the number of cells given this activity as click listener in this
			// case.
			frameCount = 1;
			break;
		case 2:
			inflatedFrame = getLayoutInflater().inflate(LayoutIds.frame_2,
					canvasLayout2, false);
			canvasLayout2.addView(inflatedFrame);
			firstFrame = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame1);
			frame2 = (FrameLayout) inflatedFrame.findViewById(ViewIds.frame2);
			// getLayoutParams returns the object the view itself holds, so changing a field here
			// resizes the cell without calling setLayoutParams. This works because the frame was
			// just added, and the pending layout pass reads the new values.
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
			// Dividing by 2.1 instead of 2 leaves the cell a little short of half. With a 1000 px
			// canvas height that gives 476 rather than 500, and the remainder stays with the
			// sibling cell. The cast truncates toward zero.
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
			// Only the first two of three cells get a width here. The third keeps the size from
			// the inflated layout. With width 1080, each sized cell gets 1080 / 3.1 = 348.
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
			// (3f + 0f) is exactly 3, so this is a plain third: 1000 / 3 = 333. Three such cells
			// total 999, so truncation can leave a 1 px gap.
			frame1LayoutParams.height = (int) (height / (3f + 0f));
			frame2LayoutParams = frame2.getLayoutParams();
			frame2LayoutParams.height = (int) (height / (3f + 0f));
			// This is the only cell in this style given both dimensions: height / 3 = 333 and
			// width / 2 = 540 on a 1080 × 1000 canvas.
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
			// Three of the four cells get 1080 / 4.1 = 263 each, 789 in total. The fourth keeps
			// its size from the inflated layout.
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
			// This third cell uses 3.2 while frame2 uses 3. At width 1080 that gives 337 against
			// 360, so the two columns differ in width.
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
			// Both axes use 3.1: 348 × 322 on a 1080 × 1000 canvas. frame4 below gets the same
			// size.
			frame1LayoutParams.width = (int) (width / (3f + 0.1f));
			frame1LayoutParams.height = (int) (height / (3f + 0.1f));
			frame2LayoutParams = frame2.getLayoutParams();
			// This copies frame1's computed width instead of recomputing it, so the two cells stay
			// equal (348 at width 1080) even if the divisor above changes.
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
			// This is a fraction of the height rather than a divisor: 1000 × 0.62 = 620, taller
			// than the 322 px (1000 / 3.1) given to the other sized rows.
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
			// 1080 × 0.66 = 712, roughly two thirds, so this cell spans about two of the three 360
			// px columns used by frame3.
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
			// With a 1080 × 1000 canvas, height / 2.2 = 454 and width / 3.2 = 337, leaving slack
			// on both axes for the unsized cells.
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
			// Dividing by 1.7 makes this cell wider than half: 1080 / 1.7 = 635. Its height is
			// 1000 / 3.2 = 312.
			frame1LayoutParams.width = (int) (width / (1.7f + 0f));

			// The cast requires frame2's parent in layout frame28 to be a RelativeLayout. The
			// margin is only applied through these params.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame2
					.getLayoutParams();
			// The left margin is a quarter of the width, 1080 / 4 = 270, so this 635 px cell (1080
			// / 1.7) reaches x = 905 and overlaps the horizontal span of frame1.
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
			// 3.2 is used on both axes: 1000 / 3.2 = 312 high and 1080 / 3.2 = 337 wide.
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
			// Unlike its neighbours, this cell uses 3 rather than 3.2, so it is 360 × 333 on a
			// 1080 × 1000 canvas instead of 337 × 312.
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
			// With a 1080 × 1000 canvas: height / 4.1 = 243, width / 2.1 = 514, and frame5 later
			// gets 1000 / 2.1 = 476.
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
			// With width 1080 this gives 1080 / 4.1 = 263, against 514 for the half-width cells
			// sized with 2.1.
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
			// On a 1080 × 1000 canvas: height / 4.2 = 238, width / 2.2 = 490 and width / 3.1 =
			// 348. Cells seven and nine are left at their inflated sizes.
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

			// This is the same geometry as style 28: a 270 px left margin at width 1080 and a 635
			// × 312 cell on a 1080 × 1000 canvas.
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
		// These styles inflate nothing here; setupShapeLayout builds the cells. frameCount is
		// assigned first, so it already holds this style's count while that call runs.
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
		// The order is reversed compared with the shape-layout cases above. frameCount still holds
		// the previous style's value while setupSingleShape runs, and becomes 1 only afterwards.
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
			setupSingleShape();
			frameCount = 1;
			break;
		// An unlisted style adds no cells and leaves frameCount unchanged. The handles are still
		// added, and setFrameBackgrounds receives the count left over from the previous call.
		default:
			break;
		}
		// The four handles are added after the cell layout so they are drawn above it. Because
		// addView throws IllegalStateException for a child that already has a parent, each handle
		// must be detached from any earlier parent before this method runs again.
		canvasLayout2.addView(leftHandle2);
		canvasLayout2.addView(topHandle);
		canvasLayout2.addView(leftHandle);
		canvasLayout2.addView(bottomHandle);
		// This runs last, after every cell for the style exists, and relies on frameCount matching
		// the number of cells wired up in the chosen case.
		setFrameBackgrounds(frameCount);
	}
}
