/*
 * Applies each frame of a color animation to a view's background, reusing one ColorDrawable. The
 * animator's values must be Integer colors, because getAnimatedValue is cast to Integer.
 */
package com.syneno.photocollage3d;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

final class ColorFadeAnimatorListener implements AnimatorUpdateListener {
	
	final int color;
	final View view;
	ColorDrawable background;
	
	ColorFadeAnimatorListener(int color,View view)
	{
		this.color = color;
		this.view = view;
		background = new ColorDrawable(this.color);
	}
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        background.setColor((Integer) animation.getAnimatedValue());
        view.setBackgroundDrawable(background);
    }
}
