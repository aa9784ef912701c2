/*
 * Draws a centered text label with an optional icon above it and an optional badge beside it, all
 * laid out as fractions of the view's size. The constructor reads the icon, the badge background,
 * the positions and the square flag from the IconMenuWidget style attributes. The setters store
 * these values for the layout and drawing steps. onDraw places the icon first and then shifts the
 * canvas so that the text drawn by the superclass moves to the chosen height. onMeasure can force
 * the height to equal the width, and drawableStateChanged passes pressed or focused states on to
 * both drawables.
 */
package com.mirero.app.wanhui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

public class MyProfileIconMenuButton extends TextView {
    /**
     * These three positions are fractions of the view height: the icon's top edge, the icon's
     * vertical centre and the text's centre.
     */
    private float mDrawableRelativeTopPosition;
    private float mDrawableRelativeCenterPosition;
    private float mTextRelativePosition;
    private Drawable mDrawable;
    private Drawable mDrawableBundle;
    /**
     * An empty badge hides the badge image and its text even when a badge drawable is set.
     */
    private String badge = "";
    private Rect rectBundle;
    private Rect rect;
    private boolean mIsSquare;
    private Paint paint;

    public MyProfileIconMenuButton(Context context) {
        this(context,null);
    }

    public MyProfileIconMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProfileIconMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index: 0 icon, 1 top, 2 centre, 3 text position, 4 square flag, 5
        // badge background. Any position left unset defaults to 0.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.IconMenuWidget, defStyle, 0);

        Drawable d = a.getDrawable(0);
        Drawable bundle = a.getDrawable(5);
        setCompoundDrawable(d);
        setCompoundDrawableBundle(bundle);
        setDrawablePosition(a.getFloat(1, 0),
                a.getFloat(2, 0));
        setTextPosition(a.getFloat(3, 0));
        setIsSquare(a.getBoolean(4, false));
        setGravity(Gravity.CENTER);
        rectBundle = new Rect();
        rect = new Rect();
        paint = new Paint();
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle();
    }
    
    public void setCompoundDrawableBundle(Drawable d) {
        if (d == null) {
            mDrawableBundle = null;
        } else {
            mDrawableBundle = d;
        }
        // The drawable is registered with this view as its callback, so its invalidations and
        // scheduled frames reach this view. The view's minimum height is raised to the drawable's
        // intrinsic height.
        if (mDrawableBundle != null) {
            if (mDrawableBundle != null) {
                mDrawableBundle.setCallback(null);
                unscheduleDrawable(mDrawableBundle);
            }
            mDrawableBundle.setCallback(this);
            mDrawableBundle.setState(getDrawableState());
            mDrawableBundle.setVisible(getVisibility() == VISIBLE, false);
            mDrawableBundle.setState(null);
            setMinHeight(d.getIntrinsicHeight());
        }
        refreshDrawableState();
    }
    
    /**
     * set compound drawable
     *
     * @param d
     *            drawable, it's bounds should be NOT set
     */
    public void setCompoundDrawable(Drawable d) {
        // Clearing the icon also resets all three positions, so onDraw no longer shifts the text.
        if (d == null) {
            mDrawable = null;
            mDrawableRelativeTopPosition = 0;
            mDrawableRelativeCenterPosition = 0;
            mTextRelativePosition = 0;
        } else {
            mDrawable = d;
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
            setMinHeight(d.getIntrinsicHeight());
        }
        refreshDrawableState();
    }

    public void setDrawablePosition(float marginTop, float centerPos) {
        mDrawableRelativeTopPosition = marginTop;
        mDrawableRelativeCenterPosition = centerPos;
        invalidate();
    }

    public void setTextPosition(float pos) {
        mTextRelativePosition = pos;
    }

    public void setIsSquare(boolean isSquare) {
        mIsSquare = isSquare;
    }
    
    public void setBadge(String text) {
        this.badge = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable != null) {
            // For example, with height 200, top 0.1, centre 0.35 and width 300, this gives top 20
            // and size 100, so the icon fills the square (100,20)-(200,120).
            rect.top = (int) (getHeight() * mDrawableRelativeTopPosition);
            int size = (int) (getHeight()
                    * (mDrawableRelativeCenterPosition - mDrawableRelativeTopPosition) * 2);
            rect.left = (getMeasuredWidth() - size) / 2;
            rect.bottom = rect.top + size;
            rect.right = rect.left + size;
            mDrawable.setBounds(rect);
            mDrawable.draw(canvas);
            // The shift is measured from the middle of the view. With a text position of 0.75 and
            // height 200, the text moves down 50 pixels, and a position of 0.5 leaves it where it
            // is.
            canvas.translate(0, getMeasuredHeight() * (mTextRelativePosition - 0.5f));
        }
        
        // draw the bundle icon
        if (mDrawableBundle != null && !TextUtils.isEmpty(badge)) {
            String text = this.getText().toString();
            // The badge grows 10 pixels per character plus 12, so the badge "12" is 32 pixels
            // wide.
            int iconWidth = badge.length() * 10 + 12;
            int iconHeight = mDrawableBundle.getIntrinsicHeight();
            int textWidth = (int) this.getPaint().measureText(text);
            int textHeight = (int) this.getTextSize();
            // The badge's top sits half of the leftover height (view height minus text size minus
            // badge height) below the view's top.
            rectBundle.top = (this.getMeasuredHeight() - textHeight - iconHeight)/2;
            // The badge starts at the right edge of the centered text.
            rectBundle.left = (this.getMeasuredWidth() + textWidth)/2;
            rectBundle.bottom = rectBundle.top + iconHeight;
            rectBundle.right = rectBundle.left + iconWidth;
            mDrawableBundle.setBounds(rectBundle);
            mDrawableBundle.draw(canvas);
            
            paint.setTextSize(15);
            paint.setColor(Color.WHITE);
            // The badge text is inset 7 pixels from the left and placed on a baseline 16 pixels
            // below the badge's top.
            canvas.drawText(badge, rectBundle.left + 7, rectBundle.top + 16, paint);
        }
        // The superclass draws the text last, on the translated canvas, so the text lands on top
        // of both drawables.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIsSquare) {
            // In square mode the measured width also becomes the height, and the height spec is
            // ignored.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    @Override
    protected void drawableStateChanged() {
        // Both drawables receive the view's current state, so state-list drawables show pressed or
        // selected images.
        super.drawableStateChanged();
        if (mDrawable != null) {
            int[] myDrawableState = getDrawableState();
            // Set the state of the Drawable
            mDrawable.setState(myDrawableState);
            invalidate();
        }
        if (mDrawableBundle != null) {
            int[] myDrawableState = getDrawableState();
            // Set the state of the Drawable
            mDrawableBundle.setState(myDrawableState);
            invalidate();
        }
    }
}
