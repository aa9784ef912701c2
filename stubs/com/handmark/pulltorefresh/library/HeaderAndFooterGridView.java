// Stand-in for the PullToRefresh library (not served by any registry): a GridView whose header and
// footer views take a full row each (the first cell of the row is widened to the grid's width).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterGridView extends GridView {

    // Header and footer views, each already wrapped in a FullWidthCell.
    private final List<View> mHeaderViews = new ArrayList<View>();
    private final List<View> mFooterViews = new ArrayList<View>();
    private int mNumColumns = 1;
    private HeaderFooterAdapter mWrapperAdapter;

    public HeaderAndFooterGridView(Context context) {
        super(context);
    }

    public HeaderAndFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFooterGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setNumColumns(int numColumns) {
        mNumColumns = Math.max(1, numColumns);
        super.setNumColumns(numColumns);
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(wrap(view));
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(wrap(view));
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    private View wrap(View view) {
        FullWidthCell cell = new FullWidthCell(getContext());
        cell.addView(view);
        return cell;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter == null) {
            mWrapperAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapperAdapter = new HeaderFooterAdapter(adapter);
        super.setAdapter(mWrapperAdapter);
    }

    private int columns() {
        int columns = getNumColumns();
        return columns > 0 ? columns : mNumColumns;
    }

    /**
     * Cell that holds a header or footer view and measures itself as wide as the whole grid.
     */
    private class FullWidthCell extends FrameLayout {

        FullWidthCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeaderAndFooterGridView.this.getMeasuredWidth()
                    - HeaderAndFooterGridView.this.getPaddingLeft() - HeaderAndFooterGridView.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter {

        private final ListAdapter mAdapter;

        HeaderFooterAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int paddedAdapterCount() {
            int columns = columns();
            return (mAdapter.getCount() + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            int columns = columns();
            return mHeaderViews.size() * columns + paddedAdapterCount() + mFooterViews.size() * columns;
        }

        /**
         * Index into the wrapped adapter, or -1 for a header, footer or filler cell.
         */
        private int adapterPosition(int position) {
            int index = position - mHeaderViews.size() * columns();
            return index >= 0 && index < mAdapter.getCount() ? index : -1;
        }

        @Override
        public Object getItem(int position) {
            int index = adapterPosition(position);
            return index >= 0 ? mAdapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            int index = adapterPosition(position);
            return index >= 0 ? mAdapter.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int index = adapterPosition(position);
            return index >= 0 ? mAdapter.getItemViewType(index) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = adapterPosition(position);
            return index >= 0 && mAdapter.isEnabled(index);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = adapterPosition(position);
            if (index >= 0) {
                return mAdapter.getView(index, convertView, parent);
            }
            int columns = columns();
            int headerCells = mHeaderViews.size() * columns;
            View content = null;
            if (position < headerCells) {
                if (position % columns == 0) {
                    content = mHeaderViews.get(position / columns);
                }
            } else {
                int footerPosition = position - headerCells - paddedAdapterCount();
                if (footerPosition >= 0 && footerPosition % columns == 0) {
                    content = mFooterViews.get(footerPosition / columns);
                }
            }
            if (content == null) {
                // Filler cell: empty, so the row keeps the height of its real cell.
                return new View(parent.getContext());
            }
            return content;
        }
    }
}
