package com.syneno.photocollage3d;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/*Class for applying fade color effect at background for any view*/
final class ColorFadeListener implements ValueAnimator.AnimatorUpdateListener {
	ColorDrawable colorDrawable;
	final View view;
	final int    defaultColor;
	
	ColorFadeListener(int color, View view){
		this.defaultColor =	color;
		this.view				=	view;
		
		/*Create new color drawable instance*/
		colorDrawable	=	new ColorDrawable(defaultColor);
	}
	
    /**
     * One ColorDrawable is reused and recolored on every frame. The animator must produce Integer
     * values, such as ARGB colors, or the cast throws.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
            colorDrawable.setColor((Integer)valueAnimator.getAnimatedValue());
            view.setBackgroundDrawable(colorDrawable);
    }
}
