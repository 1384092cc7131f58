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
 * Draws one bitmap that moves with one finger and scales and rotates with two.
 */
public class EditorActivity_5GridPoster$SandboxView extends View implements View.OnTouchListener {
        final EditorActivity_5GridPoster editor;
        private Matrix transform = new Matrix();
        private Vector2 offset = new Vector2();
        private float scale = 1;
        private float rotation = 0;
        private MultiTouchTracker pointerTracker = new MultiTouchTracker(2);
        private boolean initialized = false;
        private Vector2 lp0 = null;
        private Vector2 lp1 = null;
        private Vector2 plp0 = null;
        private Vector2 plp1 = null;

        private final Bitmap bitmap;
        private final int width, height;

        private Paint paint;

        public EditorActivity_5GridPoster$SandboxView(EditorActivity_5GridPoster editorActivity_5GridPoster, Context context, Bitmap bitmap) {
            super(context);
            this.editor = editorActivity_5GridPoster;

            this.bitmap = bitmap;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            this.setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }

        /**
         * rotation is kept in radians, while Matrix takes degrees; π/2 becomes 90.
         */
        private float toDegrees(float rad) {
            return (float) (180.0 * rad / Math.PI);
        }

        @Override
		protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The view's size is known only after layout, so the bitmap is centred here on the
            // first draw rather than in the constructor.
            if (!initialized) {
                int w = this.getWidth();
                int h = this.getHeight();
                offset.set(w / 2, h / 2);
                initialized = true;
            }

            // Steps run in order. The bitmap's centre moves to the origin, it rotates and scales
            // about that centre, then it moves to offset. A 200×100 bitmap in a 400×400 view at
            // scale 1 first lands on x 100–300, y 150–250.
            transform.reset();
            transform.postTranslate(-width / 2f, -height / 2f);
            transform.postRotate(toDegrees(rotation));
            transform.postScale(scale, scale);
            transform.postTranslate(offset.getX(), offset.getY());
            canvas.drawBitmap(bitmap, transform, paint);

        }

        @Override
		public boolean onTouch(View v, MotionEvent event) {
            // With the popup open, the touch is consumed and ignored.
            if (!editor.isPopupShown) {
                editor.disableClipArtEditing();

                if (v.getId() == editor.viewIdFrame5) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    // A touch on the edge, outside the view or on a transparent mask pixel returns
                    // false, so the gesture is not claimed. The bounds test also keeps getPixel,
                    // which throws outside its bitmap, in range, on the assumption that the mask
                    // is at least as large as the view.
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame5.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }
                }
                if (v.getId() == editor.viewIdFrame4) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame4.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }
                }

                if (v.getId() == editor.viewIdFrame3) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame3.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }

                }
                if (v.getId() == editor.viewIdFrame2) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame2.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }
                }
                if (v.getId() == editor.viewIdFrame1) {
                    editor.touchX = (int) event.getX();
                    editor.touchY = (int) event.getY();
                    if (editor.touchX <= 0 || editor.touchY <= 0 ||
                            editor.touchX >= v.getWidth() || editor.touchY >= v.getHeight()) {
                        return false;
                    }
                    int pixelColor = editor.maskFrame1.getMaskBitmap().getPixel(editor.touchX, editor.touchY);

                    if (pixelColor == Color.TRANSPARENT) {
                        return false;
                    }

                }

                lp0 = null;
                lp1 = null;
                plp0 = null;
                plp1 = null;

                // Any failure while tracking skips this event's update, but the event is still
                // consumed.
                try {
                    pointerTracker.updatePointers(event);
                    if (pointerTracker.countActivePointers() == 1) {
                        lp0 = pointerTracker.getCurrentPoint(0);
                        plp0 = pointerTracker.getPreviousPoint(0);
                        // With one finger, offset is taken from the first pointer, so the bitmap
                        // centre follows it.
                        offset.setFrom(pointerTracker.getPointerVector(0));

                    } else if (pointerTracker.countActivePointers() == 2) {
                        lp0 = pointerTracker.getCurrentPoint(0);
                        plp0 = pointerTracker.getPreviousPoint(0);
                        lp1 = pointerTracker.getCurrentPoint(1);
                        plp1 = pointerTracker.getPreviousPoint(1);

                        Vector2 v1 = pointerTracker.getPointerDelta(0, 1);
                        Vector2 v2 = pointerTracker.getCurrentDelta(0, 1);
                        float m1 = v1.length();
                        float m2 = v2.length();
                        // A zero length would divide by zero, so scale is left unchanged then.
                        // Lengths of 120 and 100 multiply scale by 1.2.
                        if (m2 != 0) {
                            scale *= m1 / m2;
                        }
                        float angle = Vector2.angleBetween(v1, v2);
                        rotation -= angle;

                    }
                    invalidate();
                } catch (Throwable t) {

                }
            }
            // Returning true keeps the later move and up events of a claimed gesture coming to
            // this view.
            return true;
        }
    }
