/*
 * Draws a divider after each visible RecyclerView child. It uses the theme's listDivider drawable
 * and, when the four-argument constructor supplies a height and colour, also a filled rectangle in
 * that colour. getItemOffsets reserves dividerHeight pixels below every item, and onDraw paints
 * beneath the children, choosing one of two draw methods by orientation. Left and right insets,
 * set through chainable setters, shorten only the strips that drawVertical paints.
 */
package com.galvalio.o2o.business.home2.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Attribute array passed to obtainStyledAttributes; index 0 of the returned TypedArray holds
     * the theme's listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private Paint dividerPaint;
    private int orientation;
    /**
     * Thickness in pixels of both the reserved offset and the drawn strip; it is 2 unless the
     * four-argument constructor supplies another value.
     */
    private int dividerHeight = 2;
    private int leftInset;
    private int rightInset;

    /**
     * Default divider will be used
     */
    public DividerDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted, because onDraw
        // picks its drawing path from them.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // The TypedArray is recycled straight after reading. divider is null if the theme defines
        // no listDivider, and both draw methods check for that.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Custom divider paint is drawn in addition to the default divider
     */
    public DividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // The chained constructor still loads the theme drawable, so when both are present the
        // drawable and the paint are both drawn.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, in either orientation, reserves dividerHeight below itself; set overwrites
        // any offsets from the superclass call.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // VERTICAL is routed to drawHorizontal, and HORIZONTAL to drawVertical.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Each strip spans the parent's padded width minus the insets and starts just below the
        // child's bottom margin. For example, child bottom 300, bottomMargin 8 and dividerHeight 2
        // give a strip from y 308 to 310.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left + leftInset, top, right - rightInset, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left + leftInset, top, right - rightInset, bottom, dividerPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // These strips are vertical: each starts after the child's right margin, is
            // dividerHeight wide and spans the parent's padded height, and the insets are not
            // applied.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Both setters return this so they can be chained onto the constructor, e.g.
     * setLeftInset(16).setRightInset(16).
     */
    public DividerDecoration setLeftInset(int leftInset) {
        this.leftInset = leftInset;
        return this;
    }

    public DividerDecoration setRightInset(int rightInset) {
        this.rightInset = rightInset;
        return this;
    }

}
