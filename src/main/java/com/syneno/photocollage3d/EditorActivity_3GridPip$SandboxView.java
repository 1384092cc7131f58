package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class EditorActivity_3GridPip$SandboxView extends View implements View.OnTouchListener {

  private final int bitmapWidth;
  private final int bitmapHeight;

  private final Bitmap bitmap;
  private Matrix matrix = new Matrix();
  private Vector2D translation = new Vector2D();
  private float scale = 1.0f;
  private float rotation = 0.0f;
  /**
   * Tracks up to two pointers. A third finger is not part of the gesture.
   */
  public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
  private boolean initialized = false;

  private Vector2D firstPt = null;
  private Vector2D secondPt = null;
  private Vector2D firstStartPt = null;
  private Vector2D secondStartPt = null;
  /**
   * Back-reference to the owning activity. It is used to read popup state, mask ids and mask
   * bitmaps.
   */
  final EditorActivity_3GridPip vector;

  Paint paint;

  public EditorActivity_3GridPip$SandboxView(EditorActivity_3GridPip parmActivity, Context context, Bitmap parmBitmap) {
    super(context);
    vector=parmActivity;
    bitmap = parmBitmap;

    bitmapWidth = bitmap.getWidth();
    bitmapHeight = bitmap.getHeight();

    setOnTouchListener(this);

    paint = new Paint();
    paint.setFilterBitmap(true);
    paint.setAntiAlias(true);
    paint.setDither(true);
  }

  private float toDegrees(float radians) {
    return (float) (radians * 180.0 / Math.PI);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The view size is only known once it has been laid out, so the image is centered on the first
    // draw rather than in the constructor.
    if (!initialized) {
      int screenWidth = getWidth();
      int screenHeight = getHeight();

      translation.set(screenWidth / 2, screenHeight / 2);

      initialized = true;
    }

    // Rebuilt on every draw in this order: move the bitmap center to the origin, rotate around it,
    // scale around it, then move to the current position. Changing the order would rotate or scale
    // around the corner instead.
    matrix.reset();
    matrix.postTranslate(-(bitmapWidth) / 2.0f, -(bitmapHeight) / 2.0f);
    // rotation is kept in radians and converted here, because Matrix expects degrees.
    matrix.postRotate(toDegrees(rotation));
    matrix.postScale(scale, scale);
    matrix.postTranslate(translation.getX(), translation.getY());

    canvas.drawBitmap(bitmap, matrix, paint);
  }

  @Override
  public boolean onTouch(View view, final MotionEvent motionEvent) {

    // While the ad popup is shown, touches are consumed so the image cannot move beneath it.
    if (vector.popupShown) {

      return true;
    }
    vector.disableAllClipArts();

    boolean done = true;

    // Ignore touches outside the view or on transparent parts of the mask
    if (view.getId() == vector.maskFrame3Id) {
        vector.touchX = (int) motionEvent.getX();
        vector.touchY = (int) motionEvent.getY();

      if ((vector.touchX > 0) && (vector.touchY > 0)) {
        if (vector.touchX < view.getWidth() && vector.touchY < view.getHeight()) {
          int touchColor = vector.maskFrameLayout3.getMaskBitmap().getPixel(vector.touchX, vector.touchY);
          if (touchColor == 0)
            return false;
        } else
          return false;
      } else
        return false;
    }

    if (view.getId() == vector.maskFrame2Id) {
        vector.touchX = (int) motionEvent.getX();
        vector.touchY = (int) motionEvent.getY();

      if ((vector.touchX > 0) && (vector.touchY > 0)) {
        if (vector.touchX < view.getWidth() && vector.touchY < view.getHeight()) {
          int touchColor = vector.maskFrameLayout2.getMaskBitmap().getPixel(vector.touchX, vector.touchY);
          if (touchColor == 0)
            return false;
        } else
          return false;
      } else
        return false;
    }

    if (view.getId() == vector.maskFrame1Id) {
        vector.touchX = (int) motionEvent.getX();
        vector.touchY = (int) motionEvent.getY();

      if ((vector.touchX > 0) && (vector.touchY > 0)) {
        if (vector.touchX < view.getWidth() && vector.touchY < view.getHeight()) {
          int touchColor = vector.maskFrameLayout1.getMaskBitmap().getPixel(vector.touchX, vector.touchY);
          if (touchColor == 0)
            return false;
        } else
          return false;
      } else
        return false;
    }

    // These points are rebuilt from the tracker on each event, so nothing carries over from an
    // earlier gesture.
    firstPt = null;
    secondPt = null;
    firstStartPt = null;
    secondStartPt = null;

    try {
      touchTracker.updatePointers(motionEvent);

      if (touchTracker.countActivePointers() == 1) {
        firstPt = touchTracker.getCurrentPoint(0);
        firstStartPt = touchTracker.getPreviousPoint(0);

        // One finger sets the position to the pointer location rather than adding a delta, so the
        // image center jumps to the finger.
        translation.set(touchTracker.getPointerVector(0));

      } else if (touchTracker.countActivePointers() == 2) {
        firstPt = touchTracker.getCurrentPoint(0);
        firstStartPt = touchTracker.getPreviousPoint(0);

        secondPt = touchTracker.getCurrentPoint(1);
        secondStartPt = touchTracker.getPreviousPoint(1);

        Vector2D f1 = touchTracker.getPointerDelta(0, 1);
        Vector2D f2 = touchTracker.getCurrentDelta(0, 1);

        float scale1 = f1.length();
        float scale2 = f2.length();

        // With zero distance between the two previous points the ratio is undefined, so scale is
        // left unchanged.
        if (scale2 != 0.0f)
          scale = (scale1 / scale2) * scale;

        float theta = Vector2D.angleBetween(f1, f2);
        rotation -= theta;
      }

      // Any exception from the tracker drops that event without redrawing. The touch is still
      // reported as handled.
      invalidate();
    } catch (Throwable t) {

    }

    return done;
  }
}
