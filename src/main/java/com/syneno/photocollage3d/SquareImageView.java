/*
 * Image view that keeps the width chosen by normal measuring and sets the height to match, so it
 * is always square.
 */
package com.syneno.photocollage3d;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
        int i = getMeasuredWidth();
        // For example, a 300 px width in a 500 px tall slot measures as 300×300.
        setMeasuredDimension(i, i);
    }
}
