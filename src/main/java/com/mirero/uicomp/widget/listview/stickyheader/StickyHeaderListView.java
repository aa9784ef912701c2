package com.mirero.uicomp.widget.listview.stickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with section headers. With a StickyHeaderListAdapter, the first row of each section
 * shows the section's header above it, and the header of the first visible section stays pinned
 * at the top, pushed up by the next section's header. Positions are the adapter's own.
 */
public class StickyHeaderListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyHeaderListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    private StickyHeaderListAdapter stickyAdapter;
    private OnHeaderClickListener onHeaderClickListener;
    private View pinnedHeader;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean headerPressed;

    public StickyHeaderListView(Context context) {
        super(context);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedHeader = null;
        pinnedPosition = -1;
        if (adapter instanceof StickyHeaderListAdapter) {
            stickyAdapter = (StickyHeaderListAdapter) adapter;
            super.setAdapter(new SectionAdapter(stickyAdapter));
        } else {
            stickyAdapter = null;
            super.setAdapter(adapter);
        }
    }

    private boolean isSectionStart(int position) {
        return position == 0 || stickyAdapter.getHeaderId(position) != stickyAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updatePinnedHeader();
        if (pinnedHeader != null) {
            int saved = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            canvas.clipRect(0, 0, pinnedHeader.getWidth(), pinnedHeader.getHeight());
            pinnedHeader.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Binds and lays out the header of the section at the top of the list, or drops it while the
     * top row is a list header view or the list is empty.
     */
    private void updatePinnedHeader() {
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (stickyAdapter == null || getChildCount() == 0 || position < 0 || position >= stickyAdapter.getCount()) {
            pinnedPosition = -1;
            pinnedHeader = null;
            return;
        }
        pinnedHeader = stickyAdapter.getHeaderView(position, pinnedHeader, this);
        pinnedPosition = position;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams params = pinnedHeader.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());

        // The next section's header pushes the pinned one up as it reaches it.
        pinnedOffset = 0;
        int headerHeight = pinnedHeader.getMeasuredHeight();
        int count = stickyAdapter.getCount();
        for (int i = 1; i < getChildCount(); i++) {
            int next = position + i;
            if (next >= count) {
                break;
            }
            View child = getChildAt(i);
            int top = child.getTop() - getPaddingTop();
            if (top >= headerHeight) {
                break;
            }
            if (isSectionStart(next)) {
                pinnedOffset = top - headerHeight;
                break;
            }
        }
    }

    private boolean isInPinnedHeader(MotionEvent event) {
        if (pinnedHeader == null) {
            return false;
        }
        float y = event.getY() - getPaddingTop() - pinnedOffset;
        float x = event.getX() - getPaddingLeft();
        return y >= 0 && y < pinnedHeader.getHeight() && x >= 0 && x < pinnedHeader.getWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            headerPressed = onHeaderClickListener != null && isInPinnedHeader(event);
        }
        if (!headerPressed) {
            return super.dispatchTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP) {
            headerPressed = false;
            if (isInPinnedHeader(event) && pinnedPosition >= 0) {
                onHeaderClickListener.onHeaderClick(this, pinnedHeader, pinnedPosition,
                        stickyAdapter.getHeaderId(pinnedPosition), true);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            headerPressed = false;
        }
        return true;
    }

    /**
     * Puts each row in a vertical container and shows the section header above the first row of
     * each section. Clicks on such a header go to the header click listener.
     */
    private class SectionAdapter extends BaseAdapter {
        private final StickyHeaderListAdapter delegate;

        SectionAdapter(StickyHeaderListAdapter delegate) {
            this.delegate = delegate;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return delegate.areAllItemsEnabled();
        }

        @Override
        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            delegate.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            delegate.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(getContext());
            View item = delegate.getView(position, row.item, row);
            if (item != row.item) {
                if (row.item != null) {
                    row.removeView(row.item);
                }
                row.item = item;
                row.addView(item);
            }
            if (isSectionStart(position)) {
                View header = delegate.getHeaderView(position, row.header, row);
                if (header != row.header) {
                    if (row.header != null) {
                        row.removeView(row.header);
                    }
                    row.header = header;
                    row.addView(header, 0);
                }
                header.setVisibility(View.VISIBLE);
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onHeaderClickListener != null) {
                            onHeaderClickListener.onHeaderClick(StickyHeaderListView.this, v, position,
                                    delegate.getHeaderId(position), false);
                        }
                    }
                });
            } else if (row.header != null) {
                row.header.setVisibility(View.GONE);
            }
            return row;
        }
    }

    private static class SectionRow extends LinearLayout {
        View header;
        View item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }
}
