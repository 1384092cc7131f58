package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

/**
 * The collage editors' mask frame: the instapicframe widget set to DST_IN, so the children stay
 * only where the mask is opaque. The editors never call setMode themselves.
 */
public class MaskFrameLayout extends com.syneno.instapicframe.MaskFrameLayout {

	public MaskFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}
}
