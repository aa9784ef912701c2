/*
 * Gives every RecyclerView item fixed dp margins, converted to pixels by ScreenUtils.dpToPx on
 * each call.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class ShoppingDirectoryItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    	// Offsets of neighbouring items add up, so stacked items end up 5 + 15 = 20dp apart and
    	// side-by-side items 10 + 10 = 20dp apart.
    	outRect.left = ScreenUtils.dpToPx(10.0F);
    	outRect.top = ScreenUtils.dpToPx(15.0F);
    	outRect.right = ScreenUtils.dpToPx(10.0F);
    	outRect.bottom = ScreenUtils.dpToPx(5.0F);
    }
}
