package com.syneno.photocollage3d.collage_3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.syneno.photocollage3d.MultiTouchTracker;
import com.syneno.photocollage3d.Vector2D;

/**
 * Draws one bitmap that can be panned, zoomed and rotated by touch. In a masked frame, touches on
 * mask pixels equal to 0 fall through.
 */
public class EditorActivity_2Grid3D$SandboxView extends View implements
		View.OnTouchListener {

	private Matrix matrix = new Matrix();
	/*
	 * Translation in pixels
	 */
	private Vector2D translation = new Vector2D();

	/*
	 * Scaling factor
	 */
	private float scale = 1.0f;
	/*
	 * Rotation angle in radians
	 */
	private float rotation = 0.0f;

	public MultiTouchTracker touchTracker = new MultiTouchTracker(2);

	private final Bitmap bitmap;
	private final int bitmapWidth;
	private final int bitmapHeight;
	Paint pt;
	private boolean initialized = false;

	private Vector2D firstPoint = null;
	private Vector2D secondPoint = null;
	private Vector2D firstPointStart = null;
	private Vector2D secondPointStart = null;
	
	final EditorActivity_2Grid3D activity;

	public EditorActivity_2Grid3D$SandboxView(EditorActivity_2Grid3D act, Context context, Bitmap bitmap) {
		super(context);
		this.activity = act;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();

		setOnTouchListener(this);
		pt = new Paint();
		pt.setFilterBitmap(true);
		pt.setAntiAlias(true);
		pt.setDither(true);
	}

	/**
	 * For example, π/2 becomes 90, since Matrix.postRotate takes degrees.
	 */
	private float toDegrees(float angleInRadians) {
		return (float) (angleInRadians * 180.0 / Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Centering waits for the first draw, because width and height are 0 before layout.
		if (!this.initialized) {
			int w = this.getWidth();
			int h = this.getHeight();

			// centers the image in the view
			translation.set(w / 2, h / 2);

			this.initialized = true;
		}

		// For a 400x300 bitmap with scale 2, no rotation and translation (540, 540), the bitmap's
		// center lands at (540, 540) and it spans 800x600 around that point.
		matrix.reset();

		// translate the bitmap to the origin
		matrix.postTranslate(-this.bitmapWidth / 2.0f, -this.bitmapHeight / 2.0f);

		// rotate around current pivot (which is now the origin)
		matrix.postRotate(toDegrees(rotation));

		// scale around the origin
		matrix.postScale(scale, scale);

		// translate to new position
		matrix.postTranslate(translation.getX(), translation.getY());

		// paint the bitmap to the canvas
		canvas.drawBitmap(bitmap, matrix, pt);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// While input is locked, touches are consumed without effect.
		if (!activity.inputLocked) {
			activity.deselectClipArts();
			// Touches outside the view, including x or y equal to 0, or on a mask pixel of 0
			// return false so another view can take them. View coordinates index the mask bitmap
			// directly, so the mask must be at least the view's size.
			if (v.getId() == activity.maskFrame2Id) {

				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
						&& activity.touchY < v.getHeight()) {
					if (activity.maskFrame2.getMaskBitmap().getPixel(
							activity.touchX, activity.touchY) == 0) {
						// transperent;
						return false;
					}
				} else {
					return false;
				}
			}

			if (v.getId() == activity.maskFrame1Id) {

				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth()
						&& activity.touchY < v.getHeight()) {

					if (activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX,
							activity.touchY) == 0) {
						// transperent;
						return false;
					}

				} else {
					return false;
				}
			}

			// Reset on every event so points from an earlier gesture never carry over.
			firstPoint = null;
			secondPoint = null;
			firstPointStart = null;
			secondPointStart = null;

			try {
				this.touchTracker.updatePointers(event);
				if (touchTracker.countActivePointers() == 1) {
					firstPoint = touchTracker.getCurrentPoint(0);
					firstPointStart = touchTracker.getPreviousPoint(0);

					translation.copyFrom(touchTracker.getPointerVector(0));

				} else if (touchTracker.countActivePointers() == 2) {
					firstPoint = touchTracker.getCurrentPoint(0);
					firstPointStart = touchTracker.getPreviousPoint(0);

					secondPoint = touchTracker.getCurrentPoint(1);
					secondPointStart = touchTracker.getPreviousPoint(1);
					Vector2D lastDelta = touchTracker.getPointerDelta(0, 1);
					Vector2D currentDelta = touchTracker.getCurrentDelta(0, 1);

					float lastDistance = lastDelta.length();
					float currentDistance = currentDelta.length();

					// pinch to zoom:
					if (currentDistance != 0) {
						this.scale = lastDistance / currentDistance * this.scale;
					}

					// twist to rotate:
					this.rotation -= Vector2D.angleBetween(lastDelta, currentDelta);

				}

				invalidate();
			} catch (Throwable t) {
				// Any error while tracking still consumes the event.
				return true;
			}
		}

		return true;
	}
}
