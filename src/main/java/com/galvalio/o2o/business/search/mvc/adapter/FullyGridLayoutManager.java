/*
 * A GridLayoutManager that sizes itself from its items' content instead of the space it is
 * offered. onMeasure walks every position and calls measureItem. measureItem measures the view at
 * position 0 and writes its size, margins included, into the shared childSize array. onMeasure
 * adds one item size per row or column of span items. An EXACTLY spec then replaces the sum for
 * that axis.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch space reused on each measure: index 0 is width and index 1 is height, both including
     * margins.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount){
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;
            // With no items the loop is skipped, so both sizes stay 0 unless a spec is EXACTLY.
            int count = getItemCount();
            int span = getSpanCount();
            for (int i = 0; i < count; i++) {
                measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

                if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                    // A new column starts every span items. For example, 7 items with span 3 and
                    // width 50 add at i = 0, 3 and 6, giving 150.
                    if (i % span == 0) {
                        width = width + childSize[0];
                    }
                    if (i == 0) {
                        // The cross-axis size comes from item 0 alone.
                        height = childSize[1];
                    }
                } else {
                    if (i % span == 0) {
                        // Each row adds the item height: 7 items, span 3, height 40
                        // give 3 × 40 = 120.
                        height = height + childSize[1];
                    }
                    if (i == 0) {
                        width = childSize[0];
                    }
                }

            }

            // Only EXACTLY overrides the computed size. AT_MOST and UNSPECIFIED keep the summed
            // value as it is.
            switch (widthMode) {

                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                    break;
            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                    break;
            }
            // This sets the measured size of the RecyclerView that owns this manager.
            setMeasuredDimension(width, height);

        }

        // Measures the first item (with its margins) and stores its size in result
        private void measureItem(RecyclerView.Recycler recycler, int idx, int widthSpec,
                                 int heightSpec, int[] result) {
            // An idx past the item count leaves result holding its earlier values.
            if (idx < getItemCount()) {
                try {
                    // Position 0 is used whatever idx is, so every item is sized like the first.
                    final View child = recycler.getViewForPosition(0);
                    if (child != null) {
                        final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child
                                .getLayoutParams();
                        // The RecyclerView's padding is subtracted from the available size before
                        // the item's layout width is applied.
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft()
                                        + getPaddingRight(), p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop()
                                + getPaddingBottom(), p.height);
                        child.measure(childWidthSpec, childHeightSpec);
                        result[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                        result[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                        // The measured view goes back to the recycler so that layout can reuse it.
                        recycler.recycleView(child);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
}
