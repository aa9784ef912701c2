/*
 * Text view that draws one icon as a square centered horizontally, with its top edge and vertical
 * center set as fractions of the view height, and then shifts the text vertically to another
 * fraction of the height. The constructor reads the drawable and the fractions from XML. onDraw
 * lays out the icon and translates the canvas before super.onDraw draws the text, and onMeasure
 * can force the height to equal the width. drawableStateChanged keeps the icon's state in step
 * with the view.
 */
package com.mirero.uicomp.widget.iconview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.uicomp.R;

public class IconMenuButton extends TextView {

    private Drawable mDrawable;
    private Rect rect;

    /**
     * Fractions of the view height: the icon's top edge, and its vertical center, which together
     * set its size.
     */
    private float mDrawableRelativeTopPosition;
    private float mDrawableRelativeCenterPosition;
    /**
     * Fraction of the view height where the text center should land; 0.5 leaves the text where
     * gravity centers it.
     */
    private float mTextRelativePosition;
    private boolean mIsSquare;

    public IconMenuButton(Context context) {
        this(context, null);
    }

    public IconMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.IconMenuWidget, defStyle, 0);
        // attribute indices within R.styleable.IconMenuWidget
        Drawable dl = a.getDrawable(0);
        // Called before setDrawablePosition and setTextPosition because a null drawable zeroes
        // those fractions.
        setCompoundDrawable(dl);
        float topPosition = a.getFloat(1, 0);
        float centerPosition = a.getFloat(2, 0);
        setDrawablePosition(topPosition, centerPosition);
        float textPosition = a.getFloat(3, 0);
        setTextPosition(textPosition);

        setIsSquare(a.getBoolean(4, false));
        setGravity(Gravity.CENTER);
        rect = new Rect();
        a.recycle();
    }

    public void setCompoundDrawable(Drawable drawable) {
        // Clearing the drawable also resets all three fractions to 0, so positions must be set
        // again after a new drawable.
        if (drawable == null) {
            mDrawable = null;
            mDrawableRelativeTopPosition = 0;
            mDrawableRelativeCenterPosition = 0;
            mTextRelativePosition = 0;

        } else {
            mDrawable = drawable;
        }

        if (mDrawable != null) {
            if (mDrawable != null) {
                mDrawable.setCallback(null);
                unscheduleDrawable(mDrawable);
            }

            mDrawable.setCallback(this);

            mDrawable.setState(getDrawableState());
            mDrawable.setVisible(getVisibility() == VISIBLE, false);
            mDrawable.setState(null);
            setMinHeight(mDrawable.getIntrinsicHeight());
        }


        refreshDrawableState();
    }

    public void setDrawablePosition(float topPosition, float centerPosition) {
        mDrawableRelativeTopPosition = topPosition;
        mDrawableRelativeCenterPosition = centerPosition;
        invalidate();
    }

    /**
     * Requests no redraw; the new fraction takes effect on the next draw.
     */
    public void setTextPosition(float ratio) {
        mTextRelativePosition = ratio;
    }

    public void setIsSquare(boolean isSquare) {
        mIsSquare = isSquare;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable != null) {
            rect.top = (int) (getHeight() * mDrawableRelativeTopPosition);
            // The icon's half height is center minus top, so it spans twice that. Example: height
            // 100, top 0.1, center 0.35 gives a 50 pixel square from 10 to 60, centered at 35.
            int drawableSize = (int) (getHeight() * (mDrawableRelativeCenterPosition - mDrawableRelativeTopPosition) * 2);
            rect.left = (getMeasuredWidth() - drawableSize) / 2;
            rect.bottom = rect.top + drawableSize;
            rect.right = rect.left + drawableSize;
            mDrawable.setBounds(rect);
            mDrawable.draw(canvas);

            // The text is drawn centered, so shifting by height times (ratio - 0.5) moves its
            // center to that fraction: ratio 0.8 on height 100 moves it down 30.
            canvas.translate(0f, getMeasuredHeight() * (mTextRelativePosition - 0.5f));
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIsSquare) {
            // Height is set to the measured width, whatever the height spec asked for.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the icon's state list in step with pressed, focused and similar view states.
        if (mDrawable != null) {
            int[] myDrawableState = getDrawableState();
            mDrawable.setState(myDrawableState);
            invalidate();
        }
    }
}
