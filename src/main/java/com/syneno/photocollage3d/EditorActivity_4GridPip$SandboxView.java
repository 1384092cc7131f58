package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pans, scales and rotates one photo inside a mask layout with one or two fingers. Touches on
 * transparent mask pixels get false, so this photo does not take them.
 */
public class EditorActivity_4GridPip$SandboxView extends View implements View.OnTouchListener {

    private Matrix transformMatrix;
    private Vector2D center;
    private float scale;
    private float rotation;
    public MultiTouchTracker touchTracker;
    private boolean centered;
    private Vector2D firstTouch;
    private Vector2D secondTouch;
    private Vector2D firstStart;
    private Vector2D secondStart;
    private final Bitmap sourceBitmap;
    private final int bitmapWidth;
    private final int bitmapHeight;
    Paint paint;
    final EditorActivity_4GridPip pipActivity;

    public EditorActivity_4GridPip$SandboxView(final EditorActivity_4GridPip pipActivity, final Context context, final Bitmap sourceBitmap) {
        super(context);
        this.transformMatrix = new Matrix();
        this.center = new Vector2D();
        this.scale = 1.0f;
        this.rotation = 0.0f;
        this.touchTracker = new MultiTouchTracker(2);
        this.centered = false;
        this.firstTouch = null;
        this.secondTouch = null;
        this.firstStart = null;
        this.secondStart = null;
        this.pipActivity = pipActivity;
        this.sourceBitmap = sourceBitmap;
        this.bitmapWidth = sourceBitmap.getWidth();
        this.bitmapHeight = sourceBitmap.getHeight();
        this.setOnTouchListener(this);
        (this.paint = new Paint()).setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
    }

    private float toDegrees(final float n) {
        // Matrix.postRotate takes degrees; 0.5 rad becomes about 28.65.
        return (float)(n * 180.0 / 3.141592653589793);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The view has no size before layout, so center is fixed on the first draw; 600 x 600
        // gives (300, 300). Later drags move it, and it is never recomputed.
        if (!this.centered) {
            final int width = this.getWidth();
            final int height = this.getHeight();
            this.center.set(width / 2, height / 2);
            this.centered = true;
        }
        // Order matters: move the bitmap's own centre to the origin, rotate and scale about it,
        // then place it at center. Swapping steps would turn the image around its corner.
        this.transformMatrix.reset();
        this.transformMatrix.postTranslate(-this.bitmapWidth / 2.0f, -this.bitmapHeight / 2.0f);
        this.transformMatrix.postRotate(this.toDegrees(this.rotation));
        this.transformMatrix.postScale(this.scale, this.scale);
        this.transformMatrix.postTranslate(this.center.getX(), this.center.getY());
        canvas.drawBitmap(this.sourceBitmap, this.transformMatrix, this.paint);
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (!this.pipActivity.adShowing) {
            this.pipActivity.disableAllClipArts();
            // For the layout whose id matches this view, a touch on the edge, outside the view, or
            // on a mask pixel equal to 0 returns false. The bounds use the view size, so the mask
            // bitmap must be at least that large or getPixel throws.
            if (view.getId() == this.pipActivity.maskLayout4Id) {
                this.pipActivity.touchX = (int)motionEvent.getX();
                this.pipActivity.touchY = (int)motionEvent.getY();
                if (this.pipActivity.touchX <= 0 || this.pipActivity.touchY <= 0 || this.pipActivity.touchX >= view.getWidth() || this.pipActivity.touchY >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout4.getMaskBitmap().getPixel(this.pipActivity.touchX, this.pipActivity.touchY) == 0) {
                    return false;
                }
            }
            if (view.getId() == this.pipActivity.maskLayout3Id) {
                this.pipActivity.touchX = (int)motionEvent.getX();
                this.pipActivity.touchY = (int)motionEvent.getY();
                if (this.pipActivity.touchX <= 0 || this.pipActivity.touchY <= 0 || this.pipActivity.touchX >= view.getWidth() || this.pipActivity.touchY >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout3.getMaskBitmap().getPixel(this.pipActivity.touchX, this.pipActivity.touchY) == 0) {
                    return false;
                }
            }
            if (view.getId() == this.pipActivity.maskLayout2Id) {
                // This branch uses locals and leaves touchX and touchY unchanged.
                final int x = (int)motionEvent.getX();
                final int y = (int)motionEvent.getY();
                if (x <= 0 || y <= 0 || x >= view.getWidth() || y >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout2.getMaskBitmap().getPixel(x, y) == 0) {
                    return false;
                }
            }
            if (view.getId() == this.pipActivity.maskLayout1Id) {
                this.pipActivity.touchX = (int)motionEvent.getX();
                this.pipActivity.touchY = (int)motionEvent.getY();
                if (this.pipActivity.touchX <= 0 || this.pipActivity.touchY <= 0 || this.pipActivity.touchX >= view.getWidth() || this.pipActivity.touchY >= view.getHeight()) {
                    return false;
                }
                else if (this.pipActivity.maskLayout1.getMaskBitmap().getPixel(this.pipActivity.touchX, this.pipActivity.touchY) == 0) {
                    return false;
                }
            }
            // Cleared on every event so points from an earlier gesture are not reused.
            this.firstTouch = null;
            this.secondTouch = null;
            this.firstStart = null;
            this.secondStart = null;
            // Any error from tracking is ignored, leaving the previous transform.
            try {
                this.touchTracker.updatePointers(motionEvent);
                if (this.touchTracker.countActivePointers() == 1) {
                    this.firstTouch = this.touchTracker.getCurrentPoint(0);
                    this.firstStart = this.touchTracker.getPreviousPoint(0);
                    // One finger drags: center moves by that pointer's movement vector.
                    this.center.add(this.touchTracker.getPointerVector(0));
                }
                else if (this.touchTracker.countActivePointers() == 2) {
                    this.firstTouch = this.touchTracker.getCurrentPoint(0);
                    this.firstStart = this.touchTracker.getPreviousPoint(0);
                    this.secondTouch = this.touchTracker.getCurrentPoint(1);
                    this.secondStart = this.touchTracker.getPreviousPoint(1);
                    final Vector2D pointerDelta = this.touchTracker.getPointerDelta(0, 1);
                    final Vector2D currentDelta = this.touchTracker.getCurrentDelta(0, 1);
                    final float length = pointerDelta.length();
                    final float length2 = currentDelta.length();
                    // Scale is multiplied by the ratio of the two finger-distance lengths: 150 /
                    // 100 gives x1.5. A zero divisor skips the update so scale never becomes
                    // infinite.
                    if (length2 != 0.0f) {
                        this.scale *= length / length2;
                    }
                    // rotation is kept in radians, and this subtracts the angle between the two
                    // vectors.
                    this.rotation -= Vector2D.angleBetween(pointerDelta, currentDelta);
                }
                this.invalidate();
            }
            catch (Throwable t) {
                // touch tracking errors are ignored
            }
        }
        // Returning true after ACTION_DOWN keeps the rest of the gesture coming to this view, and
        // also consumes events while the ad shows.
        return true;
    }
}
