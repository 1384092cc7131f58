/*
 * Draws one bitmap that the user drags, pinches and twists inside a mask frame of the two-grid
 * poster editor. Touches update a position, a scale and a rotation in radians, and onDraw rebuilds
 * a single matrix from them on each draw. The view reads the editor's popupShown flag, its mask
 * ids and its mask bitmaps, and writes the touch point back into touchX and touchY.
 */
package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class SandboxView extends View implements View.OnTouchListener {
    private final Bitmap bitmap;
    private final int bitmapWidth;
    private final int bitmapHeight;
    private Matrix matrix = new Matrix();
    private Vector2D position = new Vector2D();
    private float scale = 1;
    private float rotation = 0;
    /**
     * Tracks up to two pointers; the transform changes only while one or two pointers are active.
     */
    public MultiTouchTracker tracker = new MultiTouchTracker(2);
    private boolean initialized = false;
    private Vector2D pointer0Current = null;
    private Vector2D pointer1Current = null;
    private Vector2D pointer0Previous = null;
    private Vector2D pointer1Previous = null;
    Paint paint;

    final EditorActivity_2GridPoster poster;

    public SandboxView(EditorActivity_2GridPoster editorFor2GridPoster, Context context, Bitmap bitmap) {
        super(context);
        poster = editorFor2GridPoster;

        this.bitmap = bitmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        setOnTouchListener(this);
        this.paint = new Paint();paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        paint.setDither(true);
    }
    /**
     * π/2 radians gives 90.
     */
    private float toDegrees(float angleInRadians) {
        return (float) (angleInRadians * 180.0 / Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The view's size is known only after layout, so the bitmap is centered on the first draw
        // and not in the constructor.
        if (!initialized) {
            int w = this.getWidth();
            int h = this.getHeight();
            position.set(w / 2, h / 2);
            initialized = true;
        }

        matrix.reset();

        matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f); // Find origin of bitmap to the center of bitmap
        matrix.postRotate(toDegrees(rotation)); // Rotate around the origin
        // Scaling after the rotation around the bitmap's center keeps that center on position.
        matrix.postScale(scale, scale);
        matrix.postTranslate(position.getX(), position.getY()); // Translate to the current position


        canvas.drawBitmap(bitmap, matrix, paint);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean single=true;

        // While the popup is shown, nothing changes, but the event is still consumed.
        if(!poster.popupShown) {

            poster.disableAllClipArts();
            if (v.getId() == poster.secondMaskId) {

                poster.touchX = (int) event.getX();
                poster.touchY = (int) event.getY();

                // Points on or outside the view's edge are rejected before getPixel, which needs
                // coordinates inside the bitmap.
                if (poster.touchX <= 0 || poster.touchY <= 0 || poster.touchX >= v.getWidth() || poster.touchY >= v.getHeight()) {

                    return false;
                }
                int pixel = poster.maskFrame2.getMaskBitmap().getPixel(poster.touchX, poster.touchY);

                // A pixel value of 0 is fully transparent, so touches outside the mask shape are
                // not consumed.
                if (pixel == 0) {
                    return false;
                }
            }

            if (v.getId() == poster.firstMaskId) {
                poster.touchX = (int) event.getX();
                poster.touchY = (int) event.getY();

                if (poster.touchX <= 0 || poster.touchY <= 0 || poster.touchX >= v.getWidth() || poster.touchY >= v.getHeight()) {

                    return false;
                }
                int pixel = poster.maskFrame1.getMaskBitmap().getPixel(poster.touchX, poster.touchY);
                if (pixel == 0) {
                    return false;
                }
            }

            pointer0Current = null;
            pointer1Current = null;
            pointer0Previous = null;
            pointer1Previous = null;

            try {
                tracker.updatePointers(event);

                // One pointer moves the center by the finger's movement. Two pointers scale by the
                // ratio of their distances and rotate by their angle change in radians.
                if (tracker.countActivePointers() == 1) {
                    pointer0Current = tracker.getCurrentPoint(0);
                    pointer0Previous = tracker.getPreviousPoint(0);
                    position.add(tracker.getPointerVector(0));
                } else if (tracker.countActivePointers() == 2) {
                    pointer0Current = tracker.getCurrentPoint(0);
                    pointer0Previous = tracker.getPreviousPoint(0);

                    pointer1Current = tracker.getCurrentPoint(1);
                    pointer1Previous = tracker.getPreviousPoint(1);

                    Vector2D currentVector = tracker.getPointerDelta(0, 1);
                    Vector2D previousVector = tracker.getPreviousDelta(0, 1);

                    float currentLength = currentVector.length();
                    float previousLength = previousVector.length();

                    // Distances of 100 and then 150 multiply scale by 1.5. A zero previous
                    // distance is skipped to avoid dividing by zero.
                    if (previousLength != 0) {
                        scale *= currentLength / previousLength;
                    }

                    rotation -= Vector2D.angleBetween(currentVector, previousVector); // Get angle between two vector in radians

                }
                invalidate();
            } catch (Throwable e) {
            }
        }
        // Always true, so once this view accepts a touch it keeps receiving the rest of the
        // gesture.
        return single;
    }


}
