/*
 * Draws the same chassis-and-indicator compass on a plain View, inside onDraw on the UI thread,
 * redrawing whenever the view is invalidated. Pitch and roll are negated but not clamped. The
 * indicator tilts with its own model's pitch and roll rather than the chassis's. Each layer's
 * Camera transform is built into its model's Matrix and pivoted on its bitmap centre. Nothing is
 * drawn until both models are set.
 */
package com.galvalio.o2o.business.ar.compass.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.compass.model.CompassChassisModel;
import com.galvalio.o2o.business.ar.compass.model.CompassIndicatorModel;
import com.galvalio.o2o.business.ar.utils.BitmapUtils;

/**
 * 罗盘控件
 * 
 * @package com.galvalio.o2o.business.ar.compass.view
 */
public class CompassView extends View {
	private Camera camera;
	
	private Bitmap chassisBitmap;
	private Bitmap indicatorBitmap;
	
	private CompassChassisModel chassisModel;
	private CompassIndicatorModel indicatorModel;
	
	/**
	 * Centre of the chassis bitmap. It serves as the rotation pivot and as the target for the
	 * indicator's centre.
	 */
	private int chassisCenterX;
	private int chassisCenterY;
	
	private int indicatorCenterX;
	private int indicatorCenterY;
	
	public CompassView(Context context) {
        super(context);
        loadResources();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadResources();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadResources();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	// The chassis size plus an 80-pixel margin on each side, whatever the parent allows. This
    	// leaves room for the tilted bitmaps.
    	setMeasuredDimension(chassisBitmap.getWidth() + 160, chassisBitmap.getHeight() + 160); //上下左右各加出80
    }
    
    private void loadResources() {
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
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	// If either model is missing, nothing is drawn for this pass.
    	if (chassisModel == null || indicatorModel == null) {
    		return;
    	}

		// The translation happens before save(), so it survives both restore() calls and the
		// indicator is drawn inside the same margin.
		canvas.translate(80, 80); //上下左右各加出80
		canvas.save();
		
		//罗盘底盘绘制
		camera.save();
		camera.translate(chassisModel.getTranslateX(), chassisModel.getTranslateY(), chassisModel.getTranslateZ());
		// The angles are negated with no limits, unlike the clamped angles in the SurfaceView
		// version.
		camera.rotateX(-chassisModel.getPitch());
		camera.rotateY(-chassisModel.getRoll());
		camera.rotateZ(chassisModel.getAzimuth());
		// Overwrites the model's Matrix each draw, so the pre- and post-translations below start
		// from a fresh transform.
		camera.getMatrix(chassisModel.getMatrix());
		camera.restore();
		
		Matrix chassisMatrix = chassisModel.getMatrix();
		chassisMatrix.preTranslate(-chassisCenterX, -chassisCenterY);
		chassisMatrix.postTranslate(chassisCenterX, chassisCenterY);
		canvas.drawBitmap(chassisBitmap, chassisMatrix, null);
		canvas.restore();
		
		//罗盘指针绘制
		canvas.save();
		camera.save();
		// The indicator uses its own model's pitch and roll. It rotates before translating, and
		// its Z offset is negated.
		camera.rotateX(-indicatorModel.getPitch());
		camera.rotateY(-indicatorModel.getRoll());
		camera.rotateZ(indicatorModel.getAzimuth() + indicatorModel.getAzimuthOffset());
		camera.translate(indicatorModel.getTranslateX(), indicatorModel.getTranslateY(), -indicatorModel.getTranslateZ());
		camera.getMatrix(indicatorModel.getMatrix());
		camera.restore();
		
		Matrix indicatorMatrix = indicatorModel.getMatrix();
		indicatorMatrix.preTranslate(-indicatorCenterX, -indicatorCenterY);
		indicatorMatrix.postTranslate(indicatorCenterX, indicatorCenterY);
		// Shifts the indicator so its centre lands on the chassis centre. For example, centres of
		// (100,100) and (20,60) give a shift of (80,40).
		indicatorMatrix.postTranslate(chassisCenterX-indicatorCenterX, chassisCenterY-indicatorCenterY);
		canvas.drawBitmap(indicatorBitmap, indicatorMatrix, null);
		canvas.restore();
    }
}
