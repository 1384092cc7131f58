/*
 * Home screen with two paged pickers, frames above and shapes below, each a ViewFlipper with a row
 * of page dots. onCreate sizes both containers to share the screen height left after the hint
 * text, creates the gesture detector, inflates the pages through setupPages and prepares two
 * interstitial ads. Every touch goes through dispatchTouchEvent to the detector, whose
 * FlingGestureListener gets this activity; the slide animations and the two indicator methods
 * supply the paging motion and dot updates. Tapping a frame opens FramesActivity with the frame
 * number from the view's tag.
 */
package com.syneno.instapicframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/* Keys DECLARATION STARTS */
	private final int swipeThreshold = 80;
	private final int swipeVelocity = 250;
	private final int swipeVelocityMin = 200;
	/**
	 * Each slide animation runs for 500 ms.
	 */
	private final int animationDuration = 500;
	/**
	 * Intent extra key under which clickFrame passes the tapped frame number.
	 */
	private final String frameNumberKey = "frame_number";
	private final String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	/* Keys DECLARATION ENDS */
	
	/* Arithmetic Variables DECLARATION STARTS */
	private int screenWidth;
	private int screenHeight;
	int framePosition;
	int shapePosition;

	/* Arithmetic Variables DECLARATION ENDS */
	
	/* Ad Object DECLARATION STARTS */
	private InterstitialAd frameAd;
	private InterstitialAd shapeAd;
	private AdRequest adRequest;
	/* Ad Object DECLARATION ENDS */
	
	/* Other Variables DECLARATION STARTS */
	private int selectedFrame = -1;
	private GestureDetector gestureDetector = null;
	ViewFlipper frameFlipper = null;
	ViewFlipper shapeFlipper = null;
	int[] touchStart = new int[2];
	int[] touchEnd = new int[2];
	int pageState = 1;
	/* Other Variables DECLARATION ENDS */
	
	/* View Object DECLARATION STARTS */
	private View framePage1;
	private View framePage2;
	private View framePage3;
	private View framePage4;
	private View shapePage1;
	private View shapePage2;
	private View shapePage3;
	private View shapePage4;
	private View shapePage5;
	private View shapePage6;
	/* View Object DECLARATION ENDS */
	
	LinearLayout framePagesContainer;
	LinearLayout shapePagesContainer;

	/**
	 * Clears both containers before inflating so a repeat call does not stack a second copy, then
	 * caches the two flippers, four frame dots and six shape dots that the indicator methods
	 * recolor. Both containers must already be assigned, as onCreate does first.
	 */
	private void setupPages() {
		framePagesContainer.removeAllViews();
		View view = getLayoutInflater().inflate(LayoutIds.gridview1, null);
		framePagesContainer.addView(view);

		frameFlipper = (ViewFlipper) view.findViewById(ViewIds.flipper);

		framePage1 = view.findViewById(ViewIds.framepage_1);
		framePage2 = view.findViewById(ViewIds.framepage_2);
		framePage3 = view.findViewById(ViewIds.framepage_3);
		framePage4 = view.findViewById(ViewIds.framepage_4);

		shapePagesContainer.removeAllViews();
		View view2 = getLayoutInflater().inflate(LayoutIds.gridview2, null);
		shapePagesContainer.addView(view2);

		shapeFlipper = (ViewFlipper) view2.findViewById(ViewIds.flipper2);

		shapePage1 = view2.findViewById(ViewIds.shapepage_1);
		shapePage2 = view2.findViewById(ViewIds.shapepage_2);
		shapePage3 = view2.findViewById(ViewIds.shapepage_3);
		shapePage4 = view2.findViewById(ViewIds.shapepage_4);
		shapePage5 = view2.findViewById(ViewIds.shapepage_5);
		shapePage6 = view2.findViewById(ViewIds.shapepage_6);
	}

	/**
	 * Offsets are fractions of the parent width: 1.0 starts one full width to the right and 0 ends
	 * at the view's own place; the AccelerateInterpolator starts slow and speeds up.
	 */
	final Animation slideInFromRight() {
		final TranslateAnimation slideInFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInFromRight.setDuration(animationDuration);
		slideInFromRight.setInterpolator(new AccelerateInterpolator());
		return slideInFromRight;
	}

	/**
	 * Moves from its place to one parent width left; pairs with slideInFromRight for a forward
	 * flip.
	 */
	final Animation slideOutToLeft() {
		final TranslateAnimation slideOutToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutToLeft.setDuration(animationDuration);
		slideOutToLeft.setInterpolator(new AccelerateInterpolator());
		return slideOutToLeft;
	}

	/**
	 * Mirror pair for backward flips: this enters from one width left, and slideOutToRight leaves
	 * toward one width right.
	 */
	final Animation slideInFromLeft() {
		final TranslateAnimation slideInFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInFromLeft.setDuration(animationDuration);
		slideInFromLeft.setInterpolator(new AccelerateInterpolator());
		return slideInFromLeft;
	}

	final Animation slideOutToRight() {
		final TranslateAnimation slideOutToRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutToRight.setDuration(animationDuration);
		slideOutToRight.setInterpolator(new AccelerateInterpolator());
		return slideOutToRight;
	}

	/**
	 * whichChild1 is the page shown before a forward flip and flag picks the row (1 frames, 2
	 * shapes); the next dot turns active and the current one inactive, wrapping from last to
	 * first, e.g. shape child 5 lights shapePage1 and dims shapePage6. Other values change
	 * nothing.
	 */
	public void updateFrameIndicator(int whichChild1, int flag) {
		if (whichChild1 == 0 && flag == 1) {
			framePage2.setBackgroundResource(R.drawable.active);
			framePage1.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 1 && flag == 1) {
			framePage3.setBackgroundResource(R.drawable.active);
			framePage2.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 2 && flag == 1) {
			framePage4.setBackgroundResource(R.drawable.active);
			framePage3.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 3 && flag == 1) {
			framePage4.setBackgroundResource(R.drawable.inactive);
			framePage1.setBackgroundResource(R.drawable.active);
		}
		if (whichChild1 == 0 && flag == 2) {
			shapePage2.setBackgroundResource(R.drawable.active);
			shapePage1.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 1 && flag == 2) {
			shapePage3.setBackgroundResource(R.drawable.active);
			shapePage2.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 2 && flag == 2) {
			shapePage4.setBackgroundResource(R.drawable.active);
			shapePage3.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 3 && flag == 2) {
			shapePage5.setBackgroundResource(R.drawable.active);
			shapePage4.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 4 && flag == 2) {
			shapePage6.setBackgroundResource(R.drawable.active);
			shapePage5.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 5 && flag == 2) {
			shapePage1.setBackgroundResource(R.drawable.active);
			shapePage6.setBackgroundResource(R.drawable.inactive);
		}
	}

	/**
	 * Backward counterpart for either row, chosen by flag as above: lights the previous dot and
	 * dims the current, wrapping at the start, e.g. frame child 0 lights framePage4 and dims
	 * framePage1.
	 */
	public void updateShapeIndicator(int whichChild1, int flag) {
		if (whichChild1 == 0 && flag == 1) {
			framePage4.setBackgroundResource(R.drawable.active);
			framePage1.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 1 && flag == 1) {
			framePage1.setBackgroundResource(R.drawable.active);
			framePage2.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 2 && flag == 1) {
			framePage2.setBackgroundResource(R.drawable.active);
			framePage3.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 3 && flag == 1) {
			framePage3.setBackgroundResource(R.drawable.active);
			framePage4.setBackgroundResource(R.drawable.inactive);
		}
		if (whichChild1 == 0 && flag == 2) {
			shapePage6.setBackgroundResource(R.drawable.active);
			shapePage1.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 1 && flag == 2) {
			shapePage1.setBackgroundResource(R.drawable.active);
			shapePage2.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 2 && flag == 2) {
			shapePage2.setBackgroundResource(R.drawable.active);
			shapePage3.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 3 && flag == 2) {
			shapePage3.setBackgroundResource(R.drawable.active);
			shapePage4.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 4 && flag == 2) {
			shapePage4.setBackgroundResource(R.drawable.active);
			shapePage5.setBackgroundResource(R.drawable.inactive);
		} else if (whichChild1 == 5 && flag == 2) {
			shapePage5.setBackgroundResource(R.drawable.active);
			shapePage6.setBackgroundResource(R.drawable.inactive);
		}
	}

	/*
	 * Called when a frame is clicked: starts FramesActivity with the
	 * 'frame number' taken from the clicked view's tag.
	 */
	public void clickFrame(View view) {
		try {
			// The tag must be text that parses as an int; a null tag or non-numeric text throws,
			// and the empty catch drops it, so nothing opens and no ad shows.
			selectedFrame = Integer.parseInt(view.getTag().toString());
			Intent intent = new Intent(MainActivity.this, FramesActivity.class);
			intent.putExtra(frameNumberKey, selectedFrame);
			startActivity(intent);
			// The shape interstitial is shown right after FramesActivity is started, and only once
			// the load begun in onStart has finished.
			if (shapeAd.isLoaded())
				shapeAd.show();
		} catch (Exception exception) {
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// super runs first so child views still get every touch; the returned value is the
		// detector's, so the event counts as handled only when it recognises a gesture.
		super.dispatchTouchEvent(e);
		return gestureDetector.onTouchEvent(e);
	}

	@Override
	public void onBackPressed() {
		// Shows the frame ad if it has loaded, then lets the default back handling finish the
		// activity.
		if (frameAd.isLoaded())
			frameAd.show();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_main);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		TextView myText = (TextView) findViewById(ViewIds.txt_tapGrid);
		myText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf"));
		// Measures the hint text at most one screen width wide with free height, so its wrapped
		// height is known before layout.
		myText.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Height left for the two pickers; e.g. 1920 px minus a 120 px hint leaves 1800, and each
		// container below gets 1800 / 2 - 15 = 885 px.
		screenHeight -= myText.getMeasuredHeight();

		framePagesContainer = (LinearLayout) findViewById(ViewIds.inflate_layout);
		RelativeLayout.LayoutParams features = (RelativeLayout.LayoutParams) framePagesContainer.getLayoutParams();
		features.height = screenHeight / 2 - 15;
		features.width = screenWidth;

		shapePagesContainer = (LinearLayout) findViewById(ViewIds.inflate_layoutShape);
		RelativeLayout.LayoutParams features1 = (RelativeLayout.LayoutParams) shapePagesContainer.getLayoutParams();
		features1.height = screenHeight / 2 - 15;
		features1.width = screenWidth;

		// Created in onCreate before any touch arrives, since dispatchTouchEvent and onTouchEvent
		// call it without a null check.
		gestureDetector = new GestureDetector(new FlingGestureListener(this));
		setupPages();

		// Create an interstitial ad.
		frameAd = new InterstitialAd(this);
		// Load the interstitial ad.
		frameAd.setAdUnitId("YOUR_FRAME_AD_UNIT_ID");
		// The frame ad is loaded only here, once per activity creation.
		adRequest = new AdRequest.Builder().build();
		frameAd.loadAd(adRequest);

		// The shape ad gets only its unit id here; onStart, which runs after onCreate, loads it
		// and reloads it each time the activity becomes visible again.
		shapeAd = new InterstitialAd(this);
		shapeAd.setAdUnitId("YOUR_SHAPE_AD_UNIT_ID");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdRequest request = new AdRequest.Builder().build();
		shapeAd.loadAd(request);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches that reach the activity itself also go to the detector.
		return gestureDetector.onTouchEvent(e);
	}
}
