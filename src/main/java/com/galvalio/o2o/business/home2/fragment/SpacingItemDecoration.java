/*
 * Gives every RecyclerView item the same offsets whatever its position: spacing on left and right,
 * and twice the spacing on top, or on bottom when atTop is false.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    boolean atTop = true;
    int spacing;

    public SpacingItemDecoration(int spacing, boolean atTop) {
        this.spacing = spacing;
        this.atTop = atTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 5 and atTop false this sets bottom 10, left 5 and right 5.
        if (this.atTop) {
            outRect.top = this.spacing * 2;
        } else {
            outRect.bottom = this.spacing * 2;
        }
        outRect.left = this.spacing;
        outRect.right = this.spacing;
    }
}
