/*
 * Lays out children left to right like tags, either on one line or wrapping onto new rows when the
 * width runs out. Placement happens during measuring: onMeasure measures the children with the
 * parent's specs, then layoutChildren calls layout on each child and returns the content height,
 * which becomes the view's height unless it is fixed. onLayout is empty, so positions always come
 * from the last measure pass. The two setters change only fields and take effect on the next
 * measure.
 */
package com.galvalio.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagLayout extends ViewGroup {

    /**
     * Set from the width spec on every measure and read by layoutChildren as the row limit.
     */
    private int maxWidth;
    /**
     *  子View右面的间隔,默认为0
     */
    private int childRightMargin; 
    /**
     * False by default, so children wrap onto new rows.
     */
    private boolean singleLine;
    
    public TagLayout(Context context) {
        super(context);
    }
    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Left empty because layoutChildren already positions every child during onMeasure.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // The width is always the spec size, whatever the mode, so this view fills all the width
        // it is offered.
        maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int targetHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Children must be measured here, because layoutChildren reads their measured sizes
        // straight after.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int finalHeight = layoutChildren();
        // A fixed EXACTLY height is kept as given; in every other mode the height is the content
        // height.
        if (MeasureSpec.EXACTLY != heightMode) {
            targetHeight = finalHeight;
        }

        setMeasuredDimension(maxWidth, targetHeight);
    }
    
    private int layoutChildren() {
        int usedWidth = 0;
        // In multi-line mode currync is the top of the current row; in single-line mode it ends up
        // as the height of the last placed child.
        int currync = 0;
        int bottom = 0;
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
           
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //单行
            if (singleLine) {
                // In single-line mode layout stops at the first child that overflows and returns
                // that child's height. With maxWidth 300, a margin of 10 and three children 100
                // wide, usedWidth goes 110, 220, 330, so the third child is not placed.
                usedWidth += childRightMargin + childWidth;
                if (usedWidth > maxWidth) {
                    return childHeight;
                }
                // The margin sits to the right of each child: the first child 100 wide with a
                // margin of 10 gives usedWidth 110, so it spans 0..100.
                child.layout(usedWidth - childWidth - childRightMargin, 
                        0, usedWidth - childRightMargin, childHeight);
                currync = childHeight;
            } else {
                //多行
                usedWidth += childRightMargin + childWidth;
                // On wrap the child starts a new row at x 0, and the row top moves down by the
                // height of that child. With maxWidth 300, a margin of 10 and widths of 100, the
                // third child gives 330, so usedWidth resets to 110 and the child is placed at
                // left 0.
                if (usedWidth > maxWidth) {
                    usedWidth = childRightMargin + childWidth;
                    currync += childHeight;
                }
                child.layout(usedWidth - childWidth - childRightMargin, 
                        currync, usedWidth - childRightMargin, currync + childHeight);
                // Keeps the lowest bottom edge seen, which is returned as the content height; with
                // no children it stays 0.
                bottom = Math.max(bottom, currync + childHeight);
            }
        }

        return singleLine ? currync : bottom;
    }

    /**
     * 设置是否单行显示
     * @param isSingleLine true 单行, 超出部分抛弃; false，多行
     */
    public void setIsSingleLine(boolean isSingleLine) {
        // Only stores the flag; nothing re-measures here, so the change shows on the next measure
        // pass.
        this.singleLine = isSingleLine;
    }
    /**
     * 对于子View右面的间隔
     * @param rightMargin margin
     */
    public void setChildRightMargin(int rightMargin) {
        // Only stores the value, which is added after every child's width on the next measure
        // pass.
        this.childRightMargin = rightMargin;
    }
}
