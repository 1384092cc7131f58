/*
 * Animates a view's background color by reusing one ColorDrawable, setting it to each value the
 * ValueAnimator produces and reattaching it to the view on every frame.
 */
package com.syneno.photocollage3d;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

final class ColorAnimatorListener implements
		ValueAnimator.AnimatorUpdateListener {
	final View view;
	final int color;
	ColorDrawable drawable;

	ColorAnimatorListener(int color, View view) {
		this.color = color;
		this.view = view;
		drawable = new ColorDrawable(this.color);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animated value must be an Integer; any other animated type throws ClassCastException
		// at this cast.
		drawable.setColor((Integer) animator.getAnimatedValue());
		view.setBackgroundDrawable(drawable);
	}
}
