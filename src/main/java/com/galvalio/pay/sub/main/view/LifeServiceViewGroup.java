/*
 * Lays children out as a grid of columnCount equal-width columns separated by horizontalMargin,
 * with rows stacking downward. onMeasure measures each child at the column width and sums one
 * height per row. onLayout then places children from those measured sizes, so it depends on a
 * measure pass having run. When maxRows is positive, children past maxRows times columnCount are
 * neither measured nor placed.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LifeServiceViewGroup extends ViewGroup {


    /**
     * Gap in pixels between neighbouring columns; it starts at 0 and the setter accepts only
     * positive values.
     */
    private int horizontalMargin;


    /**
     * Must be at least 1, since both passes divide by it and take remainders by it.
     */
    private int columnCount = 1;
    /**
     * Zero or negative means every child is shown.
     */
    private int maxRows = -1;


    public LifeServiceViewGroup(Context context) {
        super(context);
    }

    public LifeServiceViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifeServiceViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }


    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        if (horizontalMargin > 0) {
            this.horizontalMargin = horizontalMargin;
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = this.getPaddingBottom() + this.getPaddingTop();
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int size = parentWidth - this.getPaddingLeft() - this.getPaddingRight();
        // Example: width 1080 with 20 padding on each side leaves 1040; three columns with a 16
        // gap give (1040 - 32) / 3 = 336 per child, and the integer division drops any remainder.
        int childHorizontalMargin = size - horizontalMargin * (columnCount - 1);
        int childWidthMeasureSpec = childHorizontalMargin / columnCount;
        int childCount = getChildCount();
        int count = childCount;
        if(maxRows > 0 && childCount > maxRows * columnCount)
            count = maxRows * columnCount;
        for (int index = 0; index < count; ++index) {
            View finalChild = this.getChildAt(index);
            LayoutParams finalLayoutParams = finalChild.getLayoutParams();
            int finalChildWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthMeasureSpec, MeasureSpec.EXACTLY);
            // Height comes from the parent's height spec and the child's own layout height, so
            // children may differ in height.
            int finalChildHeightMeasureSpec = this.getChildMeasureSpec(
                    heightMeasureSpec,
                    finalChild.getPaddingBottom() + finalChild.getPaddingTop(),
                    finalLayoutParams.height);
            finalChild.measure(finalChildWidthMeasureSpec, finalChildHeightMeasureSpec);
            int finalChildHeight = finalChild.getMeasuredHeight();
            // Only the first child of each row adds to the height, so a row counts as tall as its
            // first child.
            if(index % columnCount == 0) {
                measuredHeight += finalChildHeight;
            }
        }
        // Width is the parent's spec size whatever its mode.
        this.setMeasuredDimension(parentWidth,measuredHeight);
    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        int myPaddingLeft = getPaddingLeft();
        int top = getPaddingTop();
        int childCount = getChildCount();
        int count = childCount;
        if(maxRows > 0 && childCount > maxRows * columnCount)
            count = maxRows * columnCount;
        int left = myPaddingLeft;
        for(int index = 0; index < count; index++) {
            View child = getChildAt(index);
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            int column = index % columnCount;
            if(column == 0) {
                // A new row resets left to the padding and, past the first row, moves top down by
                // this child's measured height.
                if(index != 0) {
                    top += childMeasuredHeight;
                    left = myPaddingLeft;
                } else {
                    left = myPaddingLeft;
                }
            }
            if(column > 0 && horizontalMargin > 0)
                left += horizontalMargin;
            child.layout(left, top, left + childMeasuredWidth, top + childMeasuredHeight);
            left += childMeasuredWidth;
        }
    }
}
