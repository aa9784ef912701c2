/*
 * Keeps an ImageView at a fixed aspect ratio: after the normal measure, one side is kept and the
 * other is derived by dividing the kept side by the scale. The first styleable attribute or
 * setAlong chooses the kept side, which defaults to width.
 */
package com.mirero.uicomp.widget.squareimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mirero.uicomp.R;

/**
 * 
 * 1.图片会根据FixedAlong自动完成自己的宽、高的设定
 *
 */
public class RectangleImage extends ImageView {
	public enum FixedAlong { width, height; }
	
    private static final int DEFAULT_SCALE = 1;
    private float scale;

    private FixedAlong fixedAlong = FixedAlong.width;

    public RectangleImage(Context context) {
        super(context);
        init(context, null);
    }

    public RectangleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RectangleImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.RectangleImage, 0, 0);
            // Any non-zero value selects height; zero, or an absent attribute, keeps width.
            if (t.getInt(0, 0) != 0) {
                fixedAlong = FixedAlong.height;
            }
            // The scale defaults to 1, which gives a square.
            scale = t.getFloat(1, DEFAULT_SCALE);
            t.recycle();
        } else {
            scale = DEFAULT_SCALE;
        }
    }

    
    public void setScale(float scale) {
        // This setter and setAlong do not request layout, so changes show at the next measure
        // pass.
        this.scale = scale;
    }

    public void setAlong(FixedAlong along) {
        if (along != fixedAlong) {
        	fixedAlong = along;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int fixed = (fixedAlong == FixedAlong.width) ?
                        getMeasuredWidth() : getMeasuredHeight();

        // The kept side is at least 1 pixel.
        fixed = (fixed > DEFAULT_SCALE) ? fixed : DEFAULT_SCALE;

        if (fixedAlong == FixedAlong.width) {
            // A width of 300 with a scale of 1.5 gives a height of 200, and a fixed height of 300
            // gives a width of 200. A scale of 0 divides to infinity, which Math.round turns into
            // Integer.MAX_VALUE.
            setMeasuredDimension(fixed, Math.round(fixed / scale));
        } else {
            setMeasuredDimension(Math.round(fixed / scale), fixed);
        }
    }
}
