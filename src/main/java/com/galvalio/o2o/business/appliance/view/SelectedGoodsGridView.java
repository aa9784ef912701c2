/*
 * A GridView that sizes itself to the full height of its content; apart from its constructors, it
 * differs from a plain GridView only in how it measures height.
 */
package com.galvalio.o2o.business.appliance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SelectedGoodsGridView extends GridView {
    public SelectedGoodsGridView(Context context) {
        super(context);
    }

    public SelectedGoodsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedGoodsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectedGoodsGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The height spec is replaced with AT_MOST and a size of Integer.MAX_VALUE >> 2, which is
     * 2147483647 >> 2 = 536870911. The shift keeps the size inside the 30 bits MeasureSpec uses
     * for size, because the top two bits hold the mode. The width spec passes through unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部条目，不在内部滚动
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >>2, MeasureSpec.AT_MOST));
    }
}
