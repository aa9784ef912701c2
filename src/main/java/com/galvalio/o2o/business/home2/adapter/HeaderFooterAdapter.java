package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the content adapter of a list: header views come first, then the content items (or the
 * placeholder adapter while the list shows its empty/error state), then one optional footer.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The content adapter is shown. */
    public static final int STATE_CONTENT = 0;
    /** The placeholder adapter stands in for the empty content. */
    public static final int STATE_PLACEHOLDER = 65535;

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;
    private static final int TYPE_PLACEHOLDER_BASE = Integer.MIN_VALUE / 2;

    private final ArrayList<View> headers = new ArrayList<>();
    private final RecyclerView.Adapter contentAdapter;
    private RecyclerView.Adapter placeholderAdapter;
    private View footer;
    private int state = STATE_CONTENT;
    private int lastContentCount = -1;

    public HeaderFooterAdapter(RecyclerView.Adapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    // ---- headers ----

    public void addHeaderView(View view) {
        if (view != null) {
            headers.add(view);
        }
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    /** The live header list; removing from it removes the header. */
    public ArrayList<View> getHeaderViews() {
        return headers;
    }

    public List<View> getHeaders() {
        return headers;
    }

    public int indexOfHeader(View view) {
        return headers.indexOf(view);
    }

    /** Adapter position of a header view, -1 when it is not a header. */
    public int getHeaderPosition(View view) {
        return headers.indexOf(view);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- footer ----

    public void addFooter(View view) {
        if (view == null || view == footer) {
            return;
        }
        boolean had = footer != null;
        footer = view;
        if (had) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeFooter() {
        if (footer != null) {
            int position = getItemCount() - 1;
            footer = null;
            notifyItemRemoved(position);
        }
    }

    public int getFooterCount() {
        return footer == null ? 0 : 1;
    }

    // ---- content and placeholder ----

    public RecyclerView.Adapter getContentAdapter() {
        return contentAdapter;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return contentAdapter;
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return contentAdapter;
    }

    /** Sets the adapter shown in place of the content while the list is empty or failed. */
    public void addPlaceholder(RecyclerView.Adapter placeholder) {
        this.placeholderAdapter = placeholder;
    }

    public int getState() {
        return state;
    }

    /** Shows the placeholder (when one is set) and redraws the list. */
    public void notifyChanged() {
        state = placeholderAdapter != null ? STATE_PLACEHOLDER : STATE_CONTENT;
        notifyDataSetChanged();
    }

    /** Shows the content again after it was reloaded. */
    public void refreshAdapter() {
        state = STATE_CONTENT;
        notifyDataSetChanged();
    }

    /** Redraws the content rows; a changed row count redraws the whole list. */
    public void notifyContentChanged() {
        int count = contentAdapter == null ? 0 : contentAdapter.getItemCount();
        if (count != lastContentCount) {
            notifyDataSetChanged();
        } else if (count > 0) {
            notifyItemRangeChanged(getHeaderCount(), count);
        }
    }

    private boolean isShowingPlaceholder() {
        return state == STATE_PLACEHOLDER && placeholderAdapter != null
                && (contentAdapter == null || contentAdapter.getItemCount() == 0);
    }

    private RecyclerView.Adapter getBodyAdapter() {
        return isShowingPlaceholder() ? placeholderAdapter : contentAdapter;
    }

    private int getBodyCount() {
        RecyclerView.Adapter body = getBodyAdapter();
        return body == null ? 0 : body.getItemCount();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        lastContentCount = contentAdapter == null ? 0 : contentAdapter.getItemCount();
        return headers.size() + getBodyCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = headers.size();
        if (position < headerCount) {
            return TYPE_HEADER_BASE + position;
        }
        int bodyCount = getBodyCount();
        if (position < headerCount + bodyCount) {
            int type = getBodyAdapter().getItemViewType(position - headerCount);
            return isShowingPlaceholder() ? TYPE_PLACEHOLDER_BASE + type : type;
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(detach(footer));
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            return new FixedViewHolder(detach(headers.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_PLACEHOLDER_BASE && viewType < TYPE_PLACEHOLDER_BASE + 65536 && placeholderAdapter != null) {
            return placeholderAdapter.onCreateViewHolder(parent, viewType - TYPE_PLACEHOLDER_BASE);
        }
        return contentAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = headers.size();
        if (position < headerCount || holder instanceof FixedViewHolder) {
            return;
        }
        int bodyPosition = position - headerCount;
        if (bodyPosition < getBodyCount()) {
            getBodyAdapter().onBindViewHolder(holder, bodyPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new FullRowSpanLookup(grid, grid.getSpanSizeLookup()));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Headers, footer and placeholder fill the row of a staggered grid.
        if (holder instanceof FixedViewHolder || isShowingPlaceholder()) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    private boolean isFullRow(int position) {
        int headerCount = headers.size();
        return position < headerCount || position >= headerCount + getBodyCount() || isShowingPlaceholder();
    }

    /** A view can have one parent only; a header reused by a new holder leaves its old one. */
    private static View detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FullRowSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        FullRowSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            if (isFullRow(position)) {
                return grid.getSpanCount();
            }
            return inner != null ? inner.getSpanSize(position - headers.size()) : 1;
        }
    }
}
