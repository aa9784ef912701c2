package com.mirero.uicomp.widget.listview.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list that lays its items out in one row from left to right and scrolls horizontally. Items
 * keep their own width (wrap_content items are measured unbounded); their height follows their
 * layout params within the list's height. Only the items on screen are attached; the others are
 * recycled through the adapter's convertView.
 */
public class HorizontalListView extends AbsHListView {

    private static final int MAX_SETTLE_PASSES = 8;

    private int selectedPosition = INVALID_POSITION;
    /**
     * Set by setSelection: the next layout starts with that item at the left edge.
     */
    private boolean layoutFromSelection;

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void resetList() {
        super.resetList();
        selectedPosition = INVALID_POSITION;
        layoutFromSelection = false;
    }

    @Override
    public View getSelectedView() {
        int index = selectedPosition - mFirstPosition;
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    /**
     * Scrolls the list so that the item at position is the first one (as far as the list can
     * scroll).
     */
    @Override
    public void setSelection(int position) {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        selectedPosition = position;
        mFirstPosition = position;
        layoutFromSelection = true;
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childWidth = 0;
        int childHeight = 0;
        if ((widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY)
                && mAdapter != null && mAdapter.getCount() > 0) {
            // The first item gives the size the list wraps to.
            int type = mAdapter.getItemViewType(0);
            View child = mAdapter.getView(0, mRecycler.get(type), this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
                child.setLayoutParams(lp);
            }
            int childHeightSpec = lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            mRecycler.add(child, type);
        }

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getPaddingLeft() + getPaddingRight() + childWidth * (mAdapter == null ? 0 : mAdapter.getCount());
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Math.max(childHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(changed);
    }

    protected void layoutChildren(boolean changed) {
        if (mAdapter == null) {
            removeAllViewsInLayout();
            mFirstPosition = 0;
            return;
        }
        int count = mAdapter.getCount();
        if (mDataChanged || changed) {
            int left = getPaddingLeft();
            if (!layoutFromSelection && getChildCount() > 0) {
                left = getChildAt(0).getLeft();
            }
            recycleAllChildren();
            if (mFirstPosition >= count) {
                mFirstPosition = Math.max(0, count - 1);
                left = getPaddingLeft();
            }
            if (count > 0) {
                addItem(mFirstPosition, left, true);
            }
            mDataChanged = false;
            layoutFromSelection = false;
        }
        settle();
        removeInvisibleItems();
        invokeOnItemScrollListener();
        invalidate();
    }

    @Override
    protected boolean trackMotionScroll(int deltaX) {
        if (getChildCount() == 0) {
            return true;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).offsetLeftAndRight(deltaX);
        }
        boolean hitEnd = settle();
        removeInvisibleItems();
        invokeOnItemScrollListener();
        invalidate();
        return hitEnd;
    }

    /**
     * Fills the gaps on both sides and moves the items back when the list was scrolled past its
     * first or last item.
     *
     * @return true when the items had to be moved back
     */
    private boolean settle() {
        boolean corrected = false;
        for (int pass = 0; pass < MAX_SETTLE_PASSES && getChildCount() > 0; pass++) {
            fillRight();
            fillLeft();
            int count = mAdapter.getCount();
            View first = getChildAt(0);
            View last = getChildAt(getChildCount() - 1);
            int startEdge = getPaddingLeft();
            int endEdge = getWidth() - getPaddingRight();
            boolean atStart = mFirstPosition == 0;
            boolean atEnd = mFirstPosition + getChildCount() >= count;
            int shift = 0;
            if (atEnd && last.getRight() < endEdge && !(atStart && first.getLeft() >= startEdge)) {
                // Pulled past the last item: move right, but never past the first item's start.
                shift = endEdge - last.getRight();
                if (atStart) {
                    shift = Math.min(shift, startEdge - first.getLeft());
                }
            } else if (atStart && first.getLeft() > startEdge) {
                // Pulled past the first item.
                shift = startEdge - first.getLeft();
            }
            if (shift == 0) {
                break;
            }
            for (int i = getChildCount() - 1; i >= 0; i--) {
                getChildAt(i).offsetLeftAndRight(shift);
            }
            corrected = true;
        }
        return corrected;
    }

    private void fillRight() {
        int count = mAdapter.getCount();
        View last = getChildAt(getChildCount() - 1);
        int right = last.getRight();
        int position = mFirstPosition + getChildCount();
        while (right < getWidth() && position < count) {
            right = addItem(position, right, true).getRight();
            position++;
        }
    }

    private void fillLeft() {
        int left = getChildAt(0).getLeft();
        while (left > 0 && mFirstPosition > 0) {
            mFirstPosition--;
            left = addItem(mFirstPosition, left, false).getLeft();
        }
    }

    private void removeInvisibleItems() {
        while (getChildCount() > 1 && getChildAt(0).getRight() <= 0) {
            recycleChild(0);
            mFirstPosition++;
        }
        while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() >= getWidth()) {
            recycleChild(getChildCount() - 1);
        }
    }

    private void recycleAllChildren() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycleChild(i);
        }
    }

    private void recycleChild(int index) {
        View child = getChildAt(index);
        int position = mFirstPosition + index;
        removeViewInLayout(child);
        if (position < mAdapter.getCount()) {
            mRecycler.add(child, mAdapter.getItemViewType(position));
        }
    }

    /**
     * Gets the item view from the adapter, measures it and places it with its left edge at x
     * (toRight) or its right edge at x.
     */
    private View addItem(int position, int x, boolean toRight) {
        ListAdapter adapter = mAdapter;
        View child = adapter.getView(position, mRecycler.get(adapter.getItemViewType(position)), this);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        addViewInLayout(child, toRight ? -1 : 0, lp, true);

        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight), MeasureSpec.EXACTLY);
        } else if (lp.height >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight), MeasureSpec.AT_MOST);
        }
        int widthSpec;
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY);
        } else if (lp.width >= 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(widthSpec, heightSpec);

        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int top = getPaddingTop();
        int left = toRight ? x : x - w;
        child.layout(left, top, left + w, top + h);
        return child;
    }

    /**
     * True while the list shows its first item from its start (nothing more to scroll back to).
     */
    public boolean isAtStart() {
        return getChildCount() == 0 || (mFirstPosition == 0 && getChildAt(0).getLeft() >= getPaddingLeft());
    }
}
