/*
 * Adds a fixed gap to the right of each item in a RecyclerView grid. The gap is converted from dp
 * to pixels once, in the constructor. For every item, getItemOffsets reads the span count and the
 * adapter item count and passes the item's position to isLastRow and isLastColumn. The answers
 * decide whether the item gets the right gap or no offset at all. Only the right edge is ever set.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    public GridSpacingDecoration(Context context,float spacingDp) {
        spacing = ScreenUtils.dpToPx(spacingDp, context);
    }

    /**
     * Returns -1 for layout managers other than the two grid kinds. With -1, both helpers return
     * false, so every item gets the gap.
     */
    private int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // This assumes each item takes one cell. With 3 spans, positions 2, 5 and 8 count as
            // last column.
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // For horizontal staggered grids, only positions at or past the largest multiple
                // of the span count qualify. With 10 items and 3 spans, that multiple is 9, so
                // only position 9 qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // With 10 items and 3 spans, the cutoff is 9, so position 9 is treated as the last
            // row.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // The last-row check comes first, so last-row items keep the right gap even when they sit
        // in the last column. With 3 spans and 10 items, position 9 gets the gap, position 2 gets
        // none and position 0 gets the gap. The parent must have an adapter.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, spacing, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }
}
