/*
 * Draws a two-layer compass, a chassis bitmap with an indicator bitmap centred on it, onto a
 * transparent SurfaceView that sits above other windows. Each layer is tilted in 3D with
 * android.graphics.Camera using pitch, roll and azimuth read from the model objects passed to the
 * setters. A RenderThread started in surfaceCreated repeatedly locks the holder's canvas, calls
 * drawCompass and posts the result. surfaceDestroyed stops and joins that thread. Until both
 * models are set, each frame is only cleared to transparent.
 */
package com.galvalio.o2o.business.ar.compass.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.compass.model.CompassChassisModel;
import com.galvalio.o2o.business.ar.compass.model.CompassIndicatorModel;
import com.galvalio.o2o.business.ar.utils.BitmapUtils;
import com.mirero.log.WdLog;

/**
 * 罗盘控件
 * 
 * @package com.galvalio.o2o.business.ar.compass.view
 */
public class CompassSurfaceView extends SurfaceView implements SurfaceHolder.Callback  {
	/**
	 * One Camera is shared by both layers; the save/restore pair around each layer keeps one
	 * layer's transforms from leaking into the other.
	 */
	private Camera camera;
	private Bitmap chassisBitmap;
	private Bitmap indicatorBitmap;
	
	private CompassChassisModel chassisModel;
	private CompassIndicatorModel indicatorModel;
	
	/**
	 * Centre of the chassis bitmap. It is the rotation pivot for the chassis and the point the
	 * indicator's centre is moved onto.
	 */
	private int chassisCenterX;
	private int chassisCenterY;
	
	private int indicatorCenterX;
	private int indicatorCenterY;
	
	private SurfaceHolder holder;
	private RenderThread renderThread;
	
	private String logTag = "CompassSurfaceView";
	
	public CompassSurfaceView(Context context) {
        super(context);
        loadResources();
    }

    public CompassSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadResources();
    }

    public CompassSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadResources();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	// The size comes only from the chassis bitmap plus an 80-pixel margin on every side,
    	// whatever the parent allows. This matches canvas.translate(80, 80) in drawCompass, so a
    	// tilted bitmap can reach past its own bounds. For example, a 200x200 chassis measures
    	// 360x360.
    	setMeasuredDimension(chassisBitmap.getWidth() + 160, chassisBitmap.getHeight() + 160); //上下左右各加出80
    }
    
    private void initSurface() {
    	holder = this.getHolder();
    	
    	// The transparent format together with z-order on top lets the cleared pixels show
    	// whatever lies beneath this surface.
    	holder.setFormat(PixelFormat.TRANSPARENT);
    	this.setZOrderOnTop(true);
    	holder.addCallback(this);
    }
    
    private void loadResources() {
    	// Runs first because registering the callback needs only the holder and not the bitmaps.
    	initSurface();
    	
    	this.camera = new Camera();
    	this.chassisBitmap = BitmapUtils.decodeBitmap(getContext().getResources(), R.drawable.icon_compass_chassis, -1, -1);
    	this.chassisCenterX = chassisBitmap.getWidth() / 2;
    	this.chassisCenterY = chassisBitmap.getHeight() / 2;
    	this.indicatorBitmap = BitmapUtils.decodeBitmap(getContext().getResources(), R.drawable.icon_compass_indicator, -1, -1);
    	this.indicatorCenterX = indicatorBitmap.getWidth() / 2;
    	this.indicatorCenterY = indicatorBitmap.getHeight() / 2;
    }
    
    public void setCompassChassisModel(CompassChassisModel chassisModel) {
    	this.chassisModel = chassisModel;
    }
    
    public void setCompassIndicatorModel(CompassIndicatorModel indicatorModel) {
    	this.indicatorModel = indicatorModel;
    }
    
    /**
     * Negates the pitch and limits it to the range -60 to 60 degrees. For example, 75 becomes -75
     * and is then clamped to -60, while -20 becomes 20.
     */
    private float clampPitch(float pitch) {
    	float convertPitch = -pitch;

    	if (convertPitch > 60.0F) {
    		convertPitch = 60.0F;
    	} else if (convertPitch < -60.0F) {
    		convertPitch = -60.0F;
    	}

		return convertPitch;
    }
    
    /**
     * Negates the roll and limits it to the range -30 to 30 degrees. For example, -45 becomes 45
     * and is then clamped to 30.
     */
    private float clampRoll(float roll) {
    	float convertRoll = -roll;

    	if (convertRoll > 30.0F) {
    		convertRoll = 30.0F;
    	} else if (convertRoll < -30.0F) {
    		convertRoll = -30.0F;
    	}

		return convertRoll;
    }
    
    private void drawCompass(Canvas canvas) {
		// The CLEAR mode wipes the previous frame to full transparency. It runs before the null
		// check, so a frame with no models is blank.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

    	if (chassisModel == null || indicatorModel == null) {
    		return;
    	}

    	canvas.save();
		canvas.translate(80, 80); //上下左右各加出80
		
		//罗盘底盘绘制
		camera.save();
		// For the chassis, the translation is applied first, then pitch about X, roll about Y and
		// azimuth about Z.
		camera.translate(chassisModel.getTranslateX(), chassisModel.getTranslateY(), chassisModel.getTranslateZ());
		camera.rotateX(clampPitch(chassisModel.getPitch()));
		camera.rotateY(clampRoll(chassisModel.getRoll()));
		camera.rotateZ(chassisModel.getAzimuth());
		WdLog.log(logTag, "Azimuth:" + chassisModel.getAzimuth() + " Pitch:" + chassisModel.getPitch() + " Roll:" + chassisModel.getRoll());
		// This writes into the model's own Matrix and replaces its contents every frame, so the
		// pre- and post-translations below do not pile up across frames.
		camera.getMatrix(chassisModel.getMatrix());
		camera.restore();
		
		Matrix chassisMatrix = chassisModel.getMatrix();
		// Moving the bitmap centre to the origin before the 3D transform, and back again
		// afterwards, makes the tilt and spin pivot on the centre instead of the top-left corner.
		chassisMatrix.preTranslate(-chassisCenterX, -chassisCenterY);
		chassisMatrix.postTranslate(chassisCenterX, chassisCenterY);
		canvas.drawBitmap(chassisBitmap, chassisMatrix, null);
		
		//罗盘指针绘制
		camera.save();
		// The indicator takes the chassis pitch and roll, so both layers tilt together. Unlike the
		// chassis, its rotations come before its translation, and the Z offset is negated.
		camera.rotateX(clampPitch(chassisModel.getPitch()));
		camera.rotateY(clampRoll(chassisModel.getRoll()));
		camera.rotateZ(indicatorModel.getAzimuth() + indicatorModel.getAzimuthOffset());
		camera.translate(indicatorModel.getTranslateX(), indicatorModel.getTranslateY(), -indicatorModel.getTranslateZ());
		camera.getMatrix(indicatorModel.getMatrix());
		camera.restore();
		
		Matrix indicatorMatrix = indicatorModel.getMatrix();
		indicatorMatrix.preTranslate(-indicatorCenterX, -indicatorCenterY);
		indicatorMatrix.postTranslate(indicatorCenterX, indicatorCenterY);
		// Moves the indicator's centre onto the chassis centre. For example, a chassis centre of
		// (100,100) and an indicator centre of (20,60) give a shift of (80,40).
		indicatorMatrix.postTranslate(chassisCenterX-indicatorCenterX, chassisCenterY-indicatorCenterY);
		canvas.drawBitmap(indicatorBitmap, indicatorMatrix, null);
		
		canvas.restore();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The null check stops a second thread from starting while one is still running.
		if (renderThread == null) {
			renderThread = new RenderThread();
			renderThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (renderThread != null) {
			// requestStop blocks this thread until the render loop exits. Clearing the reference
			// lets a later surfaceCreated start a fresh thread.
			renderThread.requestStop();
			renderThread = null;
		}
	}
	
	private class RenderThread extends Thread {
        /**
         * The field is volatile so the loop sees the false written by requestStop from another
         * thread.
         */
        public volatile boolean running = false;
  
        public RenderThread() {
            this.running = true;
        }
  
        /**
         * Clears the flag and then joins. The loop leaves after a single attempt, whether or not
         * join was interrupted.
         */
        public void requestStop() {
            running = false;
			boolean retry = true;
			while (retry) {  
				try {  
					this.join(); 
				} catch (InterruptedException e) {  
					e.printStackTrace();  
				}  
				retry = false;  
			}  
        }
  
        @Override
        public void run() {
        	long time = System.currentTimeMillis();
            while (running) {
        		try {
        			// Lock, draw and post run under the holder's monitor. Any exception is printed
        			// and the loop moves on to the next frame.
        			synchronized (holder) {
        				Canvas canvas = holder.lockCanvas();
        				drawCompass(canvas);
        				holder.unlockCanvasAndPost(canvas);
        			}
				} catch (Exception e) {
					e.printStackTrace();
				}
        		
        		//每帧至少间隔30毫秒
        		long interval = System.currentTimeMillis() - time;
        		// The interval counts from the end of the previous frame's sleep, so it includes
        		// drawing time. A 12 ms draw then sleeps 18 ms, while a 35 ms draw does not sleep
        		// at all.
        		if (interval < 30L) {
        			try {
            			Thread.sleep(30L - interval);
        			} catch (InterruptedException e) {
        				e.printStackTrace();
        			}
        		}
        		// The timer is reset after the sleep, so the next interval measures only the next
        		// frame's work.
        		time = System.currentTimeMillis();
            }
        }
    }
}
