/*
 * A GridView with the three usual constructors whose measuring reports the height of all its rows
 * rather than a height limited by its parent.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	 public MyGridView(Context context, AttributeSet attrs) {  
	        super(context, attrs);  
	    }  
    public MyGridView(Context context) {  
        super(context);  
    }  
    public MyGridView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    // measure with an unbounded height so all rows are shown without scrolling
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // A MeasureSpec packs the mode into the top two bits, so shifting MAX_VALUE right by 2
        // gives the largest size that fits. AT_MOST with that bound lets GridView measure its full
        // content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }
}
