package com.syneno.instapicframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * Draws one bitmap that the user can drag, pinch-scale and twist-rotate. An optional mask bitmap
 * limits which touches it accepts.
 */
public class FramesActivity$SandboxView extends View implements View.OnTouchListener {
	private Paint paint;
	private Matrix matrix = new Matrix();
	private final int bitmapWidth;
	private final int bitmapHeight;
	private Bitmap bitmap;
	private Vector2D translation = new Vector2D();
	private float scale = 1;
	private float rotation = 0;
	public TouchPointerTracker touchTracker = new TouchPointerTracker(2);
	private boolean initialized = false;
	private Bitmap maskBitmap = null;
	final FramesActivity activity;
	private FrameLayout frameLayout;

	public FramesActivity$SandboxView(FramesActivity activity, Context context, Bitmap bitmap) {
		super(context);
		this.activity = activity;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
		this.paint = new Paint();
		this.paint.setFilterBitmap(true);
		this.paint.setAntiAlias(true);
		this.paint.setDither(true);
	}

	public FramesActivity$SandboxView(FramesActivity activity,Context context, Bitmap bitmap, FrameLayout frameLayout) {
		super(context);
		this.activity  = activity;
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
		this.paint = new Paint();
		this.paint.setFilterBitmap(true);
		this.paint.setAntiAlias(true);
		this.paint.setDither(true);
		this.frameLayout = frameLayout;
	}
	
	/**
	 * Rotation is kept in radians, but Matrix.postRotate takes degrees. For example, PI becomes
	 * 180.
	 */
	private float toDegrees(float radians){
		final double PI = Math.PI;
		float degrees = (float) (radians * 180.0 / PI);
		return degrees;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Render the image (translate, scale and rotate the image as
		// required)...
		if (!initialized) {
			int viewWidth = this.getWidth();
			int viewHeight = this.getHeight();
			this.translation.setXY(viewWidth / 2, viewHeight / 2);
			initialized = true;
		}
		this.matrix.reset();
		// Order matters. The bitmap is first moved so its centre sits on the origin, so rotation
		// and scaling pivot about that centre before the final move to the translation point. For
		// example, a 200x100 bitmap is shifted by (-100, -50).
		this.matrix.postTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f);
		this.matrix.postRotate(this.toDegrees(rotation));
		this.matrix.postScale(this.scale, this.scale);
		this.matrix.postTranslate(this.translation.getX(), this.translation.getY());

		if (this.bitmap != null) {
			canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The return value is true unless the crop mode blocks the touch or the mask rejects it.
		// When false, the event can reach views underneath.
		boolean none = true;

		if (!activity.busy) {

			if (activity.cropSelected) {
				// can't multi touch while performing cropping
				activity.hideOverlays();
				if (FramesActivity.popupToast != null) {
					FramesActivity.popupToast.cancel();
				}
				FramesActivity.popupToast = Toast.makeText(activity.getApplicationContext(),
						"Click and touch can't be applied while applying ratio", Toast.LENGTH_SHORT);

				FramesActivity.popupToast.show();
				none = false;
			} else {
				int xx = 0, yy = 0;
				int pixels = -1;
				Rect rect = new Rect();
				xx = (int)event.getX();
				yy = (int)event.getY();

				// Double-tap style gestures only reposition the handles for frame styles below 36.
				if (activity.frameStyle < 36 && activity.gestureDetector.onTouchEvent(event)) {
					activity.canvasLayout = this.frameLayout;
					activity.positionHandles(activity.canvasLayout);
				}

				if (activity.flingGestureDetector.onTouchEvent(event)) {

					if (frameLayout != null) {
						activity.canvasLayout = this.frameLayout;
						if (activity.canvasLayout.getId() == ViewIds.frame1)
							activity.currentImageIndex = 1;
						if (activity.canvasLayout.getId() == ViewIds.frame2)
							activity.currentImageIndex = 2;

						// A mask pixel value of 0 is fully transparent ARGB. A touch on a
						// transparent mask pixel picks an image by quadrant, and any other pixel
						// selects image 3.
						if (activity.canvasLayout.getId() == ViewIds.maskFrame) {

							/*
							 * check if pixel under touch is transparent in
							 * the mask layer
							 */
							if (xx > 0 && yy > 0) {
								pixels = activity.maskLayout.getMaskBitmap().getPixel(xx, yy);
							}

							if (pixels == 0) {

								activity.maskLayout.getGlobalVisibleRect(rect);

								// On the right half, the bottom quadrant gives 5 and the top gives
								// 2, but only when frameCount is above 3. On the left half the
								// same rule gives 4 or 1. With three or fewer frames, only the
								// left/right split counts.
								if (xx > rect.width() / 2) {

									if (activity.frameCount > 3) {

										if (yy > rect.height() / 2) {
											activity.currentImageIndex = 5;
										} else {
											activity.currentImageIndex = 2;
										}
									} else {
										activity.currentImageIndex = 2;
									}

								} else {
									if (activity.frameCount > 3) {
										if (yy > rect.height() / 2) {
											activity.currentImageIndex = 4;
										} else {
											activity.currentImageIndex = 1;
										}
									} else {
										activity.currentImageIndex = 1;
									}
								}

							} else {
								activity.currentImageIndex = 3;
							}
						}

						if (activity.canvasLayout.getId() == ViewIds.frame3)
							activity.currentImageIndex = 3;
						if (activity.canvasLayout.getId() == ViewIds.frame4)
							activity.currentImageIndex = 4;
						if (activity.canvasLayout.getId() == ViewIds.frame5)
							activity.currentImageIndex = 5;
						if (activity.canvasLayout.getId() == ViewIds.frame6)
							activity.currentImageIndex = 6;
						if (activity.canvasLayout.getId() == ViewIds.frame7)
							activity.currentImageIndex = 7;
						if (activity.canvasLayout.getId() == ViewIds.frame8)
							activity.currentImageIndex = 8;
						if (activity.canvasLayout.getId() == ViewIds.frame9)
							activity.currentImageIndex = 9;

						activity.sourceBitmap = bitmap;
						activity.hideOverlays();
						activity.adHelper.show(activity.canvasLayout, 0, 0);
					}

				} else {

					if (maskBitmap != null) {
						// here we checking pixel is transparent or not
						if (xx > 0 && yy > 0 && xx < maskBitmap.getWidth() && yy < maskBitmap.getHeight()) {

							pixels = maskBitmap.getPixel(xx, yy);
							if (pixels == 0) {
								return false;
							}
						} else {
							return false;
						}
					}

					// move, scale and rotate the image with the touch pointers
					try {

						touchTracker.handleMotionEvent(event);
						if (touchTracker.countActivePointers() == 1) {
							Vector2D currentPosition = touchTracker.getCurrentPoint(0);
							Vector2D previousPosition = touchTracker.getPreviousPoint(0);
							// With one pointer, the image follows the finger by that pointer's
							// movement since the previous event.
							this.translation.add(this.touchTracker.getPointerDelta(0));
						} else if (touchTracker.countActivePointers() == 2) {

							Vector2D currentFirstPoint = touchTracker.getCurrentPoint(0);
							Vector2D previousFirstPoint = touchTracker.getPreviousPoint(0);
							Vector2D currentSecondPoint = touchTracker.getCurrentPoint(1);
							Vector2D previousSecondPoint = touchTracker.getPreviousPoint(1);

							Vector2D currentVector = touchTracker.deltaBetween(0, 1);
							Vector2D previousVector = touchTracker.getPairDelta(0, 1);
							float currentLength = currentVector.length();
							float previousLength = previousVector.length();

							// The scale changes by the ratio of the finger spacing. For example,
							// fingers 100 px apart that move to 150 px multiply the scale by 1.5.
							// A zero previous spacing is skipped to avoid dividing by zero.
							if (previousLength != 0f) {
								this.scale *= (currentLength / previousLength);
							}
							float deltaAngle = Vector2D.angleBetween(currentVector, previousVector);
							this.rotation -= deltaAngle;
						}

						invalidate();
					} catch (Throwable e) {

					}

				}

			}
		}
		return none;
	}

	public void setMaskBitmap(Bitmap bitmap1) {
		this.maskBitmap = bitmap1;
	}
}
