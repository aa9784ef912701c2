/*
 * Image view that keeps a fixed width-to-height ratio. After normal measuring, it keeps the side
 * chosen by fixedAlong and derives the other side from widthScale. Both values come from XML
 * attributes or from setScale and setAlong.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;

/**
 * 按比例出图的imagview
 * 按比例时 通过onMeasure重新设置了imageview的尺寸
 */
public class RectangleGalvalioImageView extends GalvalioImageView {
    //按宽按高
    private FixedAlong fixedAlong = FixedAlong.width;
    //宽高 1:1/2:1/3:2...
    private float widthScale = 1f;

    public enum FixedAlong {
        width, height,
    }

    public RectangleGalvalioImageView(Context context) {
        super(context);
    }

    public RectangleGalvalioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RectangleGalvalioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RectangleImageAttr, 0, 0);
            // Enum value 0 means width; any other value means height.
            fixedAlong = array.getInt(R.styleable.RectangleImageAttr_rectangleFixedAlong, 0) == 0 ? FixedAlong.width : FixedAlong.height;
            widthScale = array.getFloat(R.styleable.RectangleImageAttr_rectangleWidthScale, 1f);
            array.recycle();
        } else {
            // Without attributes, fixedAlong stays width.
            widthScale = 1f;
        }
    }

    public void setScale(float scale) {
        // Takes effect at the next measure pass; nothing here requests one.
        widthScale = scale;
    }

    public void setAlong(FixedAlong along) {
        if (along != fixedAlong) {
            fixedAlong = along;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int baseSize = fixedAlong == FixedAlong.width ? getMeasuredWidth() : getMeasuredHeight();
        // Clamped to at least 1, so a zero measured size still yields a positive base.
        baseSize = baseSize > 1 ? baseSize : 1;
        if (fixedAlong == FixedAlong.width) {
            // Width is kept and height derived: width 300 with scale 1.5 gives round(300 / 1.5) =
            // 200.
            setMeasuredDimension(baseSize, Math.round(baseSize / widthScale));
        } else {
            // Height is kept and width derived: height 200 with scale 1.5 gives round(200 * 1.5) =
            // 300.
            setMeasuredDimension(Math.round(baseSize * widthScale), baseSize);
        }
    }
}
