/*
 * Draws a divider drawable under every visible row of a RecyclerView, spanning the list's width
 * inside its left and right padding. The constructor picks one of two drawables, and onDrawOver
 * paints it after the rows so it sits on top of them.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.basecore.R;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private Drawable divider;

    /**
     * isGrayDivider selects the gray drawable; the dropdown view passes its contentDivider flag
     * here.
     */
    public DividerItemDecoration2(Context context, boolean isGrayDivider) {
        if (isGrayDivider) {
            divider = context.getResources().getDrawable(R.drawable.multiple_headers_dropdown_item_gray_divider);
        } else {
            divider = context.getResources().getDrawable(R.drawable.multiple_headers_dropdown_item_divider);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, child bottom 120, margin 0 and height 1
            // give bounds from top 120 to bottom 121. No item offsets are added, so the divider is
            // drawn over whatever lies there.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
