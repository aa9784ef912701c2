package com.mirero.uicomp.multicolumn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list that places its items in one or more columns (see {@link #getColumnCount}):
 * each item goes into the column that ends highest. Header views are stacked full width above
 * the items and footer views full width below them. Positions given to the listeners count the
 * headers first, as in ListView.
 * <p>
 * Where each item goes is worked out once, when the item first comes near the screen, and kept
 * until the data changes; only the items on screen are attached, the others are recycled through
 * the adapter's convertView.
 */
public abstract class InternalAbsListView extends InternalAdapterView<ListAdapter> {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(InternalAbsListView view, int scrollState);

        void onScroll(InternalAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * The same listener under the name the list fragments use.
     */
    public interface InternalScrollListener extends OnScrollListener {
    }

    protected ListAdapter mAdapter;
    private AdapterDataSetObserver dataSetObserver;
    private final List<View> headerViews = new ArrayList<View>();
    private final List<View> footerViews = new ArrayList<View>();

    /**
     * Where each flat position (headers, items, footers) lies: top in content coordinates, height
     * and column (-1 for full width). Filled in order as the list is scrolled down.
     */
    private final List<int[]> records = new ArrayList<int[]>();
    private int[] columnBottoms = new int[0];
    private final SparseArray<View> attached = new SparseArray<View>();
    private final SparseArray<ArrayList<View>> scrap = new SparseArray<ArrayList<View>>();
    private boolean dataChanged = true;
    private int scrollOffset;
    private int layoutWidth = -1;

    private OnScrollListener onScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private Drawable selector;
    private View pressedChild;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final int touchSlop;
    private int lastFlingY;
    private float downX;
    private float downY;
    private boolean dragging;

    public InternalAbsListView(Context context) {
        this(context, null);
    }

    public InternalAbsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalAbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureListener());
        setWillNotDraw(false);
        setFocusable(true);
        setVerticalScrollBarEnabled(true);
    }

    /**
     * How many columns the items are placed in.
     */
    public abstract int getColumnCount();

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
        if (adapter != null) {
            if (dataSetObserver == null) {
                dataSetObserver = new AdapterDataSetObserver();
            }
            adapter.registerDataSetObserver(dataSetObserver);
        }
        scroller.forceFinished(true);
        detachAll(false);
        scrap.clear();
        scrollOffset = 0;
        dataChanged = true;
        updateEmptyStatus();
        requestLayout();
        invalidate();
    }

    @Override
    protected void handleDataChanged(boolean invalidated) {
        if (invalidated) {
            scroller.forceFinished(true);
            scrollOffset = 0;
        }
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        dataChanged = true;
        requestLayout();
    }

    public boolean removeHeaderView(View view) {
        boolean removed = headerViews.remove(view);
        if (removed) {
            dataChanged = true;
            requestLayout();
        }
        return removed;
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        dataChanged = true;
        requestLayout();
    }

    public boolean removeFooterView(View view) {
        boolean removed = footerViews.remove(view);
        if (removed) {
            dataChanged = true;
            requestLayout();
        }
        return removed;
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    /**
     * Headers, items and footers together.
     */
    @Override
    public int getCount() {
        return headerViews.size() + itemCount() + footerViews.size();
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public Object getItemAtPosition(int position) {
        int item = position - headerViews.size();
        return mAdapter == null || item < 0 || item >= mAdapter.getCount() ? null : mAdapter.getItem(item);
    }

    @Override
    public long getItemIdAtPosition(int position) {
        int item = position - headerViews.size();
        return mAdapter == null || item < 0 || item >= mAdapter.getCount() ? INVALID_ROW_ID : mAdapter.getItemId(item);
    }

    @Override
    public int getFirstVisiblePosition() {
        return attached.size() == 0 ? 0 : attached.keyAt(0);
    }

    @Override
    public int getLastVisiblePosition() {
        return attached.size() == 0 ? -1 : attached.keyAt(attached.size() - 1);
    }

    @Override
    public int getPositionForView(View view) {
        View child = view;
        ViewParent parent;
        while ((parent = child.getParent()) != this) {
            if (!(parent instanceof View)) {
                return INVALID_POSITION;
            }
            child = (View) parent;
        }
        int index = attached.indexOfValue(child);
        return index < 0 ? INVALID_POSITION : attached.keyAt(index);
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the given position (headers counted) is at the top, as far as the list can
     * scroll.
     */
    @Override
    public void setSelection(int position) {
        scroller.forceFinished(true);
        if (position <= 0) {
            scrollTo(0);
            return;
        }
        ensureRecords(position, 0);
        if (position < records.size()) {
            scrollTo(records.get(position)[0]);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
        invokeOnItemScrollListener();
    }

    private void invokeOnItemScrollListener() {
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, getFirstVisiblePosition(), attached.size(), getCount());
        }
    }

    private void reportScrollStateChange(int newState) {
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

    // ---- measuring and placing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = getSuggestedMinimumHeight();
        }
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dataChanged || getWidth() != layoutWidth) {
            layoutWidth = getWidth();
            detachAll(true);
            records.clear();
            columnBottoms = new int[Math.max(1, getColumnCount())];
            for (int i = 0; i < columnBottoms.length; i++) {
                columnBottoms[i] = getPaddingTop();
            }
            dataChanged = false;
        }
        scrollOffset = clampScroll(scrollOffset);
        layoutVisible();
    }

    private int flatCount() {
        return getCount();
    }

    private int columnWidth() {
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, inner / columnBottoms.length);
    }

    /**
     * Works out where the flat positions go, in order, until position (-1: none) is placed and
     * every column reaches below contentBottom, or everything is placed. Nothing is placed before
     * the first layout.
     */
    private void ensureRecords(int position, int contentBottom) {
        if (columnBottoms.length == 0) {
            return;
        }
        int count = flatCount();
        int headers = headerViews.size();
        int items = itemCount();
        while (records.size() < count) {
            if (records.size() > position && minColumnBottom() >= contentBottom) {
                return;
            }
            int flat = records.size();
            View view = obtainView(flat);
            boolean fullWidth = flat < headers || flat >= headers + items;
            int column = fullWidth ? -1 : shortestColumn();
            measureChildFor(view, fullWidth);
            int top = fullWidth ? maxColumnBottom() : columnBottoms[column];
            int height = view.getMeasuredHeight();
            records.add(new int[]{top, height, column});
            if (fullWidth) {
                for (int i = 0; i < columnBottoms.length; i++) {
                    columnBottoms[i] = top + height;
                }
            } else {
                columnBottoms[column] = top + height;
            }
            if (attached.get(flat) != view) {
                recycle(flat, view);
            }
        }
    }

    private int shortestColumn() {
        int best = 0;
        for (int i = 1; i < columnBottoms.length; i++) {
            if (columnBottoms[i] < columnBottoms[best]) {
                best = i;
            }
        }
        return best;
    }

    private int minColumnBottom() {
        return columnBottoms[shortestColumn()];
    }

    private int maxColumnBottom() {
        int max = columnBottoms[0];
        for (int bottom : columnBottoms) {
            max = Math.max(max, bottom);
        }
        return max;
    }

    /**
     * Content height once everything is placed, else -1.
     */
    private int contentHeight() {
        return columnBottoms.length == 0 || records.size() < flatCount() ? -1 : maxColumnBottom() + getPaddingBottom();
    }

    private int clampScroll(int offset) {
        if (offset < 0) {
            return 0;
        }
        ensureRecords(-1, offset + getHeight());
        int content = contentHeight();
        if (content >= 0) {
            return Math.max(0, Math.min(offset, content - getHeight()));
        }
        return offset;
    }

    private void layoutVisible() {
        if (columnBottoms.length == 0) {
            return;
        }
        int viewTop = scrollOffset;
        int viewBottom = scrollOffset + getHeight();
        ensureRecords(-1, viewBottom);
        for (int i = attached.size() - 1; i >= 0; i--) {
            int flat = attached.keyAt(i);
            int[] record = flat < records.size() ? records.get(flat) : null;
            if (record == null || record[0] + record[1] <= viewTop || record[0] >= viewBottom) {
                View child = attached.valueAt(i);
                attached.removeAt(i);
                removeViewInLayout(child);
                recycle(flat, child);
            }
        }
        int columnWidth = columnWidth();
        for (int flat = 0; flat < records.size(); flat++) {
            int[] record = records.get(flat);
            if (record[0] + record[1] <= viewTop || record[0] >= viewBottom) {
                continue;
            }
            View child = attached.get(flat);
            if (child == null) {
                child = obtainView(flat);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = generateDefaultLayoutParams();
                }
                addViewInLayout(child, -1, lp, true);
                attached.put(flat, child);
                measureChildFor(child, record[2] < 0);
            }
            int left = record[2] < 0 ? getPaddingLeft() : getPaddingLeft() + record[2] * columnWidth;
            int top = record[0] - scrollOffset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + record[1]);
        }
        invokeOnItemScrollListener();
        awakenScrollBars();
        invalidate();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void measureChildFor(View view, boolean fullWidth) {
        int width = fullWidth ? getWidth() - getPaddingLeft() - getPaddingRight() : columnWidth();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY), heightSpec);
    }

    /**
     * The view for a flat position: a header or footer view itself, or the adapter's view for an
     * item (reusing a recycled one of its type).
     */
    private View obtainView(int flat) {
        View current = attached.get(flat);
        if (current != null) {
            return current;
        }
        int headers = headerViews.size();
        int items = itemCount();
        if (flat < headers) {
            return headerViews.get(flat);
        }
        if (flat >= headers + items) {
            return footerViews.get(flat - headers - items);
        }
        int item = flat - headers;
        int type = mAdapter.getItemViewType(item);
        View convertView = null;
        ArrayList<View> list = scrap.get(type);
        if (list != null && !list.isEmpty()) {
            convertView = list.remove(list.size() - 1);
        }
        return mAdapter.getView(item, convertView, this);
    }

    private void recycle(int flat, View view) {
        int item = flat - headerViews.size();
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount()) {
            return;
        }
        int type = mAdapter.getItemViewType(item);
        if (type < 0 || type >= mAdapter.getViewTypeCount()) {
            return;
        }
        ArrayList<View> list = scrap.get(type);
        if (list == null) {
            list = new ArrayList<View>();
            scrap.put(type, list);
        }
        list.add(view);
    }

    private void detachAll(boolean recycleItems) {
        for (int i = attached.size() - 1; i >= 0; i--) {
            View child = attached.valueAt(i);
            if (recycleItems) {
                recycle(attached.keyAt(i), child);
            }
        }
        attached.clear();
        removeAllViewsInLayout();
    }

    // ---- scrolling ----

    private void scrollTo(int offset) {
        int clamped = clampScroll(offset);
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            layoutVisible();
        }
    }

    /**
     * Scrolls the content by deltaY (positive shows items further down).
     *
     * @return true when the list hit its top or bottom before the whole distance
     */
    protected boolean trackMotionScroll(int deltaY) {
        int wanted = scrollOffset + deltaY;
        int clamped = clampScroll(wanted);
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            layoutVisible();
        }
        return clamped != wanted;
    }

    public void smoothScrollBy(int distance, int duration) {
        scroller.forceFinished(true);
        lastFlingY = 0;
        scroller.startScroll(0, 0, 0, distance, duration);
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
        postInvalidateOnAnimation();
    }

    public void smoothScrollToTop() {
        smoothScrollBy(-scrollOffset, 400);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return scrollOffset > 0;
        }
        int content = contentHeight();
        return content < 0 || scrollOffset < content - getHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return scrollOffset;
    }

    @Override
    protected int computeVerticalScrollRange() {
        int content = contentHeight();
        return content >= 0 ? content : Math.max(maxColumnBottomSafe(), scrollOffset + getHeight());
    }

    private int maxColumnBottomSafe() {
        return columnBottoms.length == 0 ? 0 : maxColumnBottom();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastFlingY;
            lastFlingY = y;
            if (delta != 0 && trackMotionScroll(delta)) {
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
                    float dy = Math.abs(ev.getY() - downY);
                    if (dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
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
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            if (Math.abs(ev.getY() - downY) > touchSlop) {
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

    private View childAt(float x, float y) {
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
            trackMotionScroll((int) distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            scroller.forceFinished(true);
            lastFlingY = 0;
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = childAt(e.getX(), e.getY());
            setPressedChild(null);
            if (child == null) {
                return false;
            }
            int position = getPositionForView(child);
            int item = position - headerViews.size();
            if (mAdapter != null && item >= 0 && item < mAdapter.getCount() && mAdapter.isEnabled(item)) {
                return performItemClick(child, position, mAdapter.getItemId(item));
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
            if (child == null) {
                return;
            }
            int position = getPositionForView(child);
            int item = position - headerViews.size();
            if (mAdapter != null && item >= 0 && item < mAdapter.getCount()
                    && performItemLongClick(child, position, mAdapter.getItemId(item))) {
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }
}
