/*
 * Lays its children out as a grid of equal-width cells, filled row by row from the top-left
 * padding corner. onMeasure sizes the cells and adds up one height per row. onLayout walks the
 * same children in the same order to place them. Both passes cap the count at maxRows ×
 * columnCount when maxRows is positive. The setters only store values and do not request a new
 * layout.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 购物导航组合控件
 * 
 */
public class ShoppingDirectoryViewGroup extends ViewGroup {

    /**
     * Cells per row. It divides the width and gives the column by modulus, so it must be at least
     * 1.
     */
    private int columnCount = 1;

    /**
     * A value of 0 or below, like the default -1, places no cap on the number of rows.
     */
    private int maxRows = -1;

    private int horizontalMargin;

    /**
     * Gap between rows, added only before the second and later rows.
     */
    private int verticalMargin;
    
    public ShoppingDirectoryViewGroup(Context context) {
        super(context);
    }

    public ShoppingDirectoryViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingDirectoryViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Non-positive values are ignored, so this setter cannot put a margin back to 0.
     * setVerticalMargin follows the same rule.
     */
    public void setHorizontalMargin(int horizontalMargin) {
        if (horizontalMargin > 0) {
            this.horizontalMargin = horizontalMargin;
        }
    }

    public void setVerticalMargin(int mVerticalMargin) {
        if (mVerticalMargin > 0) {
            this.verticalMargin = mVerticalMargin;
        }
    }

    public static ShoppingDirectoryViewGroup inflate(Context context) {
        return (ShoppingDirectoryViewGroup) ViewInflater.inflate(context, R.layout.shopping_directory_group_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int usedHeight = 0;
        usedHeight += getPaddingBottom() + getPaddingTop();
        int usedWidthW = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080, padding 0, horizontalMargin 30 and columnCount 3 give (1080 -
        // 60) / 3 = 340 px per cell. The integer division drops any remainder.
        int childWidth = (usedWidthW - getPaddingLeft() - getPaddingRight() - horizontalMargin
                * (columnCount - 1)) / columnCount;
        int childCount = getChildCount();
        int useChILDcOUNT = maxRows * columnCount;
        // Children past the cap are neither measured nor laid out.
        if (maxRows > 0 && childCount > useChILDcOUNT) {
            childCount = useChILDcOUNT;
        }
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, child.getPaddingTop() + child.getPaddingBottom(),
                    lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            int childHeight = child.getMeasuredHeight();
            // Only the first child of each row adds height. Example: 5 children of 100 px, 2
            // columns, verticalMargin 20 and padding 10 + 10 start rows at i = 0, 2 and 4, so the
            // height is 20 + 300 + 40 = 360.
            if (i % columnCount == 0) {
                usedHeight += childHeight;
                if (verticalMargin > 0 && i != 0) {
                    usedHeight += verticalMargin;
                }
            }
        }
        setMeasuredDimension(usedWidthW, usedHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = 0;
        int paddingTop = 0;
        int currentLeft = paddingLeft;
        int currentTop = paddingTop;
        // Positions are relative to this view, so l, t, r and b are not read.
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        int childCount = getChildCount();
        int useChILDcOUNT = maxRows * columnCount;
        if (maxRows > 0 && childCount > useChILDcOUNT) {
            childCount = useChILDcOUNT;
        }
        currentLeft = paddingLeft;
        currentTop = paddingTop;
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // Example: with columnCount 3, horizontalMargin 30, 340 px cells and padding 0, child
            // 4 sits in column 1 of the second row, at left 340 + 30 = 370.
            int column = i % columnCount;
            if (column == 0) {
                currentLeft = paddingLeft;
                if (i != 0) {
                    // The step uses the height of the child that started the previous row, as
                    // onMeasure counts it.
                    currentTop += rowHeight;
                    if (verticalMargin > 0) {
                        currentTop += verticalMargin;
                    }
                }
                rowHeight = measuredHeight;
            }
            if (column > 0 && horizontalMargin > 0) {
                currentLeft += horizontalMargin;
            }
            int left = currentLeft;
            int width = measuredWidth;
            int top = currentTop;
            int height = measuredHeight;

            child.layout(left, top, left + width, top + height);
            currentLeft += width;
        }
    }
}
