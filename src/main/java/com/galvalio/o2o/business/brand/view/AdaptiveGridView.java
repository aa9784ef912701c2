/*
 * A GridView that reports the height of all its rows instead of scrolling inside itself, so it can
 * be placed in a ScrollView.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

public class AdaptiveGridView extends GridView {
    public AdaptiveGridView(Context context) {
        super(context);
    }

    public AdaptiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

 
    /** 
     * 重写该方法，达到使GridView适应ScrollView的效果 
     */  
     @Override  
     protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
          
         // MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits;
         // MAX_VALUE >> 2 is the largest such value, and AT_MOST with it lets the grid take as
         // much height as its rows need.
         int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
          MeasureSpec.AT_MOST);  
          super.onMeasure(widthMeasureSpec, expandSpec);  
     }  
}
