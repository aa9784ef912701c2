/*
 * View pager whose height follows the page at childIndex. onMeasure measures that page with no
 * height limit and forces the pager to exactly that height. setChildIndex stores a new index and
 * pushes the last measured height into the layout params.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.CommonViewPager;

public class PlazaHomeViewPage extends CommonViewPager {
    
    
    public PlazaHomeViewPage(Context context) {
        super(context);
    }

    public PlazaHomeViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Last measured page height; it stays 0 until a page is measured and keeps its old value when
     * childIndex has no child.
     */
    private int childHeight = 0;
    private int childIndex;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量当前child的高度
        if (getChildCount() > childIndex) {
            View child = getChildAt(childIndex);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            childHeight = h;
        }

        // Exact mode makes the pager take the page's height instead of filling the space it is
        // offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
        if (getChildCount() > childIndex) {
            // The cast expects the pager to sit in a RelativeLayout. setLayoutParams starts a new
            // layout, whose onMeasure then measures the new page.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, childHeight);
            } else {
                params.height = childHeight;
            }
            setLayoutParams(params);
        }
    }

}
