/*
 * Wraps another RecyclerView adapter and shows fixed header views before its items and fixed
 * footer views after them. Positions run headers first, then inner items, then footers. Each
 * header or footer gets its own view type from a counter starting at 65536. onCreateViewHolder,
 * getItemViewType and onBindViewHolder use those types and the counts to send each position either
 * to a fixed holder or to the inner adapter, with the header count subtracted.
 */
package com.galvalio.o2o.framework.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.framework.util.RecyclerViewUtils;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter innerAdapter;
    /**
     * Keyed by allocated view type. SparseArrayCompat keeps its keys sorted, and since types only
     * grow, index order equals the order the views were added.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    /**
     * Starts at 0x10000, above every type checkViewType allows for the inner adapter, so the two
     * ranges cannot collide.
     */
    private int nextViewType = 65536;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (headerViews.get(viewType) != null) {//头部和底部视图直接包装为固定的ViewHolder
            viewHolder = new FixedViewHolder(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            viewHolder = new FixedViewHolder(footerViews.get(viewType));
        } else {
            checkViewType(viewType);
            viewHolder = innerAdapter.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        if (isHeaderPosition(position)) {
            // Example: with headers A and B added in that order, position 1 gives B's type,
            // because keyAt(1) is the second smallest key.
            viewType = headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: with 2 headers, 5 inner items and 1 footer, position 7 maps to footer index
            // 7 - 2 - 5 = 0.
            viewType = footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        } else {
            // In that same layout, position 4 asks the inner adapter about its item 2.
            viewType = innerAdapter.getItemViewType(position - getHeaderCount());
        }
        return viewType;
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//头部和底部不绑定数据,其余位置交给innerAdapter
        if (isHeaderPosition(position) || isFooterPosition(position)) {

        } else {
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerViewUtils.attachAdapter(innerAdapter, recyclerView, new RecyclerViewUtils.SpanSizer() {//如果位置是底部或顶部,则填充整屏,否则仍旧使用之前的spanSizeLookup
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
                int viewType = getItemViewType(position);
                // With 3 spans, a header or footer returns 3. An inner item uses the existing
                // lookup, or 1 when there is none.
                return (headerViews.get(viewType) != null) ? gridLayoutManager.getSpanCount() : footerViews.get(viewType) != null ? gridLayoutManager.getSpanCount() : spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {//对瀑布流的支持,使头部和低部填充整屏
        // Every holder, fixed ones included, is also passed to the inner adapter.
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            RecyclerViewUtils.setFullSpan2(holder);
        }
    }

    /**
     * 将观察者同时注册到innerAdapter里面,
     * 使innerAdapter的数据更新能通知到封装类的观察者
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(observer);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        super.unregisterAdapterDataObserver(observer);
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerItemCount();
    }

    public void addHeaderView(View view) {
        headerViews.put(allocateViewType(), view);
    }

    public void addFooterView(View view) {
        footerViews.put(allocateViewType(), view);
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void checkViewType(int viewType) {
        // A type of 65536 or more would overlap the header and footer types, so it is rejected.
        if ((viewType & 0xFFFF0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for viewType");
        }
    }

    private int allocateViewType() {
        // Post-increment: the first added view gets 65536 and the next 65537, with headers and
        // footers drawing from the same counter.
        return nextViewType++;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }
}
