/*
 * Applies each animated color value to a view's background, reusing one ColorDrawable that starts
 * at the given color.
 */
package com.syneno.photocollage3d;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

final class ColorFadeAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    final int color;
    final View view;

    ColorFadeAnimatorListener2(int i, View view1)
    {

        color = i;
        view = view1;
        background = new ColorDrawable(color);
    }

    ColorDrawable background;

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        // The animator must yield Integer values, such as ARGB ints, or this cast fails.
        background.setColor(((Integer)valueanimator.getAnimatedValue()).intValue());
        view.setBackgroundDrawable(background);
    }
}
