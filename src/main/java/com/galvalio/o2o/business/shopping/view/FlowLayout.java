/*
 * Places children left to right in rows, starting a new row when the next child would pass the
 * width inside the padding. onMeasure walks the children to size the container; onLayout repeats
 * the wrap test, records each row and its tallest child in rows and rowHeights, then positions
 * children row by row. Children need MarginLayoutParams, which the generateLayoutParams overrides
 * supply, because both passes cast to that type. The gaps between children and between rows are
 * pixels converted from dp.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Added after every child in a row, including the last; verticalSpacing is the gap between
     * rows, and both default to 5 dp.
     */
    private int horizontalSpacing = ScreenUtils.dip2px(getContext(), 5);// 水平间距

    private int verticalSpacing = ScreenUtils.dip2px(getContext(), 5);// 垂直间距

    /**
     * Rebuilt from scratch on each onLayout pass; only onLayout reads them.
     */
    private List<List<View>> rows = new ArrayList<List<View>>(); // 每一行的内容
    private List<Integer> rowHeights = new ArrayList<Integer>();// 每一行的最大高度

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 设置水平间距
     * @param minHorizontalSpacing
     */
    public void setMinHDivideWidth(int minHorizontalSpacing) {
        // The argument is in dp; the pixel value takes effect on the next measure and layout pass.
        this.horizontalSpacing = ScreenUtils.dip2px(getContext(), minHorizontalSpacing);
    }

    /**
     * 设置垂直间距
     * @param minVerticalSpacingdp
     */
    public void setMinVDivideHeight(int minVerticalSpacingdp) {
        this.verticalSpacing = ScreenUtils.dip2px(getContext(), minVerticalSpacingdp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first keeps rows from piling up across repeated layout passes.
        rows.clear();
        rowHeights.clear();

        final int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<View>();

        int cCount = getChildCount();

        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (GONE == child.getVisibility()) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Sizes come from the last onMeasure; the wrap test adds margins and compares against
            // a running lineWidth that already holds one horizontalSpacing per placed child.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 如果已经需要换行
            if(childWidth + lineWidth
                    + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 添加行高
                rowHeights.add(lineHeight);
                // 记录当前行的Views
                rows.add(lineViews);

                lineWidth = 0;
                lineHeight = 0;
                // 重置行的宽高
                lineViews = new ArrayList<View>();
            }
            // 累加行宽
            lineWidth += childWidth + lp.leftMargin+ lp.rightMargin + horizontalSpacing;
            // 取较大的高度
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            // 内容添加到当前行
            lineViews.add(child);
        } // end for i
        // The loop never closes the last row, so it is added here; with no visible children this
        // is one empty row of height 0.
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        // 定位孩子的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = rows.size();

        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            // 遍历当前行的views
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                if (GONE == child.getVisibility()) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // 确定子View的位置
                int lc = left + lp.leftMargin;
                // Children are top aligned in their row; a shorter child is not centered against
                // the tallest.
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin+ lp.rightMargin + horizontalSpacing;
            }
            left = getPaddingLeft();
            top += lineHeight + verticalSpacing;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size that setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (GONE == child.getVisibility()) {
                // A hidden last child must still close the final row, since continue skips the
                // closing step at the bottom of the loop.
                if (cCount - 1 == i) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin+ lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // With 300 px available, 100 px children and 10 px spacing, the first two fit and
            // leave lineWidth at 220; the third needs 320, so width becomes 220 and the row height
            // plus verticalSpacing is added to height.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth + horizontalSpacing;
                height += lineHeight + verticalSpacing;
                lineHeight = childHeight;
            } else{
                lineWidth += childWidth + horizontalSpacing;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (cCount - 1 == i) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // An exact spec keeps its size; otherwise content plus padding is reported, where width
        // includes the trailing spacing of the widest row.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft()+ getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop()+ getPaddingBottom());

    }

}
