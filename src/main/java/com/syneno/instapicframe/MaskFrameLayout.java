/*
 * Frame layout that draws its children and then composites a mask bitmap over them. The mask is
 * the drawable given to setPatternForBorder or setmDrawableMask, rendered at the view's measured
 * size and optionally tinted; it is rebuilt on size changes and by refreshMask. dispatchDraw
 * paints it with the current Porter-Duff mode, and every constructor builds the paint, which also
 * switches the view to a software layer.
 */
package com.syneno.instapicframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MaskFrameLayout extends FrameLayout {

	private Drawable maskDrawable = null;
	private Bitmap maskBitmap = null;
	private Paint maskPaint = null;
	private PorterDuffXfermode xfermode = null;
	/**
	 * Tint for the mask; 0 means no tint.
	 */
	private int color = 0;

	String maskName = "xyz";

	public MaskFrameLayout(Context context) {
		super(context);
		maskPaint = createMaskPaint();
	}

	public MaskFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint = createMaskPaint();
	}

	public MaskFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		maskPaint = createMaskPaint();
	}


	/**
	 * Returns null when there is no drawable or the view has not been measured yet, so a mask set
	 * before the first layout leaves maskBitmap null until onSizeChanged rebuilds it.
	 */
	private Bitmap createMaskBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable != null && this.getMeasuredWidth() > 0 && this.getMeasuredHeight() > 0) {
			bitmap = Bitmap.createBitmap(this.getMeasuredWidth(), this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
			// SRC_IN recolors every drawn pixel of the drawable with the tint while keeping its
			// alpha.
			if (color != 0) {
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			} else {
				drawable.clearColorFilter();
			}
			drawable.draw(canvas);
			// Clearing afterwards leaves the drawable untinted for any other user of it.
			drawable.clearColorFilter();
		}

		return bitmap;
	}

	private void rebuildMask(int width, int height) {
		if (width > 0 && height > 0) {
			if (this.maskDrawable != null) {
				this.storeMask(this.createMaskBitmap(this.maskDrawable));
			}
		}
	}

	/**
	 * A null bitmap keeps the previous mask, unlike refreshMask and the setters, which store null.
	 */
	private void storeMask(Bitmap bitmap) {
		if (bitmap != null) {
			System.gc();
			this.maskBitmap = bitmap;
		}
	}

	private Paint createMaskPaint() {
		// SRC_OUT keeps the mask's pixels only where the children left the canvas transparent and
		// drops the children's pixels, so the output is the mask outside the drawn content.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (Build.VERSION.SDK_INT >= 11) {
			// Software layer so the transfer mode blends against this view's own pixels; applied
			// on API 11 and up.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		paint.setXfermode(xfermode);
		return paint;
	}

	public void refreshMask() {
		System.gc();
		this.maskBitmap = this.createMaskBitmap(this.maskDrawable);
		invalidate();
	}

	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		System.gc();
		if ((maskBitmap != null) && (maskPaint != null)) {
			// The mode is set fresh on each draw so one passed to setMode takes effect, and
			// cleared after drawing.
			maskPaint.setXfermode(xfermode);
			canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
			maskPaint.setXfermode(null);
		}
	}

	public Bitmap getMaskBitmap() {
		return maskBitmap;
	}

	public String getMaskName() {
		return maskName;
	}

	public int getmColor() {
		return color;
	}

	public Drawable getmDrawableMask() {
		return maskDrawable;
	}

	@Override
	public void invalidateDrawable(Drawable drawable) {
		super.invalidateDrawable(drawable);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		rebuildMask(w, h);
	}


	public void setMaskName(String maskName) {
		this.maskName = maskName;
	}

	/**
	 * Only later draws use the new mode; the mask bitmap is not rebuilt and no invalidate is
	 * called.
	 */
	public void setMode(PorterDuffXfermode xfermode) {
		this.xfermode = null;
		this.xfermode = xfermode;
	}

	/**
	 * Resets the tint to 0 before building, so a border pattern is drawn in its own colors.
	 */
	public void setPatternForBorder(Drawable maskDrawablePencil) {
		this.maskDrawable = maskDrawablePencil;
		System.gc();
		color = 0;
		this.maskBitmap = this.createMaskBitmap(maskDrawablePencil);
		invalidate();
	}

	/**
	 * Stores the tint only; refreshMask or a mask setter must run to rebuild the bitmap with it.
	 */
	public void setmColor(int color) {
		this.color = color;
	}
	/**
	 * Unlike setPatternForBorder it keeps the current tint and does not invalidate, so the new
	 * mask appears at the next redraw.
	 */
	public void setmDrawableMask(Drawable maskDrawable) {
		this.maskDrawable = maskDrawable;
		System.gc();
		maskBitmap = this.createMaskBitmap(this.maskDrawable);
	}

}
