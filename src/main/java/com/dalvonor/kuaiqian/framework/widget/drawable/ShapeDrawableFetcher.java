/*
 * Builds a ShapeDrawable from chained setters that fill a private ShapeParams; build copies the
 * paint settings and then picks a shape from params.shape, which starts as ROUND_RECT. Each create
 * call makes a fresh params object, so two fetchers share no state. Values that are never set keep
 * the defaults in ShapeParams, such as a white fill and a stroke width of 2.
 */
package com.dalvonor.kuaiqian.framework.widget.drawable;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

import com.dalvonor.kuaiqian.framework.widget.drawable.shape.RoundRectShape;

/**
 * 
 * ClassName:图片形状帮助类.
 */
public class ShapeDrawableFetcher extends BaseDrawableFetcher<ShapeDrawable> {

	private ShapeParams params;
	
	/**
	 * 图片形状的种类
	 */
	public static enum Type {
        ROUND_RECT, ARC, OVAL;
    }
	
	/**
	 * 
	 * create:创建对象. <br/>
	 * 
	 * @return
	 */
	public static ShapeDrawableFetcher create() {
        return new ShapeDrawableFetcher();
    }
	
	public ShapeDrawableFetcher() {
		params = new ShapeParams();
	}

	/**
	 * 
	 * setColor:设置颜色. <br/>
	 * 
	 * @param color
	 * @return
	 */
	public ShapeDrawableFetcher setColor(int color) {
        params.color = color;
        return this;
    }

	/**
	 * 
	 * 设置形状描边颜色 
	 *
	 */
	public ShapeDrawableFetcher setStrokeColor(int cornerSize) {
        params.cornerSize = cornerSize;
        return this;
    }

	/**
	 * 
	 * setRadius: 设置圆角半径. <br/>
	 * 
	 * @param radius
	 * @return
	 */
	public ShapeDrawableFetcher setRadius(float radius) {
        // Uses the same radius on all four corners: setRadius(8) gives an array of eight 8s.
        return setRadii(radius, radius, radius, radius);
    }

	/**
	 * 
	 * setRadii:设置四个角的圆角半径 <br/>
	 * 
	 * @param topLeft
	 * @param topRight
	 * @param bottomRight
	 * @param bottomLeft
	 * @return
	 */
	public final ShapeDrawableFetcher setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner's radius is written twice, once as its x value and once as its y value,
        // giving eight entries in the order top-left, top-right, bottom-right, bottom-left.
        params.radii = new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft };
        return this;
    }


	// ================================================//
	private ShapeDrawable buildDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable();

        // The paint is set up before the shape is chosen, for every shape type.
        applyPaint(shapeDrawable.getPaint());

        // Declared as RectShape because OvalShape and ArcShape both extend it in the Android API.
        RectShape shape = null;
        switch (params.shape) {
        case ROUND_RECT:
            RoundRectShape roundRectShape = new RoundRectShape();
            roundRectShape.setStrokeWidth(params.strokeWidth);
            roundRectShape.setStrokeColor(params.cornerSize);
            roundRectShape.setColor(params.color);
            roundRectShape.setRadii(params.radii, params.bounds, params.innerRadii);
            shape = roundRectShape;
            break;
        case OVAL:
            shape = new OvalShape();
            break;
        case ARC:
            // With the default start of 0 and sweep of 360, the arc covers a full circle.
            shape = new ArcShape(params.startAngle, params.sweepAngle);
            break;
        }
        // Padding is set on the drawable only when one has been supplied.
        if (params.padding != null) {
            shapeDrawable.setPadding(params.padding);
        }
        shapeDrawable.setShape(shape);
        return shapeDrawable;
    }

	private void applyPaint(Paint paint) {
        paint.setStyle(params.style);
        paint.setColor(params.color);
        paint.setStrokeWidth(params.strokeWidth);
        paint.setShader(params.shader);
    }

	/**
	 * 
	 * build: 建立. <br/>
	 * 
	 * @return
	 */
	public ShapeDrawable build() {
        return buildDrawable();
    }


	/**
	 * 
	 * ClassName: ShapeParams<br/>
	 *
	 */
	private class ShapeParams {

		protected Type shape = Type.ROUND_RECT;
		protected float[] radii = null;
		protected RectF bounds = null;
		protected float[] innerRadii = null;
		protected int strokeWidth = 2;
		protected int cornerSize = 0;
		protected int color = Color.WHITE;
		protected Paint.Style style = Paint.Style.FILL;
		protected Rect padding = null;
		protected Shader shader = null;
		protected float startAngle = 0.0f;
		protected float sweepAngle = 360.0f;
	}
}
