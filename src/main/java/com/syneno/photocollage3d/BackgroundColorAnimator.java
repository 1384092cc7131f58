package com.syneno.photocollage3d;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Animator update listener that repaints targetView's background with each animated color. It
 * reuses one ColorDrawable for every frame.
 */
final class BackgroundColorAnimator
	implements ValueAnimator.AnimatorUpdateListener {
final int startColor;
final View targetView;
ColorDrawable background;

/**
 * @param startColor The starting color.
 * @param targetView The view whose background will be animated with a color-filled background.
 */
BackgroundColorAnimator(int startColor, View targetView) {
	this.startColor = startColor;
	this.targetView = targetView;

	// Create the drawable once and recolor it per frame, so no new drawable is allocated on each
	// animation tick.
	background = new ColorDrawable(this.startColor);
}

@Override
public void onAnimationUpdate(ValueAnimator animation) {
	// The animated value must be an Integer color, as from ofArgb or an ArgbEvaluator; any other
	// type throws ClassCastException here.
	background.setColor((Integer) animation.getAnimatedValue());
	targetView.setBackgroundDrawable(background);
}
}
