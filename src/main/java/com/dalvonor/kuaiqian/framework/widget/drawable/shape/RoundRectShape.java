package com.dalvonor.kuaiqian.framework.widget.drawable.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/**
 * Rounded rectangle like the platform's RoundRectShape (outer radii, optional inset with inner
 * radii), whose fill color, stroke width and stroke color can be set after creation. The fill
 * is drawn with the given paint in the fill color, then the outline in the stroke color when a
 * stroke color is set.
 */
public class RoundRectShape extends RectShape {

    private float[] outerRadii;
    private RectF inset;
    private float[] innerRadii;
    private int strokeWidth;
    private int strokeColor;
    private int color;

    private final RectF innerRect = new RectF();
    private final Path path = new Path();

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * @param outerRadii eight values (x and y for each corner from top left, clockwise), or null
     * @param inset      distances of the inner rectangle from each side, or null for none
     * @param innerRadii eight values for the inner rectangle's corners, or null
     */
    public void setRadii(float[] outerRadii, RectF inset, float[] innerRadii) {
        if (outerRadii != null && outerRadii.length < 8) {
            throw new ArrayIndexOutOfBoundsException("outer radii must have >= 8 values");
        }
        if (innerRadii != null && innerRadii.length < 8) {
            throw new ArrayIndexOutOfBoundsException("inner radii must have >= 8 values");
        }
        this.outerRadii = outerRadii;
        this.inset = inset;
        this.innerRadii = innerRadii;
        buildPath();
    }

    @Override
    protected void onResize(float w, float h) {
        super.onResize(w, h);
        buildPath();
    }

    private void buildPath() {
        RectF r = rect();
        path.reset();
        if (outerRadii != null) {
            path.addRoundRect(r, outerRadii, Path.Direction.CW);
        } else {
            path.addRect(r, Path.Direction.CW);
        }
        if (inset != null) {
            innerRect.set(r.left + inset.left, r.top + inset.top,
                    r.right - inset.right, r.bottom - inset.bottom);
            if (innerRect.width() < r.width() && innerRect.height() < r.height()) {
                if (innerRadii != null) {
                    path.addRoundRect(innerRect, innerRadii, Path.Direction.CCW);
                } else {
                    path.addRect(innerRect, Path.Direction.CCW);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldWidth = paint.getStrokeWidth();

        paint.setColor(color);
        canvas.drawPath(path, paint);
        if (strokeColor != 0 && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldWidth);
    }
}
