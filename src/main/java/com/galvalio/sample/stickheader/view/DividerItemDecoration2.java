/*
 * Draws the theme's list divider between RecyclerView children and reserves space for it. The
 * drawable is read once from the listDivider attribute. getItemOffsets leaves room after each
 * child, and onDraw paints the divider into that gap, choosing rows or columns from the
 * LinearLayoutManager's orientation.
 */
package com.galvalio.sample.stickheader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider item decoration
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    public DividerItemDecoration2(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Reads the orientation on every offset and draw pass. Any layout manager other than a
     * LinearLayoutManager fails the cast and becomes an IllegalStateException.
     */
    private int getOrientation(RecyclerView parent) {
        int ori = LinearLayoutManager.VERTICAL;
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            ori = layoutManager.getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return ori;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Spans the full padded width and clips each divider to the padded height. Example: with top
     * padding 0, child bottom 100, bottom margin 4 and divider height 2, the divider covers y 104
     * to 106.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int realTop = parent.getPaddingTop();
        int realBottom = parent.getHeight() - parent.getPaddingBottom();

        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams)
                            child.getLayoutParams();
            // Despite their names, bottom is the divider's upper edge and top its lower edge. Each
            // is clamped so nothing is drawn outside the top and bottom padding.
            final int bottom = Math.max(realTop, child.getBottom() + params.bottomMargin);
            final int top = Math.min(realBottom, bottom + divider.getIntrinsicHeight());
            divider.setBounds(left, bottom, right, top);
            divider.draw(c);
        }
    }

    /**
     * Mirror of drawVertical for horizontal lists. Each divider starts at the child's right edge
     * plus its right margin, is clamped to the padded left and right, and spans the padded height.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int realTop = parent.getPaddingTop();
        int realBottom = parent.getHeight() - parent.getPaddingBottom();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int right1 = Math.max(left, child.getRight() + params.rightMargin);
            final int left1 = Math.min(right, right1 + divider.getIntrinsicHeight());
            divider.setBounds(right1, realTop, left1, realBottom);
            divider.draw(c);
        }
    }

    /**
     * Adds space below each child for vertical lists, or to its right for horizontal ones, sized
     * from the drawable so the divider drawn in onDraw has room.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
