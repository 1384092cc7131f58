package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** * A class definition to create a custom view 
 *  which receives touch events to add panning, zooming and
 *  rotating capabilities to the underlying image
 */
public class EditorActivity_5GridPip$SandboxView extends View implements View.OnTouchListener {

	final EditorActivity_5GridPip activity;

	private final Bitmap image;
	private final int imageWidth;
	private final int imageHeight;
	private Paint paint;

	private Matrix transform = new Matrix();
	
	private Vector2D translation = new Vector2D();
	private float scale = 1.0f;
	private float rotation = 0.0f;
	private MultiTouchTracker gestureTracker = new MultiTouchTracker(2);
	
	/**
	 * Centering happens once, on the first draw, using the view size at that moment. Later size
	 * changes do not re-center the image.
	 */
	private boolean centered = false;
	
	private Vector2D p0 = null;
	private Vector2D p1 = null;
	private Vector2D p0start = null;
	private Vector2D p1start = null;
	
	/**
	 * image must not be null, since its size is read here. The Paint settings smooth the bitmap
	 * when it is scaled or rotated.
	 */
	public EditorActivity_5GridPip$SandboxView(EditorActivity_5GridPip activity, Context context, Bitmap image) {
		super(context);
		this.activity = activity;
		this.image = image;
		this.imageWidth = image.getWidth();
		this.imageHeight = image.getHeight();
		setOnTouchListener(this);
		
		paint = new Paint();
	    paint.setFilterBitmap(true);
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	}
	
	/**
	 * rotation is kept in radians, but Matrix.postRotate takes degrees.
	 */
	private float radiansToDegrees(float radians) {
		return (float) (radians * 180.0 / Math.PI);
	}
	
	@Override
	protected void onDraw(final Canvas canvas) 
	{	
		super.onDraw(canvas);
		
		// Center the image within the view region only if the translation vector to center has not been set.
		if (!centered) {
			final int viewWidth = getWidth();
			final int viewHeight = getHeight();
			translation.set(viewWidth / 2, viewHeight / 2);
			centered = true;
		}
		
		// Order matters. The image center is moved to the origin, then rotated and scaled about
		// it, then moved to translation. A 200x100 image in a 400x400 view has its center (100,50)
		// shifted to (0,0) and then to (200,200).
		transform.reset();
		
		transform.postTranslate(-imageWidth / 2.0f, -imageHeight / 2.0f);
		
		transform.postRotate(radiansToDegrees(rotation));
		
		transform.postScale(scale, scale);

		transform.postTranslate(translation.getX(), translation.getY());
		
		canvas.drawBitmap(image, transform, paint); 
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// While the ad popup is shown, the touch is consumed without moving the image.
		if(!activity.popupShown){
			activity.disableAllClipArts();
			if (view.getId() == activity.maskViewId5) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				// Touches on the border or outside the view are declined, so they can reach other
				// views. The check also keeps getPixel within the view's size. A touch on a
				// transparent mask pixel is declined the same way.
				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame5.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}
			}
			if (view.getId() == activity.maskViewId4) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame4.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}

			if (view.getId() == activity.maskViewId3) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}

			if (view.getId() == activity.maskViewId2) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame2.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}

			if (view.getId() == activity.maskViewId1) {
				activity.touchX = (int) event.getX();
				activity.touchY = (int) event.getY();

				if (activity.touchX <= 0 || activity.touchY <= 0 || activity.touchX >= view.getWidth()
						|| activity.touchY >= view.getHeight()) {
					return false;
				} else if ((activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY) == Color.TRANSPARENT)) {
					return false;
				}

			}
			
			p0 = null;
			p1 = null;
			p0start = null;
			p1start = null;
			
			try {
				gestureTracker.updatePointers(event);
				
				// With one finger, translation follows the finger's position.
				if (gestureTracker.countActivePointers() == 1) {
					p0 = gestureTracker.getCurrentPoint(0);
					p0start = gestureTracker.getPreviousPoint(0);
					translation.setFrom(gestureTracker.getPointerVector(0));
				} 
				else if (gestureTracker.countActivePointers() == 2) {
					p0 = gestureTracker.getCurrentPoint(0);
					p0start = gestureTracker.getPreviousPoint(0);
					p1 = gestureTracker.getCurrentPoint(1);
					p1start = gestureTracker.getPreviousPoint(1);
					
					final Vector2D v1 = gestureTracker.getPointerDelta(0, 1);
					final Vector2D v2 = gestureTracker.getCurrentDelta(0, 1);
					
					float l1 = v1.length();
					float l2 = v2.length();
					
					// Scale is multiplied by l1/l2; for example, 150 and 100 give 1.5. A zero l2
					// is skipped to avoid dividing by zero.
					if (l2 != 0)
						scale *= l1 / l2;

					// Rotation is in radians and is drawn through radiansToDegrees.
					rotation -= Vector2D.angleBetween(v1, v2);						
				}
				invalidate();
			} catch (Throwable exc) {} 
		}
		return true;
	}
}
