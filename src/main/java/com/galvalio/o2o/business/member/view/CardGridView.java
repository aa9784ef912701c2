/*
 * A GridView that measures itself tall enough to show every row instead of scrolling.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CardGridView extends GridView{
    
    public CardGridView(Context context) {
        super(context);
    }
    
    public CardGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CardGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid grow to show all rows, e.g. inside a scroll container
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec leaves for size,
        // since the top two bits hold the mode; AT_MOST lets the grid take only the height its
        // rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
