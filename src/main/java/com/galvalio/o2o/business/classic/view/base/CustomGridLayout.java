/*
 * A ViewGroup that places children in fixed-width columns, filling each row from left to right.
 * onMeasure gives every child an exact width of the free width divided by columnCount, and it sums
 * the heights of the children that start each row. onLayout wraps to a new row every columnCount
 * children. When maxRows is positive, both passes stop after maxRows*columnCount children, and the
 * rest are neither measured nor placed. Each row's height comes only from its first child.
 */
package com.galvalio.o2o.business.classic.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 类似于LinearLayout 的 流式 布局
 *
 */
public class CustomGridLayout extends ViewGroup {

    /**
     * 默认 列数
     */
    private int columnCount = 1;

    /**
     * 最大 行数
     */
    private int maxRows = -1;
    
    /**
     * This is the pixel gap between adjacent columns. The setter ignores values of 0 or less and
     * keeps the current gap.
     */
    private int horizontalMargin;

    public CustomGridLayout(Context context) {
        super(context);
    }

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * The column count is a divisor in both measure and layout, so it must be at least 1.
     */
    public void setColumnCount(int colunmCount) {
        this.columnCount = colunmCount;
    }

    public int getMaxRows() {
        return maxRows;
    }

    /**
     * A value of 0 or less means there is no row limit.
     */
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
        
        int w, h = 0 + getPaddingBottom() + getPaddingTop();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1000, no padding, margin 30 and 3 columns give (1000-60)/3, which integer
        // division makes 313.
        w = (widthSize - getPaddingLeft() - getPaddingRight() - (horizontalMargin * (columnCount - 1)))/columnCount;
        
        int count = getChildCount();
        int rowCount = maxRows * columnCount;
        if (maxRows > 0 && count > rowCount) {
            count = rowCount;
        }

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The height spec is derived from the parent's spec, minus the child's own vertical
            // padding, and the child's layout height.
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), getChildMeasureSpec(heightMeasureSpec, child.getPaddingBottom() + child.getPaddingTop(), lp.height));
            
            int childHeight = child.getMeasuredHeight();

            // Only the first child of each row adds height; heights of 100 and 150 in one row add
            // 100.
            if (i % columnCount == 0) {
                h += childHeight;
            }
            
        }

        // The measured width is the spec size whatever the mode.
        setMeasuredDimension(widthSize, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        final int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int count = getChildCount();
        int rowCount = maxRows * columnCount;
        if (maxRows > 0 && count > rowCount) {
            count = rowCount;
        }
        
        int left = paddingLeft;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            if (i % columnCount == 0) {
                if (i != 0) {
                    left = paddingLeft;
                    // Moves down by the measured height of the child that started the previous row.
                    paddingTop += rowHeight;
                } else {
                    left = paddingLeft;
                }
                // The row height is taken from the first child of the row, and the next row uses
                // it to move down.
                rowHeight = h;
            }

            // The gap goes before every column but the first; with margin 30 and width 313, the
            // second child starts at 343.
            if (i % columnCount > 0 && horizontalMargin > 0) {
                left += horizontalMargin;
            }

            child.layout(left, paddingTop, left + w, paddingTop + h);
            left += w;
        }
    }
}
