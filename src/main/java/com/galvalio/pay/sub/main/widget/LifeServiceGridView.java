/*
 * A GridView that measures tall enough to show every row rather than a scrolling window of them.
 */
package com.galvalio.pay.sub.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class LifeServiceGridView extends GridView {
    public LifeServiceGridView(Context context) {
        super(context);
    }

    public LifeServiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifeServiceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 3 fits easily in the size bits of a MeasureSpec, so AT_MOST with it
        // puts no practical limit on the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
