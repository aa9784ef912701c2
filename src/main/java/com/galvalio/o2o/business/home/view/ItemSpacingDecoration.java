/*
 * RecyclerView decoration that gives every item a 15dp left inset and a 10dp bottom inset,
 * converted to pixels through ScreenUtils.dpToPx.
 */
package com.galvalio.o2o.business.home.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Both branches set 15dp, so the first item gets the same left offset as every other item.
        if (pos == 0) {
            // first
            outRect.left = ScreenUtils.dpToPx(15.0F);
        } else {
            outRect.left = ScreenUtils.dpToPx(15.0F);
        }
        outRect.bottom = ScreenUtils.dpToPx(10.0F);
    }
}
