package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one bitmap that is moved with one finger and scaled and rotated with two.
 */
public class EditorActivity_1GridPip$SandboxView extends View implements
		View.OnTouchListener {
	public MultiTouchTracker pointerTracker = new MultiTouchTracker(2);

	final EditorActivity_1GridPip activity;

	private final int bitmapWidth;

	private final int bitmapHeight;

	private boolean initialized = false;

	private final Bitmap bitmap;

	private Matrix matrix = new Matrix();

	private Vector2 position = new Vector2();

	private float scale = 1.0f;

	private float rotation = 0.0f;

	private Vector2 touchPoint1 = null;
	private Vector2 touchPoint2 = null;
	private Vector2 startPoint1 = null;
	private Vector2 startPoint2 = null;

	Paint paint;

	public EditorActivity_1GridPip$SandboxView(
			EditorActivity_1GridPip photoEditorActivity, Context context,
			Bitmap bitmap) {
		super(context);
		this.activity = photoEditorActivity;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();

		this.setOnTouchListener(this);

		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	/**
	 * rotation is kept in radians. For example, π/2 gives 90.
	 */
	private float toDegrees(float f) {
		return (float) (f * 180.0 / Math.PI);
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The view size is unknown in the constructor, so position is centred on the first draw.
		if (!this.initialized) {
			int width = getWidth();
			int height = getHeight();

			position.set(width / 2, height / 2);
			this.initialized = true;
		}
		this.matrix.reset();

		// The order matters: move the bitmap centre to the origin, then rotate, scale and finally
		// move to position. Without the first translate, rotation and scale would pivot on the
		// top-left corner.
		this.matrix.postTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f);
		this.matrix.postRotate(toDegrees(rotation));
		this.matrix.postScale(scale, scale);
		this.matrix.postTranslate(position.getX(), position.getY());

		canvas.drawBitmap(bitmap, matrix, paint);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = true;

		if (!activity.popupShowing) {

			activity.disableAllClipArts();
			if (v.getId() == activity.maskTargetId) {

				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();
				// Points on or outside the edge are rejected before getPixel, which throws for
				// coordinates outside the bitmap.
				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= v.getWidth()
						|| activity.touchY >= v.getHeight()) {
					return false;
				}

				int touchPixel = activity.maskFrame.getMaskBitmap().getPixel(activity.touchX,
						activity.touchY);
				// Touches on transparent mask pixels return false so they fall through to views
				// below.
				if (touchPixel == Color.TRANSPARENT) {
					return false;
				}
			}
			touchPoint1 = touchPoint2 = startPoint1 = startPoint2 = null;

			try {
				// Let the pointerTracker inspect the event to figure out
				// current
				// pointer positions.
				this.pointerTracker.updatePointers(event);

				int countActivePointers = pointerTracker
						.countActivePointers();
				if (countActivePointers == 1) {
					touchPoint1 = pointerTracker.getCurrentPoint(0);
					startPoint1 = pointerTracker.getPreviousPoint(0);
					// With one pointer, position jumps to the pointer rather than moving by a
					// delta.
					position.set(pointerTracker.getPointerVector(0));

				} else if (countActivePointers == 2) {
					touchPoint1 = pointerTracker.getCurrentPoint(0);
					startPoint1 = pointerTracker.getPreviousPoint(0);
					touchPoint2 = pointerTracker.getCurrentPoint(1);
					startPoint2 = pointerTracker.getPreviousPoint(1);

					Vector2 previousDelta = pointerTracker
							.getPointerDelta(0, 1);
					Vector2 currentDelta = pointerTracker
							.getCurrentDelta(0, 1);

					float previousDistance = previousDelta.length();
					float currentDistance = currentDelta.length();

					// Skipped at zero to avoid dividing by zero. Distances 200 and 100 give a
					// factor of 2.
					if (currentDistance != 0) {
						float adjustAmount = (previousDistance / currentDistance);
						scale = this.scale * adjustAmount;
					}

					float angleBetween = Vector2.angleBetween(
							previousDelta, currentDelta);

					rotation -= angleBetween;
				}

				this.invalidate();
			} catch (Throwable t) {

			}
		}
		return result;
	}

}
