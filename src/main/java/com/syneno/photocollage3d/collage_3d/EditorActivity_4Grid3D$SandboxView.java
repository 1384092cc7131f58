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

public class EditorActivity_4Grid3D$SandboxView extends View implements View.OnTouchListener{

	final EditorActivity_4Grid3D activity;

	private final Bitmap bitmap;
	private final int bitmapWidth;
	private final int bitmapHeight;
	private Matrix transformMatrix;

	private Vector2D midPoint;

	private float scale;	
	private float rotation;

	public MultiTouchTracker pointerTracker;

	private boolean centered;


	private Vector2D touchPoint1 = null, touchPoint2 = null;		
	private Vector2D startPoint1 = null, startPoint2 = null;	

	Paint paint;

	public EditorActivity_4Grid3D$SandboxView(EditorActivity_4Grid3D activity,Context context,Bitmap bitmap) {
		super(context);
		this.activity = activity;

		transformMatrix = new Matrix();
		midPoint = new Vector2D();
		scale = 1.0f;
		rotation=0.0f;
		pointerTracker = new MultiTouchTracker(2);

		centered = false;

		this.bitmap = bitmap;

		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();

		setOnTouchListener(this);

		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setDither(true);


	}

	/**
	 * Rotation is kept in radians, but Matrix.postRotate takes degrees. For example, π/2 becomes
	 * 90.
	 */
	private float toDegrees( float radians ) {
		return (float)( ( radians * 180.0d ) / Math.PI );
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// The view has no size before layout, so the centre is set on the first draw instead of in
		// the constructor.
		if (!centered) {

			int width = getWidth();
			int height = getHeight(); 

			midPoint.set(width / 2, height / 2);

			centered = true;
		}

		// The image's centre is moved to the origin, rotated and scaled about it, then placed at
		// midPoint. For a 200 x 100 bitmap the first shift is (-100, -50).
		transformMatrix.reset();

		transformMatrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
		transformMatrix.postRotate(toDegrees(rotation));
		transformMatrix.postScale(scale, scale);
		transformMatrix.postTranslate(midPoint.getX(), midPoint.getY());

		canvas.drawBitmap(bitmap, transformMatrix, paint);

	}


	@Override
	public boolean onTouch(View mask, MotionEvent event) {

		// While the ad popup is showing, every touch is consumed and ignored.
		if(!activity.popupShowing){
			activity.updateClipArts();
			if(mask.getId()==activity.mask4ViewId){
				activity.touchX=(int)event.getX();
				activity.touchY=(int)event.getY();
				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < mask.getWidth() && activity.touchY < mask.getHeight()) {
					int pixel = activity.mask4Layout.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
					// Only a fully transparent black mask pixel counts as outside the shape.
					// Returning false lets the touch reach other layers. The strict bounds test
					// keeps getPixel inside the view's size and also rejects the 0 row and column.
					if (pixel == 0x00000000) {
						return false;// not touched.
					}
				} else {
					return false;
				}

			}
			if(mask.getId()==activity.mask3ViewId){
				activity.touchX=(int)event.getX();
				activity.touchY=(int)event.getY();
				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < mask.getWidth() && activity.touchY < mask.getHeight()) {
					int pixel = activity.mask3Layout.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
					if (pixel == 0x00000000) {
						return false;// not touched.
					}
				} else {
					return false;
				}

			}
			if(mask.getId()==activity.mask2ViewId){

				final int x = (int) event.getX();
				final int y = (int) event.getY();
				if (x > 0 && y > 0 && x < mask.getWidth() && y < mask.getHeight()) {
					int pixel = activity.mask2Layout.getMaskBitmap().getPixel(x, y);
					if (pixel == 0x00000000) {

						return false;// not touched.
					}
				} else {
					return false;
				}
			}


			if(mask.getId()==activity.mask1ViewId){
				activity.touchX=(int)event.getX();
				activity.touchY=(int)event.getY();
				if (activity.touchX > 0 && activity.touchY > 0 && activity.touchX < mask.getWidth() && activity.touchY < mask.getHeight()) {
					int pixel = activity.mask1Layout.getMaskBitmap().getPixel(activity.touchX, activity.touchY);
					if (pixel == 0x00000000) {
						return false;// not touched.
					}
				} else {
					return false;
				}
			}

			touchPoint1 = null;
			touchPoint2 = null; 		
			startPoint1 = null;
			startPoint2 = null;


			// Any error from the tracker skips this event's update, and the touch is still
			// reported as handled.
			try{	
				pointerTracker.updatePointers(event);


				if (pointerTracker.countActivePointers() == 1) { 

					touchPoint1 = pointerTracker.getCurrentPoint(0);		
					startPoint1 = pointerTracker.getPreviousPoint(0);

					// With one finger, the image centre follows that finger.
					midPoint.copyFrom( pointerTracker.getPointerVector(0) );	
				} 
				else if ( pointerTracker.countActivePointers() == 2 )
				{
					touchPoint1 = pointerTracker.getCurrentPoint(0);		
					startPoint1 = pointerTracker.getPreviousPoint(0);
					touchPoint2 = pointerTracker.getCurrentPoint(1);		
					startPoint2 = pointerTracker.getPreviousPoint(1);					
					Vector2D oldDelta = pointerTracker.getPointerDelta(0, 1);
					Vector2D newDelta = pointerTracker.getCurrentDelta(0, 1);				

					float oldDistance = oldDelta.length();
					float newDistance = newDelta.length();

					// The scale changes by the ratio of the two distances. For example, 100 and
					// 200 halve it. A zero distance leaves the scale unchanged rather than
					// dividing by zero.
					if ( newDistance != 0 ) {
						scale *= oldDistance / newDistance;
					}
					rotation-=Vector2D.angleBetween(oldDelta, newDelta);
				}

				invalidate(); // Schedule a repaint. 

			}
			catch(Throwable t){}

		}
		return true;
	}

}
