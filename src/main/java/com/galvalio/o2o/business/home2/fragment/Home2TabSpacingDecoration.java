/*
 * Sets RecyclerView item offsets: each item gets spacing on left and right plus a double gap on
 * its top or bottom edge, except a tab view directly after a resource view or another tab, which
 * gets only the side spacing.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.o2o.business.home2.view.Home2TabView;
import com.galvalio.o2o.business.home2.view.ResourseView;

public class Home2TabSpacingDecoration extends RecyclerView.ItemDecoration {
    boolean atTop = true;
    int spacing;

    public Home2TabSpacingDecoration(int spacing, boolean atTop) {
        this.spacing = spacing;
        this.atTop = atTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 has no previous item, so it and every non-tab view take the normal offsets.
        if (!(view instanceof Home2TabView) || position == 0) {
            applyOffsets(outRect);
        } else {
            // A tab directly after a resource or another tab gets no top spacing.
            View from = parent.getLayoutManager().findViewByPosition(position - 1);
            // If the previous item is not laid out, the lookup returns null, which fails both
            // checks and falls through to the normal offsets.
            if ((from instanceof ResourseView) || (from instanceof Home2TabView)) {
                outRect.top = 0;
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                return;
            }
            applyOffsets(outRect);
        }
    }

    /**
     * With spacing 8 and atTop true this sets top 16, left 8 and right 8.
     */
    private void applyOffsets(Rect outRect) {
        if (this.atTop) {
            outRect.top = this.spacing * 2;
        } else {
            outRect.bottom = this.spacing * 2;
        }
        outRect.left = this.spacing;
        outRect.right = this.spacing;
    }
}
