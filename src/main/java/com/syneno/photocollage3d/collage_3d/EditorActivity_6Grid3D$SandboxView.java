package com.syneno.photocollage3d.collage_3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.syneno.photocollage3d.PointerTracker;
import com.syneno.photocollage3d.Vector2D;

/**
 * Draws one bitmap inside a masked cell, and lets one finger pan it and two fingers pinch-scale
 * and rotate it. Touches count only where the cell's mask pixel is not transparent.
 */
public class EditorActivity_6Grid3D$SandboxView extends View implements View.OnTouchListener {
    private final Bitmap bitmap;
    final EditorActivity_6Grid3D activity;

    private final int bitmapWidth;
    private final int bitmapHeight;

    // Matrix stuff

    private Matrix matrix = new Matrix();
    private Paint paint;
    private Vector2D offset = new Vector2D();
    private float scale = 1.0f;
    private float rotation = 0.0f;

    /**
     * Converts the radian rotation for Matrix.postRotate; for example, PI becomes 180.
     */
    private float toDegrees(float radians) {
        return (float) (radians * 180.0 / Math.PI);
    }

    // Touch stuff

    private PointerTracker pointerTracker = new PointerTracker(2);

    // One-time initialization

    private boolean initialized = false;

    private Vector2D startPoint1 = null;
    private Vector2D startPoint2 = null;
    private Vector2D currentPoint1 = null;
    private Vector2D currentPoint2 = null;

    public EditorActivity_6Grid3D$SandboxView(EditorActivity_6Grid3D activit, Context context, Bitmap bmap) {
        super(context);
        activity = activit;
        bitmap = bmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        setOnTouchListener(this);
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    // On-draw

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The view has no size in the constructor, so the bitmap is centred on the first draw,
        // once getWidth and getHeight are known.
        if (!initialized) {
            int width = this.getWidth();
            int height = this.getHeight();
            offset.set(width / 2, height / 2);

            initialized = true;
        }

        // Order is centre bitmap on the origin, rotate, scale, then move to offset, so rotation
        // and scale pivot on the bitmap's centre. A 200 x 100 bitmap at scale 2 and offset
        // (300,300) covers 400 x 200 centred on (300,300).
        matrix.reset();
        matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
        matrix.postRotate(toDegrees(rotation));
        matrix.postScale(scale, scale);
        matrix.postTranslate(offset.getX(), offset.getY());


        canvas.drawBitmap(bitmap, matrix, paint);

    }


    // On-touch

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While the popup is open the event is still consumed (true below), but it moves nothing.
        if (!activity.popupVisible) {

            activity.commitClipArts();

            // Hit test: x or y at or below 0, or beyond the view, returns false. So does a
            // transparent mask pixel, which lets the touch pass to what lies beneath. The mask
            // bitmap must be at least as large as v, or getPixel throws. The same test repeats
            // below for frames 5 to 1.
            if (v.getId() == activity.frame6Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame6.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }

            if (v.getId() == activity.frame5Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame5.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }
            if (v.getId() == activity.frame4Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame4.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }

            if (v.getId() == activity.frame3Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }
            if (v.getId() == activity.frame2Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame2.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }
            if (v.getId() == activity.frame1Id) {
                activity.touchX = (int) event.getX();

                activity.touchY = (int) event.getY();
                if ((activity.touchX > 0 && activity.touchY > 0) && (activity.touchX < v.getWidth() && activity.touchY < v.getHeight())) {
                    int pix ;
                    pix = activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
                    if (pix == Color.TRANSPARENT) {
                        return false;
                    }
                } else {
                    return false;
                }

            }


            // Cleared on every event, so values from an earlier gesture never carry over.
            startPoint1 = null;
            startPoint2 = null;
            currentPoint1 = null;
            currentPoint2 = null;

            try {

                pointerTracker.updatePointers(event);

                // cases for one and two touches
                if (pointerTracker.countActivePointers() == 1) {
                    // single touch requires us to capture start point, end point
                    // and current vector between the two

                    startPoint1 = pointerTracker.getCurrentPoint(0);
                    currentPoint1 = pointerTracker.getPreviousPoint(0);

                    // offset for dragging is simply the offset of the first pointer
                    offset.copyFrom(pointerTracker.getPointerVector(0));
                } else if (pointerTracker.countActivePointers() == 2) {
                    // multiple touches require us to capture the two first points,
                    // then the delta between those points (and our current delta)
                    startPoint1 = pointerTracker.getCurrentPoint(0);
                    currentPoint1 = pointerTracker.getPreviousPoint(0);
                    startPoint2 = pointerTracker.getCurrentPoint(1);
                    currentPoint2 = pointerTracker.getPreviousPoint(1);

                    // scale is the ratio of the deltas between the two points
                    Vector2D delta = pointerTracker.getPointerDelta(0, 1);
                    Vector2D current = pointerTracker.getCurrentDelta(0, 1);
                    float scaleDelta = delta.length();
                    float currentDelta = current.length();
                    // Skips scaling when the second distance is zero, to avoid dividing by zero.
                    // For example, lengths 150 and 100 multiply scale by 1.5.
                    if (currentDelta != 0.0f) {
                        scale *= scaleDelta / currentDelta;
                    }

                    // rotation is the angle between the two vectors
                    rotation -= Vector2D.angleBetween(delta, current);

                }
                // assume invalidation, change and trigger a redraw
                invalidate();
            } catch (Throwable t) {

            }

        }

        // Consumes every event that reaches here, including those ignored while the popup is open.
        return true;
    }
}
