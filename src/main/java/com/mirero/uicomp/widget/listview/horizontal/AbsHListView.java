package com.mirero.uicomp.widget.listview.horizontal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Base of the horizontal list: keeps the adapter, recycles item views by view type, follows
 * drags and flings and reports them to an {@link OnScrollListener}, and draws the selector
 * behind the pressed item. Subclasses lay the items out and move them ({@link #trackMotionScroll}).
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    protected ListAdapter mAdapter;
    protected final RecycleBin mRecycler = new RecycleBin();
    protected boolean mDataChanged;
    private AdapterDataSetObserver dataSetObserver;

    private OnScrollListener onScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private Drawable selector;
    private View pressedChild;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final int touchSlop;
    private int lastFlingX;
    private float downX;
    private float downY;
    private boolean dragging;

    public AbsHListView(Context context) {
        this(context, null);
    }

    public AbsHListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureListener());
        setWillNotDraw(false);
        setFocusable(true);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && dataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        mRecycler.clear();
        if (adapter != null) {
            if (dataSetObserver == null) {
                dataSetObserver = new AdapterDataSetObserver();
            }
            adapter.registerDataSetObserver(dataSetObserver);
            mRecycler.setViewTypeCount(adapter.getViewTypeCount());
        }
        scroller.forceFinished(true);
        resetList();
        updateEmptyStatus();
        requestLayout();
        invalidate();
    }

    /**
     * Forgets the laid out items; the next layout starts at the first item.
     */
    protected void resetList() {
        removeAllViewsInLayout();
        mFirstPosition = 0;
        mDataChanged = true;
    }

    @Override
    protected void handleDataChanged(boolean invalidated) {
        if (invalidated) {
            scroller.forceFinished(true);
            resetList();
        }
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
        invokeOnItemScrollListener();
    }

    protected void invokeOnItemScrollListener() {
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, mFirstPosition, getChildCount(), getCount());
        }
    }

    protected void reportScrollStateChange(int newState) {
        if (newState != scrollState) {
            scrollState = newState;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, newState);
            }
        }
    }

    public void setSelector(int resId) {
        setSelector(getResources().getDrawable(resId));
    }

    public void setSelector(Drawable drawable) {
        if (selector != null) {
            selector.setCallback(null);
            unscheduleDrawable(selector);
        }
        selector = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        invalidate();
    }

    public Drawable getSelector() {
        return selector;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == selector || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (selector != null && pressedChild != null && pressedChild.getParent() == this) {
            selector.setBounds(pressedChild.getLeft(), pressedChild.getTop(), pressedChild.getRight(), pressedChild.getBottom());
            selector.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
            selector.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Moves the items by deltaX pixels (negative moves them left).
     *
     * @return true when the list hit one of its ends and could not move the whole distance
     */
    protected abstract boolean trackMotionScroll(int deltaX);

    /**
     * Smoothly scrolls the list by distance pixels (positive shows the items further right).
     */
    public void smoothScrollBy(int distance, int duration) {
        scroller.forceFinished(true);
        lastFlingX = 0;
        scroller.startScroll(0, 0, distance, 0, duration);
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int delta = x - lastFlingX;
            lastFlingX = x;
            if (delta != 0 && trackMotionScroll(-delta)) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (!dragging && scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = !scroller.isFinished();
                gestureDetector.onTouchEvent(ev);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(ev.getX() - downX);
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        startDrag();
                    }
                }
                gestureDetector.onTouchEvent(ev);
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            if (Math.abs(ev.getX() - downX) > touchSlop) {
                startDrag();
            }
        }
        boolean handled = gestureDetector.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            setPressedChild(null);
            if (scroller.isFinished()) {
                reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
            }
        }
        return handled || action == MotionEvent.ACTION_DOWN || dragging;
    }

    private void startDrag() {
        dragging = true;
        setPressedChild(null);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    private void setPressedChild(View child) {
        if (pressedChild != child) {
            pressedChild = child;
            invalidate();
        }
    }

    /**
     * The child under the point (in this view's coordinates), or null.
     */
    protected View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            View child = childAt(e.getX(), e.getY());
            setPressedChild(child != null && child.isEnabled() ? child : null);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragging) {
                startDrag();
            }
            trackMotionScroll(-(int) distanceX);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            scroller.forceFinished(true);
            lastFlingX = 0;
            scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = childAt(e.getX(), e.getY());
            setPressedChild(null);
            if (child != null && mAdapter != null) {
                int position = mFirstPosition + indexOfChild(child);
                if (position < mAdapter.getCount() && mAdapter.isEnabled(position)) {
                    performItemClick(child, position, mAdapter.getItemId(position));
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (dragging) {
                return;
            }
            View child = childAt(e.getX(), e.getY());
            setPressedChild(null);
            if (child != null && mAdapter != null) {
                int position = mFirstPosition + indexOfChild(child);
                if (position < mAdapter.getCount() && performItemLongClick(child, position, mAdapter.getItemId(position))) {
                    performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }

    /**
     * Item views that left the screen, kept per view type for the adapter to reuse.
     */
    protected static class RecycleBin {

        private final SparseArray<ArrayList<View>> scrap = new SparseArray<ArrayList<View>>();
        private int viewTypeCount = 1;

        void setViewTypeCount(int count) {
            viewTypeCount = Math.max(1, count);
            scrap.clear();
        }

        void clear() {
            scrap.clear();
        }

        void add(View view, int viewType) {
            if (viewType < 0 || viewType >= viewTypeCount) {
                return;
            }
            ArrayList<View> list = scrap.get(viewType);
            if (list == null) {
                list = new ArrayList<View>();
                scrap.put(viewType, list);
            }
            list.add(view);
        }

        View get(int viewType) {
            ArrayList<View> list = scrap.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }
    }
}
