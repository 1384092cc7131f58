/*
 * Hosts a bitmap in a frame that the user can drag, resize, rotate and delete inside a parent
 * FrameLayout, using the corner buttons of the inflated layout as handles. Dragging the body
 * changes the left and top margins. Dragging the scale handle changes the width and height around
 * the view's centre. Dragging the rotate handle sets the rotation about that centre. The gestures
 * share basex, basey and the other saved fields, which are filled on ACTION_DOWN and read on
 * ACTION_MOVE, so each drag depends on its own down event. The static IsNtiveAdVisible flag blocks
 * editing on every instance, and the per-instance freeze flag blocks it on one.
 */
package com.veldevia.multitouch;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ClipArt extends FrameLayout {
	
    int baseh;
    int basew;
    float startDegree;
    /**
     * Reused with a different meaning by each gesture: the finger's offset from the margins when
     * moving, the touch origin when scaling, and the start vector from the pivot when rotating.
     */
    int basex;
    int basey;
    int height;
	int position;
	Context cntx;
	    FrameLayout.LayoutParams layoutParams;
	    ImageButton btndel;
	    ImageButton btnrot;
	    ImageButton btnscl;
	    ImageView imgring;
	    
	    FrameLayout clip;
	    FrameLayout layGroup;
	    FrameLayout layBg;
	    
	    ImageView image;

	    float opacity = 1.0f;
	    boolean freeze = false;
	    /**
	     * Static, so a value set through any instance applies to all of them.
	     */
	    static boolean IsNtiveAdVisible;
	     int margl;
	    int margt;
	    
	    boolean isShadow;
	    Bitmap shadowBitmap;
	    Bitmap originalBitmap;
	
	String imageUri;
	int imageIdCounter;
	int imageIndex;
	/**
	 * Only stores the context; the child views stay null, so methods that touch the buttons or
	 * image need the four-argument constructor.
	 */
	public ClipArt(Context context) {
		super(context);
		cntx = context;
	}
	public LayoutInflater mInflater;
	int pivx;
	int pivy;
	String[] values;
	
   
    
	public ClipArt(final Context context,
            final Bitmap addImgBitmap, final int screenWidth, final int screenHeight) {
        super(context);
        
        cntx = context;
        
            layGroup = this;

        basex=0;
        basey=0;
        pivx=0;
        pivy=0;

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mInflater.inflate(R.layout.clipart, this, true);
        btndel = (ImageButton) view.findViewById(R.id.del);
        btnrot = (ImageButton) view.findViewById(R.id.rotate);
        btnscl = (ImageButton) view.findViewById(R.id.sacle);
        imgring = (ImageView) view.findViewById(R.id.image);
        
        // smaller default size below full HD screens
        if (screenWidth < 1080 && screenHeight < 1920) {
            layoutParams = new FrameLayout.LayoutParams(250,250);	
		}

		else{
			layoutParams = new FrameLayout.LayoutParams(350,350);	
		}
        
		layGroup.setLayoutParams(layoutParams);

		image = (ImageView) view.findViewById(R.id.clipart);
		image.setImageBitmap(addImgBitmap);
		// setColor later replaces this tag with the chosen tint colour.
		image.setTag(0);
		
		this.setOnTouchListener(new OnTouchListener() {
			final GestureDetector gestureDetector = new GestureDetector(
					context,	
        new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

        });

			// Always returns true so the view keeps receiving the MOVE events of the drag.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!IsNtiveAdVisible) {
					
					// The handles are shown on any unblocked touch, even while frozen.
					visiball();
					if (!freeze) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							layGroup.invalidate();

							gestureDetector.onTouchEvent(event);

							layGroup.bringToFront();
							layGroup.performClick();
							// The offset keeps the view from jumping under the finger; rawX 500
							// with leftMargin 300 gives basex 200, so a move to rawX 550 sets
							// leftMargin 350.
							basex = (int) (event.getRawX() - layoutParams.leftMargin);
							basey = (int) (event.getRawY() - layoutParams.topMargin);
							break;

						case MotionEvent.ACTION_MOVE:
							int x_cord = (int) event.getRawX();
							int y_cord = (int) event.getRawY();

							layBg = (FrameLayout) getParent();

							// keep at least a third of the view inside the parent
							if (x_cord - basex > -(layGroup.getWidth()*2/3)
									&& x_cord - basex < layBg.getWidth()
											- layGroup.getWidth()/3) {
								layoutParams.leftMargin = x_cord - basex;
							}
							if (y_cord - basey > -(layGroup.getHeight()*2/3)
									&& y_cord - basey < layBg.getHeight()
											- layGroup.getHeight()/3) {
								layoutParams.topMargin = y_cord - basey;
							}
							// Huge negative right and bottom margins keep the view's size when it
							// is pushed past the parent's right or bottom edge.
							layoutParams.rightMargin = -9999999;
							layoutParams.bottomMargin = -9999999;
							layGroup.setLayoutParams(layoutParams);
							
							break;	
							
						}
					}
					
				}
					return true;
			}
		});
            
		btnscl.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				if (IsNtiveAdVisible) {
									return true;
								
				} else {
					if (!freeze) {
						int scaleRawX = (int) event.getRawX();
						int scaleRawY = (int) event.getRawY();

						layoutParams = (FrameLayout.LayoutParams) layGroup
								.getLayoutParams();

						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							layGroup.invalidate();
							basex = scaleRawX;
							basey = scaleRawY;
							basew = layGroup.getWidth();
							baseh = layGroup.getHeight();
							int[] location = new int[2];
							layGroup.getLocationOnScreen(location);

							margl = layoutParams.leftMargin;
							margt = layoutParams.topMargin;
							break;	

						case MotionEvent.ACTION_MOVE:
							// Angle of the drag from the touch-down point, normalised into 0 to
							// 360 degrees.
							float deg = (float) Math.toDegrees(Math.atan2(
									scaleRawY - basey, scaleRawX - basex));
							if (deg < 0) {
								deg += 360;
							}

							int distX = scaleRawX - basex;
							int distY = scaleRawY - basey;
							double dragLength = Math.sqrt(distX * distX + distY
									* distY);
							// Projects the drag onto the view's own rotated axes. At rotation 0, a
							// drag of (30, 40) has length 50 and gives newX and newY of about 30
							// and 40.
							float rotation = layGroup.getRotation();
							double projectedX = dragLength
									* Math.cos(Math.toRadians(deg - rotation));
							int newX = (int) projectedX;
							double projectedY = dragLength
									* Math.sin(Math.toRadians(deg
											- layGroup.getRotation()));
							int newY = (int) projectedY;

							// The margin is shifted back by newX, so the view grows equally on
							// both sides and its centre stays put.
							int scaleWidth = basew + newX * 2; // doubled because the view grows on both sides
							int scaleHeigth = baseh + newY * 2;

								layBg = (FrameLayout) getParent();
							// A size larger than the parent on either axis drops the whole MOVE
							// event.
							if (scaleWidth > layBg.getWidth()	|| scaleHeigth > layBg.getHeight()) {
								return true;
							}
							// Each axis is applied only above 150 px, so a shrink stops at that
							// size axis by axis.
							if (scaleWidth > 150) { // > 150 is the limit
								layoutParams.width = scaleWidth;
								layoutParams.leftMargin = margl - newX; 
							
							}
							if (scaleHeigth > 150) {
								layoutParams.height = scaleHeigth;
								layoutParams.topMargin = margt - newY;	


							}

							layGroup.setLayoutParams(layoutParams);
							layGroup.performLongClick();

							break;
						}
						return true;
				} else
					return freeze;
				}
		
			}
		});
			btnrot.setOnTouchListener(new OnTouchListener() {
				@SuppressLint("NewApi")
				public boolean onTouch(View v, MotionEvent event) {
					if (IsNtiveAdVisible) {
						
						return true;
					
					} else {
						if (!freeze) {
							layoutParams = (FrameLayout.LayoutParams) layGroup
									.getLayoutParams();
							layBg = (FrameLayout) getParent();
							int[] locations = new int[2];
							layBg.getLocationOnScreen(locations);
							// Converts screen coordinates to the parent's coordinates, the space
							// that the margins use.
							int rotationImgX = (int) event.getRawX() - locations[0];
							int rotationImgY = (int) event.getRawY() - locations[1];
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								layGroup.invalidate();
								startDegree = layGroup.getRotation();
								// Pivot is the view's centre in parent coordinates, computed from
								// the margins plus half the current size.
								pivx = layoutParams.leftMargin + getWidth() / 2;
								pivy = layoutParams.topMargin + getHeight() / 2;
								basex = rotationImgX - pivx;
								// The y term is flipped so that up is positive, as in the atan2
								// call below.
								basey = pivy - rotationImgY;
								break;
								
							case MotionEvent.ACTION_MOVE:
								int x = pivx;
								int y = pivy;
								// Start angle minus current angle, truncated to whole degrees. A
								// start vector pointing right and a finger moved straight below
								// the pivot gives 0 - (-90) = 90, a clockwise turn.
								int r = (int) (Math.toDegrees(Math.atan2(basey, basex))
										- Math.toDegrees(Math.atan2(y - rotationImgY,
												rotationImgX - x)));
								if (r < 0) {
									r += 360;
								}
								// Adds the rotation the view had at touch-down, so repeated drags
								// accumulate.
								layGroup.setRotation((r + startDegree) % 360);
								
								break;
							}
							return true;
						} else
							return freeze;
					}
			}
		});
			
			btndel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				if(!IsNtiveAdVisible){
					if (!freeze) {
					
						layBg = (FrameLayout) getParent();
						// Clicks the parent before the view detaches from it.
						layBg.performClick();
						layBg.removeView(layGroup);
					}
				}
				}	
		});
        
        
        
    }

	public void checkadVisibility(boolean visibility) {
	    IsNtiveAdVisible = visibility;
	}
	
	public void setFreeze(boolean disable) {
		freeze = disable;
	}
	public void visiball() {
		btndel.setVisibility(ImageButton.VISIBLE);
		btnrot.setVisibility(ImageButton.VISIBLE);
		btnscl.setVisibility(ImageButton.VISIBLE);
		imgring.setVisibility(ImageButton.VISIBLE);
	}
	
	public void disableAll() {
		btndel.setVisibility(ImageButton.INVISIBLE);
		btnrot.setVisibility(ImageButton.INVISIBLE);
		btnscl.setVisibility(ImageButton.INVISIBLE);
		imgring.setVisibility(ImageButton.INVISIBLE);
	}

	
	
	
	public void setColor(int color) {
		image.getDrawable().setColorFilter(null);
		// Every output channel is 0.33 times the sum of R, G and B, plus that channel of the tint,
		// and alpha is unchanged. A grey (90, 90, 90) pixel tinted pure red becomes (255 after
		// clipping, about 89, about 89).
		float[] cm = new float[] {
		        .33f, .33f, .33f, 0, Color.red(color),
		        .33f, .33f, .33f, 0, Color.green(color),
		        .33f, .33f, .33f, 0, Color.blue(color),
		        0,    0,    0,    1, 0
		};
		image.getDrawable().setColorFilter(new ColorMatrixColorFilter(cm));
		image.setTag(color);
		
		layGroup.performLongClick();
	}
	
	/**
	 * Each call adds the counter to the group's id and then bumps it, so successive calls assign
	 * different ids.
	 */
	public void setImageId() {
		image.setId(layGroup.getId() + imageIdCounter);
		imageIdCounter++;
	}
	@TargetApi(11)
	public float getOpacity() {
		// Reads the ImageView's alpha, not the opacity field.
		return image.getAlpha();
	}
	
	public void resetImage() {

			// Only clears the stored bitmap; the displayed image is not changed here.
			originalBitmap = null;
			layGroup.performLongClick();
	}

	public ImageView getImageView() {
		return image;
	}
	
	
	public void setLocation() {
		layBg = (FrameLayout) getParent();
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layGroup
				.getLayoutParams();
		// Margins are random in [0, parent size - 400); a 1000 px tall parent gives topMargin 0 to
		// 599, and a parent under 400 px gives a negative margin.
		layoutParams.topMargin = (int) (Math.random() * (layBg.getHeight()-400));
		layoutParams.leftMargin = (int) (Math.random() * (layBg.getWidth()-400));
		layGroup.setLayoutParams(layoutParams);
		
	}

	public interface DoubleTapListener {
	  public void onDoubleTap();
	}
}
