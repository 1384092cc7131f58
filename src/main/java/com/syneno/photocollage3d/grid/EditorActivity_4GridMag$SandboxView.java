package com.syneno.photocollage3d.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.syneno.photocollage3d.MultiTouchTracker;
import com.syneno.photocollage3d.Vector2D;

/**
 * Draws one photo that can be dragged, pinch-scaled and rotated. It reads popup state, mask frames
 * and view ids from the activity.
 */
public class EditorActivity_4GridMag$SandboxView extends View implements View.OnTouchListener {
	final EditorActivity_4GridMag activity;
	private Matrix matrix = new Matrix();
	private Vector2D translation = new Vector2D();
	private float scale = 1.0f;
	private float rotation = 0.0f;
	public MultiTouchTracker touchTracker = new MultiTouchTracker(2);
	private boolean initialized = false;
	private Vector2D touchPoint1 = null;
	private Vector2D touchPoint2 = null;
	private Vector2D touchPoint3 = null;
	private Vector2D touchPoint4 = null;
	private final Bitmap bitmap;
	private final int bitmapWidth, bitmapHeight;
	Paint paint;
	
	public EditorActivity_4GridMag$SandboxView(EditorActivity_4GridMag activity, Context context, Bitmap bitmap) {
		super(context);
		this.activity = activity;
		this.bitmap = bitmap;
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
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The view's size is only known once it is laid out. So the first draw centres the photo
		// in the view, and later draws keep the current translation.
		if(!initialized)
		{
			int width = getWidth(); int height = getHeight();
			translation.set(width/2, height/2);
			initialized = true;
		}
		
		// The bitmap centre is moved to the origin, rotated and scaled there, then moved to
		// translation. A 200x100 bitmap at scale 2 and translation (300,300) is centred at
		// (300,300) and covers 400x200.
		matrix.reset();
		matrix.postTranslate(-bitmapWidth/2.0f,	-bitmapHeight/2.0f);
		matrix.postRotate(toDegrees(rotation));
		matrix.postScale(scale, scale);
		matrix.postTranslate(translation.getX(),translation.getY());
		
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		int x,y;
		// While the popup shows, touches are consumed (true is returned) but change nothing.
		if(!activity.popupShowing)
		{
		activity.disableAllClipArts();
		// touches outside the view or on a transparent mask pixel are not taken
		if(v.getId()==activity.viewId4){
			
			// A touch counts only strictly inside the view and on a mask pixel that is not 0
			// (fully transparent). Otherwise false lets it pass on. getPixel throws
			// IllegalArgumentException if the mask is smaller than the view.
			activity.touchX = (int) (event.getX());
			activity.touchY = (int) (event.getY() );
			
			if(activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth() && activity.touchY < v.getHeight())
			{
				
				if(activity.maskFrame4.getMaskBitmap() != null && activity.maskFrame4.getMaskBitmap().getPixel(activity.touchX, activity.touchY)==0)
				{
					return false;
				}
							
			}
			else
			{
				return false;
			}
		}
		
	
		
		if(v.getId()==activity.viewId3){
			
			activity.touchX = (int)event.getX();
			activity.touchY = (int)event.getY();
			
			if(activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth() && activity.touchY < v.getHeight())
			{
				if(activity.maskFrame3.getMaskBitmap() != null && activity.maskFrame3.getMaskBitmap().getPixel(activity.touchX, activity.touchY)==0)
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		
		
		if(v.getId()==activity.viewId2){
			
			x = (int)event.getX();
			y = (int)event.getY();
			
			if(x > 0 && y > 0 && x < v.getWidth() && y < v.getHeight())
			{
				if(activity.maskFrame2.getMaskBitmap() != null && activity.maskFrame2.getMaskBitmap().getPixel(x, y)==0)
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		
		
		if(v.getId()==activity.viewId1){
			
			activity.touchX = (int)event.getX();
			activity.touchY = (int)event.getY();
			
			if(activity.touchX > 0 && activity.touchY > 0 && activity.touchX < v.getWidth() && activity.touchY < v.getHeight())
			{
				if(activity.maskFrame1.getMaskBitmap() != null && activity.maskFrame1.getMaskBitmap().getPixel(activity.touchX, activity.touchY)==0)
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		
		touchPoint1 = null; touchPoint2 = null; touchPoint3 = null; touchPoint4 = null;
		
		try {
			touchTracker.updatePointers(event);
			// One pointer moves the photo to follow the finger. Two pointers scale by the ratio of
			// the two distances and rotate by the angle between them. With pdT 100 and cdT 200 the
			// scale halves.
			if(touchTracker.countActivePointers() == 1) {
				touchPoint1 = touchTracker.getCurrentPoint(0);
				touchPoint3 = touchTracker.getPreviousPoint(0);
				translation.set(touchTracker.getPointerVector(0));
			} else if(touchTracker.countActivePointers() == 2) {
				touchPoint1 = touchTracker.getCurrentPoint(0);
				touchPoint3 = touchTracker.getPreviousPoint(0);
				touchPoint2 = touchTracker.getCurrentPoint(1);
				touchPoint4 = touchTracker.getPreviousPoint(1);
				
				Vector2D viT = touchTracker.getPointerDelta(0, 1);
				Vector2D vfT = touchTracker.getCurrentDelta(0, 1);
				float pdT = viT.length();
				float cdT = vfT.length();
				
				// A zero current distance, with both fingers on one spot, would make the scale
				// infinite.
				if(cdT != 0) scale = (pdT/cdT) * scale;
				float theta = Vector2D.angleBetween(viT, vfT);
				rotation -= theta;
			}
			// Redraws with the new matrix. Any Throwable from the tracker drops just this event.
			this.invalidate();
		}
		catch(Throwable ex){
			
		}
		}
		
		return true;
	}
	
}
