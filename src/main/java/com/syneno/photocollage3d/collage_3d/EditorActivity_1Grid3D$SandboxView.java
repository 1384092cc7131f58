package com.syneno.photocollage3d.collage_3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.syneno.photocollage3d.MultiTouchTracker;
import com.syneno.photocollage3d.Vector2D;

/**
 * Draws one bitmap that one finger moves and two fingers scale and rotate. On the target view,
 * touches that miss the mask's opaque area are passed on.
 */
public class EditorActivity_1Grid3D$SandboxView extends View implements View.OnTouchListener {
	final EditorActivity_1Grid3D activity;

	private Matrix transform = new Matrix();
	private Vector2D translation = new Vector2D();
	private float scale = 1.0f;
	private float rotation = 0.0f;
	public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
	private boolean initialized = false;
	private final int bitmapWidth;
	private final int bitmapHeight;
	private Vector2D touchDown1 = null;
	private Vector2D touchDown2 = null;
	private Vector2D touchCurrent1 = null;
	private Vector2D touchCurrent2 = null;
	private final Bitmap bitmap;
	Paint paint;

	public EditorActivity_1Grid3D$SandboxView(EditorActivity_1Grid3D activity, Context c,
					   Bitmap bitmap) {
		super(c);
		this.activity = activity;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();

		this.setOnTouchListener(this);
		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	private float toDegrees(float angle) {
		return (float) ((angle * 180.0) / Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The first draw centres the bitmap, since the view's size is known only after layout.
		if (!initialized) {
			int canvasWidth = this.getWidth();
			int canvasHeight = this.getHeight();
			translation.set(canvasWidth / 2, canvasHeight / 2);
			initialized = true;
		}
		// Order matters. Moving the bitmap centre to the origin first makes rotation and scale
		// pivot on that centre. A 200x100 bitmap is shifted by (-100, -50).
		transform.reset();
		transform.postTranslate(-bitmapWidth / 2F, -bitmapHeight / 2F);
		transform.postRotate(toDegrees(rotation));
		transform.postScale(scale, scale);
		transform.postTranslate(translation.getX(), translation.getY());
		canvas.drawBitmap(bitmap, transform, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While the popup is shown, touches are consumed with no change.
		if (!activity.popupShown) {
			activity.commitClipArts();
			int id = v.getId();
			if (id == activity.targetViewId) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				// The bounds are strict, so x or y equal to 0 is rejected. Touches outside the
				// view or on a transparent mask pixel return false and reach views underneath.
				if (activity.touchX > 0 && activity.touchY > 0
						&& activity.touchX < v.getWidth()
						&& activity.touchY < v.getHeight()) {

					if (activity.maskFrame.getMaskBitmap().getPixel(
							activity.touchX, activity.touchY) == Color.TRANSPARENT) {
						return false;
					}
				} else {
					return false;
				}
			}
			this.touchDown1 = null;
			this.touchDown2 = null;
			this.touchCurrent1 = null;
			this.touchCurrent2 = null;
			try {
				touchTracker.updatePointers(event);
				if (touchTracker.countActivePointers() == 1) {
					this.touchDown1 = touchTracker.getCurrentPoint(0);
					this.touchCurrent1 = touchTracker.getPreviousPoint(0);
					// One finger sets the translation to the pointer position itself, so the
					// bitmap centre follows the finger.
					this.translation.setFrom(touchTracker.getPointerVector(0));
				} else if (touchTracker.countActivePointers() == 2) {
					this.touchDown1 = touchTracker.getCurrentPoint(0);
					this.touchCurrent1 = touchTracker.getPreviousPoint(0);
					this.touchDown2 = touchTracker.getCurrentPoint(1);
					this.touchCurrent2 = touchTracker.getPreviousPoint(1);
					Vector2D oldPt = touchTracker.getPointerDelta(0, 1);
					Vector2D newPt = touchTracker.getCurrentDelta(0, 1);
					float oldDist = oldPt.length();
					float newDist = newPt.length();
					// Scale is multiplied by oldDist/newDist, e.g. 100 and 200 give 0.5. A zero
					// newDist is skipped to avoid dividing by zero.
					if (newDist != 0) {
						this.scale *= (oldDist / newDist);
					}
					this.rotation -= Vector2D.angleBetween(oldPt, newPt);
				}
				// Errors from the tracker are swallowed, and the event still counts as handled.
				invalidate();
			} catch (Throwable t) {
			}
			return true;

		} else {
			return true;
		}
	}
}
