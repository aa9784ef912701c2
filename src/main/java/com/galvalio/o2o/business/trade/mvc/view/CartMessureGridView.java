/*
 * A GridView that cannot take focus and measures the height of all its rows, so it can sit inside
 * a scrolling parent without scrolling on its own.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CartMessureGridView extends GridView {

    public CartMessureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableFocus();
    }

    public CartMessureGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableFocus();
    }

    public CartMessureGridView(Context context) {
        super(context);
        disableFocus();
    }

    private void disableFocus() {
        setFocusable(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits packed
        // into a MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
