/*
 * ListView that sizes itself to its content when the height spec is not EXACTLY, so it can sit
 * inside another scrolling container. It measures at most the first 99 adapter items using freshly
 * created views, then sums their heights plus divider space.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 非 EXACTLY 模式下按条目(最多99条)累加高度测量的ListView
 */

public class NestedListView extends ListView {

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Serves first as the item counter in the loop and afterwards as the final height.
        int heightSum = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            ListAdapter adapter = getAdapter();
            if (adapter != null && !adapter.isEmpty()) {
                int itemsHeight = 0;
                for (; heightSum < adapter.getCount() && heightSum < 99; heightSum++) {
                    View itemView = adapter.getView(heightSum, null, this);
                    if (itemView instanceof ViewGroup) {
                        itemView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    }

                    // Each item is measured with the list's own specs; under UNSPECIFIED, items
                    // take their natural height.
                    itemView.measure(widthMeasureSpec, heightMeasureSpec);
                    itemsHeight += itemView.getMeasuredHeight();
                }
                // 此时 heightSum 为已测量的条目数
                heightSum = heightSum * getDividerHeight() + itemsHeight;
            }

            // Only AT_MOST clamps to the offered size; UNSPECIFIED keeps the full sum, and an
            // empty or missing adapter leaves the height at 0.
            if (mode == MeasureSpec.AT_MOST && heightSum > height && heightSum > height) {
                heightSum = height;
            }
        } else {

            // Under EXACTLY the list keeps the height super.onMeasure already chose.
            heightSum = getMeasuredHeight();
        }
        this.setMeasuredDimension(this.getMeasuredWidth(), heightSum);
    }
}
