/*
 * Horizontal sliding list whose height is wrapped to its first adapter item. onMeasure creates and
 * measures item 0 unconstrained, then forces its own height spec from that value before delegating
 * to the parent class.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;

public class WrapContentHorizontalListView extends SlidingHorizontalListView {
    public WrapContentHorizontalListView(Context context) {
        super(context);
    }

    public WrapContentHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeight = measureChildHeight();
        // 用第一个子项的测量高度加上下padding作为高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Same probe as measureChildHeight, but for width. Each call builds a new item view through
     * getView(0, null, this), with no recycling. It requires a non-null adapter, and returns 0
     * when the adapter is empty.
     */
    public int measureChildWidth() {
        int childWidth = 0;
        if (getAdapter().getCount() > 0) {
            View child = getAdapter().getView(0, null, this);
            // A spec of 0 means UNSPECIFIED with size 0, so the item reports its natural size.
            child.measure(0, 0);
            childWidth = child.getMeasuredWidth();
        }
        return childWidth;
    }

    private int measureChildHeight() {
        int childHeight = 0;
        if (getAdapter().getCount() > 0) {
            View child = getAdapter().getView(0, null, this);
            child.measure(0, 0);
            childHeight = child.getMeasuredHeight();
        }
        return childHeight;
    }
}
