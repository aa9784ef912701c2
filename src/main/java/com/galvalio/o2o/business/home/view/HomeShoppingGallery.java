/*
 * Draws a horizontal gallery whose items shrink and slide sideways the farther they sit from the
 * centre, giving a layered carousel look. For each child, drawChild computes a signed distance
 * fraction in [-1, 1], builds a camera matrix from it, scales the child and draws it with that
 * matrix on a saved canvas. Touches ask every enclosing ViewPager not to intercept, and fling
 * speed is replaced by a fixed value.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.SpinnerAdapter;

import com.galvalio.basecore.commonUI.widget.CommonGallery;
import com.mirero.base.utils.ScreenUtils;

/**
 * 横向滑动的Gallery
 */
public class HomeShoppingGallery extends CommonGallery{

	/** 相邻项的水平位移量 */
	private int offsetDistance;

	/** model的位移量 */
	private int	yOffset;
	/**
	 * Both offsets start at 0, so with no setter call there is no vertical or depth shift: only
	 * the horizontal shift and the scaling apply.
	 */
	private int	zOffset;
	private Camera camera;
	private Matrix matrix;

	public HomeShoppingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		
		
	}

	public HomeShoppingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		
	}

	public HomeShoppingGallery(Context context) {
		super(context);
		init(context);
	}
	private void init(Context context){
		camera = new Camera();
		matrix = new Matrix();
		yOffset = 0;
		zOffset = 0;
		// The horizontal shift per unit of fraction is 8 dp, converted to pixels for the current
		// screen.
		offsetDistance = ScreenUtils.dpToPx(8.0F, context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		//在图片滑动事件分发时禁止父类拦截touch事件
		ViewParent viewParent = getParent();
		// Walks every ancestor, not only the direct parent, so a ViewPager several levels up still
		// leaves horizontal drags to this gallery.
		while (viewParent != null) {
			if (viewParent instanceof ViewPager) {
				viewParent.requestDisallowInterceptTouchEvent(true);
			}
			viewParent = viewParent.getParent();
		}
		
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// The transform is recomputed on every draw from the child's current position, so it
		// follows scrolling without any cached state.
		float scrollFraction = computeScrollFraction(child);
		applyTransform(child,scrollFraction);
		
		// Saving and restoring around the draw confines the matrix to this child and keeps it off
		// the next child and the gallery itself.
		int sc = canvas.save();
		canvas.concat(matrix);
		boolean more = super.drawChild(canvas, child, drawingTime);
		canvas.restoreToCount(sc);
		return more;
	}

	private void applyTransform(View child,float scrollFraction){
		
		int x = child.getLeft();
		// Uses the child's left edge plus half its measured width, so the pivot is the child's
		// centre in gallery coordinates; the vertical pivot is half the child's height.
		int centerX = x + (child.getMeasuredWidth() >> 1);
		int centerY = child.getMeasuredHeight() >> 1;
		camera.save();
		float transY =  0;
		// Fractions up to 0.01 in size count as centred and get no vertical shift.
		if (Math.abs(scrollFraction) >0.01f){
			transY =  Math.abs(scrollFraction) *	yOffset;
		}
		// Shifts by offsetDistance times the fraction on x, and by the scaled y and z offsets.
		// Items left of centre shift one way and items right of centre the other.
		camera.translate(offsetDistance * scrollFraction, -transY , Math.abs(scrollFraction) * zOffset);
		camera.getMatrix(matrix);
		camera.restore();
		
		// The scale runs from 1.0 at the centre down to 0.85 at fraction ±1; for example 0.6 gives
		// 1 − 0.09 = 0.91.
		float scale = (float) (1.0f-Math.abs(scrollFraction)*0.15);
		child.setScaleX(scale);
		child.setScaleY(scale);
		// Moving the pivot to the origin first and back afterwards makes the camera transform act
		// about the child's centre instead of the canvas origin.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
	
	private float computeScrollFraction(View child){
		int centerX = getCenterX();
		int viewLeft = getViewCenterX(child);
		int childW = child.getWidth();
		
		// Example: gallery width 1000 gives a centre of 500. A 300-wide child centred at 800 has
		// diff 300, giving a fraction of 0.6. Centred at 1200, its diff of 700 is capped at 300,
		// so it also gives 0.6. The final clamp holds the result within [-1, 1].
		int diffScroll = viewLeft-centerX;
		if (Math.abs(diffScroll) > childW) {
			diffScroll = (diffScroll < 0 )?-childW:childW;
		}
		float fraction = diffScroll/(1.0f*centerX);
		return Math.max(Math.min(fraction, 1.0f),-1.0f);
	}
	
	protected int getCenterX(){
		return  getWidth()>>1;
	}
	protected int getViewCenterX(View child){
		return child.getLeft() + (child.getWidth() >> 1);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only the sign of the speed is kept, so every fling travels the same way at ±400; a speed
		// of exactly 0 becomes −400.
		velocityX = velocityX > 0 ? 400 : -400;
		return super.onFling(e1, e2, velocityX, velocityY);
	}
	
	public void setYOffset(int offset){
		yOffset = offset;
	}
	public void setZOffset(int offset){
		zOffset = offset;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		super.setAdapter(adapter);
	}
}
