/*
 * A GridView that measures all of its rows instead of taking the height its parent offers, while
 * keeping the parent's width spec; touch handling is plain GridView.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 功能球类GridView
 */

public class BrandHomeFunctionBallGridView extends GridView {

    public BrandHomeFunctionBallGridView(Context context) {
        super(context);
    }

    public BrandHomeFunctionBallGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BrandHomeFunctionBallGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以AT_MOST测量高度,使所有行全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in its top two bits, so the size must fit the low 30;
        // Integer.MAX_VALUE >> 2 is the largest size that fits.
        super.onMeasure(widthMeasureSpec,  expandSpec);
    }
}
